package z;

/** Stand-in for an R8 merge; its Compose members: e and g hold built icons. */
public final class c_2 {
    public static W0.g_2 e;
    public static W0.g_2 g;

    private c_2() {
    }
}
