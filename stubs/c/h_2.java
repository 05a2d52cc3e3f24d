package c;

/** Stand-in for androidx.activity's ActivityResultLauncher under its R8 name: c0(input) is launch(input). */
public abstract class h_2 {
    public abstract void c0(Object input);
}
