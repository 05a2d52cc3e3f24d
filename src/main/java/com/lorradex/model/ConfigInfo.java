package com.lorradex.model;

/**
 * The config an Activity-side ad hands the host.
 */
public interface ConfigInfo {
}
