package c0;

import composecore.Arrangement;

/** Stand-in for Compose's Arrangement under its R8 name: a Start, c Top, d Center, f SpaceBetween, h(dp) spacedBy. */
public final class j_2 {
    public static final Arrangement a = Arrangement.START;
    public static final Arrangement c = Arrangement.TOP;
    public static final Arrangement d = Arrangement.CENTER;
    public static final Arrangement f = Arrangement.SPACE_BETWEEN_ARRANGEMENT;

    private j_2() {
    }

    public static Arrangement h(float space) {
        return Arrangement.spacedBy(space);
    }
}
