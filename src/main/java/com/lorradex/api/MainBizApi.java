package com.lorradex.api;

/** The host's main business API, handed to business modules when they build their business. */
public interface MainBizApi {
}
