package N;

/**
 * Stand-in for CameraX's use-case builders under their R8 name: new e_2(6) is Preview.Builder,
 * new e_2(4) ImageAnalysis.Builder; b is the builder's mutable configuration.
 */
public final class e_2 {
    public final int kind;
    public final B.j0_2 b = new B.j0_2();

    public e_2(int kind) {
        this.kind = kind;
    }
}
