/*
 * Turns string attributes into settings for a UGProgressBarView. setAttribute parses each known
 * key into a field, createView builds the view with this widget as its delegate, and
 * applyAttributes casts the base class's view and pushes every field to it. Milestones come from a
 * "milestones" object in the widget's JSON. Their normal and reached icons are fetched
 * asynchronously through a shared ImageLoader and handed to the view when they arrive.
 */
package com.lorradex.progressview;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.SparseArray;
import android.view.View;

import com.lorradex.annotation.Metadata;
import com.lorradex.loader.Callback;
import com.lorradex.loader.LoadResult;
import com.lorradex.loader.ImageLoader;
import com.lorradex.parser.ColorParser;
import com.lorradex.parser.DimenParser;
import com.lorradex.parser.IntParser;
import com.lorradex.template.TemplateFormatter;
import com.lorradex.widget.BaseWidget;

import java.util.function.Function;

import org.json.JSONObject;

@Metadata(value = {0, 1, 387, 36})
public class ProgressTrackView extends BaseWidget implements com.lorradex.listener.GridListener {
    public float progress;
    public float horizontalInset;
    public boolean interactive;
    public float thumbSize;
    public float lineHeight;
    public float thumbBorderWidth;
    public float cornerRadius;
    public int trackColor = -924195;
    public int fillColor = -38315;
    public int thumbColor = -1;
    public int thumbBorderColor = -593426;
    // This loader is static, so image requests from every instance go through the same one.
    private static final ImageLoader LOADER = new ImageLoader();

    public static View hostViewOf(ProgressTrackView widget) {
        return widget.view;
    }

    @Override
    public View getView() {
        return this.view;
    }

    public static View viewOf(ProgressTrackView widget) {
        return widget.view;
    }

    @Override
    public void applyAttributes() {
        super.applyAttributes();
        ((UGProgressBarView) this.view).setTrackColor(this.trackColor);
        ((UGProgressBarView) this.view).setFillColor(this.fillColor);
        ((UGProgressBarView) this.view).setLineHeight(this.lineHeight);
        ((UGProgressBarView) this.view).setCornerRadius(this.cornerRadius);
        ((UGProgressBarView) this.view).setThumbSize(this.thumbSize);
        ((UGProgressBarView) this.view).setThumbColor(this.thumbColor);
        ((UGProgressBarView) this.view).setThumbBorderColor(this.thumbBorderColor);
        ((UGProgressBarView) this.view).setThumbBorderWidth(this.thumbBorderWidth);
        ((UGProgressBarView) this.view).setHorizontalInset(this.horizontalInset);
        ((UGProgressBarView) this.view).setInteractive(this.interactive);
        // Milestones are configured before progress. setProgress is the only call here that clamps
        // and requests a redraw, because the plain colour and size setters do not invalidate the
        // view.
        applyMilestones();
        ((UGProgressBarView) this.view).setProgress(this.progress);
    }

    // Null or empty sources are skipped, and optString yields an empty string for a missing key.
    // Mode 0 targets the normal icon and mode 1 the reached icon.
    private void loadMilestoneImage(String value, int mode) {
        if (value != null && value.length() != 0) {
            @Metadata(value = {0, 1, 387, 61})
            class MilestoneImageCallback implements Callback<Bitmap>, Function<Object, Object> {
                public Object ats_proxy_ref;

                @Override
                public void onError(int code, String message, Throwable error) {}

                @Override
                public void onResult(LoadResult<Bitmap> result) {
                    Bitmap bitmap;
                    if (result != null) {
                        bitmap = result.getData();
                    } else {
                        bitmap = null;
                    }
                    // A null result, a null bitmap or a missing view leaves the icon unchanged.
                    if (bitmap != null && ProgressTrackView.viewOf(ProgressTrackView.this) != null) {
                        ((UGProgressBarView) ProgressTrackView.hostViewOf(ProgressTrackView.this)).setMilestoneBitmap(mode, bitmap);
                    }
                }

                @Override
                public Object apply(Object o) {
                    // Only a SparseArray whose entry at key 0 is the Integer -6 sets
                    // ats_proxy_ref, taking its entry at key 1. Any other input changes nothing,
                    // and the result is always null.
                    if (o instanceof SparseArray) {
                        SparseArray array = (SparseArray) o;
                        if (array.get(0) instanceof Integer && ((Integer) array.get(0)).intValue() == -6) {
                            ats_proxy_ref = array.get(1);
                        }
                    }
                    return null;
                }
            }
            // Each request gets its own callback that captures mode, so the normal and reached
            // loads can finish in either order.
            LOADER.submit(new MilestoneMetadata(this.context, value)).maxRetries(2).intoCallback(new MilestoneImageCallback());
        }
    }

    @Override
    public void setAttribute(String key, String value) {
        // The base class sees every key first; keys not handled below are left to it alone.
        super.setAttribute(key, value);
        switch (key) {
            case "thumb_border_color":
                // Each colour key passes its field's initial value as the fallback argument,
                // matching the defaults a widget has before any attribute is set.
                this.thumbBorderColor = ColorParser.parse(value, -593426);
                return;
            case "thumb_border_width":
                this.thumbBorderWidth = DimenParser.parse(this.context, value);
                return;
            case "thumb_size":
                this.thumbSize = DimenParser.parse(this.context, value);
                return;
            case "thumb_color":
                this.thumbColor = ColorParser.parse(value, -1);
                return;
            case "horizontal_inset":
                this.horizontalInset = DimenParser.parse(this.context, value);
                return;
            case "progress":
                // progress keeps whatever IntParser returns, and the view clamps it to 0..1 only
                // when applyAttributes calls setProgress.
                this.progress = IntParser.parse(value, 0.0f);
                return;
            case "fill_color":
                this.fillColor = ColorParser.parse(value, -38315);
                return;
            case "corner_radius":
                this.cornerRadius = DimenParser.parse(this.context, value);
                return;
            case "line_height":
                this.lineHeight = DimenParser.parse(this.context, value);
                return;
            case "track_color":
                this.trackColor = ColorParser.parse(value, -924195);
                return;
            case "interactive":
                // Only a case-insensitive "true" enables touch dragging; any other text disables
                // it.
                this.interactive = Boolean.parseBoolean(value);
                break;
            default:
                break;
        }
    }

    public ProgressTrackView(Context context) {
        super(context);
    }

    private void applyMilestones() {
        JSONObject json;
        // With no milestones object, or with a count of zero or less, the view's milestone
        // settings are left as they were.
        if (getJson() != null) {
            json = getJson().optJSONObject("milestones");
        } else {
            json = null;
        }
        if (json == null) {
            return;
        }
        int count = parseCount(json.optString("count"));
        if (count <= 0) {
            return;
        }
        // Node size defaults to "30" and node gap to "0", both parsed as dimensions.
        float nodeSize = DimenParser.parse(this.context, json.optString("node_size", "30"));
        float nodeGap = DimenParser.parse(this.context, json.optString("node_gap", "0"));
        ((UGProgressBarView) this.view).setMilestones(count, nodeSize, nodeGap);
        // Dot settings are sent only when their keys exist, so otherwise the view keeps its own
        // fallbacks and unset flags. Unparsable dot colours fall back to fillColor.
        if (json.has("dot_size")) {
            ((UGProgressBarView) this.view).setMilestoneDotSize(DimenParser.parse(this.context, json.optString("dot_size")));
        }
        if (json.has("dot_color")) {
            ((UGProgressBarView) this.view).setMilestoneDotColor(ColorParser.parse(json.optString("dot_color"), this.fillColor));
        }
        if (json.has("dot_reached_color")) {
            ((UGProgressBarView) this.view)
                    .setMilestoneDotReachedColor(ColorParser.parse(json.optString("dot_reached_color"), this.fillColor));
        }
        loadMilestoneImage(json.optString("normal_src"), 0);
        loadMilestoneImage(json.optString("reached_src"), 1);
    }

    // The count may be a template such as "${...}" filled from the widget's parameters
    private int parseCount(String text) {
        if (text != null && text.length() != 0) {
            // A plain count such as "3" is parsed directly, while text containing "${" is
            // formatted first. Empty text, or text that fails to parse with the fallback 0,
            // disables milestones.
            return IntParser.parse(text.contains("${") ? TemplateFormatter.format(text, getParams()) : text, 0);
        }
        return 0;
    }

    public UGProgressBarView createView() {
        UGProgressBarView view = new UGProgressBarView(this.context);
        // The delegate receives the view's attach, detach, layout, measure, size and focus
        // callbacks.
        view.setDelegate(this);
        return view;
    }
}
