package internal;

/** Stand-in name for kotlinx.serialization's GeneratedSerializer. */
public interface GeneratedSerializer<T> extends e5.w_2<T> {
}
