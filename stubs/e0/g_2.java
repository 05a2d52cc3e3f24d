package e0;

/**
 * Stand-in for Compose's LazyGridScope under its R8 name: c0(scope, span, content) = item,
 * e0(scope, count, itemContent) = items, d0(count, key, span, contentType, itemContent) = items;
 * composecore.Lazy.Scope implements it.
 */
public interface g_2 {
    static void c0(g_2 scope, Object span, Object content) {
        ((composecore.Lazy.Scope) scope).item(null, span, null, content);
    }

    static void e0(g_2 scope, int count, Object itemContent) {
        ((composecore.Lazy.Scope) scope).items(count, null, null, null, itemContent);
    }

    default void d0(int count, Object key, Object span, Object contentType, Object itemContent) {
        ((composecore.Lazy.Scope) this).items(count, key, span, contentType, itemContent);
    }
}
