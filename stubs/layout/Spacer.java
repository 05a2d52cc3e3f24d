package layout;

/** Stand-in for Compose's Spacer under an invented name and four member names (c0.c_2.a). */
public final class Spacer {
    private Spacer() {
    }

    public static void Spacer(Object modifier, Object composer) {
        c0.c_2.a(modifier, composer);
    }

    public static void spacer(Object modifier, Object composer) {
        c0.c_2.a(modifier, composer);
    }

    public static void place(Object modifier, Object composer) {
        c0.c_2.a(modifier, composer);
    }

    public static void show(Object modifier, Object composer) {
        c0.c_2.a(modifier, composer);
    }
}
