package com.lorradex.ad;

/** An ad's click configuration block. */
public class ConfigInfo {
}
