package b;

/**
 * Stand-in for androidx.activity's SystemBarStyle: the scrim colours of a system bar in light and
 * dark mode, the night mode it is for, and how dark mode is detected (a Function1 of the
 * Resources, e.g. F_2.c).
 */
public final class SystemBarStyle {
    final int lightScrim;
    final int darkScrim;
    final int nightMode;
    final F_2 detectDarkMode;

    public SystemBarStyle(int lightScrim, int darkScrim, int nightMode, F_2 detectDarkMode) {
        this.lightScrim = lightScrim;
        this.darkScrim = darkScrim;
        this.nightMode = nightMode;
        this.detectDarkMode = detectDarkMode;
    }

    int scrim(boolean isDark) {
        return isDark ? darkScrim : lightScrim;
    }
}
