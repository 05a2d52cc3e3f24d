package widgets;

/** The filled accent button under the name RebateWithdrawCard gives it (app.shop.compose.ShopUiHelpers.primaryButton). */
public final class Buttons {
    private Buttons() {
    }

    public static void primaryButton(String text, Object onClick, Object modifier, boolean enabled, boolean busy, Object composer, int changed,
            int defaults) {
        app.shop.compose.ShopUiHelpers.primaryButton(text, onClick, modifier, enabled, busy, composer, changed, defaults);
    }
}
