package E;

import java.util.concurrent.ExecutionException;
import java.util.concurrent.Executor;

/** Stand-in for Guava's Futures under its R8 name: f is transformAsync; immediateFuture. */
public final class i {
    private i() {
    }

    /** AsyncFunction: the future of the value made from the input. */
    public interface AsyncFunction {
        b_2 apply(Object input) throws Exception;
    }

    /** A future of function applied (on executor) to input's value; a failure of either fails it. */
    public static b_2 f(b_2 input, AsyncFunction function, Executor executor) {
        I1.l_2 output = new I1.l_2();
        input.a(executor, () -> {
            try {
                b_2 next = function.apply(input.get());
                next.a(D.a_2.a, () -> {
                    try {
                        output.set(next.get());
                    } catch (ExecutionException failure) {
                        output.setException(failure.getCause());
                    } catch (Throwable failure) {
                        output.setException(failure);
                    }
                });
            } catch (ExecutionException failure) {
                output.setException(failure.getCause());
            } catch (Throwable failure) {
                output.setException(failure);
            }
        });
        return output;
    }

    public static b_2 immediateFuture(Object value) {
        I1.l_2 future = new I1.l_2();
        future.set(value);
        return future;
    }
}
