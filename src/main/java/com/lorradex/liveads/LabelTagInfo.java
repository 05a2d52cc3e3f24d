/*
 * Carries a tag and a label string for a click model and supplies no extra parameters.
 */
package com.lorradex.liveads;

import java.util.Collections;
import java.util.Map;

import com.lorradex.annotation.Metadata;
import com.lorradex.binding.FieldMarker;
import com.lorradex.binding.FieldMarkerInfo;

@Metadata(version = {0, 1, 201, 47})
@FieldMarker
public class LabelTagInfo implements ExtraParamsProvider {

    @FieldMarkerInfo(key = "tag", source = "DSL")
    public String tag;
    @FieldMarkerInfo(key = "label", source = "DSL")
    public String label;

    @Override
    public Map<String, String> getExtraParams() {
        // Collections.emptyMap is immutable, so a caller that tries to add entries gets
        // UnsupportedOperationException. The other click models here return a mutable HashMap
        // instead.
        return Collections.emptyMap();
    }

    public String getTag() {
        return tag;
    }

    public String getLabel() {
        return label;
    }
}
