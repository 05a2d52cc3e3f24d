package common;

import kotlin.jvm.functions.Function0;

/**
 * Stand-in for an R8 merge; clip is Compose's clip (I4.a_2.Y). Its app member render is the
 * channel page, which hands on to the app (app.rebate.ui.AppScreens.ChannelScreen); so the build
 * takes this file together with app/.
 */
public final class Content {
    private Content() {
    }

    public static composecore.Modifier clip(Object modifier, Object shape) {
        return I4.a_2.Y(modifier, shape);
    }

    /** The channel page: title, the channel's items (AppUiState.channelItems), onBack. */
    public static void render(String title, app.checkin.AppUiState state, app.checkin.MainViewModel viewModel, Object onBack, Object composer,
            int changed) {
        app.rebate.ui.AppScreens.ChannelScreen(title, state, viewModel, (Function0) onBack, (composecore.Composer) composer, changed);
    }
}
