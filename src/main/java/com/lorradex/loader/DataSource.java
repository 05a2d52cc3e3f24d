/*
 * Source that checks access, opens streams, starts fetches, and accepts ratio, scale and alpha
 * settings or a reset.
 */
package com.lorradex.loader;

import java.io.InputStream;

public interface DataSource {
    boolean checkAccess(String str, String str2, String str3);

    RequestBuilder fetch(String str);

    InputStream openStream(String str, String str2);

    InputStream openStreamAt(String str, String str2, String str3);

    void reset();

    void setAlpha(double d);

    void setRatio(double d);

    void setScale(double d);
}
