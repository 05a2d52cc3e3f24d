package D;

/**
 * Stand-in for an R8 merge; its Compose members: d holds a built icon, o0() is a library icon (a
 * stand-in ring); m0(view) is ViewTreeSavedStateRegistryOwner.get (the view tree's owner tag).
 * Its app member e is the privacy consent dialog, which hands on to the app
 * (app.shop.ui.AppContent.PrivacyConsent); so the build takes this file together with app/.
 */
public final class l_2 {
    public static W0.g_2 d;

    private l_2() {
    }

    /** CameraX's Threads.checkMainThread: throws off the main thread. */
    public static void r() {
        if (android.os.Looper.myLooper() != android.os.Looper.getMainLooper()) {
            throw new IllegalStateException("Not in application's main thread");
        }
    }

    public static W0.g_2 o0() {
        return composecore.Vectors.standardIcon(2);
    }

    /** The privacy consent dialog: onAgree and onDecline are Function0s. */
    public static void e(Object onAgree, Object onDecline, Object composer, int changed) {
        app.shop.ui.AppContent.PrivacyConsent(onAgree, onDecline, composer, changed);
    }

    /** ViewTreeSavedStateRegistryOwner.get: the tag R.id.view_tree_saved_state_registry_owner of view or a parent. */
    public static Object m0(android.view.View view) {
        return androidx.lifecycle.N_2.findTag(view, 2131230944);
    }
}
