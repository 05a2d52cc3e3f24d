/*
 * Decides whether the current level is won or lost under the game config's win and lose rules,
 * each picked by its type string. Numeric limits come from each rule's source text. That text may
 * contain ${...} placeholders, which TemplateFormatter fills from a JSON object holding the
 * level's own JSON under "level". The limits are cached per level id. Any failure to resolve or
 * parse falls back to the level's targetScore or timeLimit.
 */
package com.lorradex.board;

import com.lorradex.game.GameConfig;
import com.lorradex.game.GameConfig.ConditionRule;
import com.lorradex.game.GameConfig.LevelConfig;
import com.lorradex.annotation.Metadata;
import com.lorradex.template.TemplateFormatter;

import org.json.JSONObject;

@Metadata(version = {0, 1, 267, 49})
public class LevelConditionChecker {
    public final GameConfig config;
    public double timeThreshold;
    public double scoreThreshold;
    // Integer.MIN_VALUE marks that nothing is cached yet, so the first level checked triggers a
    // resolve unless its id is that value.
    public int lastLevelId = Integer.MIN_VALUE;

    public boolean checkScoreReached(double currentScore, LevelConfig level) {
        if (level == null) {
            return false;
        }
        if (!"score_reach".equals(this.config.winCondition.type)) {
            return false;
        }
        updateThresholds(level);
        // timeThreshold holds the resolved win limit, taken from the win rule's source or else the
        // level's targetScore.
        return currentScore >= this.timeThreshold;
    }

    public boolean checkTimeExpired(double elapsedSeconds, LevelConfig level) {
        if (level == null) {
            return false;
        }
        if (!"time_expire".equals(this.config.loseCondition.type)) {
            return false;
        }
        updateThresholds(level);
        // scoreThreshold holds the resolved lose limit, taken from the lose rule's source or else
        // the level's timeLimit.
        return elapsedSeconds >= this.scoreThreshold;
    }

    public boolean checkSlotHit(boolean isWin, String target, LevelConfig level) {
        ConditionRule rule;
        if (isWin) {
            rule = this.config.winCondition;
        } else {
            rule = this.config.loseCondition;
        }
        // The rule is chosen by isWin, and the given target must equal the level's target before
        // the rule is looked at.
        if (level == null || target == null || !target.equals(level.target) || rule == null || !"slot_hit".equals(rule.type)) {
            return false;
        }
        String source = rule.source;
        if (source == null || source.length() == 0) {
            return false;
        }
        String expected = isWin ? "win" : "lose";
        try {
            String resolved = rule.source.contains("${") ? TemplateFormatter.format(rule.source, buildLevelJson(level)) : rule.source;
            // True only when both the level's resultType and the resolved source equal "win" for a
            // win check, or "lose" for a lose check; any exception while formatting gives false.
            if (expected.equals(level.resultType)) {
                return expected.equals(resolved);
            }
            return false;
        } catch (Throwable th) {
            return false;
        }
    }

    private void updateThresholds(LevelConfig level) {
        // Resolution happens once per level id, so another LevelConfig with the same id reuses the
        // cached values.
        if (level.levelId == this.lastLevelId) {
            return;
        }
        JSONObject levelJson = buildLevelJson(level);
        // Both limits are refreshed together, so moving to a new level updates them at once.
        this.timeThreshold = resolveNumber(this.config.winCondition.source, levelJson, level.targetScore);
        this.scoreThreshold = resolveNumber(this.config.loseCondition.source, levelJson, level.timeLimit);
        this.lastLevelId = level.levelId;
    }

    private static JSONObject buildLevelJson(LevelConfig level) {
        try {
            JSONObject obj = new JSONObject();
            JSONObject levelJson = level.json;
            if (levelJson != null) {
                obj.put("level", levelJson);
            }
            return obj;
        } catch (Throwable th) {
            return null;
        }
    }

    private static double resolveNumber(String expr, JSONObject root, double fallback) {
        if (expr == null || expr.length() == 0) {
            return fallback;
        }
        try {
            String finalExpr = expr.contains("${") ? TemplateFormatter.format(expr, root) : expr;
            // Whitespace is trimmed before parsing; an empty result, or text that
            // Double.parseDouble rejects, gives the fallback.
            return (finalExpr == null || finalExpr.length() == 0) ? fallback : Double.parseDouble(finalExpr.trim());
        } catch (Throwable th) {
            return fallback;
        }
    }

    public LevelConditionChecker(GameConfig config) {
        this.config = config;
    }
}
