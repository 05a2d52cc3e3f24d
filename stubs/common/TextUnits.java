package common;

/** Stand-in for an R8 merge; its Compose member is the sp unit (C.e_2.K). */
public final class TextUnits {
    private TextUnits() {
    }

    public static long sp(double value) {
        return C.e_2.K(value);
    }
}
