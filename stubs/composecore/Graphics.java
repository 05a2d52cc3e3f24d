package composecore;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.view.View;
import android.widget.ImageView;

/**
 * Graphics values of the Compose stand-in, packed as Compose packs them: a Color is a long with
 * the sRGB ARGB in its high 32 bits (16 = Color.Unspecified); a TextUnit is a long with the unit
 * in bits 32..39 (1 = sp, 2 = em) and the float in the low bits; an Offset, Size or CornerRadius
 * is two floats in one long. Also: shapes, font weights, text decorations, content scales,
 * strokes, solid-colour brushes, the graphics layer and the draw scope of Canvas.
 */
public final class Graphics {
    public static final long UNSPECIFIED_COLOR = 16L;
    public static final long BLACK = color(0xFF000000);
    public static final long WHITE = color(0xFFFFFFFF);
    public static final long TRANSPARENT = 0L;
    public static final long UNSPECIFIED_UNIT = 0x7FC00000L;

    private Graphics() {
    }

    /** Color(argb). */
    public static long color(long argb) {
        return (argb & 0xFFFFFFFFL) << 32;
    }

    public static int argb(long color) {
        return (int) (color >>> 32);
    }

    public static boolean isSpecified(long color) {
        return color != UNSPECIFIED_COLOR;
    }

    /** Color.copy(alpha). */
    public static long withAlpha(long color, float alpha) {
        int a = Math.round(Math.max(0f, Math.min(1f, alpha)) * 255f);
        return color((argb(color) & 0x00FFFFFFL) | ((long) a << 24));
    }

    /** Two floats in one long: Offset(x, y), Size(width, height), CornerRadius(x, y). */
    public static long pack(float first, float second) {
        return ((long) Float.floatToRawIntBits(first) << 32) | (Float.floatToRawIntBits(second) & 0xFFFFFFFFL);
    }

    public static float first(long packed) {
        return Float.intBitsToFloat((int) (packed >>> 32));
    }

    public static float second(long packed) {
        return Float.intBitsToFloat((int) packed);
    }

    public static long sp(float value) {
        return 0x100000000L | (Float.floatToRawIntBits(value) & 0xFFFFFFFFL);
    }

    public static long em(float value) {
        return 0x200000000L | (Float.floatToRawIntBits(value) & 0xFFFFFFFFL);
    }

    static int unitType(long textUnit) {
        return (int) ((textUnit >>> 32) & 0xFF);
    }

    static float unitValue(long textUnit) {
        return Float.intBitsToFloat((int) textUnit);
    }

    static float density(Context context) {
        return context.getResources().getDisplayMetrics().density;
    }

    static int px(Context context, float dp) {
        return Math.round(dp * density(context));
    }

    /** A shape: a rectangle, rounded corners (dp, or percent of the shorter side), or a circle. */
    public static final class Shape implements A.c_2, common.Ripple, groups.Shape, j0.d_2 {
        public static final Shape RECTANGLE = new Shape(0, 0, 0, 0, false);
        public static final Shape CIRCLE = new Shape(50, 50, 50, 50, true);
        final float topStart, topEnd, bottomEnd, bottomStart;
        final boolean percent;

        public Shape(float topStart, float topEnd, float bottomEnd, float bottomStart, boolean percent) {
            this.topStart = topStart;
            this.topEnd = topEnd;
            this.bottomEnd = bottomEnd;
            this.bottomStart = bottomStart;
            this.percent = percent;
        }

        /** RoundedCornerShape(dp). */
        public static Shape rounded(float dp) {
            return new Shape(dp, dp, dp, dp, false);
        }

        boolean isRectangle() {
            return topStart == 0 && topEnd == 0 && bottomEnd == 0 && bottomStart == 0;
        }

        Path path(RectF rect, float density) {
            Path path = new Path();
            float unit = percent ? Math.min(rect.width(), rect.height()) / 100f : density;
            float[] radii = {topStart * unit, topStart * unit, topEnd * unit, topEnd * unit, bottomEnd * unit, bottomEnd * unit,
                    bottomStart * unit, bottomStart * unit};
            path.addRoundRect(rect, radii, Path.Direction.CW);
            return path;
        }
    }

    static Shape shape(Object shape) {
        return shape instanceof Shape ? (Shape) shape : Shape.RECTANGLE;
    }

    /** FontWeight(weight). */
    public static final class FontWeight implements w1.k_2, font.FontWeight, text.FontWeight {
        public static final FontWeight NORMAL = new FontWeight(400);
        public static final FontWeight MEDIUM = new FontWeight(500);
        public static final FontWeight SEMI_BOLD = new FontWeight(600);
        public static final FontWeight BOLD = new FontWeight(700);
        final int weight;
        private Typeface typeface;

        public FontWeight(int weight) {
            this.weight = weight;
        }

        Typeface typeface() {
            if (typeface == null) {
                typeface = Typeface.create(Typeface.DEFAULT, weight, false);
            }
            return typeface;
        }
    }

    /** TextDecoration: 1 underline, 2 line-through. */
    public static final class TextDecoration implements C1.j_2 {
        public static final TextDecoration UNDERLINE = new TextDecoration(1);
        public static final TextDecoration LINE_THROUGH = new TextDecoration(2);
        final int mask;

        TextDecoration(int mask) {
            this.mask = mask;
        }
    }

    /** ContentScale, shown by an ImageView scale type. */
    public static final class ContentScale implements g1.K_2, scale.ContentScale {
        public static final ContentScale CROP = new ContentScale(ImageView.ScaleType.CENTER_CROP);
        public static final ContentScale FIT = new ContentScale(ImageView.ScaleType.FIT_CENTER);
        public static final ContentScale FILL_BOUNDS = new ContentScale(ImageView.ScaleType.FIT_XY);
        final ImageView.ScaleType type;

        ContentScale(ImageView.ScaleType type) {
            this.type = type;
        }
    }

    static ImageView.ScaleType scaleType(Object contentScale, ImageView.ScaleType otherwise) {
        return contentScale instanceof ContentScale ? ((ContentScale) contentScale).type : otherwise;
    }

    /** Stroke(width px, miter, cap, join) with Compose's default mask (S0.h_2 extends it). */
    public static class Stroke {
        final float width;
        final int cap;
        final int join;

        public Stroke(float width, float miter, int cap, int join, int defaults) {
            this.width = (defaults & 1) != 0 ? 0f : width;
            this.cap = (defaults & 4) != 0 ? 0 : cap;
            this.join = (defaults & 8) != 0 ? 0 : join;
        }

        void apply(Paint paint) {
            paint.setStyle(Paint.Style.STROKE);
            paint.setStrokeWidth(width);
            paint.setStrokeCap(cap == 1 ? Paint.Cap.ROUND : cap == 2 ? Paint.Cap.SQUARE : Paint.Cap.BUTT);
            paint.setStrokeJoin(join == 1 ? Paint.Join.ROUND : join == 2 ? Paint.Join.BEVEL : Paint.Join.MITER);
        }
    }

    /** SolidColor(color), the only brush the code makes (Q0.S_2 and graphics.SolidColorBrush extend it). */
    public static class SolidColor {
        public final long value;

        public SolidColor(long color) {
            this.value = color;
        }
    }

    static long brushColor(Object brush, long otherwise) {
        return brush instanceof SolidColor ? ((SolidColor) brush).value : otherwise;
    }

    /** The receiver of a graphicsLayer block (scale about the centre, translation in px, alpha). */
    public static final class Layer implements Q0.M_2 {
        public float scaleX = 1f, scaleY = 1f, translationX, translationY, alpha = 1f;

        void reset() {
            scaleX = 1f;
            scaleY = 1f;
            translationX = 0f;
            translationY = 0f;
            alpha = 1f;
        }
    }

    /** The receiver of a Canvas block: its size, dp to px, and the drawing calls the code makes. */
    public static final class DrawScope implements S0.d_2 {
        private final Canvas canvas;
        private final float width, height, density;
        private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

        DrawScope(Canvas canvas, float width, float height, float density) {
            this.canvas = canvas;
            this.width = width;
            this.height = height;
            this.density = density;
        }

        public long getSize() {
            return pack(width, height);
        }

        public float toPx(float dp) {
            return dp * density;
        }

        private Paint paint(long color, Object style) {
            paint.reset();
            paint.setAntiAlias(true);
            paint.setColor(argb(color));
            if (style instanceof Stroke) {
                ((Stroke) style).apply(paint);
            } else {
                paint.setStyle(Paint.Style.FILL);
            }
            return paint;
        }

        /** drawLine; defaults bits: 3 strokeWidth, 4 cap. */
        public void drawLine(long color, long start, long end, float strokeWidth, int cap, int defaults) {
            Stroke stroke = new Stroke((defaults & 8) != 0 ? 0f : strokeWidth, 4f, (defaults & 16) != 0 ? 0 : cap, 0, 0);
            canvas.drawLine(first(start), second(start), first(end), second(end), paint(color, stroke));
        }

        /** drawRoundRect; defaults bits: 1 topLeft, 2 size, 3 cornerRadius, 4 style. */
        public void drawRoundRect(long color, long topLeft, long size, long cornerRadius, Object style, int defaults) {
            float x = (defaults & 2) != 0 ? 0f : first(topLeft);
            float y = (defaults & 2) != 0 ? 0f : second(topLeft);
            float w = (defaults & 4) != 0 ? width - x : first(size);
            float h = (defaults & 4) != 0 ? height - y : second(size);
            float rx = (defaults & 8) != 0 ? 0f : first(cornerRadius);
            float ry = (defaults & 8) != 0 ? 0f : second(cornerRadius);
            canvas.drawRoundRect(new RectF(x, y, x + w, y + h), rx, ry, paint(color, (defaults & 16) != 0 ? null : style));
        }

        /** drawRect over the canvas from topLeft; defaults bit 1 topLeft. */
        public void drawRect(long color, long topLeft, Object style, int defaults) {
            float x = (defaults & 2) != 0 ? 0f : first(topLeft);
            float y = (defaults & 2) != 0 ? 0f : second(topLeft);
            canvas.drawRect(x, y, width, height, paint(color, style));
        }
    }

    /** The view of Canvas(modifier) { }: runs the block (a Function1 of DrawScope) when it draws. */
    static final class CanvasView extends View {
        Object onDraw;

        CanvasView(Context context) {
            super(context);
        }

        @Override
        protected void onDraw(Canvas canvas) {
            if (onDraw != null) {
                ((kotlin.jvm.functions.Function1) onDraw).invoke(new DrawScope(canvas, getWidth(), getHeight(), density(getContext())));
            }
        }
    }
}
