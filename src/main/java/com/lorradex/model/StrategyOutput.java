package com.lorradex.model;

/** One key of a strategy's result and the expression that gives its value. */
public class StrategyOutput {
    private final String key;
    private final String expression;

    public StrategyOutput(String key, String expression) {
        this.key = key;
        this.expression = expression;
    }

    public String getKey() {
        return key;
    }

    public String getExpression() {
        return expression;
    }
}
