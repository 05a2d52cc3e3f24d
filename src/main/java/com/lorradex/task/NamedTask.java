package com.lorradex.task;

/** A Runnable carrying a name. */
public abstract class NamedTask implements Runnable {
    public final String name;

    public NamedTask(String name) {
        this.name = name;
    }
}
