package com.lorradex.task;

/** A Runnable carrying a name for logs and thread naming. */
public abstract class NamedTask implements Runnable {
    public final String name;

    public NamedTask(String name) {
        this.name = name;
    }

    public String getName() {
        return this.name;
    }
}
