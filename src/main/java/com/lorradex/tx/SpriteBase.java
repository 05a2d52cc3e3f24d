/*
 * Holds, for a sprite scene, its Android context, sprite view, game config, material metadata and
 * tag, all fixed at construction; subclasses build each node at a position through newNodeImpl.
 */
package com.lorradex.tx;

import android.content.Context;

import com.lorradex.bec.CSJSpriteView;
import com.lorradex.element.AnimatedElement;
import com.lorradex.game.GameConfig;

import org.json.JSONObject;

/** A sprite host: keeps the game's view, config and material, and makes its nodes through newNodeImpl. */
public abstract class SpriteBase {
    public final Context context;
    public final CSJSpriteView view;
    public final GameConfig config;
    public final JSONObject materialMeta;
    public final String tag;

    public SpriteBase(Context context, CSJSpriteView view, GameConfig config, JSONObject materialMeta, String tag) {
        this.context = context;
        this.view = view;
        this.config = config;
        this.materialMeta = materialMeta;
        this.tag = tag;
    }

    /**
     * Subclasses return the AnimatedElement placed at x, y for the given config.
     */
    public abstract AnimatedElement newNodeImpl(GameConfig config, double x, double y);
}
