package J0;

/** Stand-in for Compose's Alignment.Vertical under its R8 name; composecore.Alignment implements it. */
public interface f_2 {
}
