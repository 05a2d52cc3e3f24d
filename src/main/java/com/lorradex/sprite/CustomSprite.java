/*
 * Specializes BaseSprite only in which element it animates: constructor arguments go straight to
 * the base, and the element factory builds a TileSwapAnimator.
 */
package com.lorradex.sprite;

import android.content.Context;

import com.lorradex.board2.TileSwapAnimator;
import com.lorradex.element.AnimatedElement;
import com.lorradex.game.GameConfig;
import com.adsdk.spritecore.BaseSprite;
import com.lorradex.bec.CSJSpriteView;

import org.json.JSONObject;

public class CustomSprite extends BaseSprite{

    public CustomSprite(Context context, CSJSpriteView view, GameConfig gameConfig, JSONObject materialMeta, String endCardMd5) {
        super(context,view,gameConfig,materialMeta, endCardMd5);
    }

    /**
     * Each call returns a new animator placed at the given start coordinates.
     */
    @Override
    public AnimatedElement createElement(GameConfig gameConfig, double initialX, double initialY) {
        return new TileSwapAnimator(gameConfig,initialX,initialY);
    }
}
