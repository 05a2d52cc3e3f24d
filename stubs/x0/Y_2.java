package x0;

/** Stand-in for Compose's MutableIntState under its R8 name (i = intValue, j = set it); composecore.MutableState implements it. */
public interface Y_2 {
    default int i() {
        return ((composecore.MutableState<?>) this).getIntValue();
    }

    default void j(int value) {
        ((composecore.MutableState<?>) this).setIntValue(value);
    }
}
