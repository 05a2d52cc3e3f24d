package com.lorradex.service;

/** Marks a class that is looked up by name across the plugin boundary and must be kept. */
public @interface ATSKeep {
}
