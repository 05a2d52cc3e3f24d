package u0;

/** Stand-in for Compose Material3's ButtonDefaults under its R8 name: field a ContentPadding, a(containerColor, composer) = buttonColors (white content). */
public final class k_2 {
    public static final composecore.Widgets.PaddingValues a = composecore.Widgets.BUTTON_PADDING;

    private k_2() {
    }

    public static composecore.Widgets.ButtonColors a(long containerColor, Object composer) {
        return new composecore.Widgets.ButtonColors(containerColor, composecore.Graphics.WHITE, containerColor, composecore.Graphics.WHITE);
    }
}
