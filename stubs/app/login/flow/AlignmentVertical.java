package app.login.flow;

/** Stand-in for Compose's Alignment.Vertical under an invented name; composecore.Alignment implements it. */
public interface AlignmentVertical {
}
