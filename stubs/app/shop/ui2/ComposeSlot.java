package app.shop.ui2;

/** Stand-in for Compose's MutableState under the name the Kotlin files of this package use; composecore.MutableState implements it. */
public interface ComposeSlot<T> {
    T getValue();

    void setValue(T value);
}
