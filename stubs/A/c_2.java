package A;

/** Stand-in for Compose's Shape under its R8 name; composecore.Graphics.Shape implements it. */
public interface c_2 {
}
