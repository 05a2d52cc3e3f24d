/*
 * Builds a GameConfig from a level JSON object, first resolving ${...} expressions in string
 * fields against a variables object. parse fills the templates (board, list items and sprites),
 * then the levels, then the win and lose rules. It returns the config only when GameConfig.isValid
 * accepts it; an invalid result or any throwable yields null. Numeric fields are read as strings
 * and converted by resolveDouble, so they can be expressions too, and defaults are used when a
 * value is absent or unparsable.
 */
package com.lorradex.game;

import java.util.Iterator;

import org.json.JSONArray;
import org.json.JSONObject;

import com.lorradex.annotation.Metadata;
import com.lorradex.template.TemplateFormatter;

@Metadata(value = {0, 1, 644, 36})
public class LevelConfigParser {

    public static GameConfig parse(JSONObject levelJson, JSONObject configVars) {
        if (levelJson == null) {
            return null;
        }
        try {
            GameConfig config = new GameConfig();
            // The mode is read before the levels because the G-only level fields are parsed only
            // when mode is "G".
            config.mode = levelJson.optString("gameType", "A");
            config.initial = levelJson.optString("initial", "defer");
            JSONObject templates = levelJson.optJSONObject("templates");
            if (templates != null) {
                // Keys are visited in JSONObject order. "board" and "dataList" are handled
                // specially, and every other key whose value is an object becomes a sprite. A
                // non-object value under another key, such as a string collisionEffect, is
                // skipped.
                Iterator<String> keys = templates.keys();
                while (keys.hasNext()) {
                    String key = keys.next();
                    if ("board".equals(key)) {
                        JSONObject boardJson = templates.optJSONObject(key);
                        if (boardJson != null) {
                            config.board = parseBoard(boardJson, configVars);
                        }
                    } else if ("dataList".equals(key)) {
                        JSONArray list = templates.optJSONArray(key);
                        if (list != null) {
                            for (int index = 0; index < list.length(); ++index) {
                                JSONObject itemJson = list.optJSONObject(index);
                                if (itemJson != null) {
                                    GameConfig.ListItemTemplate item = new GameConfig.ListItemTemplate();
                                    item.id = itemJson.optString("id");
                                    item.normalSrc = resolveExpression(itemJson.optString("normalSrc"), configVars);
                                    item.highlightCoverSrc = resolveExpression(itemJson.optString("highlightCoverSrc"), configVars);
                                     // Items with an empty id are dropped. A repeated id
                                     // overwrites the map entry but is appended to templateOrder
                                     // again, which later fails grid validation.
                                     if (!(item.id == null || item.id.length() <= 0)) {
                                         config.templates.put(item.id, item);
                                         config.templateOrder.add(item.id);
                                     }
                                }
                            }
                        }
                    } else {
                        JSONObject spriteJson = templates.optJSONObject(key);
                        if (spriteJson != null) {
                            GameConfig.SpriteTemplate template = new GameConfig.SpriteTemplate();
                            template.spriteId = key;
                            String src = resolveExpression(spriteJson.optString("src"), configVars);
                            template.src = src;
                            // The flag is computed from the resolved src, so an expression that
                            // resolves to a .json URL sets it to 1.
                            template.jsonFlag = JsonUrlChecker.isJsonUrl(src);
                            JSONObject sizeJson = spriteJson.optJSONObject("size");
                            if (sizeJson != null) {
                                // If the size object is present but one key is missing, that
                                // dimension keeps 68.
                                template.width = sizeJson.optInt("width", 68);
                                template.height = sizeJson.optInt("height", 68);
                            }
                            template.category = spriteJson.optString("category");
                            template.scoreDelta = spriteJson.optDouble("scoreDelta", 0.0);
                            JSONObject position = spriteJson.optJSONObject("position");
                            if (position != null) {
                                // left is always resolved with a fallback of 0.0. top and bottom
                                // are read and flagged only when their keys exist.
                                template.left = resolveDouble(position.optString("left"), configVars, 0.0);
                                if (position.has("top")) {
                                    template.top = resolveDouble(position.optString("top"), configVars, 0.0);
                                    template.hasTop = true;
                                }
                                if (position.has("bottom")) {
                                    template.bottom = resolveDouble(position.optString("bottom"), configVars, 0.0);
                                    template.hasBottom = true;
                                }
                            }
                            config.sprites.put(key, template);
                        }
                    }
                }
                String collisionEffect;
                try {
                    // If the key is absent, collisionEffect stays null.
                    collisionEffect = templates.optString("collisionEffect", null);
                } catch (Throwable ignored) {
                    return null;
                }
                config.collisionEffect = collisionEffect;
            }
            JSONArray levels = levelJson.optJSONArray("levels");
            if (levels != null) {
                for (int levelIndex = 0; levelIndex < levels.length(); ++levelIndex) {
                    JSONObject levelItem = levels.optJSONObject(levelIndex);
                    if (levelItem != null) {
                        GameConfig.LevelConfig level = new GameConfig.LevelConfig();
                        // Without an explicit levelId, an entry gets its 1-based position, so the
                        // third entry becomes 3.
                        level.levelId = levelItem.optInt("levelId", levelIndex + 1);
                        // A missing, empty or unparsable value such as "abc" falls back to 5.0
                        // here and to 15000.0 for timeLimit.
                        level.targetScore = resolveDouble(levelItem.optString("targetScore"), configVars, 5.0);
                        level.timeLimit = resolveDouble(levelItem.optString("timeLimit"), configVars, 15000.0);
                        level.fallDuration = levelItem.optInt("fallDuration", 2800);
                        level.runSpeed = resolveDouble(levelItem.optString("runSpeed"), configVars, 0.0);
                        level.groundHeight = resolveDouble(levelItem.optString("groundHeight"), configVars, 0.0);
                        level.collisionRatio = resolveDouble(levelItem.optString("collisionRatio"), configVars, 1.0);
                        JSONObject jump = levelItem.optJSONObject("jump");
                        if (jump != null) {
                            // velocity and gravity are read as plain numbers and never go through
                            // expression resolution.
                            level.velocity = jump.optDouble("velocity", 0.0);
                            level.gravity = jump.optDouble("gravity", 0.0);
                        }
                        JSONArray board = levelItem.optJSONArray("board");
                        if (board != null) {
                            for (int boardIndex = 0; boardIndex < board.length(); ++boardIndex) {
                                level.boardItems.add(board.optString(boardIndex));
                            }
                        }
                        level.matchCount = levelItem.optInt("matchCount", 3);
                        level.swapDuration = levelItem.optInt("swapDuration", 300);
                        if ("G".equals(config.mode)) {
                            // These fields are read only in mode "G". In other modes stepDuration
                            // and rounds stay 0 and target stays null.
                            level.stepDuration = resolveDouble(levelItem.optString("stepDuration"), configVars, 0.0);
                            level.rounds = levelItem.optInt("rounds", 0);
                            level.target = resolveExpression(levelItem.optString("target"), configVars);
                            level.resultType = resolveExpression(levelItem.optString("resultType"), configVars);
                            JSONArray clockwiseOrder = levelItem.optJSONArray("clockwiseOrder");
                            if (clockwiseOrder != null) {
                                for (int orderIndex = 0; orderIndex < clockwiseOrder.length(); ++orderIndex) {
                                    level.clockwiseOrder.add(clockwiseOrder.optString(orderIndex));
                                }
                            }
                        }
                        JSONObject spawner = levelItem.optJSONObject("spawner");
                        if (spawner != null) {
                            // The value is parsed as a double and then truncated, so "800.9"
                            // becomes 800 and a missing value gives 800. A level with no spawner
                            // keeps an interval of 0.
                            level.interval = (int) resolveDouble(spawner.optString("interval"), configVars, 800.0);
                            JSONArray spawnRules = spawner.optJSONArray("spawnRules");
                            if (spawnRules != null) {
                                for (int ruleIndex = 0; ruleIndex < spawnRules.length(); ++ruleIndex) {
                                    JSONObject ruleJson = spawnRules.optJSONObject(ruleIndex);
                                    if (ruleJson != null) {
                                        GameConfig.SpawnRule rule = new GameConfig.SpawnRule();
                                        rule.template = ruleJson.optString("template");
                                        // A rule without a weight gets 0.
                                        rule.weight = ruleJson.optInt("weight", 0);
                                        level.spawnRules.add(rule);
                                    }
                                }
                            }
                        }
                        // The snapshot is taken after every field is set, so it includes the
                        // G-only values.
                        level.json = levelToJson(level);
                        config.levels.add(level);
                    }
                }
            }
            JSONObject rules = levelJson.optJSONObject("rules");
            if (rules != null) {
                JSONObject win = rules.optJSONObject("winCondition");
                JSONObject lose = rules.optJSONObject("loseCondition");
                if (win != null) {
                    // type and source fall back to their defaults independently. delayNotify falls
                    // back to 0.0.
                    config.winCondition = new GameConfig.ConditionRule(
                            win.optString("type", "score_reach"),
                            win.optString("source", "${level.targetScore}")
                    );
                    config.winCondition.delayNotify = resolveDouble(win.optString("delayNotify"), configVars, 0.0);
                }
                if (lose != null) {
                    config.loseCondition = new GameConfig.ConditionRule(
                            lose.optString("type", "time_expire"),
                            lose.optString("source", "${level.timeLimit}")
                    );
                    config.loseCondition.delayNotify = resolveDouble(lose.optString("delayNotify"), configVars, 0.0);
                }
            }
            // Validation runs only after every section is parsed. A config that fails it falls
            // through to the null return.
            if (config.isValid()) {
                return config;
            }
        } catch (Throwable ignored) {
        }
        return null;
    }

    // Copies a level's core fields into a new JSONObject. A NaN or infinite double makes put
    // throw, which yields null. A null target or resultType is left out, because put with a null
    // value removes the key.
    private static JSONObject levelToJson(GameConfig.LevelConfig level) {
        try {
            JSONObject json = new JSONObject();
            json.put("levelId", level.levelId);
            json.put("targetScore", level.targetScore);
            json.put("timeLimit", level.timeLimit);
            json.put("fallDuration", level.fallDuration);
            json.put("target", level.target);
            json.put("resultType", level.resultType);
            json.put("stepDuration", level.stepDuration);
            json.put("rounds", level.rounds);
            return json;
        } catch (Throwable ignored) {
            return null;
        }
    }

    // Only text containing "${" is passed to the formatter. When the formatter returns null, the
    // raw text, with the expression still in it, is returned.
    private static String resolveExpression(String value, JSONObject vars) {
        if (value == null) {
            return null;
        }
        if (value.contains("${")) {
            String resolved = TemplateFormatter.format(value, vars);
            if (resolved != null) {
                return resolved;
            }
        }
        return value;
    }

    // Null or empty input gives the default, and any parse exception also gives the default. The
    // text "NaN" parses successfully and is returned as NaN, which grid validation then rejects
    // for stepDuration.
    private static double resolveDouble(String raw, JSONObject vars, double defaultValue) {
        try {
            String resolved = resolveExpression(raw, vars);
            if (resolved == null || resolved.length() == 0) {
                return defaultValue;
            }
            return Double.parseDouble(resolved);
        } catch (Throwable ignored) {
            return defaultValue;
        }
    }

    private static GameConfig.BoardConfig parseBoard(JSONObject json, JSONObject vars) {
        GameConfig.BoardConfig board = new GameConfig.BoardConfig();
        // rows and columns are truncated toward zero, so "3.7" becomes 3 and a missing value gives
        // 0.
        board.rows = (int) resolveDouble(json.optString("rows"), vars, 0.0);
        board.columns = (int) resolveDouble(json.optString("columns"), vars, 0.0);
        board.rowGap = resolveDouble(json.optString("rowGap"), vars, 0.0);
        board.columnGap = resolveDouble(json.optString("columnGap"), vars, 0.0);
        board.itemCornerRadius = resolveDouble(json.optString("itemCornerRadius"), vars, 0.0);
        JSONObject marquee = json.optJSONObject("marquee");
        if (marquee != null) {
            // Without a marquee object, the board stays disabled and marqueeSrc stays null.
            board.marqueeEnabled = marquee.optBoolean("enabled", false);
            board.marqueeSrc = resolveExpression(marquee.optString("src"), vars);
        }
        return board;
    }
}
