package androidx.lifecycle;

/** Stand-in name for androidx.lifecycle.LifecycleOwner. */
public interface t_2 extends LifecycleOwner {
}
