package androidx.compose.foundation.layout;

import composecore.Modifier;

/**
 * Stand-in for Compose's SizeKt under its R8 name: f height, l size, o width, d fillMaxWidth,
 * h heightIn (default mask: bit 0 min, bit 1 max), r wrapContentSize; c is fillMaxSize, b
 * fillMaxHeight.
 */
public final class c_2 {
    public static final Modifier c = Modifier.fill(null, true, true, 1f);
    public static final Modifier b = Modifier.fill(null, false, true, 1f);

    private c_2() {
    }

    public static Modifier f(Object modifier, float height) {
        return Modifier.height(modifier, height);
    }

    public static Modifier l(Object modifier, float size) {
        return Modifier.size(modifier, size, size);
    }

    public static Modifier o(Object modifier, float width) {
        return Modifier.width(modifier, width);
    }

    public static Modifier d(Object modifier, float fraction) {
        return Modifier.fill(modifier, true, false, fraction);
    }

    public static Modifier h(Object modifier, float min, float max, int defaults) {
        return Modifier.sizeIn(modifier, Float.NaN, (defaults & 1) != 0 ? Float.NaN : min, Float.NaN, (defaults & 2) != 0 ? Float.NaN : max);
    }

    public static Modifier r(Object modifier) {
        return Modifier.wrapContent(modifier, true, true, composecore.Alignment.CENTER);
    }
}
