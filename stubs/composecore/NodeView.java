/*
 * Each layout node of this stub is a real Android ViewGroup, unlike Compose, whose layout nodes
 * are not views. onMeasure walks the modifier chain inward to get the constraints for the content
 * and then outward to size each element. It keeps one rectangle per chain level in rects, which
 * onLayout uses to place the content or children and dispatchDraw uses to draw each element.
 */
package composecore;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

/**
 * A layout node of the Compose stand-in shown as an Android view. It measures, draws and clicks
 * through its modifier chain the way Compose does (padding, size, fill, wrap, aspect ratio and
 * offset change the constraints and the place of what is inside; background, border, clip and
 * graphicsLayer draw at the place they stand in the chain; clickable makes the view clickable),
 * and inside that it either lays out its child nodes with its MeasurePolicy (Row, Column, Box,
 * grid, pager) or holds one platform view (TextView, ImageView, EditText, a ScrollView, ...).
 * Children are views kept across recompositions, so an EditText keeps focus and a ScrollView its
 * position.
 */
public class NodeView extends ViewGroup {
    static final int INF = Integer.MAX_VALUE;

    private Modifier modifier = Modifier.EMPTY;
    private MeasurePolicy policy = MeasurePolicy.BOX;
    private View content;
    /** Column span in a lazy grid. */
    int span = 1;
    private int[] rects = new int[4];
    private int[] childX = new int[0];
    private int[] childY = new int[0];
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Graphics.Layer layer = new Graphics.Layer();

    public NodeView(Context context) {
        super(context);
        setClipChildren(false);
        setClipToPadding(false);
        setWillNotDraw(false);
    }

    /** ComposeUiNode setters: 1 modifier, 2 measure policy; locals and key hash are not used. */
    void set(int kind, Object value) {
        if (kind == NodeFactory.SET_MODIFIER) {
            setModifier(value);
        } else if (kind == NodeFactory.SET_POLICY) {
            setPolicy(value);
        }
    }

    public void setModifier(Object value) {
        Modifier next = Modifier.of(value);
        if (!next.equals(modifier)) {
            modifier = next;
            requestLayout();
            invalidate();
        }
        // A clickable element with a == 0 still gets the listener but is then made not clickable,
        // because setOnClickListener makes a view clickable. Compose's clickable also adds a
        // ripple indication and click semantics, and this stub adds neither.
        Modifier.Element click = modifier.find(Modifier.CLICK);
        if (click != null) {
            Object onClick = click.x;
            setOnClickListener(v -> ((kotlin.jvm.functions.Function0) onClick).invoke());
            setClickable(click.a != 0);
        } else if (isClickable()) {
            setOnClickListener(null);
            setClickable(false);
        }
        // Only the content description reaches the view. Any other property the semantics block
        // sets on the receiver is dropped, unlike Compose, which keeps every semantics property
        // for accessibility and tests.
        Modifier.Element semantics = modifier.find(Modifier.SEMANTICS);
        if (semantics != null) {
            Modifier.Semantics receiver = new Modifier.Semantics();
            ((kotlin.jvm.functions.Function1) semantics.x).invoke(receiver);
            setContentDescription(receiver.contentDescription);
        }
    }

    public Modifier getModifier() {
        return modifier;
    }

    public void setPolicy(Object value) {
        MeasurePolicy next = value instanceof MeasurePolicy ? (MeasurePolicy) value : MeasurePolicy.BOX;
        if (!next.equals(policy)) {
            policy = next;
            requestLayout();
        }
        setClipChildren(policy.kind == MeasurePolicy.PAGER);
    }

    /** Makes this a leaf showing view. */
    public void setContent(View view) {
        if (content != view) {
            content = view;
            removeAllViews();
            addView(view);
        }
    }

    public View getContent() {
        return content;
    }

    /** Puts the given child nodes in place, in order, keeping views that stay. */
    void setChildren(List<View> children) {
        if (content != null) {
            return;
        }
        for (int i = 0; i < children.size(); i++) {
            View child = children.get(i);
            if (i < getChildCount() && getChildAt(i) == child) {
                continue;
            }
            if (child.getParent() instanceof ViewGroup) {
                ((ViewGroup) child.getParent()).removeView(child);
            }
            addView(child, i);
        }
        while (getChildCount() > children.size()) {
            removeViewAt(getChildCount() - 1);
        }
        requestLayout();
    }

    // ---- parent data ----

    static float weight(View child) {
        Modifier.Element e = child instanceof NodeView ? ((NodeView) child).modifier.find(Modifier.WEIGHT) : null;
        return e == null ? 0f : e.a;
    }

    static boolean weightFill(View child) {
        Modifier.Element e = ((NodeView) child).modifier.find(Modifier.WEIGHT);
        return e != null && e.b != 0;
    }

    static Object align(View child) {
        Modifier.Element e = child instanceof NodeView ? ((NodeView) child).modifier.find(Modifier.ALIGN) : null;
        return e == null ? null : e.x;
    }

    // ---- measuring ----

    static int spec(int min, int max) {
        // A minimum below the maximum is lost here: it becomes AT_MOST, or UNSPECIFIED when the
        // maximum is unbounded. Compose Constraints keep the minimum; measureContent clamps a
        // platform child's size back into it.
        if (max == INF) {
            return MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
        }
        return MeasureSpec.makeMeasureSpec(max, min == max ? MeasureSpec.EXACTLY : MeasureSpec.AT_MOST);
    }

    /** Measures a child within constraints {minW, maxW, minH, maxH}. */
    static void measure(View child, int minW, int maxW, int minH, int maxH) {
        child.measure(spec(minW, maxW), spec(minH, maxH));
    }

    private static int[] constraints(int spec) {
        int size = MeasureSpec.getSize(spec);
        switch (MeasureSpec.getMode(spec)) {
            case MeasureSpec.EXACTLY:
                return new int[] {size, size};
            case MeasureSpec.AT_MOST:
                return new int[] {0, size};
            default:
                return new int[] {0, INF};
        }
    }

    private static int clamp(int value, int min, int max) {
        return Math.max(min, Math.min(max, value));
    }

    private float density() {
        return Graphics.density(getContext());
    }

    private int px(float dp) {
        return Math.round(dp * density());
    }

    @Override
    protected void onMeasure(int widthSpec, int heightSpec) {
        Modifier.Element[] els = modifier.elements;
        int n = els.length;
        int[] w = constraints(widthSpec);
        int[] h = constraints(heightSpec);
        int[][] levels = new int[n + 1][];
        int[] c = {w[0], w[1], h[0], h[1]};
        for (int i = 0; i < n; i++) {
            levels[i] = c;
            c = inner(els[i], c);
        }
        levels[n] = c;
        int[] size = measureContent(c);
        int[][] sizes = new int[n + 1][];
        int[][] offsets = new int[n][];
        sizes[n] = size;
        for (int i = n - 1; i >= 0; i--) {
            offsets[i] = new int[2];
            size = outer(els[i], levels[i], size, offsets[i]);
            sizes[i] = size;
        }
        rects = new int[4 * (n + 1)];
        int x = 0;
        int y = 0;
        for (int i = 0; i <= n; i++) {
            rects[4 * i] = x;
            rects[4 * i + 1] = y;
            rects[4 * i + 2] = x + sizes[i][0];
            rects[4 * i + 3] = y + sizes[i][1];
            if (i < n) {
                x += offsets[i][0];
                y += offsets[i][1];
            }
        }
        setMeasuredDimension(sizes[0][0], sizes[0][1]);
    }

    /** The constraints an element hands inward. */
    private int[] inner(Modifier.Element e, int[] c) {
        int minW = c[0], maxW = c[1], minH = c[2], maxH = c[3];
        switch (e.kind) {
            case Modifier.PADDING: {
                int dh = px(e.a) + px(e.c);
                int dv = px(e.b) + px(e.d);
                return new int[] {Math.max(0, minW - dh), maxW == INF ? INF : Math.max(0, maxW - dh), Math.max(0, minH - dv),
                        maxH == INF ? INF : Math.max(0, maxH - dv)};
            }
            case Modifier.SIZE: {
                int tMaxW = Float.isNaN(e.c) ? INF : Math.max(0, px(e.c));
                int tMinW = Float.isNaN(e.a) ? 0 : Math.min(Math.max(0, px(e.a)), tMaxW);
                int tMaxH = Float.isNaN(e.d) ? INF : Math.max(0, px(e.d));
                int tMinH = Float.isNaN(e.b) ? 0 : Math.min(Math.max(0, px(e.b)), tMaxH);
                return new int[] {clamp(tMinW, minW, maxW), clamp(tMaxW, minW, maxW), clamp(tMinH, minH, maxH), clamp(tMaxH, minH, maxH)};
            }
            case Modifier.FILL: {
                if (e.a != 0 && maxW != INF) {
                    minW = maxW = clamp(Math.round(maxW * e.c), minW, maxW);
                }
                if (e.b != 0 && maxH != INF) {
                    minH = maxH = clamp(Math.round(maxH * e.c), minH, maxH);
                }
                return new int[] {minW, maxW, minH, maxH};
            }
            case Modifier.WRAP:
                return new int[] {e.a != 0 ? 0 : minW, maxW, e.b != 0 ? 0 : minH, maxH};
            // Only the maximum width is tried, then the maximum height; if neither fits, the ratio
            // is not applied at all. Compose's aspectRatio also tries the minimum sizes first. For
            // example, maxW 300 with ratio 1.5 gives height 200, which is used only if it lies
            // within minH and maxH.
            case Modifier.ASPECT: {
                if (maxW != INF) {
                    int height = Math.round(maxW / e.a);
                    if (height >= minH && height <= maxH) {
                        return new int[] {maxW, maxW, height, height};
                    }
                }
                if (maxH != INF) {
                    int width = Math.round(maxH * e.a);
                    if (width >= minW && width <= maxW) {
                        return new int[] {width, width, maxH, maxH};
                    }
                }
                return c;
            }
            default:
                return c;
        }
    }

    /** The size an element takes around what is inside, and where that goes (offset). */
    private int[] outer(Modifier.Element e, int[] c, int[] size, int[] offset) {
        switch (e.kind) {
            case Modifier.PADDING:
                offset[0] = px(e.a);
                offset[1] = px(e.b);
                return new int[] {clamp(size[0] + px(e.a) + px(e.c), c[0], c[1]), clamp(size[1] + px(e.b) + px(e.d), c[2], c[3])};
            case Modifier.WRAP: {
                int width = clamp(size[0], c[0], c[1]);
                int height = clamp(size[1], c[2], c[3]);
                offset[0] = Alignment.offset(Alignment.horizontal(e.x, 0), size[0], width);
                offset[1] = Alignment.offset(Alignment.vertical(e.x, 0), size[1], height);
                return new int[] {width, height};
            }
            case Modifier.OFFSET:
                offset[0] = px(e.a);
                offset[1] = px(e.b);
                return size;
            default:
                return size;
        }
    }

    private int[] measureContent(int[] c) {
        if (content != null) {
            measure(content, c[0], c[1], c[2], c[3]);
            return new int[] {clamp(content.getMeasuredWidth(), c[0], c[1]), clamp(content.getMeasuredHeight(), c[2], c[3])};
        }
        ArrayList<View> children = new ArrayList<>();
        for (int i = 0; i < getChildCount(); i++) {
            children.add(getChildAt(i));
        }
        childX = new int[children.size()];
        childY = new int[children.size()];
        return policy.measure(this, children, c, childX, childY);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int n = rects.length / 4 - 1;
        int left = rects[4 * n];
        int top = rects[4 * n + 1];
        if (content != null) {
            content.layout(left, top, rects[4 * n + 2], rects[4 * n + 3]);
            return;
        }
        for (int i = 0; i < getChildCount() && i < childX.length; i++) {
            View child = getChildAt(i);
            int x = left + childX[i];
            int y = top + childY[i];
            child.layout(x, y, x + child.getMeasuredWidth(), y + child.getMeasuredHeight());
        }
    }

    @Override
    protected LayoutParams generateDefaultLayoutParams() {
        return new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
    }

    // ---- drawing ----

    @Override
    protected void dispatchDraw(Canvas canvas) {
        int saved = canvas.save();
        Modifier.Element[] els = modifier.elements;
        float density = density();
        for (int i = 0; i < els.length && 4 * i + 3 < rects.length; i++) {
            Modifier.Element e = els[i];
            RectF rect = new RectF(rects[4 * i], rects[4 * i + 1], rects[4 * i + 2], rects[4 * i + 3]);
            switch (e.kind) {
                case Modifier.BACKGROUND:
                    paint.reset();
                    paint.setAntiAlias(true);
                    paint.setColor(Graphics.argb(e.color));
                    canvas.drawPath(Graphics.shape(e.x).path(rect, density), paint);
                    break;
                // The border is drawn before super.dispatchDraw, so children paint over it. In
                // Compose the border draws after the content it wraps.
                case Modifier.BORDER: {
                    float width = e.a * density;
                    paint.reset();
                    paint.setAntiAlias(true);
                    paint.setStyle(Paint.Style.STROKE);
                    paint.setStrokeWidth(width);
                    paint.setColor(Graphics.argb(e.color));
                    rect.inset(width / 2, width / 2);
                    canvas.drawPath(Graphics.shape(e.x).path(rect, density), paint);
                    break;
                }
                case Modifier.CLIP:
                    canvas.clipPath(Graphics.shape(e.x).path(rect, density));
                    break;
                // Only translation, scale about the rect centre and alpha below 1 are taken from
                // the layer; anything else the block sets is ignored. Compose's graphicsLayer also
                // applies rotation, shadow and clipping.
                case Modifier.LAYER:
                    layer.reset();
                    ((kotlin.jvm.functions.Function1) e.x).invoke(layer);
                    canvas.translate(layer.translationX, layer.translationY);
                    canvas.scale(layer.scaleX, layer.scaleY, rect.centerX(), rect.centerY());
                    if (layer.alpha < 1f) {
                        canvas.saveLayerAlpha(rect, Math.round(layer.alpha * 255));
                    }
                    break;
                default:
                    break;
            }
        }
        super.dispatchDraw(canvas);
        canvas.restoreToCount(saved);
    }
}
