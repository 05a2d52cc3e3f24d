package androidx.compose.foundation.lazy.grid;

/** Stand-in for Compose's LazyGridItemSpanScope under its real name: the receiver of span lambdas. */
public interface LazyGridItemSpanScope {
}
