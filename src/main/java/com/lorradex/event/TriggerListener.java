package com.lorradex.event;

/** Listener bound to a trigger definition; the definition only holds it. */
public interface TriggerListener {
}
