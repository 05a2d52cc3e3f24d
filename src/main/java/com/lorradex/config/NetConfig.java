package com.lorradex.config;

/** Network settings an http.HttpRequestImpl is built with. */
public class NetConfig {
}
