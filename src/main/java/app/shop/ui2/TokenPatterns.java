package app.shop.ui2;

import android.net.Uri;

import kotlin.text.Regex;

import java.util.Locale;

public final class TokenPatterns {
    public static final TokenPatterns instance = new TokenPatterns();
    public static final Regex tokenPattern = new Regex("^[A-Za-z0-9_-]{43}$");
    /**
     * Three dot-separated parts; the last has the tokenPattern shape.
     */
    public static final Regex shareTokenPattern = new Regex("^[a-f0-9-]{36}\\.[0-9]{13}\\.[A-Za-z0-9_-]{43}$");

    /**
     * What a scanned text is: a QR-login token, alone or in a link (a query value or the last path
     * segment), is QrAuth; a link or text carrying a share token is a ProductShareEvent; a link to
     * a download page (an .apk or a "download" path) an AppDownloadEvent; anything else
     * UnsupportedAuth.
     */
    public AuthResult parse(String raw) {
        String text = raw.trim();
        if (tokenPattern.matches(text)) {
            return new QrAuth(text);
        }
        if (shareTokenPattern.matches(text)) {
            return new ProductShareEvent(text);
        }
        Uri uri = Uri.parse(text);
        String scheme = uri.getScheme();
        if (!"https".equalsIgnoreCase(scheme) && !"http".equalsIgnoreCase(scheme)) {
            return new UnsupportedAuth(raw);
        }
        String login = find(uri, tokenPattern);
        if (login != null) {
            return new QrAuth(login);
        }
        if (find(uri, shareTokenPattern) != null) {
            return new ProductShareEvent(text);
        }
        String last = uri.getLastPathSegment();
        if (last != null && last.toLowerCase(Locale.ROOT).endsWith(".apk") || uri.getPathSegments().contains("download")) {
            return new AppDownloadEvent(text);
        }
        return new UnsupportedAuth(raw);
    }

    /** The first query value, else the last path segment, of a link that matches pattern; or null. */
    private static String find(Uri uri, Regex pattern) {
        for (String name : uri.getQueryParameterNames()) {
            String value = uri.getQueryParameter(name);
            if (value != null && pattern.matches(value)) {
                return value;
            }
        }
        String last = uri.getLastPathSegment();
        return last != null && pattern.matches(last) ? last : null;
    }
}
