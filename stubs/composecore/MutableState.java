package composecore;

import java.util.Objects;

/**
 * The state object of the Compose stand-in (mutableStateOf, mutableIntStateOf, the result of
 * collectAsState and animate*AsState). A write of a different value schedules a recomposition of
 * every live composition (ComposeHost.invalidateAll); it may come from any thread.
 *
 * One class answers to every state name the code casts to: x0.L0_2 (State), x0.U_2
 * (MutableState, which extends androidx.compose.runtime.MutableState, runtime.ComposeSlot and
 * app.shop.ui2.ComposeSlot) and x0.Y_2 (MutableIntState).
 */
public final class MutableState<T> implements x0.U_2<T>, x0.Y_2 {
    private volatile T value;

    public MutableState(T value) {
        this.value = value;
    }

    @Override
    public T getValue() {
        return value;
    }

    @Override
    public void setValue(T value) {
        if (!Objects.equals(this.value, value)) {
            this.value = value;
            ComposeHost.invalidateAll();
        }
    }

    /** Sets the value without scheduling a recomposition: for values written while composing (animations that snap). */
    void setQuietly(T value) {
        this.value = value;
    }

    public int getIntValue() {
        return ((Number) value).intValue();
    }

    @SuppressWarnings("unchecked")
    public void setIntValue(int value) {
        setValue((T) Integer.valueOf(value));
    }

    @Override
    public String toString() {
        return "MutableState(value=" + value + ")";
    }
}
