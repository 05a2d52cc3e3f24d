package app.theme;

/** Colour names of the screens; each is a colour of the palette in AppColors. */
public final class ThemeColors {
    private ThemeColors() {
    }

    public static final long surface = app.theme.AppColors.surface;
    public static final long divider = app.theme.AppColors.divider;
    public static final long accent = app.theme.AppColors.accent;
    public static final long textPrimary = app.theme.AppColors.textPrimary;
    public static final long textSecondary = app.theme.AppColors.textSecondary;
    public static final long textTertiary = app.theme.AppColors.textTertiary;
    public static final long highlight = app.theme.AppColors.accent;
}
