package F4;

/** Stand-in name for kotlin.jvm.functions.Function0. */
public interface Function0 extends a_2 {
}
