/*
 * Opens links in the most specific handler available. openUrl copies any given text to the
 * clipboard and tries an explicit appUrl. It then refuses hosts in smzdmHosts and tries a
 * scheme-specific deep link for three groups of marketplace hosts, before handing the URL to
 * openInBrowser. openInBrowser accepts only https URLs and tries a Custom Tab before a plain VIEW
 * intent. Every activity launch adds FLAG_ACTIVITY_NEW_TASK, and failed launches become a false
 * return rather than an exception everywhere except shareText.
 */
package api;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import kotlin.Result;
import kotlin.jvm.internal.Intrinsics;

import java.util.Locale;
import java.util.Set;

/**
 * smzdmHosts entries are compared with lower-cased hosts, so they must be written in lower case.
 */
public final class UrlRouter {
    // Links on these hosts are never opened.
    public static final Set smzdmHosts = s2.h_2.d(new String[]{"smzdm.com", "m.smzdm.com", "www.smzdm.com", "post.smzdm.com"});

    public static boolean openUrl(Context context, String urlString, String appUrl, String clipboard) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(urlString, "urlString");
        // The clipboard is set before anything else and regardless of the outcome, so the text is
        // copied even when the link is later refused or fails to open.
        if (clipboard != null && !O4.j_2.n1(clipboard)) {
            copyToClipboard(context, "衣镜口令", clipboard);
        }

        // appUrl is launched before the host checks, so a blocked web host does not stop its
        // appUrl from opening; if no app handles it, the web URL is tried next.
        if (appUrl != null && !O4.j_2.n1(appUrl) && openViewIntent(context, appUrl)) {
            return true;
        }

        Object isValidUri;
        try {
            isValidUri = Uri.parse(urlString);
        } catch (Throwable e) {
            isValidUri = s4.a_2.b(e);
        }
        // A parse exception is caught, and this Result.Failure check turns it into a null uri, so
        // the call returns false.
        Uri uri = (Uri) (isValidUri instanceof Result.Failure ? null : isValidUri);
        if (uri == null) {
            return false;
        }

        // A URI without a host gets the empty string, so the comparisons below need no null
        // checks.
        String rawHost = uri.getHost();
        String host;
        if (rawHost != null) {
            host = rawHost.toLowerCase(Locale.ROOT);
            Intrinsics.checkNotNullExpressionValue(host, "toLowerCase(...)");
        } else {
            host = "";
        }

        for (String blocked : (Iterable<String>) smzdmHosts) {
            // A host is refused if it equals an entry or passes O4.q_2.S0 against "." plus that
            // entry. A refused link opens nothing, not even the browser.
            if (host.equals(blocked) || O4.q_2.S0(host, "." + blocked, false)) {
                return false;
            }
        }

        // Each host group is checked in turn and falls through when its deep link cannot be
        // launched, so a host that fails every app attempt still reaches openInBrowser.
        boolean isTaobaoOrTmall = O4.q_2.S0(host, "taobao.com", false) || O4.q_2.S0(host, "tmall.com", false)
                || O4.q_2.S0(host, "tmall.hk", false) || O4.q_2.S0(host, "tb.cn", false);
        if (isTaobaoOrTmall) {
            String tbId = O4.q_2.Y0(O4.q_2.Y0(urlString, "https://"), "http://");
            if (openViewIntent(context, "taobao://".concat(tbId))) {
                return true;
            }
        }

        boolean isPdd = O4.q_2.S0(host, "pinduoduo.com", false) || O4.q_2.S0(host, "yangkeduo.com", false);
        if (isPdd) {
            String pddId = O4.j_2.D1(O4.j_2.D1(urlString, "://", urlString), "/", "");
            String pddUrl = "pinduoduo://com.xunmeng.pinduoduo/".concat(pddId);
            if (openViewIntent(context, pddUrl)) {
                return true;
            }
        }

        boolean isJd = O4.q_2.S0(host, "jd.com", false) || O4.q_2.S0(host, "jd.hk", false);
        if (isJd) {
            // The URL is embedded in a JSON string, so backslashes and quotes are escaped.
            String escapedUrl = urlString.replace("\\", "\\\\").replace("\"", "\\\"");
            String relayUrl = "{\"category\":\"jump\",\"des\":\"m\",\"url\":\"" + escapedUrl + "\"}";
            String jdUrl = "openapp.jdmobile://virtual?params=" + Uri.encode(relayUrl);
            if (openViewIntent(context, jdUrl)) {
                return true;
            }
        }

        // Reached for every host that no deep link opened, including hosts outside all three
        // groups. Plain http links return false there, because openInBrowser takes only https.
        return openInBrowser(context, urlString);
    }

    // Bits 4 and 8 of the mask drop appUrl and clipboard.
    public static boolean openUrl$default(Context context, String urlString, String appUrl, String clipboard, int mask) {
        // Other mask bits are ignored; context and urlString are always passed as given.
        return openUrl(context, urlString, (mask & 4) != 0 ? null : appUrl, (mask & 8) != 0 ? null : clipboard);
    }

    public static boolean openInBrowser(Context context, String urlString) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(urlString, "urlString");

        Object isValidUri;
        try {
            isValidUri = Uri.parse(urlString);
        } catch (Throwable e) {
            isValidUri = s4.a_2.b(e);
        }
        Uri uri = (Uri) (isValidUri instanceof Result.Failure ? null : isValidUri);
        if (uri == null) {
            return false;
        }

        String rawScheme = uri.getScheme();
        // A URL with no scheme, such as a bare path, is refused before any launch.
        if (rawScheme == null) {
            return false;
        }
        String scheme = rawScheme.toLowerCase(Locale.ROOT);
        Intrinsics.checkNotNullExpressionValue(scheme, "toLowerCase(...)");
        String rawHost = uri.getHost();
        String host;
        if (rawHost != null) {
            host = rawHost.toLowerCase(Locale.ROOT);
            Intrinsics.checkNotNullExpressionValue(host, "toLowerCase(...)");
        } else {
            host = "";
        }

        if (!scheme.equals("https")) {
            return false;
        }
        // This repeats the block from openUrl, because openInBrowser is public and can be called
        // on its own.
        for (String blocked : (Iterable<String>) smzdmHosts) {
            if (host.equals(blocked) || O4.q_2.S0(host, "." + blocked, false)) {
                return false;
            }
        }

        // Try a Custom Tab first, then fall back to a plain VIEW intent.
        Object success;
        try {
            p.d_2 intentBuilder = new p.d_2(0);
            ((Intent) intentBuilder.b).putExtra("android.support.customtabs.extra.TITLE_VISIBILITY", 1);
            i1.W_2 browserPrefs = intentBuilder.a();
            Intent intent = (Intent) browserPrefs.b;
            // FLAG_ACTIVITY_NEW_TASK lets the launch work from a non-Activity context such as the
            // application context; without it, startActivity throws there.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.setData(uri);
            context.startActivity(intent, (Bundle) browserPrefs.c);
            success = Boolean.TRUE;
        } catch (Throwable e) {
            success = s4.a_2.b(e);
        }

        // The VIEW fallback runs when s4.l_2.a returns non-null for the first attempt; a second
        // failure makes the whole call return false.
        if (s4.l_2.a(success) != null) {
            Object finalSuccess;
            try {
                Intent fallbackIntent = new Intent(Intent.ACTION_VIEW, uri).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(fallbackIntent);
                finalSuccess = Boolean.TRUE;
            } catch (Throwable e) {
                finalSuccess = s4.a_2.b(e);
            }
            success = finalSuccess instanceof Result.Failure ? Boolean.FALSE : finalSuccess;
        }

        return (Boolean) success;
    }

    public static void copyToClipboard(Context context, String label, String text) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(text, "text");
        Object service = context.getSystemService(Context.CLIPBOARD_SERVICE);
        // A missing or unexpected service turns the copy into a silent no-op.
        ClipboardManager cm = service instanceof ClipboardManager ? (ClipboardManager) service : null;
        if (cm == null) {
            return;
        }
        cm.setPrimaryClip(ClipData.newPlainText(label, text));
    }

    /**
     * Unlike the other launchers, exceptions from startActivity are not caught here and reach the
     * caller. The chooser is the intent actually started, so it needs its own NEW_TASK flag as
     * well.
     */
    public static void shareText(Context context, String title, String text) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(title, "title");
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        intent.putExtra(Intent.EXTRA_SUBJECT, title);
        intent.putExtra(Intent.EXTRA_TEXT, text);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(Intent.createChooser(intent, "分享给好友").addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
    }

    /**
     * Any launch exception, such as ActivityNotFoundException when no installed app handles the
     * scheme, is caught and reported as false; every deep-link attempt in openUrl relies on this
     * to fall through.
     */
    public static boolean openViewIntent(Context context, String url) {
        Object opened;
        try {
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
            opened = Boolean.TRUE;
        } catch (Throwable e) {
            opened = s4.a_2.b(e);
        }
        return (Boolean) (opened instanceof Result.Failure ? Boolean.FALSE : opened);
    }
}
