package runtime;

/** Stand-in for Compose's MutableState under an invented name; composecore.MutableState implements it. */
public interface ComposeSlot<T> {
    T getValue();

    void setValue(T value);
}
