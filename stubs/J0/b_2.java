package J0;

import composecore.Alignment;

/** Stand-in for Compose's Alignment.Companion under its R8 name: a TopStart, e Center, j Top, k CenterVertically, l Bottom, m Start, n CenterHorizontally. */
public final class b_2 {
    public static final Alignment a = Alignment.TOP_START;
    public static final Alignment e = Alignment.CENTER;
    public static final Alignment j = Alignment.TOP;
    public static final Alignment k = Alignment.CENTER_VERTICALLY;
    public static final Alignment l = Alignment.BOTTOM;
    public static final Alignment m = Alignment.START;
    public static final Alignment n = Alignment.CENTER_HORIZONTALLY;

    private b_2() {
    }
}
