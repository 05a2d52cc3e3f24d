package B;

/** Stand-in for CameraX's ImageAnalysisConfig under its R8 name; b is OPTION_BACKPRESSURE_STRATEGY (0 keep only latest). */
public final class X_2 implements a0_2 {
    public static final String b = "camerax.core.imageAnalysis.backpressureStrategy";

    public final p0 options;

    public X_2(p0 options) {
        this.options = options;
    }
}
