package path;

/** Stand-in for Compose's PathBuilder under an invented name; its members keep Compose's names (composecore.Vectors.PathBuilder). */
public final class PathBuilder extends composecore.Vectors.PathBuilder {
    public PathBuilder(int defaults) {
    }
}
