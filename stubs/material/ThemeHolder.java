package material;

/** Stand-in for Compose Material3's ColorScheme under an invented name (composecore.Widgets.ColorScheme) with its cache of default checkbox colours. */
public final class ThemeHolder extends composecore.Widgets.ColorScheme {
    public CheckboxColors checkboxColorsCache;
}
