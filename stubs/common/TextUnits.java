package common;

/**
 * Stand-in for an R8 merge under an invented name: sp is the sp unit (C.e_2.K); two app members
 * hand on to the app: formatAmount (units.TextUnits) and labeledInput, the labelled text field
 * (ShopUiHelpers.LabeledInput). It names an app class, so the build takes it together with app/.
 */
public final class TextUnits {
    private TextUnits() {
    }

    public static long sp(double value) {
        return C.e_2.K(value);
    }

    public static String formatAmount(Integer cents) {
        return units.TextUnits.formatAmount(cents);
    }

    public static void labeledInput(String label, String value, Object onChange, String placeholder, int keyboardType, boolean isPassword,
            Object trailing, Object composer, int changed, int defaults) {
        app.shop.compose.ShopUiHelpers.LabeledInput(label, value, onChange, placeholder, keyboardType, isPassword, trailing, composer, changed,
                defaults);
    }
}
