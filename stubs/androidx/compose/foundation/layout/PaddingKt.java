package androidx.compose.foundation.layout;

import composecore.Modifier;

/** Stand-in for Compose's PaddingKt under its real name, with the R8 member names of a_2. */
public final class PaddingKt {
    private PaddingKt() {
    }

    public static Modifier i(Object modifier, float all) {
        return a_2.i(modifier, all);
    }

    public static Modifier j(Object modifier, float horizontal, float vertical) {
        return a_2.j(modifier, horizontal, vertical);
    }

    public static Modifier k(Object modifier, float horizontal, float vertical, int defaults) {
        return a_2.k(modifier, horizontal, vertical, defaults);
    }

    public static Modifier m(Object modifier, float start, float top, float end, float bottom, int defaults) {
        return a_2.m(modifier, start, top, end, bottom, defaults);
    }
}
