package items;

/** Stand-in for the key lambda of Compose's items(list, key) under an invented name: index -> selector(list[index]) (composecore.Lazy.ItemKey). */
public final class ListKeyLambda extends composecore.Lazy.ItemKey {
    public ListKeyLambda(Object selector, int kind, java.util.List<?> items) {
        super(selector, kind, items);
    }
}
