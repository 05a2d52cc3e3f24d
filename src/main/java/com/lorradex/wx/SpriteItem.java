/*
 * A SpriteBase variant whose only behaviour of its own is choosing the node type: the constructor
 * hands everything to SpriteBase, and newNodeImpl builds a SpriteNodeImpl for each requested
 * position.
 */
package com.lorradex.wx;

import android.content.Context;

import com.lorradex.bec.CSJSpriteView;
import com.lorradex.game.GameConfig;
import com.lorradex.fc.SpriteNodeImpl;
import com.lorradex.element.AnimatedElement;
import com.lorradex.oeo.ClassInfo;
import com.lorradex.tx.SpriteBase;

import org.json.JSONObject;

@ClassInfo(value = {0, 1, 799, 36})
public class SpriteItem extends SpriteBase {

    public SpriteItem(Context context, CSJSpriteView adView, GameConfig config, JSONObject json, String tag) {
        super(context, adView, config, json, tag);
    }

    @Override
    public AnimatedElement newNodeImpl(GameConfig config, double x, double y) {
        // Each call returns a fresh node built from the config and coordinates; nothing is cached
        // here.
        return new SpriteNodeImpl(config, x, y);
    }
}
