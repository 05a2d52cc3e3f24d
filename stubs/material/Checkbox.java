package material;

/**
 * Stand-in for Compose Material3's Checkbox under an invented name: Checkbox(checked,
 * onCheckedChange, modifier, enabled, colors, interactionSource, composer, changed), the R8 form
 * whose modifier, enabled and interactionSource are always their defaults.
 */
public final class Checkbox {
    private Checkbox() {
    }

    public static void Checkbox(boolean checked, Object onCheckedChange, Object modifier, boolean enabled, Object colors,
            Object interactionSource, Object composer, int changed) {
        composecore.Widgets.Checkbox(checked, onCheckedChange, null, true, colors, (composecore.Composer) composer);
    }
}
