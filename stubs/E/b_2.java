package E;

import java.util.concurrent.Executor;
import java.util.concurrent.Future;

/** Stand-in for Guava's ListenableFuture under its R8 name: a(executor, listener) runs listener on executor once the future is done (addListener). */
public interface b_2 extends Future<Object> {
    void a(Executor executor, Runnable listener);
}
