package vector;

/** Stand-in for Compose's vector defaults under an invented name: defaultFillType (W0.I_2.a). */
public final class VectorDefaults {
    public static final int defaultFillType = W0.I_2.a;

    private VectorDefaults() {
    }
}
