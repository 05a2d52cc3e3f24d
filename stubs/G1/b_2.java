package G1;

/** Stand-in for the key lambda of Compose's items(list, key) under its R8 name: index -> selector(list[index]) (composecore.Lazy.ItemKey). */
public final class b_2 extends composecore.Lazy.ItemKey {
    public b_2(Object selector, int kind, java.util.List<?> items) {
        super(selector, kind, items);
    }
}
