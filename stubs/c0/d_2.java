package c0;

/** Stand-in for Compose's Arrangement.Vertical under its R8 name; composecore.Arrangement implements it. */
public interface d_2 {
}
