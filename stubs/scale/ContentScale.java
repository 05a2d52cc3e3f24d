package scale;

/** Stand-in for Compose's ContentScale under an invented name; composecore.Graphics.ContentScale implements it. */
public interface ContentScale {
}
