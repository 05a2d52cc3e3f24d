package com.lorradex.ad;

/** An ad app's package details. */
public class AppPackageInfo {
}
