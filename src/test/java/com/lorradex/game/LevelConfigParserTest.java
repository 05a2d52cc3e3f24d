/*
 * Parses a small game config with LevelConfigParser and checks that string fields and template
 * placeholders come out as numbers. It then checks that the score and time conditions built from
 * them work with LevelConditionChecker.
 */
package com.lorradex.game;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.lorradex.board.LevelConditionChecker;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class LevelConfigParserTest {

    @Test
    public void parsesLevelsAndConditionsThatDecideOnTheScore() throws Exception {
        JSONObject json = new JSONObject("{gameType:'A', templates:{runner:{src:'run.json?v=2', size:{width:40, height:50},"
                + " category:'player'}}, levels:[{levelId:7, targetScore:'${goal}', timeLimit:'9000', runSpeed:300}],"
                + " rules:{winCondition:{type:'score_reach'}, loseCondition:{type:'time_expire'}}}");
        // The second object supplies values for ${...} placeholders, so '${goal}' becomes 4.0;
        // timeLimit given as the string '9000' is expected as 9000.0.
        GameConfig config = LevelConfigParser.parse(json, new JSONObject("{goal:4}"));

        GameConfig.LevelConfig level = config.levels.get(0);
        assertEquals(7, level.levelId);
        assertEquals(4.0, level.targetScore, 0);
        assertEquals(9000.0, level.timeLimit, 0);
        assertEquals(1, config.sprites.get("runner").jsonFlag);
        assertEquals(40, config.sprites.get("runner").width);
        assertEquals("${level.targetScore}", config.winCondition.source);

        LevelConditionChecker checker = new LevelConditionChecker(config);
        // Both checks are inclusive at the limit: score 4 reaches target 4 and time 9000 expires a
        // 9000 limit, while one less does not.
        assertFalse(checker.checkScoreReached(3, level));
        assertTrue(checker.checkScoreReached(4, level));
        assertFalse(checker.checkTimeExpired(8999, level));
        assertTrue(checker.checkTimeExpired(9000, level));
        // No sprite, board or level: not a playable config.
        assertNull(LevelConfigParser.parse(new JSONObject("{levels:[]}"), null));
    }
}
