/*
 * An AuthResult that carries one URL string. Equality and the hash depend on url alone, and
 * toString passes "AppDownload(url=", the url and ")" to W0.G_2.m.
 */
package app.shop.ui2;

import kotlin.jvm.internal.Intrinsics;

public final class AppDownloadEvent implements AuthResult {
    public final String url;

    public AppDownloadEvent(String str) {
        this.url = str;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof AppDownloadEvent)) {
            return false;
        }
        return Intrinsics.areEqual(this.url, ((AppDownloadEvent) obj).url);
    }

    @Override
    public final int hashCode() {
        // equals compares through Intrinsics.areEqual and so accepts a null url, but this line
        // throws NullPointerException when url is null.
        return this.url.hashCode();
    }

    @Override
    public final String toString() {
        return W0.G_2.m(new StringBuilder("AppDownload(url="), this.url, ")");
    }
}
