package e0;

/** Stand-in for Compose's GridItemSpan under its R8 name: new b_2(packed span) (composecore.Lazy.GridItemSpan). */
public final class b_2 extends composecore.Lazy.GridItemSpan {
    public b_2(long packed) {
        super(packed);
    }
}
