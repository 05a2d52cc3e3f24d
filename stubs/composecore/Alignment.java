package composecore;

/**
 * Alignment of the Compose stand-in, as biases from -1 (start/top) to 1 (end/bottom). A
 * one-direction alignment (Start, CenterVertically, ...) carries the same bias on both axes, so it
 * also serves where the code hands it to the other axis. One class answers to every alignment name:
 * J0.e_2, J0.f_2, J0.g_2 and the app.login.flow and ui names.
 */
public final class Alignment implements J0.e_2, J0.f_2, J0.g_2, app.login.flow.AlignmentVertical,
        app.login.flow.VerticalAlignment, app.login.flow.HorizontalAlignment, ui.HorizontalAlignment {
    public static final Alignment TOP_START = new Alignment(-1, -1);
    public static final Alignment CENTER = new Alignment(0, 0);
    public static final Alignment START = new Alignment(-1, -1);
    public static final Alignment END = new Alignment(1, 1);
    public static final Alignment CENTER_HORIZONTALLY = new Alignment(0, 0);
    public static final Alignment TOP = new Alignment(-1, -1);
    public static final Alignment CENTER_VERTICALLY = new Alignment(0, 0);
    public static final Alignment BOTTOM = new Alignment(1, 1);

    final float horizontal;
    final float vertical;

    public Alignment(float horizontal, float vertical) {
        this.horizontal = horizontal;
        this.vertical = vertical;
    }

    /** The offset of size in space along one axis. */
    static int offset(float bias, int size, int space) {
        return Math.round((space - size) / 2f * (1 + bias));
    }

    static float horizontal(Object alignment, float otherwise) {
        return alignment instanceof Alignment ? ((Alignment) alignment).horizontal : otherwise;
    }

    static float vertical(Object alignment, float otherwise) {
        return alignment instanceof Alignment ? ((Alignment) alignment).vertical : otherwise;
    }
}
