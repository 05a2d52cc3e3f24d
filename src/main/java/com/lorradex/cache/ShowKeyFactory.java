/*
 * Builds ShowKey values for a component's tab on a page. Text parts are trimmed, with blanks
 * replaced by a single space, the tab index becomes text, and the key is derived from all four
 * parts.
 */
package com.lorradex.cache;

import android.text.TextUtils;

import com.lorradex.annotation.Metadata;
import com.lorradex.util.HashUtil;

@Metadata(mv = {0, 1, 575, 72})
public final class ShowKeyFactory {
    // The tab name goes through stripTabSuffix instead of plain normalization, so names that
    // differ only before a trailing Tab-number tag give the same parts.
    public static ShowKey create(String componentId, int tabIndex, String pageName, String tabName) {
        String safeComponentId = normalizeText(componentId);
        String safeIndex = String.valueOf(tabIndex);
        String safePageName = normalizeText(pageName);
        String safeTabName = stripTabSuffix(tabName);
        return new ShowKey(safeComponentId, safeIndex, safePageName, safeTabName);
    }

    // Null, empty and all-whitespace input all become a single space, so every key part is
    // non-empty.
    private static String normalizeText(String input) {
        if (TextUtils.isEmpty(input)) return " ";
        String result = input.trim();
        if (TextUtils.isEmpty(result)) return " ";
        return result;
    }

    // Returns only a trailing "Tab-" plus digits tag when one exists, otherwise the trimmed name.
    // Example: "Home-Tab-2" scans back over "2", finds '-', 'b', 'a' and 'T' before it, and
    // returns "Tab-2"; "Tab3" and "x12" come back unchanged.
    private static String stripTabSuffix(String name) {
        if (TextUtils.isEmpty(name)) return " ";
        String result = name.trim();
        if (TextUtils.isEmpty(result)) return " ";
        int end = result.length();
        int i = end - 1;
        while (i >= 0) {
            char c = result.charAt(i);
            if (c < '0' || c > '9') break;
            i--;
        }
        int digitStart = i + 1;
        boolean hasDigits = digitStart < end;
        if (!hasDigits) return result;
        int tagStart = digitStart - 4;
        // tagStart equals i-3, so this check keeps the three character reads below in range.
        if (tagStart < 0) return result;
        if (result.charAt(i) != '-') return result;
        if (result.charAt(i - 1) != 'b') return result;
        if (result.charAt(i - 2) != 'a') return result;
        if (result.charAt(i - 3) != 'T') return result;
        return result.substring(tagStart);
    }

    // Holds the normalized parts and the key derived from them once, at construction.
    @Metadata(mv = {0, 1, 575, 355})
    public static final class ShowKey {
        public final String componentId;
        public final String tabIndex;
        public final String pageName;
        public final String tabName;
        public final String key;

        public ShowKey(String componentId, String tabIndex, String pageName, String tabName) {
            this.componentId = componentId;
            this.tabIndex = tabIndex;
            this.pageName = pageName;
            this.tabName = tabName;
            // The key is HashUtil.hash of the four parts joined with underscores, such as
            // "c1_0_home_Tab-2".
            this.key = HashUtil.hash(componentId + "_" + tabIndex + "_" + pageName + "_" + tabName);
        }

        public String getKey() {
            return key;
        }

    }
}
