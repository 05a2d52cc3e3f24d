package com.lorradex.report;

/**
 * The reporter a feed ad's events go through.
 */
public interface AdReporter {
}
