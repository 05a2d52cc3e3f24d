package com.lorradex.player;

/** The play settings a player is given with each video. */
public class TaskConfig {
}
