/*
 * Plays a 3 by 3 match-three level through TileSwapAnimator on a 300 by 300 area, so each cell is
 * 100 pixels. A swipe is a press event and a release event, followed by 150 frames of 16 ms. The
 * tests check that a swap making no line swaps back, that a swap making a line clears it, scores,
 * refills the board and wins at the target score, and that tiles dropping into a new line are
 * cleared in turn.
 */
package com.lorradex.board2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;

import android.graphics.Bitmap;
import android.graphics.Canvas;

import com.lorradex.board.LevelRule;
import com.lorradex.element.AnimatedElement;
import com.lorradex.game.GameConfig;
import com.lorradex.game.LevelConfigParser;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class TileSwapAnimatorTest {

    // a b a
    // c a c
    // b c b   (100 x 100 cells)
    private static TileSwapAnimator start() throws Exception {
        // The board list is row-major, matching the 3x3 picture above. A target score of 3 means
        // one cleared line ends the level.
        GameConfig config = LevelConfigParser.parse(new JSONObject("{templates:{board:{rows:3, columns:3},"
                + " dataList:[{id:'a', normalSrc:'a.png'}, {id:'b', normalSrc:'b.png'}, {id:'c', normalSrc:'c.png'}]},"
                + " levels:[{levelId:1, targetScore:3, board:['a','b','a','c','a','c','b','c','b']}]}"), null);
        TileSwapAnimator game = new TileSwapAnimator(config, 300, 300);
        // A first 1 ms frame runs before any touch is sent.
        game.update(1);
        return game;
    }

    private static void swipe(TileSwapAnimator game, double x, double y, double toX, double toY) {
        // One LevelRule with code 1 at the start point and one with code 2 at the end point make a
        // single swipe.
        game.onTouch(new LevelRule(1, x, y));
        game.onTouch(new LevelRule(2, toX, toY));
        // 150 frames of 16 ms is 2400 ms of simulated time, which these tests use to let the swap
        // and any swap-back or clear finish.
        for (int frame = 0; frame < 150; frame++) {
            game.update(16.0);
        }
    }

    private static String labels(TileSwapAnimator game, int row) {
        StringBuilder text = new StringBuilder();
        for (int col = 0; col < 3; col++) {
            text.append(game.grid.getCell(row, col).label);
        }
        return text.toString();
    }

    @Test
    public void aSwapThatMakesNoLineSwapsBack() throws Exception {
        TileSwapAnimator game = start();
        // This drags a from the centre (1,1) left onto c at (1,0). The middle row becomes a c c,
        // and column 0 becomes a a b, so no line forms.
        swipe(game, 150, 150, 50, 150);

        assertEquals("cac", labels(game, 1));
        // The centre tile is back at x = 150, the middle of column 1 with 100-pixel cells.
        assertEquals(150.0, game.grid.getCell(1, 1).centerX, 1e-9);
        assertEquals(TileSwapAnimator.State.READY, game.state);
        assertEquals(0.0, game.scoreCounter.getScore(), 0);
    }

    @Test
    public void aSwapThatMakesALineClearsItScoresAndDraws() throws Exception {
        TileSwapAnimator game = start();
        Bitmap bitmap = Bitmap.createBitmap(300, 300, Bitmap.Config.ARGB_8888);
        game.render(new Canvas(bitmap), 1f);
        // A non-zero pixel at (50, 50) shows something was drawn in the top-left cell.
        assertNotEquals(0, bitmap.getPixel(50, 50));

        // b at (0,1) goes down, a comes up: a a a on the top row.
        swipe(game, 150, 50, 150, 150);

        // Three cleared tiles give a score of 3, which meets the target of 3, so the level
        // finishes with a win.
        assertEquals(3.0, game.scoreCounter.getScore(), 0);
        assertEquals(1, game.moveCount);
        assertEquals("abc", labels(game, 0));
        // The b that moved down stays in the middle row between the two c tiles.
        assertEquals("cbc", labels(game, 1));
        assertEquals(AnimatedElement.Status.FINISHED, game.status);
        assertEquals(AnimatedElement.RESULT_WIN, game.result);
    }

    @Test
    public void tilesThatDropIntoALineAreClearedToo() throws Exception {
        // The rows read b c c / b a c / a b a, and the target of 100 keeps the level from
        // finishing.
        GameConfig config = LevelConfigParser.parse(new JSONObject("{templates:{board:{rows:3, columns:3},"
                + " dataList:[{id:'a', normalSrc:'a.png'}, {id:'b', normalSrc:'b.png'}, {id:'c', normalSrc:'c.png'}]},"
                + " levels:[{levelId:1, targetScore:100, board:['b','c','c','b','a','c','a','b','a']}]}"), null);
        TileSwapAnimator game = new TileSwapAnimator(config, 300, 300);
        game.update(1);
        // a comes down: a a a on the bottom row; the right column then drops c c onto a new c.
        swipe(game, 150, 150, 150, 250);
        // A further 100 frames, or 1600 ms, give the cascade time to clear and refill.
        for (int frame = 0; frame < 100; frame++) {
            game.update(16.0);
        }

        // Two lines of three give 6: the swipe's line and the line the drop made.
        assertEquals(6.0, game.scoreCounter.getScore(), 0);
        assertEquals("aba", labels(game, 0));
        assertEquals(TileSwapAnimator.State.READY, game.state);
    }
}
