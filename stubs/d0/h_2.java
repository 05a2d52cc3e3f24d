package d0;

/** Stand-in for Compose's LazyListScope under its R8 name: d0(count, key, contentType, itemContent) = items; composecore.Lazy.Scope implements it. */
public interface h_2 {
    default void d0(int count, Object key, Object contentType, Object itemContent) {
        ((composecore.Lazy.Scope) this).items(count, key, null, contentType, itemContent);
    }
}
