package R4;

import kotlinx.coroutines.CancellableContinuation;

/** Stand-in name for kotlinx.coroutines' CancellableContinuation: d is isActive, f resumeWith. */
public interface f_2 extends CancellableContinuation<Object> {
    default boolean d() {
        return isActive();
    }

    default void f(Object value) {
        resumeWith(value);
    }
}
