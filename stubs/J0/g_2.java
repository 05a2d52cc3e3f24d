package J0;

/** Stand-in for Compose's Alignment under its R8 name; composecore.Alignment implements it. */
public interface g_2 {
}
