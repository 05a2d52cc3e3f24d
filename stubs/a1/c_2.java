package a1;

/**
 * Stand-in for androidx.concurrent's CallbackToFutureAdapter under its R8 name: D(resolver) is
 * getFuture, a future the resolver completes through the completer it is given (here the future
 * itself); a resolver that throws fails it.
 */
public final class c_2 {
    private c_2() {
    }

    /** CallbackToFutureAdapter.Resolver: attachCompleter returns a tag for debugging. */
    public interface Resolver {
        Object attachCompleter(I1.l_2 completer) throws Exception;
    }

    public static I1.l_2 D(Resolver resolver) {
        I1.l_2 future = new I1.l_2();
        try {
            resolver.attachCompleter(future);
        } catch (Exception failure) {
            future.setException(failure);
        }
        return future;
    }
}
