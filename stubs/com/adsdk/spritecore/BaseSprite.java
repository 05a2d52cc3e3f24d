// Stand-in for the ad SDK's com.adsdk.spritecore.BaseSprite: a sprite host that keeps the game's
// view, config and material and makes its elements through createElement.
package com.adsdk.spritecore;

import android.content.Context;

import com.lorradex.bec.CSJSpriteView;
import com.lorradex.element.AnimatedElement;
import com.lorradex.game.GameConfig;

import org.json.JSONObject;

public abstract class BaseSprite {
    public final Context context;
    public final CSJSpriteView view;
    public final GameConfig gameConfig;
    public final JSONObject materialMeta;
    public final String endCardMd5;

    public BaseSprite(Context context, CSJSpriteView view, GameConfig gameConfig, JSONObject materialMeta, String endCardMd5) {
        this.context = context;
        this.view = view;
        this.gameConfig = gameConfig;
        this.materialMeta = materialMeta;
        this.endCardMd5 = endCardMd5;
    }

    public abstract AnimatedElement createElement(GameConfig gameConfig, double initialX, double initialY);
}
