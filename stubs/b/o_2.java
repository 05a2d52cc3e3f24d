package b;

/** Stand-in for androidx.activity's EdgeToEdge constants under their R8 name: a is the default light scrim. */
public final class o_2 {
    public static final int a = android.graphics.Color.argb(0xE6, 0xFF, 0xFF, 0xFF);

    private o_2() {
    }
}
