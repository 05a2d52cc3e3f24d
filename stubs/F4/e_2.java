package F4;

/**
 * Stand-in name for kotlin.jvm.functions.Function2, whose invoke R8 renamed h. A lambda defines one
 * of the two; the other hands on to it.
 */
public interface e_2 extends kotlin.jvm.functions.Function2<Object, Object, Object> {
    @Override
    default Object invoke(Object first, Object second) {
        return h(first, second);
    }

    default Object h(Object first, Object second) {
        return invoke(first, second);
    }
}
