package runtime;

/** Stand-in for Compose's Composer.Empty under an invented name (composecore.Composer.EMPTY). */
public final class ComposerConstants {
    public static final EmptyMarker EMPTY = (EmptyMarker) composecore.Composer.EMPTY;

    private ComposerConstants() {
    }
}
