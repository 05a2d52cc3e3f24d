package androidx.lifecycle;

/** Stand-in name for androidx.lifecycle.LifecycleOwner (its R8 name); b.ComponentActivity implements it. */
public interface t_2 extends LifecycleOwner {
}
