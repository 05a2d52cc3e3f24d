package material;

/** Stand-in for Compose Material3's HorizontalDivider under an invented name: Divider (u0.k0_2.c). */
public final class DividerComponent {
    private DividerComponent() {
    }

    public static void Divider(Object modifier, float thickness, long color, Object composer, int changed, int defaults) {
        u0.k0_2.c(modifier, thickness, color, composer, changed, defaults);
    }
}
