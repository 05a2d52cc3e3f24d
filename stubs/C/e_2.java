package C;

/**
 * Stand-in for an R8 merge; its Compose members: L(int) and K(double) are Int.sp and Double.sp,
 * h(x, y) is Offset(x, y) (two packed floats), f(state) and g(state) read a Boolean State; d and f
 * hold built icons. Two app members R8 moved in here hand on to the app: D is an amount in cents
 * as text (units.TextUnits.formatAmount), d the labelled text field (ShopUiHelpers.LabeledInput).
 * It names an app class, so the build takes it together with app/.
 */
public final class e_2 {
    public static W0.g_2 d;
    public static W0.g_2 f;

    private e_2() {
    }

    public static long L(int value) {
        return composecore.Graphics.sp(value);
    }

    public static long K(double value) {
        return composecore.Graphics.sp((float) value);
    }

    public static long h(float x, float y) {
        return composecore.Graphics.pack(x, y);
    }

    public static boolean f(Object state) {
        return (Boolean) ((x0.L0_2<?>) state).getValue();
    }

    public static boolean g(Object state) {
        return f(state);
    }

    public static String D(Integer cents) {
        return units.TextUnits.formatAmount(cents);
    }

    public static void d(String label, String value, Object onChange, String placeholder, int keyboardType, boolean isPassword,
            Object trailing, Object composer, int changed, int defaults) {
        app.shop.compose.ShopUiHelpers.LabeledInput(label, value, onChange, placeholder, keyboardType, isPassword, trailing, composer, changed,
                defaults);
    }
}
