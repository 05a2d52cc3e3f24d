/*
 * Subclass of pgla whose start, stop, clear and run methods all have empty bodies.
 */
package com.lorradex.security;

import com.lorradex.annotation.ClassTag;
import com.volcengine.mobsecBiz.matrix.pgla;

@ClassTag(value = {0, 1, 1533, 36})
public class Dispatcher extends pgla {
    public static final void start() {
    }

    private static final void clear() {
    }

    public strictfp void run() {
    }

    public static final void stop() {
    }
}
