package F4;

/** Stand-in name for kotlin.jvm.functions.Function1. */
public interface Function1 extends c_2 {
}
