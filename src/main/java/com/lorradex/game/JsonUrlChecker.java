/*
 * Returns 1 when a URL's path ends in .json, ignoring case and anything after the first '?'; for
 * example, "a/B.JSON?v=2" gives 1.
 */
package com.lorradex.game;

import com.lorradex.annotation.Metadata;

@Metadata(value = {0, 1, 644, 58})
public final class JsonUrlChecker {

    /** 去掉 '?' 之后的查询参数, 路径以 .json 结尾时返回 1, 否则返回 0 */
    public static int isJsonUrl(String url) {
        if (url == null) {
            return 0;
        }
        // A fragment is not removed, so "x.json#top" gives 0.
        int queryIndex = url.indexOf(63);
        String path = queryIndex >= 0 ? url.substring(0, queryIndex) : url;
        return path.toLowerCase().endsWith(".json") ? 1 : 0;
    }
}
