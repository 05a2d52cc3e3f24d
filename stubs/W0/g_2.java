package W0;

/** Stand-in for Compose's ImageVector under its R8 name; composecore.Vectors.ImageVector implements it. */
public interface g_2 {
}
