package u0;

/**
 * Stand-in for Compose Material3's TextKt under its R8 name: b is Text(text, modifier, color,
 * fontSize, fontStyle, fontWeight, fontFamily, letterSpacing, textDecoration, textAlign,
 * lineHeight, overflow, softWrap, maxLines, minLines, onTextLayout, style, composer, changed,
 * changed1, defaults).
 */
public final class H0_2 {
    private H0_2() {
    }

    public static void b(String text, Object modifier, long color, long fontSize, Object fontStyle, Object fontWeight, Object fontFamily,
            long letterSpacing, Object decoration, Object align, long lineHeight, int overflow, boolean softWrap, int maxLines,
            int minLines, Object onTextLayout, Object style, Object composer, int changed, int changed1, int defaults) {
        composecore.Widgets.Text(text, modifier, color, fontSize, fontStyle, fontWeight, fontFamily, letterSpacing, decoration, align,
                lineHeight, overflow, softWrap, maxLines, minLines, defaults, (composecore.Composer) composer);
    }
}
