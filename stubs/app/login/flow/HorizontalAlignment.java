package app.login.flow;

/** Stand-in for Compose's Alignment.Horizontal under an invented name; composecore.Alignment implements it. */
public interface HorizontalAlignment {
}
