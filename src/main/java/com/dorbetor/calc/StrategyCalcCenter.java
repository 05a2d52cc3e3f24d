/*
 * Computes a JSON result for a strategy id. It picks an AB value from the given config or from the
 * known groups, fetches the strategy for the derived group, and runs that strategy's dependencies
 * recursively. It then evaluates the strategy's functions in order against one shared context and
 * builds its outputs from the function results. Each run is timed and reported, and the result
 * carries the conf info under "s_ab_conf_info". Errors are logged and become null or partial
 * results instead of exceptions, and apply exposes the same entry points through SparseArray call
 * codes.
 */
package com.dorbetor.calc;

import util.IntEventWriter;

import android.os.SystemClock;
import android.text.TextUtils;
import android.util.SparseArray;

import com.lorradex.service.ATSKeep;
import com.lorradex.base.AppContext;
import com.lorradex.device.DeviceInfo;
import com.lorradex.engine.EnvInfo;
import com.lorradex.engine.ExpressionParser;
import com.lorradex.eval.ExpressionEvaluator;
import com.lorradex.model.LogisticModel;
import com.lorradex.model.Strategy;
import com.lorradex.model.StrategyFunction;
import com.lorradex.model.StrategyOutput;
import com.lorradex.service.StrategyService;

import java.util.Iterator;
import java.util.List;
import java.util.function.Function;

import logging.LogUtils;

import org.json.JSONObject;

@com.lorradex.annotation.Metadata(data = {0, 1, 260, 45})
@ATSKeep
public class StrategyCalcCenter implements StrategyService, Function<Object, Object> {
    // Written only by apply with code -6; nothing in this class reads it.
    public Object ats_proxy_ref;

    @Override
    public JSONObject runStrategy(String strategyId, JSONObject params) {
        // A null or empty id returns null before any AB lookup, so callers get the same null as
        // for an unknown strategy.
        if (TextUtils.isEmpty(strategyId)) {
            return null;
        }
        // Differs from runStrategyWithParams only in taking the AB config from the app context
        // instead of the caller.
        return processAbStrategy(strategyId, params, AppContext.getInstance().getAbConfig());
    }

    @Override
    public JSONObject runStrategyWithParams(String strategyId, JSONObject params, JSONObject abConfig) {
        if (TextUtils.isEmpty(strategyId)) {
            return null;
        }
        return processAbStrategy(strategyId, params, abConfig);
    }

    @Override
    public int getPluginUpdateFlag(String pkgName) {
        if (TextUtils.isEmpty(pkgName)) {
            return 0;
        }
        // The plugin check runs the fixed strategy "c_s_s_plugin_up" with the package name as its
        // only parameter.
        JSONObject params = new JSONObject();
        try {
            params.putOpt("pkg_name", (Object) pkgName);
            JSONObject result = runStrategy("c_s_s_plugin_up", params);
            if (result != null) {
                // A result lacking "update" counts as 1, while a null result or any exception
                // gives 0.
                return result.optInt("update", 1);
            }
            return 0;
        } catch (Exception e) {
            return 0;
        }
    }

    private JSONObject getCachedJson(String strategyId) {
        if (TextUtils.isEmpty(strategyId)) {
            return null;
        }
        String cached = CheckinUiState.jsonCache.get(strategyId);
        // A missing entry or text that fails to parse yields null rather than throwing.
        if (TextUtils.isEmpty(cached)) {
            return null;
        }
        try {
            return new JSONObject(cached);
        } catch (Throwable e) {
            return null;
        }
    }

    // Takes the AB value from the given config, else from the known groups; a non-positive known value falls back to the cached result.
    private JSONObject processAbStrategy(String strategyId, JSONObject params, JSONObject abConfig) {
        int i;
        JSONObject result;
        int groupValue = 0;
        // Example: with abConfig {"s1": 3}, i is 3 and the known groups are skipped. If abConfig
        // lacks s1 and abGroups maps s1 to 0, the cached JSON is returned without computing. If
        // abGroups maps s1 to 5, i becomes 5.
        if (abConfig == null || !abConfig.has(strategyId)) {
            i = 0;
        } else {
            i = abConfig.optInt(strategyId, 0);
        }
        // An id found in neither source keeps i at 0 and still goes on to getGroup(0).
        if (i <= 0 && CheckinUiState.abGroups.containsKey(strategyId)) {
            Integer num = CheckinUiState.abGroups.get(strategyId);
            if (num != null) {
                groupValue = num.intValue();
            }
            if (groupValue <= 0) {
                return getCachedJson(strategyId);
            }
            i = groupValue;
        }
        // Group and conf info both derive from the same AB value: the group selects which strategy
        // StrategyManager returns, and the conf info is attached to the result.
        int group = CheckinUiState.getGroup(i);
        int confInfo = CheckinUiState.getConfInfo(i);
        Strategy strategy = StrategyManager.getInstance().getStrategy(strategyId, group);
        if (strategy != null) {
            try {
                long elapsedRealtime = SystemClock.elapsedRealtime();
                // The measured time includes resolving dependencies, so a parent's duration also
                // covers its dependencies, which each report their own time as well.
                JSONObject computed = computeStrategy(strategy, params, abConfig);
                reportStrategyMonitor(strategyId, SystemClock.elapsedRealtime() - elapsedRealtime);
                // Even when computing yields null, the caller gets a non-null object holding only
                // s_ab_conf_info.
                if (computed != null) {
                    result = computed;
                } else {
                    result = new JSONObject();
                }
                result.putOpt("s_ab_conf_info", Integer.valueOf(confInfo));
                return result;
            } catch (Throwable e) {
                // Any throw, including from putOpt, turns the whole result into null.
                LogUtils.logError(e, new StringBuilder("processAbStrategy error:"), "Tme_TTStrategyCalCenter");
                return null;
            }
        } else {
            return null;
        }
    }

    private void reportStrategyMonitor(String strategyId, long duration) {
        if (TextUtils.isEmpty(strategyId)) {
            return;
        }
        try {
            // The duration is in milliseconds because both readings come from elapsedRealtime; a
            // failed report is only logged.
            JSONObject event = new JSONObject();
            event.putOpt("scene", "strategy_process");
            event.putOpt("strategy_id", strategyId);
            event.putOpt("duration", Long.valueOf(duration));
            com.lorradex.report.EventReporter.getInstance().report("tt_strategy_monitor", event);
        } catch (Throwable e) {
            LogUtils.logError(e, new StringBuilder("reportStrategyMonitor error:"), "Tme_TTStrategyCalCenter");
        }
    }

    private JSONObject computeStrategy(Strategy strategy, JSONObject params, JSONObject abConfig) {
        if (strategy == null) {
            return null;
        }
        if (TextUtils.isEmpty(strategy.getId())) {
            return null;
        }
        // Dependencies resolve first and may yield null when there are none; mergeJson skips a
        // null source.
        JSONObject dependResults = resolveDependResults(strategy, params, abConfig);
        JSONObject functionResults = new JSONObject();
        executeFunctions(strategy, params, dependResults, functionResults);
        // Outputs see only the function results, never the params or the dependency results
        // directly.
        return generateOutputs(strategy, functionResults);
    }

    private JSONObject resolveDependResults(Strategy strategy, JSONObject params, JSONObject abConfig) {
        List<String> dependIds = strategy.getDependIds();
        if (dependIds == null || dependIds.isEmpty()) {
            return null;
        }
        JSONObject results = new JSONObject();
        for (String dependId : dependIds) {
            if (!TextUtils.isEmpty(dependId)) {
                try {
                    // Each dependency runs through processAbStrategy with the same params and AB
                    // config, so it gets its own AB group. Results merge in list order and later
                    // keys overwrite earlier ones, including s_ab_conf_info, so the last
                    // dependency's value wins.
                    mergeJson(results, processAbStrategy(dependId, params, abConfig));
                } catch (Throwable e) {
                    LogUtils.logError(e, IntEventWriter.newBuilder("resolveDependResults error dependId:", dependId, " "), "Tme_TTStrategyCalCenter");
                }
            }
        }
        return results;
    }

    private void executeFunctions(Strategy strategy, JSONObject params, JSONObject dependResults, JSONObject functionResults) {
        List<StrategyFunction> functions = strategy.getFunctions();
        if (functions != null && !functions.isEmpty()) {
            try {
                // Layers apply in order: params, env and device first, then dependency keys, then
                // the function results (still empty here), then ExtraInfo keys. A later layer
                // overwrites an earlier key of the same name, so ExtraInfo can shadow "params".
                JSONObject context = new JSONObject();
                context.putOpt("params", params);
                context.putOpt("env", EnvInfo.getEnvInfo());
                context.putOpt("device", DeviceInfo.getDeviceInfo());
                mergeJson(context, dependResults);
                mergeJson(context, functionResults);
                mergeJson(context, ExtraInfo.getInstance().toJson());
                // Functions run in list order, and each stored value is also put into the context,
                // so a function can read the names set by earlier ones. A null value is not
                // stored, so a clashing name keeps its earlier value.
                for (StrategyFunction strategyFunction : functions) {
                    if (!(strategyFunction == null || TextUtils.isEmpty(strategyFunction.getName()))) {
                        // A model takes precedence over an expression when both are set.
                        Object value = strategyFunction.getModel() != null ? calcModelLR(strategyFunction.getModel(), context) : calcExpression(strategyFunction.getExpression(), context);
                        if (value != null) {
                            functionResults.putOpt(strategyFunction.getName(), value);
                            context.putOpt(strategyFunction.getName(), value);
                        }
                    }
                }
            } catch (Throwable e) {
                // A throw ends the loop but keeps the values already stored in functionResults.
                LogUtils.logError(e, new StringBuilder("executeFunctions error:"), "Tme_TTStrategyCalCenter");
            }
        }
    }

    private Object calcExpression(String expression, JSONObject context) {
        if (TextUtils.isEmpty(expression)) {
            return null;
        }
        try {
            // The expression is parsed again on every call; a parse or evaluation failure is
            // logged and becomes null, so that function or feature is skipped.
            return ExpressionEvaluator.create(ExpressionParser.parse(expression)).evaluate(context);
        } catch (Throwable e) {
            LogUtils.logError(e, IntEventWriter.newBuilder("calcEL error:", expression, " "), "Tme_TTStrategyCalCenter");
            return null;
        }
    }

    private JSONObject generateOutputs(Strategy strategy, JSONObject functionResults) {
        JSONObject outputs = new JSONObject();
        List<StrategyOutput> outputDefs = strategy.getOutputs();
        if (outputDefs == null || outputDefs.isEmpty()) {
            // A strategy with no output definitions returns an empty object even if its functions
            // produced values.
            return outputs;
        }
        try {
            // The context holds only "results", so output expressions must reach function values
            // through that key.
            JSONObject context = new JSONObject();
            context.putOpt("results", functionResults);
            for (StrategyOutput strategyOutput : outputDefs) {
                if (!(strategyOutput == null || TextUtils.isEmpty(strategyOutput.getKey()))) {
                    Object value = calcExpression(strategyOutput.getExpression(), context);
                    if (value != null) {
                        outputs.putOpt(strategyOutput.getKey(), value);
                    }
                }
            }
            return outputs;
        } catch (Throwable e) {
            LogUtils.logError(e, new StringBuilder("generateOutputs error:"), "Tme_TTStrategyCalCenter");
            return outputs;
        }
    }

    // Logistic regression: sigmoid of bias plus weighted features, the sum clamped to [-10, 10].
    private Double calcModelLR(LogisticModel logisticModel, JSONObject context) {
        if (logisticModel == null) {
            return null;
        }
        try {
            List<String> featureNames = logisticModel.getFeatureNames();
            List<Double> weights = logisticModel.getWeights();
            // Missing lists, or feature and weight lists of different sizes, give null rather than
            // a partial score.
            if (featureNames == null || featureNames.isEmpty() || weights == null || weights.isEmpty() || featureNames.size() != weights.size()) {
                return null;
            }
            double bias = logisticModel.getBias();
            int size = featureNames.size();
            for (int i = 0; i < size; i++) {
                Double d = weights.get(i);
                // A null or zero weight skips evaluating its feature entirely.
                if (d != null && d.doubleValue() != 0.0d) {
                    // Each feature name is evaluated as an expression; a failed or non-numeric
                    // feature contributes 0.
                    bias += d.doubleValue() * toDouble(calcExpression(featureNames.get(i), context));
                }
            }
            // Example: bias 0.5, weight 2.0 and a feature evaluating to "1.5" give 0.5 + 3.0 =
            // 3.5, so the result is 1/(e^-3.5 + 1) ≈ 0.9707. With the clamp, the output stays
            // between about 0.0000454 and 0.9999546.
            if (bias > 10.0d) {
                bias = 10.0d;
            } else if (bias < -10.0d) {
                bias = -10.0d;
            }
            return Double.valueOf(1.0d / (Math.exp(-bias) + 1.0d));
        } catch (Throwable e) {
            LogUtils.logError(e, new StringBuilder("calcModelLR error:"), "Tme_TTStrategyCalCenter");
            return null;
        }
    }

    private double toDouble(Object obj) {
        if (obj instanceof Number) {
            return ((Number) obj).doubleValue();
        }
        if (obj instanceof Boolean) {
            return ((Boolean) obj).booleanValue() ? 1.0d : 0.0d;
        }
        // Strings are trimmed before parsing, so " 2 " gives 2.0. Unparsable strings, null and
        // other types give 0, and true gives 1.
        if (obj instanceof String) {
            try {
                return Double.parseDouble(((String) obj).trim());
            } catch (NumberFormatException e) {
                return 0.0d;
            }
        } else {
            return 0.0d;
        }
    }

    private void mergeJson(JSONObject target, JSONObject source) {
        if (target != null && source != null) {
            // Copies only the top-level keys and overwrites existing ones; nested objects are not
            // merged key by key. A failed put is ignored for that key.
            Iterator<String> keys = source.keys();
            while (keys.hasNext()) {
                String next = keys.next();
                try {
                    target.putOpt(next, source.opt(next));
                } catch (Throwable e) {
                }
            }
        }
    }

    // Proxy entry: index 0 holds the call code, the following indices its arguments; -6 stores the proxy reference.
    @Override
    public Object apply(Object obj) {
        if (!(obj instanceof SparseArray)) {
            return null;
        }
        SparseArray sparseArray = (SparseArray) obj;
        Object code = sparseArray.get(0);
        if (!(code instanceof Integer)) {
            return null;
        }
        int intValue = ((Integer) code).intValue();
        // Code -6 stores index 1 into ats_proxy_ref. Codes 1 to 3 map to the three service
        // methods, and any other code returns null. Arguments of the wrong type throw
        // ClassCastException here.
        if (intValue != -6) {
            if (intValue == 1) {
                return Integer.valueOf(getPluginUpdateFlag((String) sparseArray.get(1)));
            }
            if (intValue == 2) {
                return runStrategy((String) sparseArray.get(1), (JSONObject) sparseArray.get(2));
            }
            if (intValue == 3) {
                return runStrategyWithParams((String) sparseArray.get(1), (JSONObject) sparseArray.get(2), (JSONObject) sparseArray.get(3));
            }
            return null;
        }
        this.ats_proxy_ref = sparseArray.get(1);
        return null;
    }
}
