/*
 * Draws a horizontal track with a filled part, an optional round thumb at the end of the fill, and
 * optional milestones shown as dots on the track with bitmap icons above it. setProgress and touch
 * dragging in interactive mode keep progress within 0..1. With milestones, the fill advances stage
 * by stage between midpoints of neighbouring milestones instead of straight across the width.
 * Milestone setters and setProgress request a redraw, while the other setters only store their
 * value.
 */
package com.lorradex.progressview;

import util.ComposeGroupUtil;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.view.MotionEvent;
import android.view.View;

import com.lorradex.annotation.Metadata;
import com.lorradex.listener.GridListener;

@Metadata(value = {0, 1, 387, 388})
public class UGProgressBarView extends View {
    public float thumbSize;
    public float milestoneGap;
    public GridListener delegate;
    public float milestoneDotSize;
    public int milestoneDotReachedColor;
    public float lineHeight;
    // Each *Set flag records that the matching milestone value was given explicitly, so 0 can be
    // told apart from unset. Without the flag, onDraw falls back to the bar height or the fill
    // colour.
    public boolean milestoneDotReachedColorSet;
    public Bitmap reachedBitmap;
    public boolean milestoneDotColorSet;
    public int milestoneCount;
    public int milestoneDotColor;
    public boolean milestoneDotSizeSet;
    public float cornerRadius;
    public float horizontalInset;
    public float thumbBorderWidth;
    public boolean interactive;
    public float progress;
    public Bitmap normalBitmap;
    public OnProgressChangeListener onProgressChangeListener;
    public float nodeSize;
    public int trackColor = -3355444;
    public int fillColor = -65536;
    public int thumbColor = -1;
    public int thumbBorderColor = -1;
    // The rectangles and the one anti-aliased Paint are reused on every draw. thumbRect also
    // serves as the destination rectangle for milestone icons.
    public final Rect bitmapSrcRect = new Rect();
    public final RectF thumbRect = new RectF();
    public final Paint paint = new Paint(1);
    public final RectF trackRect = new RectF();

    // NaN passes through unchanged, because both comparisons are false for it.
    private static float clamp(float progress) {
        if (progress < 0.0F) {
            return 0.0F;
        }
        if (progress > 1.0F) {
            return 1.0F;
        }
        return progress;
    }

    // Values are stored as given; onDraw shows milestones only when both count and nodeSize are
    // positive.
    public void setMilestones(int count, float nodeSize, float nodeGap) {
        this.milestoneCount = count;
        this.nodeSize = nodeSize;
        this.milestoneGap = nodeGap;
        invalidate();
    }

    // Modes other than 0 and 1 are ignored and trigger no redraw.
    public void setMilestoneBitmap(int mode, Bitmap bitmap) {
        if (mode != 0) {
            if (mode != 1) {
                return;
            }
            this.reachedBitmap = bitmap;
        } else {
            this.normalBitmap = bitmap;
        }
        invalidate();
    }

    // Boundary between two stages: the midpoint of the neighbouring milestones, or the track ends
    private float stageBoundaryX(int index, float trackStart, float trackEnd, float innerStart, float innerEnd) {
        // Example with three milestones: boundary 0 is trackStart, boundary 1 is the midpoint of
        // milestones 1 and 2, boundary 2 the midpoint of milestones 2 and 3, and boundary 3 or
        // more is trackEnd. Stage i fills from boundary i toward boundary i+1.
        if (index <= 0) {
            return trackStart;
        }
        if (index >= this.milestoneCount) {
            return trackEnd;
        }
        return (milestoneX(index, innerStart, innerEnd) + milestoneX(index + 1, innerStart, innerEnd)) / 2.0F;
    }

    public void setDelegate(GridListener delegate) {
        this.delegate = delegate;
    }

    public UGProgressBarView(Context context) {
        super(context);
    }

    // Milestones are spread evenly from start to end; a single one sits in the middle
    private float milestoneX(int index, float start, float end) {
        // Indexes are 1-based. The fraction (index - 1) / (count - 1) is 0 for the first milestone
        // and 1 for the last, for example 0, 0.5 and 1 with three. The count <= 1 branch also
        // avoids dividing by zero.
        int count = this.milestoneCount;
        if (count <= 1) {
            return (start + end) / 2.0F;
        }
        return ComposeGroupUtil.interpolate(end, start, (index - 1.0F) / (count - 1), start);
    }

    public float getProgress() {
        return this.progress;
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        GridListener gridListener = this.delegate;
        if (gridListener != null) {
            gridListener.onAttachedToWindow();
        }
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        GridListener gridListener = this.delegate;
        if (gridListener != null) {
            gridListener.onDetachedFromWindow();
        }
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int width = getWidth();
        int height = getHeight();
        // Nothing is drawn until the view has a positive width and height.
        if (width > 0 && height > 0) {
            float trackEnd = width;
            if (trackEnd <= 0.0F) {
                return;
            }
            // A lineHeight of zero or less makes the bar fill the whole view height.
            float barHeight = !(this.lineHeight > 0.0F) ? height : this.lineHeight;
            boolean hasMilestones = this.milestoneCount > 0 && this.nodeSize > 0.0F;
            float thumbRadius;
            if (this.thumbSize > 0.0F) {
                thumbRadius = this.thumbSize / 2.0F;
            } else {
                thumbRadius = 0.0F;
            }
            // With milestones the bar sits at the bottom, leaving room above it for the nodes
            float centerY = hasMilestones ? height - thumbRadius - barHeight / 2.0F : height / 2.0F;
            // The centre is placed so that a thumb of thumbRadius just reaches the bottom edge.
            // For example, height 60, thumbSize 20 and lineHeight 8 give centerY = 60 - 10 - 4 =
            // 46.
            float halfBar = barHeight / 2.0F;
            float top = centerY - halfBar;
            float bottom = centerY + halfBar;
            this.paint.setStyle(Paint.Style.FILL);
            this.paint.setColor(this.trackColor);
            // The track background always spans the full width and ignores horizontalInset.
            this.trackRect.set(0.0F, top, trackEnd, bottom);
            canvas.drawRoundRect(this.trackRect, this.cornerRadius, this.cornerRadius, this.paint);
            // Milestones are placed within the inset range, while the fill boundaries still use 0
            // and the full width as their outer ends.
            float innerStart = this.horizontalInset + 0.0F;
            float innerEnd = trackEnd - this.horizontalInset;
            float fillEnd;
            if (hasMilestones && innerEnd > innerStart) {
                int count = this.milestoneCount;
                float scaled = this.progress * count;
                // Example: three milestones and progress 0.5 give scaled 1.5, stage 1 and fraction
                // 0.5, so the fill is interpolated with fraction 0.5 from boundary 1 toward
                // boundary 2. Progress 1.0 gives stage 3 and fraction 0, where both boundaries are
                // trackEnd.
                int stage = (int) Math.floor(scaled);
                // This limits the stage to count, which is the last boundary index.
                if (stage >= count) {
                    stage = count;
                }
                float stageFraction = scaled - stage;
                float stageStart = stageBoundaryX(stage, 0.0F, trackEnd, innerStart, innerEnd);
                fillEnd = ComposeGroupUtil.interpolate(
                        stageBoundaryX(stage + 1, 0.0F, trackEnd, innerStart, innerEnd), stageStart, stageFraction, stageStart);
            } else {
                // Without milestones, the fill is interpolated by progress across the whole width
                // from 0 to trackEnd, not across the inset range.
                fillEnd = ComposeGroupUtil.interpolate(trackEnd, 0.0F, this.progress, 0.0F);
            }
            // A fill end of zero or less skips the fill bar, but the thumb is still drawn at that
            // position.
            if (fillEnd > 0.0F) {
                this.paint.setColor(this.fillColor);
                this.trackRect.set(0.0F, top, fillEnd, bottom);
                canvas.drawRoundRect(this.trackRect, this.cornerRadius, this.cornerRadius, this.paint);
            }
            if (this.thumbSize > 0.0F) {
                // The border is an outer circle in thumbBorderColor, with a thumbColor circle
                // smaller by thumbBorderWidth drawn over it.
                if (this.thumbBorderWidth > 0.0F) {
                    this.paint.setColor(this.thumbBorderColor);
                    canvas.drawCircle(fillEnd, centerY, thumbRadius, this.paint);
                    this.paint.setColor(this.thumbColor);
                    canvas.drawCircle(fillEnd, centerY, thumbRadius - this.thumbBorderWidth, this.paint);
                } else {
                    this.paint.setColor(this.thumbColor);
                    canvas.drawCircle(fillEnd, centerY, thumbRadius, this.paint);
                }
            }
            if (hasMilestones) {
                float nodeHalf = this.nodeSize / 2.0F;
                // barHeight is reused as the dot diameter, so dots match the bar height unless a
                // dot size was set. A size of zero or less hides the dots.
                if (this.milestoneDotSizeSet) {
                    barHeight = this.milestoneDotSize;
                }
                float dotRadius = barHeight / 2.0F;
                boolean drawDot = barHeight > 0.0F;
                int dotColor;
                if (this.milestoneDotColorSet) {
                    dotColor = this.milestoneDotColor;
                } else {
                    dotColor = this.fillColor;
                }
                int reachedDotColor = this.milestoneDotReachedColorSet ? this.milestoneDotReachedColor : dotColor;
                // Icons are centred nodeSize / 2 plus milestoneGap above the bar's top edge.
                float nodeCenterY = top - this.milestoneGap - nodeHalf;
                for (int index = 1; index <= this.milestoneCount; index++) {
                    float nodeX = milestoneX(index, innerStart, innerEnd);
                    // Milestone i counts as reached once progress is no more than 0.0001 below i /
                    // count. For example, with three milestones a progress of 0.6666 reaches
                    // milestone 2.
                    boolean reached = this.progress >= (float) index / this.milestoneCount - 0.0001F;
                    if (drawDot) {
                        this.paint.setColor(reached ? reachedDotColor : dotColor);
                        canvas.drawCircle(nodeX, centerY, dotRadius, this.paint);
                    }
                    Bitmap icon;
                    if (reached) {
                        icon = this.reachedBitmap;
                    } else {
                        icon = this.normalBitmap;
                    }
                    if (icon != null) {
                        // Keep the node icon inside the view
                        if (nodeX < nodeHalf) {
                            // Only the icon is shifted; its dot was already drawn at the unclamped
                            // x. For example, nodeSize 30 moves an icon at x 5 to x 15.
                            nodeX = nodeHalf;
                        } else {
                            float maxX = trackEnd - nodeHalf;
                            if (nodeX > maxX) {
                                nodeX = maxX;
                            }
                        }
                        // The whole bitmap is scaled into a nodeSize square, whatever its own
                        // aspect ratio.
                        this.bitmapSrcRect.set(0, 0, icon.getWidth(), icon.getHeight());
                        this.thumbRect.set(nodeX - nodeHalf, nodeCenterY - nodeHalf, nodeX + nodeHalf, nodeCenterY + nodeHalf);
                        canvas.drawBitmap(icon, this.bitmapSrcRect, this.thumbRect, this.paint);
                    }
                }
            }
        }
    }

    @Override
    public void onLayout(boolean changed, int left, int top, int right, int bottom) {
        // The delegate hears layout and measure before the base class runs, but hears size and
        // focus changes after it.
        GridListener gridListener = this.delegate;
        if (gridListener != null) {
            gridListener.onLayout(left, top, right, bottom);
        }
        super.onLayout(changed, left, top, right, bottom);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        GridListener gridListener = this.delegate;
        if (gridListener != null) {
            gridListener.onMeasure(widthMeasureSpec, heightMeasureSpec);
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        GridListener gridListener = this.delegate;
        if (gridListener != null) {
            gridListener.onSizeChanged(w, h, oldw, oldh);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!this.interactive) {
            return super.onTouchEvent(event);
        }
        int action = event.getAction();
        // Only ACTION_DOWN, ACTION_UP and ACTION_MOVE (0, 1 and 2) move the progress; any other
        // action gets default handling.
        if (action != 0 && action != 1 && action != 2) {
            return super.onTouchEvent(event);
        }
        float startX = this.horizontalInset;
        float endX = getWidth() - this.horizontalInset;
        if (endX > startX) {
            // Example: width 200 and inset 20 map a touch at x 110 to (110 - 20) / 160 = 0.5625.
            // Touches outside the inset range clamp to 0 or 1.
            this.progress = clamp((event.getX() - startX) / (endX - startX));
            invalidate();
        }
        // Handled actions are consumed even when the view is too narrow to update progress.
        return true;
    }

    @Override
    public void onWindowFocusChanged(boolean hasWindowFocus) {
        super.onWindowFocusChanged(hasWindowFocus);
        GridListener gridListener = this.delegate;
        if (gridListener != null) {
            gridListener.onWindowFocusChanged(hasWindowFocus);
        }
    }

    // This setter and the other plain setters below do not call invalidate.
    public void setCornerRadius(float radius) {
        this.cornerRadius = radius;
    }

    public void setFillColor(int color) {
        this.fillColor = color;
    }

    public void setHorizontalInset(float inset) {
        this.horizontalInset = inset;
    }

    public void setInteractive(boolean mode) {
        this.interactive = mode;
    }

    public void setLineHeight(float height) {
        this.lineHeight = height;
    }

    public void setMilestoneDotColor(int color) {
        this.milestoneDotColor = color;
        this.milestoneDotColorSet = true;
        invalidate();
    }

    public void setMilestoneDotReachedColor(int color) {
        this.milestoneDotReachedColor = color;
        this.milestoneDotReachedColorSet = true;
        invalidate();
    }

    public void setMilestoneDotSize(float size) {
        this.milestoneDotSize = size;
        this.milestoneDotSizeSet = true;
        invalidate();
    }

    public void setOnProgressChangeListener(OnProgressChangeListener listener) {
        this.onProgressChangeListener = listener;
    }

    public void setProgress(float progress) {
        this.progress = clamp(progress);
        invalidate();
    }

    public void setThumbBorderColor(int color) {
        this.thumbBorderColor = color;
    }

    public void setThumbBorderWidth(float width) {
        this.thumbBorderWidth = width;
    }

    public void setThumbColor(int color) {
        this.thumbColor = color;
    }

    public void setThumbSize(float size) {
        this.thumbSize = size;
    }

    public void setTrackColor(int color) {
        this.trackColor = color;
    }

    public interface OnProgressChangeListener {}
}
