package W;

/** Stand-in for Compose's AnimateAsStateKt under its R8 name: a(target, spec, label, composer) = animateFloatAsState, which snaps. */
public final class h_2 {
    private h_2() {
    }

    public static x0.L0_2 a(float target, Object spec, String label, Object composer) {
        return composecore.Effects.animateFloatAsState(target, (composecore.Composer) composer);
    }
}
