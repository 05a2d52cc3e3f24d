/*
 * Plain holder of a level id with a value and a limit, set by the constructor and left mutable.
 */
package com.lorradex.board;

import com.lorradex.annotation.Metadata;

@Metadata(version = {0, 1, 267, 57})
public class LevelRule {

    public int levelId;

    public double value;

    public double limit;

    public LevelRule(int levelId, double value, double limit) {
        this.levelId = levelId;
        this.value = value;
        this.limit = limit;
    }
}
