package x0;

/** Stand-in for Compose's Composer.Companion under its R8 name: a is Empty (composecore.Composer.EMPTY). */
public final class l_2 {
    public static final O_2 a = (O_2) composecore.Composer.EMPTY;

    private l_2() {
    }
}
