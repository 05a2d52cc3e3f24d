package com.lorradex.fc;

import com.lorradex.board.Cell;
import com.lorradex.element.AnimatedElement;
import com.lorradex.game.GameConfig;

/** A single sprite placed at x, y, sized by the config's first sprite template (68 by 68 without one). */
public class SpriteNodeImpl extends AnimatedElement {
    public final Cell node = new Cell();

    public SpriteNodeImpl(GameConfig config, double x, double y) {
        super(config, 0, 0);
        GameConfig.SpriteTemplate template = config.sprites.isEmpty() ? new GameConfig.SpriteTemplate()
                : config.sprites.values().iterator().next();
        node.label = template.category;
        node.width = template.width;
        node.height = template.height;
        node.centerX = x;
        node.centerY = y;
        cells.add(node);
    }
}
