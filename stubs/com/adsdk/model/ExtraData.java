package com.adsdk.model;

/** Stand-in for the dynamic-render engine's extra render data; the interaction code only hands it on. */
public class ExtraData {
}
