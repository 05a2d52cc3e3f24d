/*
 * Gives screen code colour constants as longs taken from app.theme.AppColors. Some names share one
 * palette entry: highlight and accentSoft are the same colour, and cardBackground and surface are
 * the same, so changing that palette entry changes both names.
 */
package theme;

/** Colour names of the screens; each is a colour of the palette in app.theme.AppColors. */
public final class AppColor {
    private AppColor() {
    }

    public static final long textPrimary = app.theme.AppColors.textPrimary;
    public static final long textSecondary = app.theme.AppColors.textSecondary;
    public static final long accent = app.theme.AppColors.accent;
    public static final long accentSoft = app.theme.AppColors.accentSoft;
    public static final long highlight = app.theme.AppColors.accentSoft;
    public static final long secondaryAccent = app.theme.AppColors.gold;
    public static final long surface = app.theme.AppColors.surface;
    public static final long cardBackground = app.theme.AppColors.surface;
    public static final long chipBackground = app.theme.AppColors.chipBackground;
    public static final long imagePlaceholder = app.theme.AppColors.placeholderBackground;
}
