package composecore;

/**
 * ComposableLambda of the Compose stand-in (F0.c_2 extends it): wraps a composable block and
 * invokes it inside a group with its key, so the slots of a different block at the same place are
 * not reused. It answers to every function name of arity 2, 3 and 4 (kotlin's invoke and the
 * R8 names h, e, b) and calls the block's kotlin invoke, which every alias of the block forwards.
 */
public class ComposableLambda implements functions.Function2, functions.Function3, F4.g_2 {
    private final int key;
    private final Object block;

    public ComposableLambda(int key, Object block, boolean tracked) {
        this.key = key;
        this.block = block;
    }

    private Composer open(Object composer) {
        Composer c = (Composer) composer;
        c.startReplaceGroup(key);
        return c;
    }

    @Override
    public Object invoke(Object composer, Object flags) {
        Composer c = open(composer);
        Object result = ((kotlin.jvm.functions.Function2) block).invoke(composer, flags);
        c.end(false);
        return result;
    }

    @Override
    public Object h(Object composer, Object flags) {
        return invoke(composer, flags);
    }

    @Override
    public Object invoke(Object first, Object composer, Object flags) {
        Composer c = open(composer);
        Object result = ((kotlin.jvm.functions.Function3) block).invoke(first, composer, flags);
        c.end(false);
        return result;
    }

    @Override
    public Object e(Object first, Object composer, Object flags) {
        return invoke(first, composer, flags);
    }

    @Override
    public Object invoke(Object first, Object second, Object composer, Object flags) {
        Composer c = open(composer);
        Object result = ((kotlin.jvm.functions.Function4) block).invoke(first, second, composer, flags);
        c.end(false);
        return result;
    }

    @Override
    public Object b(Object first, Comparable second, Object composer, Object flags) {
        return invoke(first, second, composer, flags);
    }
}
