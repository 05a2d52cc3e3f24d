package app.shop.ui;

import android.app.Activity;
import android.content.Context;
import android.widget.Toast;

import app.checkin.AppUiState;
import app.checkin.BackAction;
import app.checkin.BulletinSelected;
import app.checkin.CollapseAction;
import app.checkin.CouponEntry;
import app.checkin.DismissAction;
import app.checkin.ExpandAction;
import app.checkin.FilterAction;
import app.checkin.LogoutAction;
import app.checkin.MainViewModel;
import app.checkin.OpenBulletin;
import app.checkin.OpenProduct;
import app.checkin.RefreshAction;
import app.checkin.ReloadAction;
import app.checkin.ResetAction;
import app.checkin.RetryAction;
import app.checkin.Screen;
import app.checkin.ToggleAction;
import app.rebate.ui.AppScreens;
import app.shop.compose.Mod;
import app.shop.compose.PriceFormat;
import app.shop.compose.Ui;
import app.shop.ui2.SearchKeyAction;
import app.theme.AppColors;
import app.theme.AppTheme;
import b.ComponentActivity;
import com.pellezo.yijing.MainActivity;
import com.pellezo.yijing.data.ClientUpdateConfig;
import composecore.Alignment;
import composecore.Composer;
import composecore.Effects;
import composecore.Graphics;
import composecore.MutableState;
import composecore.Widgets;
import kotlinx.coroutines.flow.MutableStateFlow;

/**
 * The root composable of MainActivity (kind 1): the app theme around the four tabs (a scaffold of
 * TabPageContent over HomeTabsContent, with the clipboard product banner above the tabs) or the
 * page of the back stack's top screen; over them the update dialog, the privacy consent and the
 * splash ad; toasts of AppUiState.toastMessage; the system back pops a page.
 */
public final class AppContent implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    /** The app's own version, against which appConfig.client's versions are compared. */
    public static final String APP_VERSION = "1.0.3";

    private static final int KEY_TABS = 0x4101, KEY_PAGE = 0x4102, KEY_UPDATE = 0x4103, KEY_PRIVACY = 0x4104, KEY_SPLASH = 0x4105,
            KEY_OFFER = 0x4106;

    public final ComponentActivity activity;
    public final int kind;

    public AppContent(ComponentActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object composer, Object changed) {
        Composer c = Ui.composer(composer);
        MainViewModel viewModel = (MainViewModel) ((MainActivity) activity).viewModel.getValue();
        MutableState<Object> ui = Effects.collectAsState(viewModel.getUi(), c);
        AppTheme.AppTheme(new F0.c_2(1838240915, Ui.slot(themed -> root(viewModel, ui, themed)), true), c, 6);
        return kotlin.Unit.INSTANCE;
    }

    private void root(MainViewModel viewModel, MutableState<Object> ui, Composer c) {
        AppUiState state = (AppUiState) ui.getValue();
        Screen screen = state.currentScreen();
        toast(viewModel, state.toastMessage, c);
        backHandler(viewModel, !(screen instanceof app.checkin.DefaultScreen), c);
        // The splash shows once, when the privacy notice has been accepted and the tabs show; the
        // check runs again when the ads config arrives from the backend.
        MutableState<Boolean> splashShown = Effects.rememberState(false, c);
        Effects.LaunchedEffect(new Object[] {state.privacyAccepted, state.appConfig.ads}, new AdEligibilityCheck(activity, ui, splashShown, null), c);
        Ui.box(Mod.of().fillMaxSize().background(AppColors.pageBackground).get(), Alignment.TOP_START, c, box -> {
            if (screen instanceof app.checkin.DefaultScreen) {
                Ui.group(KEY_TABS, box, g -> tabs(viewModel, ui, state, g));
            } else {
                // A page's group is keyed by its screen, so another screen (another product) starts afresh.
                box.startGroup(KEY_PAGE, screen);
                page(screen, state, viewModel, box);
                box.end(false);
            }
            Ui.group(KEY_UPDATE, box, g -> updateDialog(viewModel, state, g));
            Ui.group(KEY_PRIVACY, box, g -> {
                if (!state.privacyAccepted) {
                    PrivacyConsent(new ShopViewModelAction(viewModel, 15), Ui.action(activity::finish), g, 0);
                }
            });
            Ui.group(KEY_SPLASH, box, g -> {
                if (splashShown.getValue()) {
                    Widgets.AndroidView(new ShopContentBuilder(activity, ui, splashShown, 0), Mod.of().fillMaxSize().get(), null, g);
                }
            });
        });
    }

    /** The four tabs: the selected tab's page over the bottom bar, with the clipboard product banner above the tabs. */
    private static void tabs(MainViewModel viewModel, MutableState<Object> ui, AppUiState state, Composer c) {
        Object bottomBar = Ui.slot(bar -> Ui.column(Mod.of().fillMaxWidth().get(), bar, column -> {
            Ui.group(KEY_OFFER + (state.clipboardOffer != null ? 1 : 0), column, g -> {
                if (state.clipboardOffer != null) {
                    Ui.box(Mod.of().fillMaxWidth().background(AppColors.surface).padding(10, 6).get(), Alignment.TOP_START, g, card ->
                            Ui.box(Mod.of().fillMaxWidth().background(AppColors.accentSoft, 12).get(), Alignment.TOP_START, card, banner ->
                                    new HomeTabsContent(viewModel, state.clipboardOffer, 2).invoke(banner, 0)));
                }
            });
            new HomeTabsContent(viewModel, ui, 0).invoke(column, 0);
        }));
        Widgets.Scaffold(null, null, bottomBar, AppColors.pageBackground, new F0.c_2(-1503427321, new TabPageContent(viewModel, ui, 0), true), c);
    }

    /** The page of a screen of the back stack; its back button pops it (trimExtraAccounts). */
    private void page(Screen screen, AppUiState state, MainViewModel viewModel, Composer c) {
        ShopViewModelAction onBack = new ShopViewModelAction(viewModel, 0);
        Ui.column(Mod.of().fillMaxSize().get(), c, column -> {
            if (screen instanceof CollapseAction) {
                AppScreens.LoginScreen(state, viewModel, onBack, column, 0);
            } else if (screen instanceof ExpandAction) {
                AppScreens.WalletScreen(state, viewModel, onBack, column, 0);
            } else if (screen instanceof ToggleAction) {
                AppScreens.RebateManagementScreen(state, viewModel, onBack, column, 0);
            } else if (screen instanceof DismissAction) {
                AppScreens.SettingsScreen(state, viewModel, onBack, column, 0);
            } else if (screen instanceof RefreshAction) {
                PriceFormat.PriceBlock(state, viewModel, onBack, column, 0);
            } else if (screen instanceof ReloadAction) {
                PriceFormat.PriceTag(state, viewModel, onBack, column, 0);
            } else if (screen instanceof ResetAction) {
                AppScreens.AboutScreen(onBack, column, 0);
            } else if (screen instanceof LogoutAction) {
                AppScreens.AccountDeletionScreen(state, viewModel, onBack, column, 0);
            } else if (screen instanceof BackAction) {
                channel("high-rebates", "高返榜", state, viewModel, onBack, column);
            } else if (screen instanceof RetryAction) {
                channel("jd", "京东热卖", state, viewModel, onBack, column);
            } else if (screen instanceof FilterAction) {
                AppScreens.OrderListScreen(((FilterAction) screen).getKey(), state, viewModel, onBack, column, 0);
            } else if (screen instanceof CouponEntry) {
                common.Content.render(((CouponEntry) screen).getLabel(), state, viewModel, onBack, column, 0);
            } else if (screen instanceof OpenProduct) {
                app.product.Content.renderProduct(((OpenProduct) screen).getProduct(), state, viewModel, onBack, column, 0);
            } else if (screen instanceof OpenBulletin) {
                PriceFormat.BulletinCard(((OpenBulletin) screen).getEntry(), viewModel, onBack, column, 0);
            } else if (screen instanceof BulletinSelected) {
                PriceFormat.BulletinCard(((BulletinSelected) screen).getEntry(), viewModel, onBack, column, 0);
            }
        });
    }

    /**
     * A channel page the view model does not load by itself (高返榜, 京东热卖): its items are
     * loaded when it opens, then shown as any channel page.
     */
    private static void channel(String key, String title, AppUiState state, MainViewModel viewModel, Object onBack, Composer c) {
        SearchKeyAction load = new SearchKeyAction(viewModel, key, 0);
        Effects.LaunchedEffect(new Object[] {key}, (kotlin.jvm.functions.Function2<Object, Object, Object>) (scope, continuation) -> load.invoke(), c);
        common.Content.render(title, state, viewModel, onBack, c, 0);
    }

    /**
     * The update dialog: when appConfig.client's latest version is newer than the app's and not
     * the one dismissed before. An update below the minimum version is forced: it has no 稍后 and
     * no dismissal, and its download does not mark the version as seen.
     */
    private void updateDialog(MainViewModel viewModel, AppUiState state, Composer c) {
        ClientUpdateConfig update = state.appConfig.client;
        if (update == null || !isNewer(update.latestVersion, APP_VERSION)
                || (update.latestVersion.equals(state.updateDismissedVersion) && !isNewer(update.minVersion, APP_VERSION))) {
            return;
        }
        boolean forced = isNewer(update.minVersion, APP_VERSION);
        Context context = activity;
        Widgets.AlertDialog(new UpdatePromptAction(forced, viewModel, update), new UpdateButtonContent(context, update, forced, viewModel),
                forced ? null : new HomeTabsContent(viewModel, update, 1), new UpdateInfoContent(update, 0), new UpdateInfoContent(update, 1), c);
    }

    /** Whether dotted version a is above b (missing parts count as 0, other characters are ignored). */
    static boolean isNewer(String a, String b) {
        if (a == null || a.isBlank()) {
            return false;
        }
        String[] x = a.trim().split("\\.");
        String[] y = b.trim().split("\\.");
        for (int i = 0; i < Math.max(x.length, y.length); i++) {
            int p = i < x.length ? number(x[i]) : 0;
            int q = i < y.length ? number(y[i]) : 0;
            if (p != q) {
                return p > q;
            }
        }
        return false;
    }

    private static int number(String part) {
        String digits = part.replaceAll("\\D", "");
        return digits.isEmpty() ? 0 : Integer.parseInt(digits);
    }

    /** While a page shows, the system back pops it (trimExtraAccounts) instead of leaving the app. */
    private void backHandler(MainViewModel viewModel, boolean enabled, Composer c) {
        androidx.activity.OnBackPressedCallback back = Ui.remember(c, () -> new androidx.activity.OnBackPressedCallback(enabled) {
            @Override
            public void handleOnBackPressed() {
                viewModel.trimExtraAccounts();
            }
        }, viewModel);
        back.setEnabled(enabled);
        Effects.DisposableEffect(new Object[] {back}, (kotlin.jvm.functions.Function1<Object, Object>) scope -> {
            activity.getOnBackPressedDispatcher().addCallback(back);
            return (Effects.DisposableEffectResult) back::remove;
        }, c);
    }

    /** A toast for the state's message, once, after which the message is cleared. */
    private void toast(MainViewModel viewModel, String message, Composer c) {
        Context context = activity;
        Effects.LaunchedEffect(new Object[] {message}, (kotlin.jvm.functions.Function2<Object, Object, Object>) (scope, continuation) -> {
            // An empty message (the one LogoutHandler posts) shows no toast.
            if (message != null && !message.isEmpty()) {
                Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
                clearToast(viewModel.uiState, message);
            }
            return kotlin.Unit.INSTANCE;
        }, c);
    }

    /** Clears toastMessage (field 3 of the copy masks) if it is still message. */
    private static void clearToast(MutableStateFlow<AppUiState> flow, String message) {
        while (true) {
            AppUiState current = flow.getValue();
            if (!message.equals(current.toastMessage)) {
                return;
            }
            AppUiState cleared = AppUiState.copy$default(current, false, 0, null, null, null, null, null, false, null, null, null, null, null,
                    false, null, null, false, null, null, false, null, null, null, null, false, null, false, false, null, null, null, null,
                    null, null, false, null, null, null, null, false, false, null, null, null, ~(1 << 3), 4095);
            if (flow.compareAndSet(current, cleared)) {
                return;
            }
        }
    }

    /**
     * The privacy consent (D.l_2.e): the notice over the app until it is accepted. 同意 calls
     * onAgree (stores the consent and starts loading), 不同意并退出 onDecline.
     */
    public static void PrivacyConsent(Object onAgree, Object onDecline, Object composer, int changed) {
        Composer c = Ui.composer(composer);
        Widgets.AlertDialog(Ui.action(() -> { }),
                Ui.slot(b -> Ui.text("同意", Mod.of().clickable(onAgree).padding(12, 8).get(), AppColors.accent, 15, Graphics.FontWeight.SEMI_BOLD, 1, b)),
                Ui.slot(b -> Ui.text("不同意并退出", Mod.of().clickable(onDecline).padding(12, 8).get(), AppColors.textSecondary, 15, null, 1, b)),
                Ui.slot(t -> Ui.text("用户协议与隐私政策", null, AppColors.textPrimary, 18, Graphics.FontWeight.SEMI_BOLD, 1, t)),
                Ui.slot(t -> Ui.text("欢迎使用衣镜。我们会依据《用户服务协议》和《隐私政策》处理你的个人信息，用于账户登录、返现结算和订单跟踪。"
                        + "同意后方可联网使用全部功能；你可以在设置中查看协议全文与权限说明。", AppColors.textSecondary, 14, t)),
                c);
    }
}
