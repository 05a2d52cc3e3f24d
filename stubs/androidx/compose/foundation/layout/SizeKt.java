package androidx.compose.foundation.layout;

import composecore.Modifier;

/** Stand-in for Compose's SizeKt under its real name, with the R8 member names of c_2 and fillMaxWidth. */
public final class SizeKt {
    public static final Modifier c = c_2.c;

    private SizeKt() {
    }

    public static Modifier f(Object modifier, float height) {
        return c_2.f(modifier, height);
    }

    public static Modifier l(Object modifier, float size) {
        return c_2.l(modifier, size);
    }

    public static Modifier o(Object modifier, float width) {
        return c_2.o(modifier, width);
    }

    public static Modifier d(Object modifier, float fraction) {
        return c_2.d(modifier, fraction);
    }

    public static Modifier fillMaxWidth(Object modifier, float fraction) {
        return c_2.d(modifier, fraction);
    }
}
