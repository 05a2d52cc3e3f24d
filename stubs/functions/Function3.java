package functions;

/** Stand-in name for kotlin.jvm.functions.Function3: the last of its names, so a lambda that implements it answers to all of them. */
public interface Function3 extends F4.Function3 {
}
