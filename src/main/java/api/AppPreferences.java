/*
 * Stores per-install and per-user app data in two SharedPreferences stores. The plain
 * "yijing_prefs_v1" file holds favorites, browsing history and search history as JSON arrays,
 * while the store behind lazyPrefs holds the auth token and install id. Favorites and history keys
 * are scoped per user through buildPrefsKey, but search history uses one fixed key. Each list
 * reader decodes with the shared jsonCodec and returns an empty list when the key is absent or,
 * through the Result.Failure check, when decoding throws, so callers never see a parse error. The
 * lazy store is built on first use by getSecurePrefs, getDeviceId or getAuthToken.
 */
package api;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;

import com.pellezo.yijing.data.ShopProduct;

import app.shop.compose.ShopUiHelpers;
import app.shop.ui.PrefsLazyInitializer;
import kotlin.Lazy;
import kotlin.Result;
import kotlin.collections.EmptyList;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.Regex;
import kotlinx.serialization.internal.ArrayListSerializer;
import kotlinx.serialization.internal.StringSerializer;
import kotlinx.serialization.json.Json;
import util.ComposeGroupUtil;

import java.util.List;
import java.util.Locale;
import java.util.UUID;
import java.util.regex.Pattern;

/**
 * Also acts as the TokenStore, serving getAuthToken from the lazily created store rather than from
 * prefs.
 */
public final class AppPreferences implements TokenStore {
    public final Context appContext;
    public final Json jsonCodec;
    public final SharedPreferences prefs;
    /**
     * Holds the SharedPreferences produced by PrefsLazyInitializer; it is read through getValue
     * and cast at each use.
     */
    public final Lazy lazyPrefs;

    public AppPreferences(Application application) {
        Intrinsics.checkNotNullParameter(application, "context");
        this.appContext = application.getApplicationContext();
        // LambdaDispatcher selector 0 configures the codec: unknown JSON keys are ignored and
        // default values are still written out, so stored JSON that has keys ShopProduct no longer
        // declares still decodes.
        this.jsonCodec = ShopUiHelpers.buildJson(new LambdaDispatcher(0));
        // Mode 0 is Context.MODE_PRIVATE. Renaming this file would leave all stored favorites,
        // history and search history behind.
        SharedPreferences prefs = this.appContext.getSharedPreferences("yijing_prefs_v1", 0);
        Intrinsics.checkNotNullExpressionValue(prefs, "getSharedPreferences(...)");
        this.prefs = prefs;
        // Wrapped in Lazy so the second store is created on the first getValue call rather than in
        // the constructor; every later access returns the same instance.
        this.lazyPrefs = s4.a_2.d(new PrefsLazyInitializer(1, this));
    }

    /** The private preferences that hold the session token and the install id. */
    public SharedPreferences getSecurePrefs() {
        return (SharedPreferences) this.lazyPrefs.getValue();
    }

    // Returns the stored install id, or creates and stores a new one if missing or malformed.
    public String getDeviceId() {
        // Before the stored id is reused, it is passed through O4.j_2.I1 and must then pass both
        // the O4.j_2.n1 check and UUID_PATTERN.
        SharedPreferences prefs = (SharedPreferences) this.lazyPrefs.getValue();
        String string = prefs.getString("install_device_id", null);
        String next = null;
        if (string != null) {
            next = O4.j_2.I1(string).toString();
        }
        // UUID_PATTERN ignores case, so a stored upper-case id matches here and is lower-cased on
        // return, while the stored copy keeps its original case.
        if (next != null && !O4.j_2.n1(next) && UUID_PATTERN.matches(next)) {
            String lowerCase = next.toLowerCase(Locale.ROOT);
            Intrinsics.checkNotNullExpressionValue(lowerCase, "toLowerCase(...)");
            return lowerCase;
        }
        // The new id is written with apply(), which commits asynchronously, and the same
        // lower-cased value is returned at once without a re-read.
        UUID randomUUID = UUID.randomUUID();
        String deviceId = randomUUID.toString();
        Intrinsics.checkNotNullExpressionValue(deviceId, "toString(...)");
        String lowerCase2 = deviceId.toLowerCase(Locale.ROOT);
        Intrinsics.checkNotNullExpressionValue(lowerCase2, "toLowerCase(...)");
        ((SharedPreferences) this.lazyPrefs.getValue()).edit().putString("install_device_id", lowerCase2).apply();
        return lowerCase2;
    }

    /**
     * Never returns null: a missing token comes back as the empty string, which
     * WithdrawalSubmitter runs through O4.j_2.n1 before adding an Authorization header.
     */
    @Override
    public String getAuthToken() {
        SharedPreferences prefs = (SharedPreferences) this.lazyPrefs.getValue();
        String authToken = prefs.getString("auth_token", "");
        return authToken != null ? authToken : "";
    }

    /**
     * Reads the list stored under the "favs" key for this user; for a null user that key is
     * "favs_guest".
     */
    public List<ShopProduct> getFavorites(String userKey) {
        String key = buildPrefsKey(userKey, "favs");
        String next = this.prefs.getString(key, null);
        if (next == null) {
            return EmptyList.INSTANCE;
        }
        Object products;
        try {
            ArrayListSerializer serializer = new ArrayListSerializer(ShopProduct.Companion.serializer());
            Json codec = this.jsonCodec;
            codec.getClass();
            products = (List) codec.decodeFromString(serializer, next);
        } catch (Throwable e) {
            products = s4.a_2.b(e);
        }
        // A decode error is caught and wrapped, and this Result.Failure check maps it to an empty
        // list, so a corrupt entry reads as no favorites instead of throwing.
        return (List<ShopProduct>) (products instanceof Result.Failure ? EmptyList.INSTANCE : products);
    }

    /**
     * Search history is not scoped per user: every account reads the same "search_history_v1"
     * entry, decoded as a JSON array of strings.
     */
    public List<String> getSearchHistory() {
        String history = this.prefs.getString("search_history_v1", null);
        if (history == null) {
            return EmptyList.INSTANCE;
        }
        Object searchHistory;
        try {
            ArrayListSerializer serializer = new ArrayListSerializer(StringSerializer.INSTANCE);
            Json codec = this.jsonCodec;
            codec.getClass();
            searchHistory = (List) codec.decodeFromString(serializer, history);
        } catch (Throwable e) {
            searchHistory = s4.a_2.b(e);
        }
        // A stored value that is not a JSON string array yields an empty list rather than an
        // exception.
        return (List<String>) (searchHistory instanceof Result.Failure ? EmptyList.INSTANCE : searchHistory);
    }

    /**
     * Follows the same decoding path as getFavorites but uses the "hist" namespace, so one user's
     * favorites and history never share a key.
     */
    public List<ShopProduct> getHistory(String userKey) {
        String key = buildPrefsKey(userKey, "hist");
        String next = this.prefs.getString(key, null);
        if (next == null) {
            return EmptyList.INSTANCE;
        }
        Object products;
        try {
            ArrayListSerializer serializer = new ArrayListSerializer(ShopProduct.Companion.serializer());
            Json codec = this.jsonCodec;
            codec.getClass();
            products = (List) codec.decodeFromString(serializer, next);
        } catch (Throwable e) {
            products = s4.a_2.b(e);
        }
        return (List<ShopProduct>) (products instanceof Result.Failure ? EmptyList.INSTANCE : products);
    }

    static {
        // Flags 66 combine Pattern.CASE_INSENSITIVE (2) and Pattern.UNICODE_CASE (64), so hex
        // digits A-F match as well as a-f. The anchors require the whole value to be exactly one
        // 8-4-4-4-12 group layout.
        Pattern compile = Pattern.compile("^[0-9a-f]{8}-[0-9a-f]{4}-[0-9a-f]{4}-[0-9a-f]{4}-[0-9a-f]{12}$", 66);
        Intrinsics.checkNotNullExpressionValue(compile, "compile(...)");
        UUID_PATTERN = new Regex(compile);
    }

    // Per-user key such as "favs_<user>"; blank or missing users map to "guest".
    public static String buildPrefsKey(String userKey, String namespace) {
        // Example: buildPrefsKey(null, "favs") keeps "guest" and gives "favs_guest", while
        // buildPrefsKey("42", "hist") gives "hist_42"; the parts are joined by
        // ComposeGroupUtil.concat.
        String str = "guest";
        if (userKey != null) {
            if (O4.j_2.n1(userKey)) {
                userKey = null;
            }
            if (userKey == null) {
            } else {
                str = userKey;
            }
        }
        return ComposeGroupUtil.concat(namespace, "_", str);
    }

    public static final AppPreferencesCompanion Companion = new AppPreferencesCompanion();

    /**
     * Assigned once in the static initializer; getDeviceId reads it to validate stored ids.
     */
    public static final Regex UUID_PATTERN;
}
