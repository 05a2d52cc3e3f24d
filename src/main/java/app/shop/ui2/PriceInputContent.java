/*
 * Holds every argument of one Content.PriceInput call so that call can be repeated later. invoke
 * takes the Composer as its first argument and ignores the second. It forwards the captured title,
 * text, UI state, view model and click callback unchanged.
 */
package app.shop.ui2;

import androidx.compose.runtime.Composer;
import app.checkin.AppUiState;
import app.checkin.MainViewModel;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import pricing.Content;

public final class PriceInputContent implements Function2 {
    public final int changedBits;
    public final Function0 onClick;
    public final String title;
    public final String text;
    public final AppUiState uiState;
    public final MainViewModel viewModel;

    public PriceInputContent(String title, String text, AppUiState uiState, MainViewModel viewModel, Function0 onClick, int changedBits) {
        this.title = title;
        this.text = text;
        this.uiState = uiState;
        this.viewModel = viewModel;
        this.onClick = onClick;
        this.changedBits = changedBits;
    }

    // Re-runs the composable with the captured arguments on recomposition.
    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The lowest bit of changedBits is forced on before Y derives the flags argument; the
        // stored field itself never changes.
        int flags = x0.d_2.Y(this.changedBits | 1);
        Content.PriceInput(this.title, this.text, this.uiState, this.viewModel, this.onClick, (Composer) obj, flags);
        return Unit.INSTANCE;
    }
}
