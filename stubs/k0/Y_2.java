package k0;

/** Stand-in for Compose's KeyboardOptions under its R8 name: new Y_2(keyboardType, imeAction, defaults) (composecore.Widgets.KeyboardOptions). */
public final class Y_2 extends composecore.Widgets.KeyboardOptions {
    public Y_2(int keyboardType, int imeAction, int defaults) {
        super(keyboardType, imeAction, defaults);
    }
}
