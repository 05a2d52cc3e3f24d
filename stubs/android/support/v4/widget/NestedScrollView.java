package android.support.v4.widget;

import android.content.Context;
import android.widget.ScrollView;

/** Stand-in for the support library's NestedScrollView (support-core-ui, an AAR on Google's repository): a vertical ScrollView. */
public class NestedScrollView extends ScrollView {
    public NestedScrollView(Context context) {
        super(context);
    }
}
