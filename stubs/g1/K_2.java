package g1;

/** Stand-in for Compose's ContentScale under its R8 name; composecore.Graphics.ContentScale implements it. */
public interface K_2 {
}
