/*
 * Builds every colour once at class load by passing an ARGB literal through Q0.K_2.d. The lower
 * block adds alias names that copy fields already built, so a change to one base colour carries to
 * all its aliases.
 */
package app.theme;

/**
 * The app's colours (packed Compose colours): one palette, which the other colour names of the
 * screens hand on to.
 */
public final class AppColors {
    private AppColors() {
    }

    /** The brand red-orange: buttons, prices, the selected tab. */
    public static final long accent = Q0.K_2.d(0xFFFF4D2DL);
    /**
     * Same value as accent; changing accent changes primary too.
     */
    public static final long primary = accent;
    public static final long accentSoft = Q0.K_2.d(0xFFFFEDE8L);
    public static final long textPrimary = Q0.K_2.d(0xFF1F2329L);
    public static final long textSecondary = Q0.K_2.d(0xFF646A73L);
    public static final long textTertiary = Q0.K_2.d(0xFF8F959EL);
    public static final long hintText = Q0.K_2.d(0xFFA6ABB3L);
    public static final long divider = Q0.K_2.d(0xFFEBEDF0L);
    public static final long pageBackground = Q0.K_2.d(0xFFF5F6F7L);
    public static final long surface = Q0.K_2.d(0xFFFFFFFFL);
    public static final long chipBackground = Q0.K_2.d(0xFFF2F3F5L);
    public static final long chipBorder = Q0.K_2.d(0xFFDEE0E3L);
    public static final long placeholderBackground = Q0.K_2.d(0xFFE8EAEDL);
    public static final long gold = Q0.K_2.d(0xFFF5A623L);
    public static final long success = Q0.K_2.d(0xFF2EA043L);
    public static final long danger = Q0.K_2.d(0xFFE5484DL);
    /**
     * Uses the same literal as surface, so text on accent matches the card background.
     */
    public static final long onAccent = Q0.K_2.d(0xFFFFFFFFL);
    public static final long taobao = Q0.K_2.d(0xFFFF5000L);
    public static final long tmall = Q0.K_2.d(0xFFFF0036L);
    public static final long pdd = Q0.K_2.d(0xFFE02E24L);
    public static final long jd = Q0.K_2.d(0xFFC91623L);

    /**
     * These aliases read fields declared above them. Static fields initialize in text order, so
     * they must stay below their sources.
     */
    public static final long sectionBackground = pageBackground;
    public static final long badgeBackground = accentSoft;
    public static final long buttonBackground = accent;
    public static final long iconTint = textSecondary;
    public static final long muted = textTertiary;
    public static final long iconBackground = accentSoft;
    public static final long chipText = textSecondary;
    /**
     * Shares placeholderBackground, the fill behind images that have not loaded.
     */
    public static final long imagePlaceholder = placeholderBackground;
    public static final long checkedText = accent;
    /**
     * Checked states use the soft accent fill with accent text, the reverse of the unchecked
     * button.
     */
    public static final long checkedBackground = accentSoft;
}
