package androidx.lifecycle;

import kotlinx.coroutines.CoroutineScope;

/** Stand-in for an R8 merge of lifecycle helpers: i is ViewModelKt.getViewModelScope. */
public final class N_2 {
    private N_2() {
    }

    public static CoroutineScope i(ViewModel viewModel) {
        return ViewModelKt.getViewModelScope(viewModel);
    }
}
