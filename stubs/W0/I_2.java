package W0;

/** Stand-in for Compose's PathFillType companion under its R8 name: a is NonZero (the only fill type the stand-in draws). */
public final class I_2 {
    public static final int a = 0;

    private I_2() {
    }
}
