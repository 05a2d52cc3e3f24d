package q5;

/**
 * Stand-in for an R8 merge; its Compose members: a and b hold built icons, K() is a library icon
 * (a stand-in gear), g is LazyRow(modifier, state, contentPadding, reverseLayout,
 * horizontalArrangement, verticalAlignment, flingBehavior, userScrollEnabled, content, composer,
 * changed, defaults).
 */
public final class l_2 {
    public static W0.g_2 a;
    public static W0.g_2 b;

    private l_2() {
    }

    public static W0.g_2 K() {
        return composecore.Vectors.standardIcon(0);
    }

    public static void g(Object modifier, Object state, Object contentPadding, boolean reverseLayout, Object arrangement, Object alignment,
            Object flingBehavior, boolean userScrollEnabled, Object content, Object composer, int changed, int defaults) {
        composecore.Lazy.LazyRow(modifier, (defaults & 4) != 0 ? null : contentPadding, (defaults & 16) != 0 ? null : arrangement,
                (defaults & 32) != 0 ? null : alignment, content, (composecore.Composer) composer);
    }
}
