package composecore;

import java.util.Arrays;
import java.util.Objects;

/**
 * Modifier of the Compose stand-in: an immutable chain of elements, outermost first, which a
 * NodeView measures, draws and clicks through (see NodeView). Sizes are in dp, colours packed
 * Compose colours. EMPTY is Modifier.Companion.
 *
 * One class answers to every modifier name of the code: androidx.compose.ui.Modifier, J0.o_2,
 * app.login.flow.Modifier, the companions J0.l_2 and app.login.flow.ModifierCompanion, and
 * androidx.compose.foundation.layout.FillElement.
 */
public final class Modifier implements androidx.compose.ui.Modifier, J0.o_2, J0.l_2, app.login.flow.Modifier,
        app.login.flow.ModifierCompanion, androidx.compose.foundation.layout.FillElement {
    public static final Modifier EMPTY = new Modifier(new Element[0]);

    static final int PADDING = 1, SIZE = 2, FILL = 3, WRAP = 4, WEIGHT = 5, ALIGN = 6, BACKGROUND = 7, BORDER = 8,
            CLIP = 9, CLICK = 10, LAYER = 11, OFFSET = 12, ASPECT = 13, SEMANTICS = 14;

    /** One element: its kind and its arguments (dp values in a..d). */
    static final class Element {
        final int kind;
        final float a, b, c, d;
        final long color;
        final Object x, y;

        Element(int kind, float a, float b, float c, float d, long color, Object x, Object y) {
            this.kind = kind;
            this.a = a;
            this.b = b;
            this.c = c;
            this.d = d;
            this.color = color;
            this.x = x;
            this.y = y;
        }

        @Override
        public boolean equals(Object o) {
            if (!(o instanceof Element)) {
                return false;
            }
            Element e = (Element) o;
            return kind == e.kind && Float.compare(a, e.a) == 0 && Float.compare(b, e.b) == 0 && Float.compare(c, e.c) == 0
                    && Float.compare(d, e.d) == 0 && color == e.color && Objects.equals(x, e.x) && Objects.equals(y, e.y);
        }

        @Override
        public int hashCode() {
            return Objects.hash(kind, a, b, c, d, color, x, y);
        }
    }

    final Element[] elements;

    private Modifier(Element[] elements) {
        this.elements = elements;
    }

    /** A modifier of any of the code's names, or null, as this class. */
    public static Modifier of(Object modifier) {
        return modifier == null ? EMPTY : (Modifier) modifier;
    }

    public Modifier then(Object other) {
        Modifier next = of(other);
        if (next.elements.length == 0) {
            return this;
        }
        if (elements.length == 0) {
            return next;
        }
        Element[] all = Arrays.copyOf(elements, elements.length + next.elements.length);
        System.arraycopy(next.elements, 0, all, elements.length, next.elements.length);
        return new Modifier(all);
    }

    private static Modifier add(Object modifier, int kind, float a, float b, float c, float d, long color, Object x, Object y) {
        return of(modifier).then(new Modifier(new Element[] {new Element(kind, a, b, c, d, color, x, y)}));
    }

    /** The first element of a kind, or null (parent data: weight, align). */
    Element find(int kind) {
        for (Element e : elements) {
            if (e.kind == kind) {
                return e;
            }
        }
        return null;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof Modifier && Arrays.equals(elements, ((Modifier) o).elements);
    }

    @Override
    public int hashCode() {
        return Arrays.hashCode(elements);
    }

    // ---- factories (the modifier argument may be null: the empty modifier) ----

    public static Modifier padding(Object modifier, float start, float top, float end, float bottom) {
        return add(modifier, PADDING, start, top, end, bottom, 0, null, null);
    }

    /** Sizes in dp; NaN leaves a bound open (Dp.Unspecified). */
    public static Modifier sizeIn(Object modifier, float minWidth, float minHeight, float maxWidth, float maxHeight) {
        return add(modifier, SIZE, minWidth, minHeight, maxWidth, maxHeight, 0, null, null);
    }

    public static Modifier size(Object modifier, float width, float height) {
        return sizeIn(modifier, width, height, width, height);
    }

    public static Modifier width(Object modifier, float width) {
        return sizeIn(modifier, width, Float.NaN, width, Float.NaN);
    }

    public static Modifier height(Object modifier, float height) {
        return sizeIn(modifier, Float.NaN, height, Float.NaN, height);
    }

    /** fillMaxWidth (horizontal), fillMaxHeight (vertical) or fillMaxSize (both) with a fraction. */
    public static Modifier fill(Object modifier, boolean horizontal, boolean vertical, float fraction) {
        return add(modifier, FILL, horizontal ? 1 : 0, vertical ? 1 : 0, fraction, 0, 0, null, null);
    }

    /** wrapContentWidth/Height/Size: the content measured without the minimum and placed by alignment. */
    public static Modifier wrapContent(Object modifier, boolean horizontal, boolean vertical, Object alignment) {
        return add(modifier, WRAP, horizontal ? 1 : 0, vertical ? 1 : 0, 0, 0, 0, alignment, null);
    }

    /** RowScope/ColumnScope.weight. */
    public static Modifier weight(Object modifier, float weight, boolean fill) {
        return add(modifier, WEIGHT, weight, fill ? 1 : 0, 0, 0, 0, null, null);
    }

    /** BoxScope/RowScope/ColumnScope.align. */
    public static Modifier align(Object modifier, Object alignment) {
        return add(modifier, ALIGN, 0, 0, 0, 0, 0, alignment, null);
    }

    public static Modifier background(Object modifier, long color, Object shape) {
        return add(modifier, BACKGROUND, 0, 0, 0, 0, color, shape, null);
    }

    public static Modifier border(Object modifier, float width, long color, Object shape) {
        return add(modifier, BORDER, width, 0, 0, 0, color, shape, null);
    }

    public static Modifier clip(Object modifier, Object shape) {
        return add(modifier, CLIP, 0, 0, 0, 0, 0, shape, null);
    }

    /** clickable: onClick is a Function0. */
    public static Modifier clickable(Object modifier, boolean enabled, Object onClick) {
        return add(modifier, CLICK, enabled ? 1 : 0, 0, 0, 0, 0, onClick, null);
    }

    /** graphicsLayer { }: block is a Function1 of a GraphicsLayer, run when the node draws. */
    public static Modifier graphicsLayer(Object modifier, Object block) {
        return add(modifier, LAYER, 0, 0, 0, 0, 0, block, null);
    }

    public static Modifier offset(Object modifier, float x, float y) {
        return add(modifier, OFFSET, x, y, 0, 0, 0, null, null);
    }

    public static Modifier aspectRatio(Object modifier, float ratio) {
        return add(modifier, ASPECT, ratio, 0, 0, 0, 0, null, null);
    }

    /** navigationBarsPadding: the navigation bar insets, which the host does not have. */
    public static Modifier navigationBarsPadding(Object modifier) {
        return padding(modifier, 0, 0, 0, 0);
    }

    /** semantics { }: block is a Function1 of a Semantics receiver; its description becomes the view's content description. */
    public static Modifier semantics(Object modifier, Object block) {
        return add(modifier, SEMANTICS, 0, 0, 0, 0, 0, block, null);
    }

    /** The receiver of a semantics block. */
    public static final class Semantics implements p1.i {
        public String contentDescription;
        public int role = -1;
    }
}
