package j0;

/** Stand-in for Compose's RoundedCornerShape under its R8 name; composecore.Graphics.Shape implements it. */
public interface d_2 {
}
