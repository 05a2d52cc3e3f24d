package Z4;

/** Stand-in for a waiter of kotlinx.coroutines' MutexImpl under its R8 name: b is its lock owner. */
public final class b_2 {
    public final Object b;

    public b_2(Object owner) {
        this.b = owner;
    }
}
