/*
 * Robolectric test with native graphics that parses a one-level 2x2 board config and checks two
 * element factories. CustomSprite.createElement must build a TileSwapAnimator whose cell width
 * follows the given 200x100 area. SpriteItem.newNodeImpl must build a node that paints at its
 * position when CSJSpriteView draws it into a 100x100 bitmap.
 */
package com.lorradex.sprite;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;

import com.lorradex.bec.CSJSpriteView;
import com.lorradex.board2.TileSwapAnimator;
import com.lorradex.element.AnimatedElement;
import com.lorradex.game.GameConfig;
import com.lorradex.game.LevelConfigParser;
import com.lorradex.wx.SpriteItem;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class CustomSpriteTest {

    @Test
    public void spritesMakeTheirElements() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        // org.json accepts the unquoted keys and single quotes; the config holds a 2x2 board
        // template, one tile type "a" and a 20x20 coin, and one level filling all four cells with
        // "a".
        GameConfig config = LevelConfigParser.parse(new JSONObject("{templates:{board:{rows:2, columns:2},"
                + " dataList:[{id:'a', normalSrc:'a.png'}], coin:{src:'c.png', size:{width:20, height:20}}},"
                + " levels:[{board:['a','a','a','a']}]}"), null);
        CSJSpriteView view = new CSJSpriteView(context);

        AnimatedElement board = new CustomSprite(context, view, config, new JSONObject(), "md5").createElement(config, 200, 100);
        assertEquals(TileSwapAnimator.class, board.getClass());
        // The 200 width over 2 columns gives 100 per cell.
        assertEquals(100.0, ((TileSwapAnimator) board).grid.getCellWidth(), 0);

        AnimatedElement node = new SpriteItem(context, view, config, new JSONObject(), "tag").newNodeImpl(config, 30, 40);
        Bitmap bitmap = Bitmap.createBitmap(100, 100, Bitmap.Config.ARGB_8888);
        view.setElement(node);
        view.draw(new Canvas(bitmap));
        // The node paints the pixel at its position 30,40, while 45,40 on the same row stays fully
        // transparent.
        assertNotEquals(0, bitmap.getPixel(30, 40));
        assertEquals(0, bitmap.getPixel(45, 40));
    }
}
