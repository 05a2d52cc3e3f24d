package b0;

/** Stand-in for Compose's MutableInteractionSource under its R8 name; no interactions are reported. */
public final class j_2 {
}
