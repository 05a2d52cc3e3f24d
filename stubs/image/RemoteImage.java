package image;

/** Stand-in for Coil's AsyncImage under an invented name: show (r2.x.b). */
public final class RemoteImage {
    private RemoteImage() {
    }

    public static void show(Object model, String description, Object modifier, Object contentScale, Object composer, int flags) {
        r2.x.b(model, description, modifier, contentScale, composer, flags);
    }
}
