package Z4;

/** Stand-in for kotlinx.coroutines' MutexImpl under its R8 name, as the code uses it: d(owner) unlocks. */
public final class c_2 {
    private final kotlinx.coroutines.sync.Mutex mutex = kotlinx.coroutines.sync.MutexKt.Mutex(false);

    public void d(Object owner) {
        mutex.unlock(owner);
    }
}
