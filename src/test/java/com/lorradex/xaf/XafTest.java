/*
 * Checks two helpers under Robolectric. IntervalManager reads an ad's insert_interval from its
 * extra JSON and gives 3000 for a null ad. SignatureUtil's MD5 signature of the app must match a
 * digest computed here over a fake certificate.
 */
package com.lorradex.xaf;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.pm.Signature;

import com.lorradex.info.AdInfo;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.security.MessageDigest;

/** Insert intervals of ads and the app's MD5 signature. */
@RunWith(RobolectricTestRunner.class)
public class XafTest {
    @Test
    public void intervalComesFromTheAdsExtra() throws Exception {
        IntervalManager manager = IntervalManager.getInstance();
        AdInfo ad = new AdInfo.Builder().setExtra(new JSONObject().put("insert_interval", 5000)).build();
        assertEquals(5000L, manager.getInterval(ad));
        assertEquals(3000L, manager.getInterval(null));
        AdInfo zero = new AdInfo.Builder().setExtra(new JSONObject().put("insert_interval", 0)).build();
        assertEquals(0L, manager.getInterval(zero));
        // getInterval returns the stored zero as is, while getValidInterval replaces it with the
        // 3000 default.
        assertEquals(3000L, manager.getValidInterval(zero));
    }

    @Test
    public void md5SignatureOfTheApp() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        byte[] cert = {1, 2, 3, 4};
        // The shadowed package manager lets the test give the app a signature list holding one
        // made-up certificate.
        shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName()).signatures =
                new Signature[]{new Signature(cert)};
        StringBuilder expected = new StringBuilder();
        for (byte b : MessageDigest.getInstance("MD5").digest(cert)) {
            // Expected text is upper-case two-digit hex joined by colons, with no colon before the
            // first byte; b & 0xff gives the byte's unsigned value 0 to 255, so a byte of -1
            // prints FF.
            expected.append(expected.length() == 0 ? "" : ":").append(String.format("%02X", b & 0xff));
        }
        assertEquals(expected.toString(), SignatureUtil.getMd5Signature(app));
    }
}
