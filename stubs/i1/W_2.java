package i1;

/** Stand-in for androidx.browser's CustomTabsIntent: b is its intent, c the start-animation bundle. */
public final class W_2 {
    public final Object b;
    public final Object c;

    public W_2(Object intent, Object startAnimationBundle) {
        this.b = intent;
        this.c = startAnimationBundle;
    }
}
