package V;

/** Stand-in for Compose's Fade(alpha, spec) transition part under its R8 name. */
public final class y_2 {
    public y_2(float alpha, Object spec) {
    }
}
