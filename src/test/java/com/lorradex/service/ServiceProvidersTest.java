/*
 * Robolectric tests for the coded providers. Each apply call takes a SparseArray whose key 0 holds
 * an operation code and keys 1 and up hold the arguments. The tests cover CryptoProvider round
 * trips and signing, DeviceInfoProvider answers, CacheProxy caching over a shared store,
 * SparseStore updates, and AutoService lookup and error reporting. setUp initialises AppContext
 * with the Robolectric application before each test.
 */
package com.lorradex.service;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.util.SparseArray;

import com.lorradex.base.AppContext;
import com.lorradex.settings.RemoteSettings;
import com.lorradex.trace.CallResult;
import com.lorradex.trace.TimingRecord;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.function.Function;

/** The providers answer coded apply(SparseArray) calls, and AutoService finds services by name. */
@RunWith(RobolectricTestRunner.class)
public class ServiceProvidersTest {
    @Before
    public void setUp() {
        AppContext.init(RuntimeEnvironment.getApplication());
    }

    /**
     * Packs the code at key 0 and the arguments from key 1; for example, call(5, "k", "v1") gives
     * {0:5, 1:"k", 2:"v1"}.
     */
    private static SparseArray<Object> call(int code, Object... args) {
        SparseArray<Object> arr = new SparseArray<>();
        arr.put(0, code);
        for (int i = 0; i < args.length; i++) {
            arr.put(i + 1, args[i]);
        }
        return arr;
    }

    @Test
    public void cryptoProviderRoundTripsAndSigns() {
        // Fetched through AutoService by name, which also exercises the "crypto" registration.
        CryptoProvider crypto = (CryptoProvider) AutoService.getService("crypto");
        // Code 1 is called first and its result ignored; code 2 then returns TRUE.
        crypto.apply(call(1));
        assertEquals(Boolean.TRUE, crypto.apply(call(2)));
        byte[] plain = "hello plugin".getBytes(StandardCharsets.UTF_8);
        byte[] cipher = (byte[]) crypto.apply(call(4, plain));
        // The ciphertext must be longer than the 12 plaintext bytes and must decrypt back with
        // code 5.
        assertTrue(cipher.length > plain.length);
        assertArrayEquals(plain, (byte[]) crypto.apply(call(5, cipher)));
        // Codes 6 and 7 do the same for strings: the text changes, then round trips.
        String text = (String) crypto.apply(call(6, "secret text"));
        assertNotEquals("secret text", text);
        assertEquals("secret text", crypto.apply(call(7, text)));
        String signature = (String) crypto.apply(call(8, "payload"));
        // Code 8 gives 64 lowercase hex characters, the same for the same input and different for
        // a different input.
        assertTrue(signature.matches("[0-9a-f]{64}"));
        assertEquals(signature, crypto.apply(call(8, "payload")));
        assertNotEquals(signature, crypto.apply(call(8, "payload2")));
        // Code 9 returns this input unchanged.
        assertEquals("as is", crypto.apply(call(9, "as is")));
    }

    @Test
    public void deviceInfoProviderAnswersByCode() {
        DeviceInfoProvider device = new DeviceInfoProvider();
        // Code 1 gives -1.0f with no setting; after "7.5" is stored under
        // DeviceRate/bytebench_value it gives 7.5f.
        assertEquals(-1.0f, (Float) device.apply(call(1)), 0f);
        RemoteSettings.getInstance().putValue("DeviceRate", "bytebench_value", "7.5");
        assertEquals(7.5f, (Float) device.apply(call(1)), 0f);
        int width = RuntimeEnvironment.getApplication().getResources().getDisplayMetrics().widthPixels;
        // Code 12 matches the display width in pixels, and the unknown code 99 returns null.
        assertEquals(width, device.apply(call(12)));
        assertNull(device.apply(call(99)));
    }

    @Test
    public void cacheProxyAndSparseStoreKeepValues() {
        CacheProxy cache = new CacheProxy();
        // Code 5 writes and a fresh proxy reads "v1" with code 1, so the value lives in a store
        // shared across instances.
        cache.apply(call(5, "k", "v1"));
        assertEquals("v1", new CacheProxy().apply(call(1, "k")));
        // The first read is cached: a later write reaches the store but not this proxy's reads.
        cache.apply(call(1, "k"));
        cache.apply(call(5, "k", "v2"));
        assertEquals("v1", cache.apply(call(1, "k")));
        assertEquals("v2", new CacheProxy().apply(call(1, "k")));
        // A missing key reads as an empty string, not null.
        assertEquals("", cache.apply(call(1, "missing")));

        SparseStore store = new SparseStore();
        // SparseStore codes: 2 puts, 1 gets, 3 returns the function applied to the stored value,
        // and 4 stores the value after running it through the function, so key 4 reads "FOUR".
        store.apply(call(2, 3, "three"));
        assertEquals("three", store.apply(call(1, 3)));
        Function<Object, Object> upper = v -> v.toString().toUpperCase();
        assertEquals("THREE", store.apply(call(3, 3, upper)));
        store.apply(call(4, 4, "four", upper));
        assertEquals("FOUR", store.apply(call(1, 4)));
    }

    @Test
    public void autoServiceFindsRegisteredServicesAndReportsBadInput() {
        Object mine = new Object();
        // Registers directly on the registry field, bypassing any other registration path.
        AutoService.getInstance().registry.register("my_service", mine);
        assertSame(mine, AutoService.getService("my_service"));
        assertNotNull(AutoService.getService("crypto"));
        // The logger for "crypto" reports status code 0 after that successful lookup.
        assertEquals(0, AutoService.getInstance().getLoggerFor("crypto").getStatusCode());
        assertNull(AutoService.getService("nothing"));

        List<String> errors = new ArrayList<>();
        AutoService.getInstance().registry.setEventListener(new RecordingListener(errors));
        // Passing a Long instead of a SparseArray returns null and reports one error, code 0, with
        // the class name and the value.
        assertNull(AutoService.getInstance().apply(5L));
        assertEquals(List.of("0 java.lang.Long 5"), errors);
    }

    /**
     * Records only onErrorCode calls as "code msg"; every other callback is ignored.
     */
    private static final class RecordingListener implements EventListener {
        private final List<String> errors;

        RecordingListener(List<String> errors) {
            this.errors = errors;
        }

        @Override
        public void onErrorCode(int code, String msg, Throwable error) {
            this.errors.add(code + " " + msg);
        }

        @Override
        public void onCountUpdate(String ruleKey, Object source, int count, int maxLimit) {
        }

        @Override
        public void onDetailedResult(Response response, Object cls, Object type, boolean success, JSONObject result, Throwable error) {
        }

        @Override
        public void onException(String tag, Throwable error) {
        }

        @Override
        public void onFailure(Response response, int code, String msg, Throwable error) {
        }

        @Override
        public void onRecord(String tag, Object source, int code, String category, String action, long delayMs) {
        }

        @Override
        public void onResult(Response response, int code, Object cls, Object type) {
        }

        @Override
        public void onConfigUpdated(TimingRecord timing) {
        }

        @Override
        public void onStatusUpdated(CallResult result) {
        }
    }
}
