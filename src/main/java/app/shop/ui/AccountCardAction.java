package app.shop.ui;

import kotlin.jvm.functions.Function0;
import app.checkin.AppUiState;
import app.checkin.MainViewModel;

/** The account card's 登录 / 注册 under another name: the one class is HomeActionLambda (its kind 6, the login page when signed out). */
public final class AccountCardAction implements Function0 {
    private final HomeActionLambda action;

    public AccountCardAction(AppUiState state, MainViewModel viewModel) {
        this.action = new HomeActionLambda(state, viewModel);
    }

    @Override
    public Object invoke() {
        return action.invoke();
    }
}
