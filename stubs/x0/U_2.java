package x0;

/**
 * Stand-in for Compose's MutableState under its R8 name; composecore.MutableState implements it.
 * It extends the other MutableState names, so a U_2 goes where the code expects one of those.
 */
public interface U_2<T> extends L0_2<T>, androidx.compose.runtime.MutableState<T>, runtime.ComposeSlot<T>, app.shop.ui2.ComposeSlot<T> {
    @Override
    T getValue();

    @Override
    void setValue(T value);
}
