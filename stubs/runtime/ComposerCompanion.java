package runtime;

/** Stand-in for Compose's Composer.Companion under an invented name: EMPTY and Empty are composecore.Composer.EMPTY. */
public final class ComposerCompanion {
    public static final Object EMPTY = composecore.Composer.EMPTY;
    public static final Object Empty = composecore.Composer.EMPTY;

    private ComposerCompanion() {
    }
}
