package D;

/**
 * Stand-in for an R8 merge; its Compose members: d holds a built icon, o0() is a library icon (a
 * stand-in ring). Its app member e is the privacy consent dialog, which hands on to the app
 * (app.shop.ui.AppContent.PrivacyConsent); so the build takes this file together with app/.
 */
public final class l_2 {
    public static W0.g_2 d;

    private l_2() {
    }

    public static W0.g_2 o0() {
        return composecore.Vectors.standardIcon(2);
    }

    /** The privacy consent dialog: onAgree and onDecline are Function0s. */
    public static void e(Object onAgree, Object onDecline, Object composer, int changed) {
        app.shop.ui.AppContent.PrivacyConsent(onAgree, onDecline, composer, changed);
    }
}
