package com.lorradex.bridge;

/** An ad whose lifecycle events EventDispatcher sends; feed ads extend it. */
public abstract class EventPayload {
}
