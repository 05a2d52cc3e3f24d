package x0;

/** Stand-in for Compose's State under its R8 name; composecore.MutableState implements it. */
public interface L0_2<T> {
    T getValue();
}
