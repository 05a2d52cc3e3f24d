/*
 * Holds a logistic model's parts exactly as given: feature expressions paired by index with
 * weights, plus a bias. Neither list is copied, so the caller and every reader share the same
 * lists.
 */
package com.lorradex.model;

import java.util.List;

/** A logistic-regression model: feature expressions, one weight each, and a bias. */
public class LogisticModel {
    private final List<String> featureNames;
    private final List<Double> weights;
    private final double bias;

    public LogisticModel(List<String> featureNames, List<Double> weights, double bias) {
        this.featureNames = featureNames;
        this.weights = weights;
        this.bias = bias;
    }

    public List<String> getFeatureNames() {
        return featureNames;
    }

    public List<Double> getWeights() {
        return weights;
    }

    public double getBias() {
        return bias;
    }
}
