package androidx.compose.foundation.lazy.grid;

/** Stand-in for Compose's LazyGridScope under its real name: items(count, key, span, contentType, itemContent); composecore.Lazy.Scope implements it. */
public interface LazyGridScope {
    void items(int count, Object key, Object span, Object contentType, Object itemContent);
}
