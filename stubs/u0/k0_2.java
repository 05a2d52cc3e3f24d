package u0;

import composecore.Composer;
import composecore.Widgets;

/**
 * Stand-in for an R8 merge of Compose Material3 functions: c HorizontalDivider(modifier,
 * thickness, color); e OutlinedButton and b Button (onClick, modifier, enabled, shape, colors,
 * elevation, border, contentPadding, interactionSource, content, composer, changed, defaults);
 * f TextButton(onClick, content) with every other parameter at its default.
 */
public final class k0_2 {
    private k0_2() {
    }

    public static void c(Object modifier, float thickness, long color, Object composer, int changed, int defaults) {
        Widgets.Divider(modifier, thickness, color, defaults, (Composer) composer);
    }

    public static void e(Object onClick, Object modifier, boolean enabled, Object shape, Object colors, Object elevation, Object border,
            Object contentPadding, Object interactionSource, Object content, Object composer, int changed, int defaults) {
        Widgets.Button(1, onClick, modifier, enabled, shape, colors, border, contentPadding, content, defaults, (Composer) composer);
    }

    public static void b(Object onClick, Object modifier, boolean enabled, Object shape, Object colors, Object elevation, Object border,
            Object contentPadding, Object interactionSource, Object content, Object composer, int changed, int defaults) {
        Widgets.Button(0, onClick, modifier, enabled, shape, colors, border, contentPadding, content, defaults, (Composer) composer);
    }

    public static void f(Object onClick, Object modifier, boolean enabled, Object shape, Object colors, Object elevation, Object border,
            Object contentPadding, Object interactionSource, Object content, Object composer, int changed) {
        Widgets.Button(2, onClick, modifier, enabled, shape, colors, border, contentPadding, content, 0x1FE, (Composer) composer);
    }
}
