package android.support.v4.widget;

import android.content.Context;
import android.widget.ScrollView;

/** Stand-in for the support library's NestedScrollView (support-core-ui 28.0.0 ships it only inside an AAR, which javac's class path does not take): a vertical ScrollView. */
public class NestedScrollView extends ScrollView {
    public NestedScrollView(Context context) {
        super(context);
    }
}
