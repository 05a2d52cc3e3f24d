package app.shop.theme;

/** Colour names of the screens; each is a colour of the palette in app.theme.AppColors. */
public final class AppColors {
    private AppColors() {
    }

    public static final long textPrimary = app.theme.AppColors.textPrimary;
    public static final long textSecondary = app.theme.AppColors.textSecondary;
    public static final long accent = app.theme.AppColors.accent;
    /** The fill of the red packet cards' claim button, whose text is white. */
    public static final long cardSurface = app.theme.AppColors.accent;
    public static final long surfaceSoft = app.theme.AppColors.pageBackground;
    public static final long line = app.theme.AppColors.divider;
}
