package p;

import android.content.Intent;
import android.os.Bundle;

/**
 * Stand-in for androidx.browser's CustomTabsIntent.Builder (not served as a jar): b is the view
 * intent it builds, a() builds the i1.W_2 custom tab.
 */
public final class d_2 {
    public final Object b = new Intent(Intent.ACTION_VIEW).putExtra("android.support.customtabs.extra.SESSION", (Bundle) null);

    public d_2(int unused) {
    }

    public i1.W_2 a() {
        return new i1.W_2(b, null);
    }
}
