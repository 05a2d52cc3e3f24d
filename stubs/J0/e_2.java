package J0;

/** Stand-in for Compose's Alignment.Horizontal under its R8 name; composecore.Alignment implements it. */
public interface e_2 {
}
