package com.lorradex.core;

/** Handler of the effect that effect options name. */
public interface EffectHandler {
}
