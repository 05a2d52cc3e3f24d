/*
 * Holds the parsed configuration for a small game: its mode and start behaviour, sprite and
 * list-item templates, an optional grid board, per-level settings, and the win and lose rules. The
 * nested classes are plain field holders that the parser fills in, and the outer class adds
 * validation. isValid chooses between two rule sets. Mode "G" requires a fully consistent grid,
 * while every other mode only needs some templates and at least one level.
 */
package com.lorradex.game;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

import com.lorradex.annotation.Metadata;

@Metadata(value = {0, 1, 644, 57})
public class GameConfig {

    // Only the value "G" changes how the config is validated.
    public String mode = "A";
    public String initial = "defer";
    public BoardConfig board;
    // Keyed by each sprite's JSON key, and insertion order is not kept.
    public final Map<String, SpriteTemplate> sprites = new HashMap<String, SpriteTemplate>();
    public final List<LevelConfig> levels = new ArrayList<LevelConfig>();
    public final Map<String, ListItemTemplate> templates = new HashMap<String, ListItemTemplate>();
    // Keeps list-item ids in array order, which the templates map does not preserve. Grid
    // validation requires its length to equal rows times columns.
    public final List<String> templateOrder = new ArrayList<>();
    public String collisionEffect;
    // Both default rules have type other than slot_hit and a delayNotify of 0. A "G" config
    // therefore passes validation only if its JSON supplies both rules with type slot_hit.
    public ConditionRule winCondition = new ConditionRule("score_reach", "${level.targetScore}");
    public ConditionRule loseCondition = new ConditionRule("time_expire", "${level.timeLimit}");

    /** 校验配置是否完整可用, "G" 模式走棋盘校验 */
    public boolean isValid() {
        // Example: in a non-G mode with no sprites, the config is still valid when a board is
        // present, templates is non-empty and there is at least one level.
        return "G".equals(mode)
                ? validateGrid()
                : ((!sprites.isEmpty() || (board != null && !templates.isEmpty())) && !levels.isEmpty());
    }

    // A rule qualifies only when its type is slot_hit and its delayNotify is finite and zero or
    // greater.
    private static boolean isSlotHitCondition(ConditionRule rule) {
        return rule != null
                && "slot_hit".equals(rule.type)
                && rule.delayNotify >= 0
                && !Double.isNaN(rule.delayNotify)
                && !Double.isInfinite(rule.delayNotify);
    }

    private boolean validateGrid() {
        // The long cast keeps rows times columns from overflowing int; a 3 by 4 board needs
        // exactly 12 ids. Requiring templateOrder and templates to be the same size also rejects a
        // repeated id, because a repeat grows the list but overwrites the map entry.
        if (board == null
                || board.rows <= 0
                || board.columns <= 0
                || (levels.isEmpty())
                || (long) board.rows * board.columns != templateOrder.size()
                || templateOrder.size() != templates.size()) {
            return false;
        }
        // A marquee image is required only when the marquee is enabled.
        if (board.marqueeEnabled && (board.marqueeSrc == null || board.marqueeSrc.length() == 0)) {
            return false;
        }
        for (ListItemTemplate item: templates.values()) {
            if (item.normalSrc == null || item.normalSrc.length() == 0) {
                return false;
            }
        }
        for (LevelConfig level: levels) {
            // A level's target and every id in its clockwiseOrder must name a list-item template,
            // and the target must appear in that order.
            if (!templates.containsKey(level.target)
                    || level.rounds <= 0
                    || level.stepDuration <= 0.0
                    || Double.isNaN(level.stepDuration)
                    || Double.isInfinite(level.stepDuration)
                    || level.clockwiseOrder.isEmpty()
                    || !level.clockwiseOrder.contains(level.target)) {
                return false;
            }
            for (String itemId: level.clockwiseOrder) {
                if (!templates.containsKey(itemId)) {
                    return false;
                }
            }
            // resultType must be exactly "win" or "lose", matched case-sensitively.
            if (!"win".equals(level.resultType) && !"lose".equals(level.resultType)) {
                return false;
            }
        }
        return isSlotHitCondition(winCondition) && isSlotHitCondition(loseCondition);
    }

    public boolean isStatic() {
        // Returns true only for "static", so the default "defer" gives false.
        return "static".equals(initial);
    }

    @Metadata(value = {0, 1, 644, 123})
    public static class BoardConfig {
        public int rows;
        public int columns;
        public double rowGap;
        public double columnGap;
        public double itemCornerRadius;
        public boolean marqueeEnabled;
        public String marqueeSrc;
    }

    @Metadata(value = {0, 1, 644, 124})
    public static class ListItemTemplate {
        public String id;
        public String normalSrc;
        public String highlightCoverSrc;
    }

    @Metadata(value = {0, 1, 644, 772})
    public static class SpawnRule {
        public String template;
        public int weight;
    }

    @Metadata(value = {0, 1, 644, 686})
    public static class LevelConfig {
        public int levelId;
        public double targetScore;
        public double timeLimit;
        public int fallDuration = 2800;
        public String target;
        public String resultType;
        public double stepDuration;
        public int rounds;
        public double runSpeed;
        public double groundHeight;
        public double velocity;
        public double gravity;
        public int interval;
        public JSONObject json;
        public final List<SpawnRule> spawnRules = new ArrayList<SpawnRule>();
        public double collisionRatio = 1.0;
        public final List<String> boardItems = new ArrayList<String>();
        public int matchCount = 3;
        public int swapDuration = 300;
        // stepDuration, rounds, target, resultType and clockwiseOrder are filled only in mode "G";
        // in other modes they keep their zero, null or empty values.
        public final List<String> clockwiseOrder = new ArrayList<String>();
    }

    @Metadata(value = {0, 1, 644, 645})
    public static class SpriteTemplate {
        public String spriteId;
        public String src;
        public int jsonFlag;
        public int width = 68;
        public int height = 68;
        public double left = 0.0;
        public double top = 0.0;
        // hasTop and hasBottom record whether the key was present at all, because a value of 0.0
        // alone cannot tell absent from zero.
        public boolean hasTop = false;
        public double bottom = 0.0;
        public boolean hasBottom = false;
        public String category;
        public double scoreDelta = 0.0;
    }

    @Metadata(value = {0, 1, 644, 119})
    public static class ConditionRule {
        public String type;
        public String source;
        // Stays 0.0 unless the parser reads a delayNotify value.
        public double delayNotify;

        public ConditionRule(String type, String source) {
            this.type = type;
            this.source = source;
        }
    }
}
