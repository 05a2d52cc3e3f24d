package u0;

/** Stand-in for Compose Material3's IconKt under its R8 name: a(imageVector, contentDescription, modifier, tint, composer, changed, defaults) = Icon. */
public final class N_2 {
    private N_2() {
    }

    public static void a(Object imageVector, String description, Object modifier, long tint, Object composer, int changed, int defaults) {
        composecore.Widgets.Icon(imageVector, description, modifier, tint, defaults, (composecore.Composer) composer);
    }
}
