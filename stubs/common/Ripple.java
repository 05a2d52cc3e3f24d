package common;

/** Stand-in for Compose's Shape under an invented name; composecore.Graphics.Shape implements it. */
public interface Ripple {
}
