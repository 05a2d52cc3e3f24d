package app.theme;

import composecore.Composer;
import composecore.CompositionLocal;

/** The app's theme around a composable: content that sets no colour of its own takes the primary text colour. */
public final class AppTheme {
    private AppTheme() {
    }

    /** AppTheme { content }: content is a composable Function2 (composer, flags), e.g. an F0.c_2. */
    public static void AppTheme(Object content, Object composer, int changed) {
        Composer c = (Composer) composer;
        c.provide(CompositionLocal.LOCAL_CONTENT_COLOR, AppColors.textPrimary);
        ((kotlin.jvm.functions.Function2) content).invoke(c, 0);
        c.end(false);
    }
}
