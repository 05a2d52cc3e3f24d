/*
 * Tracks the selected level in an ordered list by its position.
 */
package com.lorradex.board;

import com.lorradex.game.GameConfig.LevelConfig;
import com.lorradex.annotation.Metadata;

import java.util.List;

@Metadata(version = {0, 1, 267, 58})
public class LevelCursor {

    public final List<LevelConfig> levels;

    public int index = 0;

    public LevelConfig getCurrent() {
        if (this.levels.isEmpty()) {
            return null;
        }
        // index must lie within the list; reset and selectById only set values that do when the
        // list is non-empty.
        return this.levels.get(this.index);
    }

    public void reset() {
        this.index = 0;
    }

    public boolean selectById(int levelId) {
        // Picks the first level with a matching id; when none matches, false is returned and index
        // is left unchanged.
        for (int i = 0; i < this.levels.size(); i++) {
            if (this.levels.get(i).levelId == levelId) {
                this.index = i;
                return true;
            }
        }
        return false;
    }

    public LevelCursor(List<LevelConfig> levels) {
        this.levels = levels;
    }
}
