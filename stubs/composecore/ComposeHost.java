package composecore;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.widget.FrameLayout;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Set;
import java.util.WeakHashMap;

/**
 * The view that holds a composition (ComposeView's core; j1.ComposeView extends it). setContent
 * takes a composable Function2 (composer, flags), e.g. a ComposableLambda. The content is composed
 * when the view is attached (or at once when it already is) into one root NodeView, and composed
 * again on the main looper after any state write. Detaching forgets the composition.
 */
public class ComposeHost extends FrameLayout {
    private static final Handler MAIN = new Handler(Looper.getMainLooper());
    private static final Set<ComposeHost> LIVE = Collections.synchronizedSet(Collections.newSetFromMap(new WeakHashMap<>()));

    private final NodeView rootNode;
    private Composer composer;
    private Object content;
    private boolean scheduled;

    public ComposeHost(Context context) {
        super(context);
        rootNode = new NodeView(context);
        rootNode.setPolicy(MeasurePolicy.ROOT);
        addView(rootNode, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    /** Sets the composable (a Function2 of composer and flags) shown by this view. */
    public void setContent(kotlin.jvm.functions.Function2 content) {
        this.content = content;
        if (isAttachedToWindow()) {
            recompose();
        }
    }

    /** Schedules a recomposition of every attached composition on the main looper. */
    public static void invalidateAll() {
        ComposeHost[] hosts;
        synchronized (LIVE) {
            hosts = LIVE.toArray(new ComposeHost[0]);
        }
        for (ComposeHost host : hosts) {
            host.schedule();
        }
    }

    private synchronized void schedule() {
        if (!scheduled) {
            scheduled = true;
            MAIN.post(this::recompose);
        }
    }

    /** Composes now (on the main thread). */
    public void recompose() {
        synchronized (this) {
            scheduled = false;
        }
        if (content == null) {
            return;
        }
        if (composer == null) {
            composer = new Composer(getContext());
        }
        composer.compose(content, rootNode);
        rootNode.requestLayout();
        rootNode.invalidate();
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        LIVE.add(this);
        recompose();
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        LIVE.remove(this);
        if (composer != null) {
            composer.dispose();
            composer = null;
            rootNode.setChildren(new ArrayList<>());
        }
    }
}
