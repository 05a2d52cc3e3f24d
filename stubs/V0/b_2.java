package V0;

/** Stand-in for Compose's Painter under its R8 name; composecore.Vectors.Painter implements it. */
public interface b_2 {
}
