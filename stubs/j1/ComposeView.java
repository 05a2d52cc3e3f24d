package j1;

import android.content.Context;

/**
 * Stand-in for Compose's ComposeView under its R8 name: a FrameLayout showing a composition
 * (composecore.ComposeHost): setContent(composable), setParentCompositionContext (kept, unused).
 */
public class ComposeView extends composecore.ComposeHost {
    public ComposeView(Context context) {
        super(context);
    }

    public void setParentCompositionContext(Object parent) {
    }
}
