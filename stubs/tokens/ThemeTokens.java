package tokens;

import composecore.Widgets.ColorScheme;

/** Stand-in for Compose Material3's ColorSchemeKeyTokens under an invented name: the tokens ThemeKeys.colorFor reads. */
public final class ThemeTokens {
    public static final int primary = ColorScheme.PRIMARY;
    public static final int onPrimary = ColorScheme.ON_PRIMARY;
    public static final int onSurface = ColorScheme.ON_SURFACE;
    public static final int onSurfaceVariant = ColorScheme.ON_SURFACE_VARIANT;
    public static final int outline = ColorScheme.OUTLINE;

    private ThemeTokens() {
    }
}
