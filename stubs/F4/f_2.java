package F4;

/**
 * Stand-in name for kotlin.jvm.functions.Function3, whose invoke R8 renamed e. A lambda defines one
 * of the two; the other hands on to it.
 */
public interface f_2 extends kotlin.jvm.functions.Function3<Object, Object, Object, Object> {
    @Override
    default Object invoke(Object first, Object second, Object third) {
        return e(first, second, third);
    }

    default Object e(Object first, Object second, Object third) {
        return invoke(first, second, third);
    }
}
