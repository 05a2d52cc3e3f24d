package androidx.compose.runtime;

/** Stand-in for Compose's MutableState under its real name; composecore.MutableState implements it. */
public interface MutableState<T> {
    T getValue();

    void setValue(T value);
}
