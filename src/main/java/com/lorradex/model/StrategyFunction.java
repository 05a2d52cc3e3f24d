package com.lorradex.model;

/** A named value of a strategy: a logistic model's score, else an expression's value. */
public class StrategyFunction {
    private final String name;
    private final String expression;
    private final LogisticModel model;

    public StrategyFunction(String name, String expression, LogisticModel model) {
        this.name = name;
        this.expression = expression;
        this.model = model;
    }

    public String getName() {
        return name;
    }

    public String getExpression() {
        return expression;
    }

    public LogisticModel getModel() {
        return model;
    }
}
