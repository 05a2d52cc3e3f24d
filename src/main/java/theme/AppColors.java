/*
 * Maps the many colour names that screen code uses onto the smaller palette in
 * app.theme.AppColors. Several names resolve to one entry, for example accent, accentColor,
 * priceColor, indicator, progress and tagHighlight. A change to a palette entry therefore reaches
 * every alias at once.
 */
package theme;

/** Colour names of the screens; each is a colour of the palette in app.theme.AppColors. */
public final class AppColors {
    private AppColors() {
    }

    public static final long primary = app.theme.AppColors.primary;
    public static final long accent = app.theme.AppColors.accent;
    /**
     * accentColor, priceColor, indicator, progress and tagHighlight are all the accent entry, so
     * none of them can differ from accent.
     */
    public static final long accentColor = app.theme.AppColors.accent;
    public static final long priceColor = app.theme.AppColors.accent;
    public static final long indicator = app.theme.AppColors.accent;
    public static final long progress = app.theme.AppColors.accent;
    public static final long tagHighlight = app.theme.AppColors.accent;
    public static final long textPrimary = app.theme.AppColors.textPrimary;
    /**
     * The text aliases split three ways: titleColor follows textPrimary, secondaryColor follows
     * textSecondary, and textMuted and mutedText follow textTertiary.
     */
    public static final long titleColor = app.theme.AppColors.textPrimary;
    public static final long textSecondary = app.theme.AppColors.textSecondary;
    public static final long secondaryColor = app.theme.AppColors.textSecondary;
    public static final long textTertiary = app.theme.AppColors.textTertiary;
    public static final long textMuted = app.theme.AppColors.textTertiary;
    public static final long mutedText = app.theme.AppColors.textTertiary;
    /**
     * textHint, subtleText and emptyIcon all use hintText, so an empty-state icon has the same
     * colour as hint text.
     */
    public static final long textHint = app.theme.AppColors.hintText;
    public static final long subtleText = app.theme.AppColors.hintText;
    public static final long emptyIcon = app.theme.AppColors.hintText;
    public static final long divider = app.theme.AppColors.divider;
    public static final long dividerColor = app.theme.AppColors.divider;
    public static final long cardBackground = app.theme.AppColors.surface;
    public static final long cardColor = app.theme.AppColors.surface;
    public static final long chipBackground = app.theme.AppColors.chipBackground;
    /**
     * tagBackground and stepBadgeBackground use accentSoft, not chipBackground, so tags follow the
     * accent tint.
     */
    public static final long tagBackground = app.theme.AppColors.accentSoft;
    public static final long stepBadgeBackground = app.theme.AppColors.accentSoft;
    public static final long success = app.theme.AppColors.success;
    public static final long positive = app.theme.AppColors.success;
    /**
     * pendingColor and warning both use the gold entry.
     */
    public static final long pendingColor = app.theme.AppColors.gold;
    public static final long warning = app.theme.AppColors.gold;
    public static final long danger = app.theme.AppColors.danger;
    public static final long destructive = app.theme.AppColors.danger;
    public static final long taobaoBrand = app.theme.AppColors.taobao;
    /**
     * otherColor shares the taobao entry with taobaoBrand, and each brand has two names for one
     * entry.
     */
    public static final long otherColor = app.theme.AppColors.taobao;
    public static final long tmallColor = app.theme.AppColors.tmall;
    public static final long pinduoduoBrand = app.theme.AppColors.pdd;
    public static final long pddColor = app.theme.AppColors.pdd;
    public static final long jdColor = app.theme.AppColors.jd;
    public static final long jdBrand = app.theme.AppColors.jd;
}
