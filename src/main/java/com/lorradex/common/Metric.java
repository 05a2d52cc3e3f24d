/*
 * Declares three getters: two float values and a long timestamp.
 */
package com.lorradex.common;

public interface Metric {
    float getFactor();

    long getTimestamp();

    float getWeight();
}
