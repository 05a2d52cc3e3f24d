package material;

/** Stand-in for Compose Material3's LocalColorScheme (localTheme) and ColorScheme.fromToken (colorFor) under invented names. */
public final class ThemeKeys {
    public static final composecore.CompositionLocal localTheme = new composecore.CompositionLocal(new ThemeHolder());

    private ThemeKeys() {
    }

    public static long colorFor(ThemeHolder scheme, int token) {
        return scheme.color(token);
    }
}
