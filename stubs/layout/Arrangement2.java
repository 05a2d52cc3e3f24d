package layout;

/** Stand-in for Compose's Arrangement under an invented name: top, start, spaceBetween, spacedBy (as c0.j_2). */
public final class Arrangement2 {
    public static final composecore.Arrangement top = c0.j_2.c;
    public static final composecore.Arrangement start = c0.j_2.a;
    public static final composecore.Arrangement spaceBetween = c0.j_2.f;

    private Arrangement2() {
    }

    public static composecore.Arrangement spacedBy(float space) {
        return c0.j_2.h(space);
    }
}
