/*
 * Reads optional style numbers from a JSON object once, in the constructor, into final boxed
 * fields. A null object or a missing key leaves a field null, so callers can tell "not set" apart
 * from zero, and isEmpty reports whether nothing was set.
 */
package com.lorradex.style;

import org.json.JSONObject;

/** An effect style read from JSON: size and length in dp, alpha 0..1, corner radius in dp; absent keys are null. */
public class EffectStyle {
    public final Integer width;
    public final Integer height;
    public final Integer length;
    public final Integer cornerRadius;
    public final Float alpha;

    public EffectStyle(JSONObject json) {
        this.width = optInt(json, "width");
        this.height = optInt(json, "height");
        this.length = optInt(json, "length");
        this.cornerRadius = optInt(json, "cornerRadius");
        // A present but non-numeric alpha becomes NaN rather than null.
        this.alpha = json != null && json.has("alpha") ? (float) json.optDouble("alpha") : null;
    }

    private static Integer optInt(JSONObject json, String key) {
        // has is checked first because optInt alone returns 0 for a missing key. A present value
        // that is not a number still becomes 0.
        return json != null && json.has(key) ? json.optInt(key) : null;
    }

    public Integer getWidth() {
        return width;
    }

    public Integer getHeight() {
        return height;
    }

    public Integer getLength() {
        return length;
    }

    public Integer getCornerRadius() {
        return cornerRadius;
    }

    public Float getAlpha() {
        return alpha;
    }

    public boolean isEmpty() {
        return width == null && height == null && length == null && cornerRadius == null && alpha == null;
    }
}
