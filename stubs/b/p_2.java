package b;

import android.view.View;
import android.view.Window;

/**
 * Stand-in for androidx.activity's EdgeToEdge implementation for the oldest API levels (R8 name;
 * q_2, r_2 and s_2 are the ones for API 28, 29 and 30+): b sets the system bar colours to the
 * styles' scrims, a adjusts the display cutout mode (nothing below API 28).
 */
public class p_2 {
    public void b(SystemBarStyle statusBarStyle, SystemBarStyle navigationBarStyle, Window window, View view, boolean statusBarIsDark,
            boolean navigationBarIsDark) {
        window.setStatusBarColor(statusBarStyle.scrim(statusBarIsDark));
        window.setNavigationBarColor(navigationBarStyle.scrim(navigationBarIsDark));
    }

    public void a(Window window) {
    }
}
