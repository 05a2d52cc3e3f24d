package com.lorradex.template;

import static org.junit.Assert.assertEquals;

import com.lorradex.ad.AdData;

import org.json.JSONObject;
import org.junit.Test;

public class NativeAdTemplatesTest {

    // The style picks the template: 15 the video banner, 4 the row with its media frame first,
    // and an unknown style the default row; the ad and scene do not change the pick.
    @Test
    public void resolvePicksTheTemplateOfTheStyle() throws Exception {
        NativeAdTemplates templates = new NativeAdTemplates();
        AdData ad = new AdData(new JSONObject().put("type", 15));

        String banner = templates.resolve(ad, 1, 15);
        assertEquals(NativeAdTemplates.mBannerTemplates[0], banner);
        JSONObject bannerRoot = new JSONObject(banner).getJSONObject("main_template");
        assertEquals("FrameLayout", bannerRoot.getString("name"));
        assertEquals("VideoPlaceholder", bannerRoot.getJSONArray("children").getJSONObject(0).getString("name"));

        String row = templates.resolve(new AdData(new JSONObject().put("type", 4)), 2, 4);
        assertEquals(NativeAdTemplates.mRowTemplates[1], row);
        JSONObject rowRoot = new JSONObject(row).getJSONObject("main_template");
        assertEquals("row", rowRoot.getString("flexDirection"));
        assertEquals(138, rowRoot.getJSONArray("children").getJSONObject(0).getInt("width"));

        assertEquals(NativeAdTemplates.mRowTemplates[2], templates.resolve(ad, 1, 99));
        assertEquals(NativeAdTemplates.mTemplates[0], templates.resolve(ad, 3, 16));
    }
}
