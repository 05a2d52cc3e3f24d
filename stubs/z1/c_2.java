package z1;

/** Stand-in for Compose's AndroidParagraphIntrinsics under its R8 name: e the font-family resolver, j the last resolved typeface. */
public final class c_2 {
    public Object e;
    public x1.n_2 j;
}
