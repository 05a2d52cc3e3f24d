package functions;

/** Stand-in name for kotlin.jvm.functions.Function0: the last of its names, so a lambda that implements it answers to all of them. */
public interface Function0 extends F4.Function0 {
}
