/*
 * Wraps a CompletableFuture: set or setException completes it once, and later calls return false;
 * each added listener is handed to its executor when the future completes.
 */
package I1;

import java.util.concurrent.CompletableFuture;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Executor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

/**
 * Stand-in for the future of CallbackToFutureAdapter (a ListenableFuture one completes by hand)
 * under its R8 name: set and setException complete it, as its Completer does.
 */
public final class l_2 implements E.b_2 {
    private final CompletableFuture<Object> result = new CompletableFuture<>();

    public boolean set(Object value) {
        return result.complete(value);
    }

    public boolean setException(Throwable failure) {
        return result.completeExceptionally(failure);
    }

    @Override
    public void a(Executor executor, Runnable listener) {
        result.whenComplete((value, failure) -> executor.execute(listener));
    }

    @Override
    public boolean cancel(boolean mayInterruptIfRunning) {
        return result.cancel(mayInterruptIfRunning);
    }

    @Override
    public boolean isCancelled() {
        return result.isCancelled();
    }

    @Override
    public boolean isDone() {
        return result.isDone();
    }

    @Override
    public Object get() throws InterruptedException, ExecutionException {
        return result.get();
    }

    @Override
    public Object get(long timeout, TimeUnit unit) throws InterruptedException, ExecutionException, TimeoutException {
        return result.get(timeout, unit);
    }
}
