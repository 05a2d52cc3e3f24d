package F4;

/** Stand-in name for kotlin.jvm.functions.Function1; F4.Function1 and functions.Function1 extend it. */
public interface c_2 extends kotlin.jvm.functions.Function1<Object, Object> {
}
