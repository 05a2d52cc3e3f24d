package com.lorradex.convert;

/** Caller-supplied hook for a download dialog that turns into a landing page. */
public interface DialogConvertListener {
}
