package com.lorradex.core;

/** What a dispatcher hands along with a request; the task passes it on to its listeners as is. */
public class EventContext {
}
