/*
 * Runs a RunnerLevel, built from an inline JSON config, through fixed 16 ms frames. The tests
 * check three outcomes: jumping over the first spawned obstacle wins with one point, never jumping
 * ends the run as a loss with no score, and after the switch to level 2 the ground scrolls at that
 * level's speed. start() parses the config, builds the level for a 400 x 800 view and calls the
 * int overload update(1) before any frame is stepped. obstacle() finds the rock by the label of a
 * board cell.
 */
package com.lorradex.levels;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.graphics.Bitmap;
import android.graphics.Canvas;

import com.lorradex.board.Cell;
import com.lorradex.element.AnimatedElement;
import com.lorradex.game.GameConfig;
import com.lorradex.game.LevelConfigParser;
import com.lorradex.scene.RunnerSceneImpl;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class RunnerLevelTest {

    // A 400 x 800 view; a rock comes in from the right every second at 300 units a second. Level 2
    // runs at 100.
    private static RunnerLevel start() throws Exception {
        // Both templates are 40 x 40. Level 1 has targetScore 1, so a single cleared rock should
        // end the level as a win. Level 2 gives only its id and runSpeed, so its ground speed must
        // come from that field alone.
        GameConfig config = LevelConfigParser.parse(new JSONObject("{templates:{runner:{src:'r.png', size:{width:40, height:40}},"
                + " rock:{src:'rock.png', size:{width:40, height:40}, category:'obstacle', position:{bottom:'64'}}},"
                + " levels:[{levelId:1, targetScore:1, timeLimit:60000, runSpeed:300, groundHeight:64,"
                + " spawner:{interval:'1000', spawnRules:[{template:'rock', weight:1}]}}, {levelId:2, runSpeed:100}]}"), null);
        RunnerLevel game = new RunnerLevel(config, 400, 800);
        game.update(1);
        return game;
    }

    /**
     * Returns the first cell whose label is "obstacle", or null while none is on the board, for
     * example before the first spawn interval of 1000 ms has passed.
     */
    private static Cell obstacle(RunnerLevel game) {
        for (Cell cell : game.cells) {
            if ("obstacle".equals(cell.label)) {
                return cell;
            }
        }
        return null;
    }

    @Test
    public void aJumpClearsTheObstacleAndScores() throws Exception {
        RunnerLevel game = start();
        // Runs at most 300 frames of 16 ms, which is 4.8 s of game time. The loop stops as soon as
        // the status leaves RUNNING, so no frames run after a win or a loss.
        for (int frame = 0; frame < 300 && game.status == AnimatedElement.Status.RUNNING; frame++) {
            game.update(16.0);
            Cell rock = obstacle(game);
            // The jumpCount == 0 guard makes the runner jump only once, the first time the rock's
            // centre reaches x = 150 or less. At 300 units a second the rock moves 4.8 units per
            // frame, so it crosses that line within one frame.
            if (rock != null && rock.centerX <= 150 && game.jumpCount == 0) {
                game.onAction("jump");
            }
        }
        assertEquals(1, game.jumpCount);
        assertEquals(1.0, game.scoreCounter.getScore(), 0);
        assertEquals(AnimatedElement.RESULT_WIN, game.result);

        Bitmap bitmap = Bitmap.createBitmap(400, 800, Bitmap.Config.ARGB_8888);
        game.render(new Canvas(bitmap), 1f);
        // Pixel (5, 790) lies in the bottom 64 units of the 800-high view (rows 736 to 799), which
        // is the groundHeight band, so it must show the ground colour.
        assertEquals(0xFF6D4C41, bitmap.getPixel(5, 790));
    }

    // Level 2, played after level 1, scrolls its ground at its own speed: 100 units a second.
    @Test
    public void theGroundScrollsAtThePlayedLevelsSpeed() throws Exception {
        RunnerLevel game = start();
        // update(2) switches play to level 2 before the single 16 ms frame.
        game.update(2);
        game.update(16.0);
        // The expected offset is 100 units a second × 0.016 s = 1.6. The drawable is cast to
        // RunnerSceneImpl to read its scroll offset.
        assertEquals(1.6, ((RunnerSceneImpl) game.drawable).offset, 1e-9);
    }

    @Test
    public void noJumpEndsTheRun() throws Exception {
        RunnerLevel game = start();
        // No jump is ever sent, so the loop ends only on a loss or when the 300 frames run out.
        for (int frame = 0; frame < 300 && game.status == AnimatedElement.Status.RUNNING; frame++) {
            game.update(16.0);
        }
        assertFalse(game.isAlive());
        assertEquals(AnimatedElement.RESULT_LOSE, game.result);
        assertEquals(0.0, game.scoreCounter.getScore(), 0);
    }
}
