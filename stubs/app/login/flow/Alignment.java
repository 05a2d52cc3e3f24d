/*
 * Maps alignment names to composecore.Alignment constants, some under both a lowercase and a
 * capitalised spelling; Compose's Alignment.Companion has only the capitalised ones.
 */
package app.login.flow;

/** Stand-in for Compose's Alignment.Companion under an invented name (values of composecore.Alignment, as J0.b_2). */
public final class Alignment {
    public static final composecore.Alignment start = composecore.Alignment.START;
    public static final composecore.Alignment Start = composecore.Alignment.START;
    public static final composecore.Alignment End = composecore.Alignment.END;
    public static final composecore.Alignment top = composecore.Alignment.TOP;
    public static final composecore.Alignment topStart = composecore.Alignment.TOP_START;
    public static final composecore.Alignment Center = composecore.Alignment.CENTER;
    public static final composecore.Alignment Bottom = composecore.Alignment.BOTTOM;
    public static final composecore.Alignment centerVertically = composecore.Alignment.CENTER_VERTICALLY;
    public static final composecore.Alignment CenterVertically = composecore.Alignment.CENTER_VERTICALLY;
    public static final composecore.Alignment centerHorizontally = composecore.Alignment.CENTER_HORIZONTALLY;
    public static final composecore.Alignment CenterHorizontally = composecore.Alignment.CENTER_HORIZONTALLY;

    private Alignment() {
    }
}
