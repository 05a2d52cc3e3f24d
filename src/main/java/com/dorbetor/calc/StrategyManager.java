package com.dorbetor.calc;

import com.lorradex.model.Strategy;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/** The registered strategies by id and AB group; a group without its own strategy gets group 0's. */
public final class StrategyManager {
    private static final StrategyManager INSTANCE = new StrategyManager();
    private final Map<String, Strategy> strategies = new ConcurrentHashMap<>();

    public static StrategyManager getInstance() {
        return INSTANCE;
    }

    public void register(Strategy strategy, int group) {
        strategies.put(strategy.getId() + "#" + group, strategy);
    }

    public Strategy getStrategy(String strategyId, int group) {
        Strategy strategy = strategies.get(strategyId + "#" + group);
        return strategy != null ? strategy : strategies.get(strategyId + "#0");
    }
}
