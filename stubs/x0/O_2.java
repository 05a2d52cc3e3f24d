package x0;

/** Stand-in for the type of Compose's Composer.Empty under its R8 name; composecore.Composer.EMPTY is one. */
public interface O_2 {
}
