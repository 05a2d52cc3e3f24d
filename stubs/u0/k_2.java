package u0;

/** Stand-in for Compose Material3's ButtonDefaults under its R8 name: field a ContentPadding, a(contentColor, composer) = outlinedButtonColors. */
public final class k_2 {
    public static final composecore.Widgets.PaddingValues a = composecore.Widgets.BUTTON_PADDING;

    private k_2() {
    }

    public static composecore.Widgets.ButtonColors a(long contentColor, Object composer) {
        return composecore.Widgets.outlinedButtonColors(contentColor);
    }
}
