package layout;

/** Stand-in for Compose's Arrangement.Horizontal under an invented name; composecore.Arrangement implements it. */
public interface HorizontalArrangement {
}
