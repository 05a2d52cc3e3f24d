package r2;

/** Stand-in for Coil's AsyncImage under its R8 name: b(model, contentDescription, modifier, contentScale, composer, flags); there is no network, so it shows a placeholder. */
public final class x {
    private x() {
    }

    public static void b(Object model, String description, Object modifier, Object contentScale, Object composer, int flags) {
        composecore.Widgets.AsyncImage(model, description, modifier, contentScale, (composecore.Composer) composer);
    }
}
