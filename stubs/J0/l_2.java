package J0;

/** Stand-in for Compose's Modifier.Companion under its R8 name: a is the empty modifier (composecore.Modifier.EMPTY). */
public interface l_2 {
    composecore.Modifier a = composecore.Modifier.EMPTY;
}
