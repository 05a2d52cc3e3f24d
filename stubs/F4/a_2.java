package F4;

/** Stand-in name for kotlin.jvm.functions.Function0; F4.Function0 and functions.Function0 extend it. */
public interface a_2 extends kotlin.jvm.functions.Function0<Object> {
}
