/*
 * Immutable set of request attributes that encode hashes into a single key. String fields are
 * normalized so that null and empty encode alike.
 */
package com.lorradex.ads;

import com.lorradex.meta.BuildInfo;
import com.lorradex.util.HashUtil;

@BuildInfo(version = {0, 1, 858, 54})
public final class AdRecord {
    public final int type;
    public final String rit;
    public final int slotType;
    public final int flags;
    public final int width;
    public final int height;
    public final String userIdHash;
    public final String userDataHash;
    public final String coreRitHash;
    public final String extra;

    public String encode() {
        // Fields are joined with | behind a fixed 2| prefix. Because null strings were turned into
        // empty ones, a null field never appears as the text null.
        return HashUtil.hash("2|" + type + "|" + rit + "|" + slotType + "|" + flags + "|" + width + "|" + height + "|" + userIdHash
                + "|" + userDataHash + "|" + coreRitHash + "|" + extra);
    }

    private static String nullToEmpty(String value) {
        return value == null ? "" : value;
    }

    public AdRecord(int type, String rit, int slotType, int flags, int width, int height, String userIdHash,
                    String userDataHash, String coreRitHash, String extra) {
        this.type = type;
        this.rit = nullToEmpty(rit);
        this.slotType = slotType;
        this.flags = flags;
        this.width = width;
        this.height = height;
        this.userIdHash = nullToEmpty(userIdHash);
        this.userDataHash = nullToEmpty(userDataHash);
        this.coreRitHash = nullToEmpty(coreRitHash);
        this.extra = nullToEmpty(extra);
    }

    public int getType() {
        return type;
    }

    public String getRit() {
        // Records of type 2 hide their rit and report an empty string.
        if (type == 2) {
            return "";
        }
        return rit;
    }
}
