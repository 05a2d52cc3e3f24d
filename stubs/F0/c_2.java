package F0;

/** Stand-in for Compose's ComposableLambdaImpl under its R8 name: new c_2(key, block, tracked); see composecore.ComposableLambda. */
public class c_2 extends composecore.ComposableLambda {
    public c_2(int key, Object block, boolean tracked) {
        super(key, block, tracked);
    }
}
