package material;

/** Stand-in for Compose Material3's Icon under an invented name (u0.N_2.a). */
public final class Icon {
    private Icon() {
    }

    public static void Icon(Object imageVector, String description, Object modifier, long tint, Object composer, int changed, int defaults) {
        u0.N_2.a(imageVector, description, modifier, tint, composer, changed, defaults);
    }
}
