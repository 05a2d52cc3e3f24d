/*
 * Registers three strategies in the StrategyManager singleton before each test and runs them
 * through StrategyCalcCenter. s1 depends on base_feat for its ctr and scores it with a logistic
 * model, while c_s_s_plugin_up backs the plugin update flag. The tests cover a direct run with an
 * explicit AB config, runs that take the AB group and the JSON cache from CheckinUiState, and the
 * coded apply entry point.
 */
package com.dorbetor.calc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.util.SparseArray;

import com.lorradex.model.LogisticModel;
import com.lorradex.model.Strategy;
import com.lorradex.model.StrategyFunction;
import com.lorradex.model.StrategyOutput;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;
import java.util.Collections;

@RunWith(RobolectricTestRunner.class)
public class StrategyCalcCenterTest {
    private final StrategyCalcCenter center = new StrategyCalcCenter();

    @Before
    public void register() {
        StrategyManager manager = StrategyManager.getInstance();
        manager.register(new Strategy("base_feat", null,
                Collections.singletonList(new StrategyFunction("ctr", "params.clicks / params.shows", null)),
                Collections.singletonList(new StrategyOutput("ctr", "results.ctr"))), 0);
        // Group 2: sigmoid(-1 + 2 * (ctr * 10) + 1 * (age > 30) + 5 * <a feature that fails, so 0>).
        LogisticModel model = new LogisticModel(Arrays.asList("ctr * 10", "params.age > 30", "params.none * 3"),
                Arrays.asList(2.0, 1.0, 5.0), -1.0);
        // s1 names base_feat as its dependency, so ctr exists when the model evaluates ctr * 10,
        // and high then reads the score just computed.
        manager.register(new Strategy("s1", Collections.singletonList("base_feat"),
                Arrays.asList(new StrategyFunction("score", null, model), new StrategyFunction("high", "score >= 0.8", null)),
                Arrays.asList(new StrategyOutput("score", "results.score"), new StrategyOutput("high", "results.high"))), 2);
        // The update output is hit * 2, which is the value getPluginUpdateFlag returns.
        manager.register(new Strategy("c_s_s_plugin_up", null,
                Collections.singletonList(new StrategyFunction("hit", "params.pkg_name == 'com.a'", null)),
                Collections.singletonList(new StrategyOutput("update", "results.hit * 2"))), 0);
    }

    @Test
    public void runsARegisteredStrategyWithItsDependencyAndModel() throws Exception {
        JSONObject params = new JSONObject("{clicks:1, shows:10, age:40}");
        // Clicks 1 of shows 10 give ctr 0.1, so the model sums -1 + 2 * 1 + 1 * 1 + 0 = 2, and the
        // score sigmoid(2) ≈ 0.881 clears 0.8, making high true.
        JSONObject result = center.runStrategyWithParams("s1", params, new JSONObject("{s1:203}"));

        assertEquals(1.0 / (1.0 + Math.exp(-2.0)), result.getDouble("score"), 1e-9);
        assertEquals(true, result.get("high"));
        // The AB value 203 passed for s1 comes back under s_ab_conf_info as 3.
        assertEquals(3, result.getInt("s_ab_conf_info"));

        // Without an explicit config, runStrategy takes the AB group from CheckinUiState.abGroups,
        // so 203 stored there must reproduce the result above.
        CheckinUiState.abGroups.put("s1", 203);
        assertEquals(result.toString(), center.runStrategy("s1", params).toString());
        // A name that was never registered yields null, not an empty object.
        assertNull(center.runStrategy("unknown", params));
        // A known AB value of 0 answers from the JSON cache without computing.
        CheckinUiState.abGroups.put("cached", 0);
        CheckinUiState.jsonCache.put("cached", "{\"v\":1}");
        assertEquals(1, center.runStrategy("cached", params).getInt("v"));
    }

    @Test
    public void pluginFlagAndCodedCalls() throws Exception {
        // hit is true only for com.a, and doubling it gives 2 for com.a and 0 for any other
        // package.
        assertEquals(2, center.getPluginUpdateFlag("com.a"));
        assertEquals(0, center.getPluginUpdateFlag("com.b"));

        // Key 0 of the SparseArray picks the operation and the following keys hold its arguments;
        // operation 1 is the plugin flag for the package at key 1.
        SparseArray<Object> call = new SparseArray<>();
        call.put(0, 1);
        call.put(1, "com.a");
        assertEquals(2, center.apply(call));
        call.put(0, 3);
        call.put(1, "s1");
        call.put(2, new JSONObject("{clicks:0, shows:1, age:20}"));
        call.put(3, new JSONObject("{s1:201}"));
        // Operation 3 runs the strategy at key 1 with the params and AB config at keys 2 and 3:
        // ctr 0 / 1 = 0 and age 20 fails the age test, so the sum is -1 and the score is
        // sigmoid(-1).
        assertEquals(1.0 / (1.0 + Math.exp(1.0)), ((JSONObject) center.apply(call)).getDouble("score"), 1e-9);
        call.put(0, 9);
        // An operation code with no meaning returns null.
        assertNull(center.apply(call));
    }
}
