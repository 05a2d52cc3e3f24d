/*
 * Checks that three click models build their nested info objects, extra params and parsed JSON
 * from public fields that a reflective bind helper fills. Each model is bound from a "DSL" map and
 * a "DATA_SOURCE" map, and only then are its getters read. The checks cover precedence between the
 * two sources, the defaults for missing data, and that a copy of the params map is returned.
 */
package com.lorradex.liveads;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.lorradex.binding.FieldMarkerInfo;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Field;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class ClickInfoTest {

    /** Binds each @FieldMarkerInfo field from the map of its source, as the DSL engine does. */
    private static <T> T bind(T model, Map<String, Map<String, Object>> sources) throws IllegalAccessException {
        // getFields returns only public fields, including inherited ones. A field without the
        // annotation, or whose source map or key is absent, keeps its current value.
        for (Field field : model.getClass().getFields()) {
            FieldMarkerInfo info = field.getAnnotation(FieldMarkerInfo.class);
            Map<String, Object> source = info == null ? null : sources.get(info.source());
            if (source != null && source.containsKey(info.key())) {
                // The value is stored as it is: a JSONObject or JSON string lands in the field
                // unchanged, and a field of another type makes Field.set throw
                // IllegalArgumentException.
                field.set(model, source.get(info.key()));
            }
        }
        return model;
    }

    @Test
    public void clickModelsBuildTheirParamsAndModelsFromTheBoundFields() throws Exception {
        // Here amount is an Integer 300, yet the test expects getAmount() to give the long 300L.
        AdClickInfo click = bind(new AdClickInfo(), Map.of(
                "DSL", Map.of("toast", "Coupon!", "amount", 300, "has_coupon", true, "link_url", "app://room/7"),
                "DATA_SOURCE", Map.of("coupon", new JSONObject().put("coupon_id", "c1"), "ext", "{\"k\":1}",
                        "deep_link", new JSONObject().put("open_url", "app://old"))));
        Map<String, String> params = click.getExtraParams();
        assertTrue(params.isEmpty());
        // The test edits the returned map and then expects a second call to still be empty, so
        // callers can't change the model's params through it.
        params.put("added", "1");
        assertTrue(click.getExtraParams().isEmpty());
        assertEquals("c1", click.getCouponInfo().getCouponId());
        assertEquals("Coupon!", click.getCouponInfo().getToast());
        assertEquals(300L, click.getCouponInfo().getAmount());
        assertEquals("app://room/7", click.getDeepLinkInfo().getLinkUrl());
        // ext arrives as the string {"k":1} and is expected back as a parsed JSON object.
        assertEquals(1, click.getExtJson().getInt("k"));
        assertNull(click.getSubConvertInfo());

        DownloadClickInfo download = bind(new DownloadClickInfo(), Map.of(
                "DSL", Map.of("url", "file:///app.apk", "type", 2),
                "DATA_SOURCE", Map.of("app", new JSONObject().put("download_conf", new JSONObject().put("download_type", 3)),
                        "reward_live", new JSONObject().put("isValid", true))));
        assertTrue(download.getExtraParams().isEmpty());
        // Two calls must return different map instances.
        assertNotSame(download.getExtraParams(), download.getExtraParams());
        // download_type is read from download_conf, nested inside the app object.
        assertEquals(3, download.getDownloadConf().getDownloadType());
        assertTrue(download.isValid());
        // The deep-link model exists even with no link data bound; only its URL is null.
        assertNull(download.getDeepLinkModel().getLinkUrl());

        LandingPageInfo landing = bind(new LandingPageInfo(), Map.of(
                "DATA_SOURCE", Map.of("wc_miniapp_info", new JSONObject().put("app_id", "wx1"), "target_url", "file:///lp.html")));
        assertEquals("wx1", landing.getMiniAppInfo().getAppId());
        assertTrue(landing.getExtraParams().isEmpty());
    }
}
