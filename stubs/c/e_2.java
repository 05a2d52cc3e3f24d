package c;

import android.view.ViewGroup;

/** Stand-in for androidx.activity.compose's default layout parameters of setContent (R8 name): a is wrap content both ways. */
public final class e_2 {
    public static final ViewGroup.LayoutParams a =
            new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);

    private e_2() {
    }
}
