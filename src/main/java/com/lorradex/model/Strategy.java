package com.lorradex.model;

import java.util.List;

/** A strategy: the strategies it depends on, the functions it computes and the outputs it builds from them. */
public class Strategy {
    private final String id;
    private final List<String> dependIds;
    private final List<StrategyFunction> functions;
    private final List<StrategyOutput> outputs;

    public Strategy(String id, List<String> dependIds, List<StrategyFunction> functions, List<StrategyOutput> outputs) {
        this.id = id;
        this.dependIds = dependIds;
        this.functions = functions;
        this.outputs = outputs;
    }

    public String getId() {
        return id;
    }

    public List<String> getDependIds() {
        return dependIds;
    }

    public List<StrategyFunction> getFunctions() {
        return functions;
    }

    public List<StrategyOutput> getOutputs() {
        return outputs;
    }
}
