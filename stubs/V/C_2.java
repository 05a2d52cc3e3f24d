package V;

/** Stand-in for Compose's Scale(scale, transformOrigin, spec) transition part under its R8 name. */
public final class C_2 {
    public C_2(float scale, long transformOrigin, Object spec) {
    }
}
