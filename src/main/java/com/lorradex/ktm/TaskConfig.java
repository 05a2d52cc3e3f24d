package com.lorradex.ktm;

/** Caller-supplied per-task settings, kept by the manager for the task. */
public interface TaskConfig {
}
