package layout;

/** Stand-in for Compose's Arrangement under an invented name: Top, Start (as c0.j_2). */
public final class Arrangements {
    public static final composecore.Arrangement Top = c0.j_2.c;
    public static final composecore.Arrangement Start = c0.j_2.a;

    private Arrangements() {
    }
}
