package androidx.compose.foundation;

import composecore.Modifier;

/**
 * Stand-in for an R8 merge of Compose's BackgroundKt and ClickableKt: b background(color, shape);
 * f clickable(enabled, onClickLabel, onClick) and e clickable(interactionSource, indication,
 * enabled, onClickLabel, onClick), each with its default mask (enabled defaults to true).
 */
public final class a_2 {
    private a_2() {
    }

    public static Modifier b(Object modifier, long color, Object shape) {
        return Modifier.background(modifier, color, shape);
    }

    public static Modifier f(Object modifier, boolean enabled, String label, Object onClick, int defaults) {
        return Modifier.clickable(modifier, (defaults & 1) != 0 || enabled, onClick);
    }

    public static Modifier e(Object modifier, Object interactionSource, Object indication, boolean enabled, String label, Object onClick,
            int defaults) {
        return Modifier.clickable(modifier, (defaults & 4) != 0 || enabled, onClick);
    }
}
