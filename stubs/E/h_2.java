package E;

/** Stand-in for the Runnable a HandlerContext posts under its R8 name (a resume of a coroutine after a delay). */
public interface h_2 extends Runnable {
}
