package functions;

/** Stand-in name for kotlin.jvm.functions.Function2: the last of its names, so a lambda that implements it answers to all of them. */
public interface Function2 extends ComposableBlock {
}
