package F4;

/**
 * Stand-in name for kotlin.jvm.functions.Function4, whose invoke R8 renamed b (with a Comparable
 * second parameter). A lambda defines b; invoke hands on to it.
 */
public interface g_2 extends kotlin.jvm.functions.Function4<Object, Object, Object, Object, Object> {
    @Override
    default Object invoke(Object first, Object second, Object third, Object fourth) {
        return b(first, (Comparable) second, third, fourth);
    }

    Object b(Object first, Comparable second, Object third, Object fourth);
}
