/*
 * Zero-argument callback that reloads products for the bulletin category held by the captured
 * AppUiState, taking the query from a text state.
 */
package app.shop.ui2;

import app.checkin.AppUiState;
import app.checkin.MainViewModel;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class SearchTextAction implements Function0 {

    public final int kind;

    public final MainViewModel host;

    public final AppUiState state;

    public final x0.U_2 valueState;

    public SearchTextAction(int i2, AppUiState appUiState, MainViewModel mainViewModel, x0.U_2 textState) {
        this.kind = i2;
        this.host = mainViewModel;
        this.state = appUiState;
        this.valueState = textState;
    }

    @Override
    public final Object invoke() {
        // Kinds 0, 2 and every value other than 1 behave the same, passing the current text. Kind
        // 1 clears the text first.
        int kind = this.kind;
        switch (kind) {
            case 0:
                // The category is read from the state object captured at construction, so this
                // action doesn't see any newer AppUiState.
                String category = this.state.bulletinCategory;
                String query = (String) this.valueState.getValue();
                MainViewModel mainViewModel = this.host;
                mainViewModel.loadProducts(category, query);
                break;
            case 1:
                // Clearing before the load keeps both the field and the requested query empty.
                this.valueState.setValue("");
                MainViewModel mainViewModel2 = this.host;
                String category2 = this.state.bulletinCategory;
                mainViewModel2.loadProducts(category2, "");
                break;
            case 2:
                String category3 = this.state.bulletinCategory;
                String query3 = (String) this.valueState.getValue();
                MainViewModel mainViewModel3 = this.host;
                mainViewModel3.loadProducts(category3, query3);
                break;
            default:
                MainViewModel mainViewModel4 = this.host;
                String category4 = this.state.bulletinCategory;
                String query4 = (String) this.valueState.getValue();
                mainViewModel4.loadProducts(category4, query4);
                break;
        }
        return Unit.INSTANCE;
    }
}
