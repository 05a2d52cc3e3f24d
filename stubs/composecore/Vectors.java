/*
 * ImageVectors here are turned into Android Paths and filled by an Android Drawable, unlike
 * Compose, which draws them through its own vector painter. Painters resolve to a platform
 * drawable, either from an app resource or from such a vector.
 */
package composecore;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PixelFormat;
import android.graphics.RectF;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;

import java.util.ArrayList;
import java.util.List;

/**
 * Vector icons and painters of the Compose stand-in: ImageVector.Builder and PathBuilder record
 * SVG-style path nodes; an ImageVector is drawn by an Android Drawable that fills its paths scaled
 * from the viewport to the bounds. A Painter is a drawable resource of the app (a plain placeholder
 * when the resource is missing) or a vector.
 */
public final class Vectors {
    private Vectors() {
    }

    /** One path command: an SVG letter (upper case absolute, lower case relative) and its numbers. */
    public static class PathNode {
        final char command;
        final float[] args;

        public PathNode(char command, float... args) {
            this.command = command;
            this.args = args;
        }
    }

    /** PathBuilder: each call adds a node to nodes. */
    public static class PathBuilder {
        public final ArrayList<PathNode> nodes = new ArrayList<>(32);

        private PathBuilder add(char command, float... args) {
            nodes.add(new PathNode(command, args));
            return this;
        }

        public PathBuilder moveTo(float x, float y) {
            return add('M', x, y);
        }

        public PathBuilder lineTo(float x, float y) {
            return add('L', x, y);
        }

        public PathBuilder lineToRelative(float dx, float dy) {
            return add('l', dx, dy);
        }

        public PathBuilder horizontalLineTo(float x) {
            return add('H', x);
        }

        public PathBuilder horizontalLineToRelative(float dx) {
            return add('h', dx);
        }

        public PathBuilder verticalLineTo(float y) {
            return add('V', y);
        }

        public PathBuilder verticalLineToRelative(float dy) {
            return add('v', dy);
        }

        public PathBuilder curveTo(float x1, float y1, float x2, float y2, float x3, float y3) {
            return add('C', x1, y1, x2, y2, x3, y3);
        }

        public PathBuilder curveToRelative(float dx1, float dy1, float dx2, float dy2, float dx3, float dy3) {
            return add('c', dx1, dy1, dx2, dy2, dx3, dy3);
        }

        public PathBuilder reflectiveCurveTo(float x2, float y2, float x3, float y3) {
            return add('S', x2, y2, x3, y3);
        }

        public PathBuilder reflectiveCurveToRelative(float dx2, float dy2, float dx3, float dy3) {
            return add('s', dx2, dy2, dx3, dy3);
        }

        public PathBuilder close() {
            return add('Z');
        }
    }

    /** ImageVector.Builder(name, defaultWidth, defaultHeight, viewportWidth, viewportHeight, ...). */
    public static class Builder {
        private final float width, height, viewportWidth, viewportHeight;
        private final ArrayList<List<?>> paths = new ArrayList<>();
        private final ArrayList<Long> fills = new ArrayList<>();

        /**
         * The name, tintColor, tintBlendMode and autoMirror arguments are dropped, so the vector
         * is never tinted or mirrored in right-to-left layouts. Compose applies both when drawing.
         */
        public Builder(String name, float defaultWidth, float defaultHeight, float viewportWidth, float viewportHeight, long tintColor,
                int tintBlendMode, boolean autoMirror, int defaults) {
            this.width = defaultWidth;
            this.height = defaultHeight;
            this.viewportWidth = viewportWidth;
            this.viewportHeight = viewportHeight;
        }

        /** addPath(nodes, fill): fill is a SolidColor brush. */
        public Builder addPath(List<?> nodes, Object fill) {
            paths.add(new ArrayList<>(nodes));
            fills.add(Graphics.brushColor(fill, Graphics.BLACK));
            return this;
        }

        public ImageVector build() {
            return new ImageVector(width, height, viewportWidth, viewportHeight, paths, fills);
        }
    }

    /** An ImageVector: its default size in dp, its viewport and its filled paths. */
    public static final class ImageVector implements W0.g_2, vector.ImageVector {
        final float width, height, viewportWidth, viewportHeight;
        private final List<List<?>> paths;
        private final List<Long> fills;

        ImageVector(float width, float height, float viewportWidth, float viewportHeight, List<List<?>> paths, List<Long> fills) {
            this.width = width;
            this.height = height;
            this.viewportWidth = viewportWidth;
            this.viewportHeight = viewportHeight;
            this.paths = paths;
            this.fills = fills;
        }

        Drawable drawable(Context context) {
            return new VectorDrawable(this, Graphics.density(context));
        }
    }

    private static final class VectorDrawable extends Drawable {
        private final ImageVector vector;
        private final float density;
        private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        private final ArrayList<Path> paths = new ArrayList<>();

        VectorDrawable(ImageVector vector, float density) {
            this.vector = vector;
            this.density = density;
            for (List<?> nodes : vector.paths) {
                paths.add(toPath(nodes));
            }
        }

        @Override
        public void draw(Canvas canvas) {
            int saved = canvas.save();
            canvas.translate(getBounds().left, getBounds().top);
            canvas.scale(getBounds().width() / vector.viewportWidth, getBounds().height() / vector.viewportHeight);
            for (int i = 0; i < paths.size(); i++) {
                int color = Graphics.argb(vector.fills.get(i));
                paint.setColor(color);
                canvas.drawPath(paths.get(i), paint);
            }
            canvas.restoreToCount(saved);
        }

        @Override
        public int getIntrinsicWidth() {
            return Math.round(vector.width * density);
        }

        @Override
        public int getIntrinsicHeight() {
            return Math.round(vector.height * density);
        }

        @Override
        public void setAlpha(int alpha) {
            paint.setAlpha(alpha);
        }

        @Override
        public void setColorFilter(ColorFilter filter) {
            paint.setColorFilter(filter);
        }

        @Override
        public int getOpacity() {
            return PixelFormat.TRANSLUCENT;
        }
    }

    /** The Android path of a node list (SVG semantics, arcs included). */
    static Path toPath(List<?> nodes) {
        Path path = new Path();
        float x = 0, y = 0, startX = 0, startY = 0, ctrlX = 0, ctrlY = 0;
        char previous = 0;
        for (Object item : nodes) {
            PathNode node = (PathNode) item;
            float[] a = node.args;
            boolean relative = Character.isLowerCase(node.command);
            float ox = relative ? x : 0;
            float oy = relative ? y : 0;
            switch (Character.toUpperCase(node.command)) {
                case 'M':
                    x = ox + a[0];
                    y = oy + a[1];
                    startX = x;
                    startY = y;
                    path.moveTo(x, y);
                    break;
                case 'L':
                    x = ox + a[0];
                    y = oy + a[1];
                    path.lineTo(x, y);
                    break;
                case 'H':
                    x = ox + a[0];
                    path.lineTo(x, y);
                    break;
                case 'V':
                    y = oy + a[0];
                    path.lineTo(x, y);
                    break;
                case 'C':
                    path.cubicTo(ox + a[0], oy + a[1], ox + a[2], oy + a[3], ox + a[4], oy + a[5]);
                    ctrlX = ox + a[2];
                    ctrlY = oy + a[3];
                    x = ox + a[4];
                    y = oy + a[5];
                    break;
                case 'S': {
                    boolean curve = "CcSs".indexOf(previous) >= 0;
                    float x1 = curve ? 2 * x - ctrlX : x;
                    float y1 = curve ? 2 * y - ctrlY : y;
                    path.cubicTo(x1, y1, ox + a[0], oy + a[1], ox + a[2], oy + a[3]);
                    ctrlX = ox + a[0];
                    ctrlY = oy + a[1];
                    x = ox + a[2];
                    y = oy + a[3];
                    break;
                }
                // The x-axis rotation in a[2] is ignored and the ellipse is drawn as if unrotated,
                // unlike SVG and Compose, which rotate it.
                case 'A':
                    arc(path, x, y, ox + a[5], oy + a[6], a[0], a[1], a[3] != 0, a[4] != 0);
                    x = ox + a[5];
                    y = oy + a[6];
                    break;
                case 'Z':
                    path.close();
                    x = startX;
                    y = startY;
                    break;
                // Any other letter, such as the quadratic Q or T, adds nothing to the path and
                // does not move the current point.
                default:
                    break;
            }
            previous = node.command;
        }
        return path;
    }

    /** An SVG elliptical arc (no rotation) from (x1, y1) to (x2, y2). */
    private static void arc(Path path, float x1, float y1, float x2, float y2, float rx, float ry, boolean large, boolean sweep) {
        if (x1 == x2 && y1 == y2) {
            return;
        }
        rx = Math.abs(rx);
        ry = Math.abs(ry);
        if (rx == 0 || ry == 0) {
            path.lineTo(x2, y2);
            return;
        }
        double px = (x1 - x2) / 2.0;
        double py = (y1 - y2) / 2.0;
        double lambda = px * px / (rx * rx) + py * py / (ry * ry);
        if (lambda > 1) {
            rx *= (float) Math.sqrt(lambda);
            ry *= (float) Math.sqrt(lambda);
        }
        double num = rx * rx * ry * ry - rx * rx * py * py - ry * ry * px * px;
        double den = rx * rx * py * py + ry * ry * px * px;
        double coef = (large == sweep ? -1 : 1) * Math.sqrt(Math.max(0, num / den));
        double cxp = coef * rx * py / ry;
        double cyp = -coef * ry * px / rx;
        double cx = cxp + (x1 + x2) / 2.0;
        double cy = cyp + (y1 + y2) / 2.0;
        double start = Math.toDegrees(Math.atan2((py - cyp) / ry, (px - cxp) / rx));
        double end = Math.toDegrees(Math.atan2((-py - cyp) / ry, (-px - cxp) / rx));
        double extent = end - start;
        if (!sweep && extent > 0) {
            extent -= 360;
        } else if (sweep && extent < 0) {
            extent += 360;
        }
        path.arcTo(new RectF((float) (cx - rx), (float) (cy - ry), (float) (cx + rx), (float) (cy + ry)), (float) start, (float) extent, false);
    }

    /** A painter: a drawable resource of the app, or a vector. */
    public static final class Painter implements V0.b_2 {
        private final int resource;
        private final ImageVector vector;

        public Painter(int resource, ImageVector vector) {
            this.resource = resource;
            this.vector = vector;
        }

        Drawable drawable(Context context) {
            if (vector != null) {
                return vector.drawable(context);
            }
            // A missing resource gives the grey placeholder instead of an error, unlike Compose's
            // painterResource, which throws. A vector XML resource is loaded here as a platform
            // drawable rather than parsed into an ImageVector.
            try {
                return context.getDrawable(resource);
            } catch (Resources.NotFoundException missing) {
                return placeholder();
            }
        }
    }

    /** What stands where art is missing or not loaded (remote images): a light grey fill. */
    static Drawable placeholder() {
        return new ColorDrawable(0xFFE8E8EC);
    }

    /** The drawable of an icon or image argument: an ImageVector or a Painter. */
    static Drawable drawable(Object image, Context context) {
        if (image instanceof ImageVector) {
            return ((ImageVector) image).drawable(context);
        }
        if (image instanceof Painter) {
            return ((Painter) image).drawable(context);
        }
        return placeholder();
    }

    private static final ImageVector[] STANDARD = new ImageVector[3];

    /** Whether image is one of the standard icons, whose art is not here. */
    static boolean isStandard(Object image) {
        return image != null && (image == STANDARD[0] || image == STANDARD[1] || image == STANDARD[2]);
    }

    /**
     * A standard icon that names what it does: a disc in the tint with the first character of the
     * description on it, in black or white, whichever reads on the tint.
     */
    static Drawable labelled(String description, int tint) {
        return new Drawable() {
            private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

            @Override
            public void draw(Canvas canvas) {
                paint.setColor(tint);
                float radius = Math.min(getBounds().width(), getBounds().height()) / 2f;
                float x = getBounds().exactCenterX();
                float y = getBounds().exactCenterY();
                canvas.drawCircle(x, y, radius, paint);
                paint.setColor(android.graphics.Color.luminance(tint) > 0.5f ? 0xFF000000 : 0xFFFFFFFF);
                paint.setTextSize(radius * 1.1f);
                paint.setTextAlign(Paint.Align.CENTER);
                canvas.drawText(description.substring(0, 1), x, y - (paint.ascent() + paint.descent()) / 2, paint);
            }

            @Override
            public void setAlpha(int alpha) {
            }

            @Override
            public void setColorFilter(ColorFilter colorFilter) {
            }

            @Override
            public int getOpacity() {
                return PixelFormat.TRANSLUCENT;
            }
        };
    }

    /**
     * Stand-ins for the material icons the code takes from the icon library (their art is not
     * here): 0 a ring with a dot (settings), 1 a disc, 2 a ring; each built once.
     */
    public static synchronized ImageVector standardIcon(int kind) {
        if (STANDARD[kind] == null) {
            Builder builder = new Builder("Standard." + kind, 24f, 24f, 24f, 24f, 0L, 0, false, 0);
            PathBuilder path = new PathBuilder();
            circle(path, 12f, 12f, 9f, true);
            if (kind != 1) {
                circle(path, 12f, 12f, 7f, false);
            }
            if (kind == 0) {
                circle(path, 12f, 12f, 3f, true);
            }
            builder.addPath(path.nodes, null);
            STANDARD[kind] = builder.build();
        }
        return STANDARD[kind];
    }

    /** A circle as two arcs, clockwise or not (a counter-clockwise circle inside a clockwise one is a hole). */
    private static void circle(PathBuilder path, float cx, float cy, float r, boolean clockwise) {
        float sweep = clockwise ? 1f : 0f;
        path.moveTo(cx - r, cy);
        path.add('a', r, r, 0f, 1f, sweep, 2 * r, 0f);
        path.add('a', r, r, 0f, 1f, sweep, -2 * r, 0f);
        path.close();
    }

    /** painterResource(id). */
    public static Painter painterResource(int id, Composer composer) {
        // The composer is ignored and nothing is remembered: each call makes a new Painter. The
        // resource is not read until drawable is called.
        return new Painter(id, null);
    }
}
