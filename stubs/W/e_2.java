package W;

/** Stand-in for Compose's AnimationSpecKt under its R8 name: p(dampingRatio, stiffness, visibilityThreshold, defaults) = spring. */
public final class e_2 {
    private e_2() {
    }

    public static U_2 p(float dampingRatio, float stiffness, Object visibilityThreshold, int defaults) {
        return new U_2();
    }
}
