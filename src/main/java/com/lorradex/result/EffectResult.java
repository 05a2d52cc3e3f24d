package com.lorradex.result;

/** Result of an effect, handed to a ResultCallback. */
public class EffectResult {
}
