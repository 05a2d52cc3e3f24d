package androidx.compose.foundation.layout;

import composecore.Modifier;

/**
 * Stand-in for Compose's PaddingKt under its R8 name (merged with a modifier outline): i padding
 * (all), j padding (horizontal, vertical), k the same with the default mask, m padding (start,
 * top, end, bottom) with the default mask, a PaddingValues (horizontal, vertical) with the
 * default mask, d aspectRatio(1).
 */
public final class a_2 {
    private a_2() {
    }

    private static float or(float value, int defaults, int bit) {
        return (defaults & (1 << bit)) != 0 ? 0f : value;
    }

    public static Modifier i(Object modifier, float all) {
        return Modifier.padding(modifier, all, all, all, all);
    }

    public static Modifier j(Object modifier, float horizontal, float vertical) {
        return Modifier.padding(modifier, horizontal, vertical, horizontal, vertical);
    }

    public static Modifier k(Object modifier, float horizontal, float vertical, int defaults) {
        return j(modifier, or(horizontal, defaults, 0), or(vertical, defaults, 1));
    }

    public static Modifier m(Object modifier, float start, float top, float end, float bottom, int defaults) {
        return Modifier.padding(modifier, or(start, defaults, 0), or(top, defaults, 1), or(end, defaults, 2), or(bottom, defaults, 3));
    }

    public static composecore.Widgets.PaddingValues a(float horizontal, int defaults) {
        float h = or(horizontal, defaults, 0);
        return new composecore.Widgets.PaddingValues(h, 0, h, 0);
    }

    public static Modifier d(Object modifier) {
        return Modifier.aspectRatio(modifier, 1f);
    }
}
