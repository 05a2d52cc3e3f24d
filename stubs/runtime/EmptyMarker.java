package runtime;

/** Stand-in for the type of Compose's Composer.Empty under an invented name; composecore.Composer.EMPTY is one. */
public interface EmptyMarker {
}
