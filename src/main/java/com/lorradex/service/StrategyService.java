package com.lorradex.service;

import org.json.JSONObject;

/** Runs strategies by id into JSON results. */
public interface StrategyService {
    JSONObject runStrategy(String strategyId, JSONObject params);

    JSONObject runStrategyWithParams(String strategyId, JSONObject params, JSONObject abConfig);

    int getPluginUpdateFlag(String pkgName);
}
