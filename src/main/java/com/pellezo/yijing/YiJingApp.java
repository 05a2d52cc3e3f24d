/*
 * Application subclass with no members, so it keeps all of Android's base Application behavior.
 */
package com.pellezo.yijing;

import android.app.Application;

public final class YiJingApp extends Application {
}
