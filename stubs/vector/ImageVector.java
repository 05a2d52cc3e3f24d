package vector;

/** Stand-in for Compose's ImageVector under an invented name; composecore.Vectors.ImageVector implements it. */
public interface ImageVector {
}
