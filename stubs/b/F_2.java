package b;

import android.content.res.Configuration;
import android.content.res.Resources;

/**
 * Stand-in for SystemBarStyle.auto's default detectDarkMode lambdas (c for the status bar, d for
 * the navigation bar): whether the resources' configuration is in night mode.
 */
public final class F_2 implements kotlin.jvm.functions.Function1<Object, Object> {
    public static final F_2 c = new F_2();
    public static final F_2 d = new F_2();

    private F_2() {
    }

    @Override
    public Object invoke(Object resources) {
        int uiMode = ((Resources) resources).getConfiguration().uiMode & Configuration.UI_MODE_NIGHT_MASK;
        return uiMode == Configuration.UI_MODE_NIGHT_YES;
    }
}
