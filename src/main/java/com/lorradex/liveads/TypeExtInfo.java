/*
 * Carries a type string and an ext string for a click model and supplies no extra parameters.
 */
package com.lorradex.liveads;

import java.util.Collections;
import java.util.Map;

import com.lorradex.annotation.Metadata;
import com.lorradex.binding.FieldMarker;
import com.lorradex.binding.FieldMarkerInfo;

@Metadata(version = {0, 1, 201, 45})
@FieldMarker
public class TypeExtInfo implements ExtraParamsProvider {

    @FieldMarkerInfo(key = "type", source = "DSL")
    public String type;
    @FieldMarkerInfo(key = "ext", source = "DATA_SOURCE")
    public String ext;

    @Override
    public Map<String, String> getExtraParams() {
        // Collections.emptyMap is immutable, so adding entries to the returned map throws
        // UnsupportedOperationException.
        return Collections.emptyMap();
    }

    public String getExt() {
        return ext;
    }

    public String getType() {
        return type;
    }
}
