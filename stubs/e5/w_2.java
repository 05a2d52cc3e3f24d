package e5;

import kotlinx.serialization.internal.GeneratedSerializer;

/** Stand-in name for kotlinx.serialization's GeneratedSerializer. */
public interface w_2<T> extends GeneratedSerializer<T> {
}
