package functions;

/** Stand-in name for kotlin.jvm.functions.Function2. */
public interface ComposableBlock extends F4.e_2 {
}
