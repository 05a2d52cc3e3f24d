package x0;

/** Stand-in for Compose's MutableState under its R8 name; composecore.MutableState implements it. */
public interface U_2<T> extends L0_2<T> {
    void setValue(T value);
}
