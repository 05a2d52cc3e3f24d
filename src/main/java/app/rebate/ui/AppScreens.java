package app.rebate.ui;

import android.content.Context;

import app.checkin.AppUiState;
import app.checkin.MainViewModel;
import app.shop.compose.ShopUiHelpers;
import app.shop.ui.TabPageContent;
import app.shop.ui2.ActionLambda;
import app.shop.ui2.AgreementSubmitAction;
import app.shop.ui2.BindingCardContent;
import app.shop.ui2.BudgetComposables;
import app.shop.ui2.CardGroupContent;
import app.shop.ui2.CountdownCoroutine;
import app.shop.ui2.CouponComposables;
import app.shop.ui2.DispatchTask;
import app.shop.ui2.ExternalLinkAction;
import app.shop.ui2.HistoryScreenContent;
import app.shop.ui2.HubComposables;
import app.shop.ui2.ItemClickHandler;
import app.shop.ui2.LoginFieldsContent;
import app.shop.ui2.OrderSourceCardContent;
import app.shop.ui2.RebateBalanceCard;
import app.shop.ui2.RebateWithdrawCard;
import app.shop.ui2.RedPacketCardGroup;
import app.shop.ui2.RedPacketClickLambda;
import app.shop.ui2.SetTextValueAction;
import app.shop.ui2.SettingsCards;
import app.shop.ui2.ShopActionCallback;
import app.shop.ui2.ShopSectionPanel;
import app.shop.ui2.SubmitLoginAction;
import app.shop.ui2.WalletCardGroupContent;
import app.theme.AppColors;

import com.pellezo.yijing.data.AccountIdentity;
import com.pellezo.yijing.data.RebateOrder;
import com.pellezo.yijing.data.RebateWallet;
import com.pellezo.yijing.data.RedPacketCard;
import com.pellezo.yijing.data.RedPacketsResponse;
import com.pellezo.yijing.data.ServiceAccount;
import com.pellezo.yijing.data.ShopProduct;
import com.pellezo.yijing.data.WithdrawalRow;
import com.pellezo.yijing.data.WithdrawalSummary;

import composecore.Alignment;
import composecore.Arrangement;
import composecore.Composer;
import composecore.CompositionLocal;
import composecore.Effects;
import composecore.Graphics;
import composecore.Lazy;
import composecore.Modifier;
import composecore.MutableState;
import composecore.Vectors;
import composecore.Widgets;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlinx.coroutines.CoroutineScope;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import units.TextUnits;

/**
 * The 收藏 and 我的 tabs and the pages opened from 我的: the wallet, the bindings, the settings, the
 * rebate orders, the about and account-deletion pages, the login page and the red packets page,
 * plus the order card, the binding status cell and the refresh icon the other screens use.
 *
 * Each page takes the state, the view model and its back action (a Function0, e.g. the view
 * model's trimExtraAccounts), then the composer and the changed flags.
 */
public final class AppScreens {
    private static final int KEY_MINE = 0x5A01, KEY_FAVORITES = 0x5A02, KEY_WALLET = 0x5A03, KEY_BINDINGS = 0x5A04,
            KEY_SETTINGS = 0x5A05, KEY_ORDERS = 0x5A06, KEY_ABOUT = 0x5A07, KEY_DELETION = 0x5A08, KEY_LOGIN = 0x5A09,
            KEY_RED_PACKETS = 0x5A0A, KEY_ORDER_CARD = 0x5A0B, KEY_STATUS = 0x5A0C;

    private AppScreens() {
    }

    private static Context context(Composer composer) {
        return (Context) composer.consume(CompositionLocal.LOCAL_CONTEXT);
    }

    private static boolean taobaoBound(AppUiState state) {
        RebateWallet wallet = state.wallet;
        return wallet != null && wallet.bound;
    }

    /** A Function0 that runs action and answers Unit. */
    private static Function0<Unit> action(Runnable action) {
        return () -> {
            action.run();
            return Unit.INSTANCE;
        };
    }

    /** Icons.Rounded.Refresh of the icon library: its stand-in (the library's art is not here). */
    public static Vectors.ImageVector getRefreshIcon() {
        return Vectors.standardIcon(2);
    }

    // ---- tab 3: 我的 ----

    public static void MineScreen(AppUiState state, MainViewModel vm, runtime.Composer composer, int flags) {
        Composer c = ScreenParts.of(composer);
        Context context = context(c);
        c.startReplaceGroup(KEY_MINE);
        ServiceAccount account = state.account;
        AccountIdentity identity = account != null ? account.identity : null;
        String publicId = account == null ? null : account.publicUserId != null ? account.publicUserId : account.accountId;
        boolean taobao = taobaoBound(state);
        ScreenParts.page("我的", null, actions -> {
            ScreenParts.emit(0x5A11, new ShopSectionPanel(vm, 2), actions);
            ScreenParts.iconButton(new ShopActionCallback(vm, 25), BudgetComposables.budgetTitleLambda, actions);
        }, items -> {
            ScreenParts.item(items, "account", i -> ScreenParts.card(0x5A12, new CardGroupContent(state, vm, identity, publicId, context, 1), i));
            if (state.pendingWeChatPhoneTicket != null) {
                ScreenParts.item(items, "wechat", i -> ScreenParts.card(0x5A13, new ShopSectionPanel(vm, 1), i));
            }
            ScreenParts.item(items, "wallet", i -> ScreenParts.card(0x5A14,
                    Modifier.clickable(ScreenParts.fillWidth(null), true, new ShopActionCallback(vm, 24)), new WalletCardGroupContent(0, state), i));
            ScreenParts.item(items, "sources", i -> ScreenParts.card(0x5A15,
                    new OrderSourceCardContent(taobao, vm, state.pddAuthority.bound, state.alipayBinding.bound), i));
            ScreenParts.item(items, "orders", i -> ScreenParts.card(0x5A16, new ShopSectionPanel(vm, 3), i));
            ScreenParts.item(items, "services", i -> ScreenParts.card(0x5A17, new ShopSectionPanel(vm, 4), i));
            ScreenParts.item(items, "rows", i -> ScreenParts.card(0x5A18, new BindingCardContent(state, taobao, vm), i));
        }, c);
        c.end(false);
    }

    // ---- tab 2: 收藏 ----

    /** Favourites and browsing history: two count cards choose the list ("favorites" or "history"). */
    public static void FavoritesHistoryScreen(AppUiState state, MainViewModel vm, runtime.Composer composer, int flags) {
        Composer c = ScreenParts.of(composer);
        c.startReplaceGroup(KEY_FAVORITES);
        MutableState<String> tab = Effects.rememberState("favorites", c);
        boolean favorites = "favorites".equals(tab.getValue());
        List<ShopProduct> products = favorites ? state.favorites : state.history;
        Object open = new ItemClickHandler(vm, favorites ? 0 : 2);
        ScreenParts.column(Modifier.background(Modifier.fill(null, true, true, 1f), AppColors.pageBackground, null), 0, Alignment.START, page -> {
            ScreenParts.topBar("收藏", null, actions -> ScreenParts.emit(0x5A21, new HistoryScreenContent(2, state, vm, tab), actions), page);
            Lazy.LazyVerticalGrid(new Lazy.GridCells(2), Modifier.weight(ScreenParts.fillWidth(null), 1f, true),
                    new Widgets.PaddingValues(12, 12, 12, 16), Arrangement.spacedBy(10), 10,
                    (kotlin.jvm.functions.Function1<Object, Object>) scope -> {
                        Lazy.Scope grid = (Lazy.Scope) scope;
                        grid.item("counts", ScreenParts.FULL_ROW, null, ScreenParts.block(i -> ScreenParts.row(ScreenParts.fillWidth(null),
                                Arrangement.spacedBy(10), r -> {
                                    countCard(0x5A22, favorites, new SetTextValueAction("favorites", tab, 0), new WalletCardGroupContent(1, state), r);
                                    countCard(0x5A23, !favorites, new SetTextValueAction("history", tab, 1), new WalletCardGroupContent(2, state), r);
                                }, i)));
                        if (products.isEmpty()) {
                            grid.item("empty", ScreenParts.FULL_ROW, null,
                                    ScreenParts.block(i -> ScreenParts.card(0x5A24, new TabPageContent(vm, tab, 3), i)));
                        } else {
                            for (ShopProduct product : products) {
                                grid.item(product.id, null, null, ScreenParts.block(i -> ShopUiHelpers.ProductCard(product,
                                        new DispatchTask(open, 2, product), null, i, 0)));
                            }
                        }
                        return Unit.INSTANCE;
                    }, c);
        }, c);
        c.end(false);
    }

    /** One count card of the 收藏 tab: outlined in the accent colour when its list is shown. */
    private static void countCard(int key, boolean selected, Object onClick, Object body, Composer composer) {
        Modifier modifier = Modifier.clickable(Modifier.weight(null, 1f, true), true, onClick);
        if (selected) {
            modifier = Modifier.border(modifier, 1f, AppColors.accent, Graphics.Shape.rounded(app.theme.AppDimens.cardCorner));
        }
        ScreenParts.card(key, modifier, body, composer);
    }

    // ---- the wallet (ExpandAction) ----

    public static void WalletScreen(AppUiState state, MainViewModel vm, Function0 onBack, runtime.Composer composer, int flags) {
        Composer c = ScreenParts.of(composer);
        Context context = context(c);
        c.startReplaceGroup(KEY_WALLET);
        MutableState<String> amountInput = Effects.rememberState("", c);
        WithdrawalSummary withdrawals = state.withdrawals;
        RebateWallet wallet = state.wallet;
        int available = withdrawals != null ? withdrawals.availableCents
                : wallet != null && wallet.availableCents != null ? wallet.availableCents : 0;
        ScreenParts.page("钱包提现", onBack, null, items -> {
            ScreenParts.item(items, "balance", i -> ScreenParts.card(0x5A31, new RebateBalanceCard(available, state), i));
            if (withdrawals != null) {
                ScreenParts.item(items, "withdraw", i -> ScreenParts.card(0x5A32,
                        new RebateWithdrawCard(available, withdrawals.minCents, vm, withdrawals.maxCents, amountInput), i));
            }
            ScreenParts.item(items, "alipay", i -> ScreenParts.card(0x5A33, new SettingsCards(state, vm, context), i));
            if (state.ordersLoading && withdrawals == null) {
                ScreenParts.item(items, "loading", ScreenParts::loading);
            }
            if (withdrawals != null && withdrawals.rows != null && !withdrawals.rows.isEmpty()) {
                ScreenParts.item(items, "records", i -> ScreenParts.card(0x5A34, body -> withdrawalRecords(withdrawals.rows, body), i));
            }
        }, c);
        c.end(false);
    }

    /** The withdrawal records: amount, state and time of each request. */
    private static void withdrawalRecords(List<?> rows, Composer composer) {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA);
        ScreenParts.column(Modifier.padding(ScreenParts.fillWidth(null), 15, 15, 15, 15), 10, Alignment.START, c -> {
            ScreenParts.text("提现记录", null, AppColors.textPrimary, 15, Graphics.FontWeight.SEMI_BOLD, 1, c);
            for (Object item : rows) {
                WithdrawalRow row = (WithdrawalRow) item;
                String status = "pending".equals(row.state) ? "审核中" : "rejected".equals(row.state) ? "未通过" : "已到账";
                ScreenParts.row(ScreenParts.fillWidth(null), Arrangement.SPACE_BETWEEN_ARRANGEMENT, r -> {
                    ScreenParts.column(Modifier.weight(null, 1f, true), 2, Alignment.START, col -> {
                        ScreenParts.text("¥" + TextUnits.formatCents(row.amountCents), null, AppColors.textPrimary, 14, Graphics.FontWeight.MEDIUM, 1,
                                col);
                        ScreenParts.text(format.format(new Date((long) row.requestedMs)), null, AppColors.textTertiary, 11.5f, null, 1, col);
                        if (row.rejectReason != null && !row.rejectReason.isEmpty()) {
                            ScreenParts.text(row.rejectReason, null, AppColors.danger, 11.5f, null, 2, col);
                        }
                    }, r);
                    ScreenParts.text(status, null, "rejected".equals(row.state) ? AppColors.danger : AppColors.textSecondary, 12.5f, null, 1, r);
                }, c);
            }
        }, composer);
    }

    // ---- the bindings (ToggleAction) ----

    public static void RebateManagementScreen(AppUiState state, MainViewModel vm, Function0 onBack, runtime.Composer composer, int flags) {
        Composer c = ScreenParts.of(composer);
        Context context = context(c);
        c.startReplaceGroup(KEY_BINDINGS);
        ScreenParts.page("返现绑定", onBack, null, items -> {
            ScreenParts.item(items, "taobao", i -> ScreenParts.card(0x5A41, new BindingCardContent(taobaoBound(state), vm, context, 0), i));
            ScreenParts.item(items, "pdd", i -> ScreenParts.card(0x5A42, new BindingCardContent(state.pddAuthority.bound, vm, context, 1), i));
            ScreenParts.item(items, "jd", i -> ScreenParts.card(0x5A43, BudgetComposables.budgetListLambda, i));
            ScreenParts.item(items, "alipay", i -> ScreenParts.card(0x5A44, new SettingsCards(state, vm, context), i));
            ScreenParts.item(items, "flow", i -> ScreenParts.card(0x5A45, CouponComposables.couponHeaderLambda, i));
        }, c);
        c.end(false);
    }

    // ---- the settings (DismissAction) ----

    public static void SettingsScreen(AppUiState state, MainViewModel vm, Function0 onBack, runtime.Composer composer, int flags) {
        Composer c = ScreenParts.of(composer);
        Context context = context(c);
        c.startReplaceGroup(KEY_SETTINGS);
        ScreenParts.page("设置", onBack, null, items -> {
            ScreenParts.item(items, "links", i -> ScreenParts.card(0x5A51, new SettingsCards(context, vm, state), i));
            ScreenParts.item(items, "switches", i -> ScreenParts.card(0x5A52, body -> {
                switchRow("剪贴板识别", state.autoClipboardEnabled, new ItemClickHandler(vm, 3), body);
                Widgets.Divider(Modifier.padding(null, 16, 0, 16, 0), 0.5f, AppColors.divider, 0, body);
                switchRow("个性化推荐", state.personalizationEnabled, new ItemClickHandler(vm, 4), body);
            }, i));
            if (state.isLoggedIn()) {
                ScreenParts.item(items, "logout", i -> ScreenParts.card(0x5A53,
                        Modifier.clickable(ScreenParts.fillWidth(null), true, new ShopActionCallback(vm, 10)), BudgetComposables.budgetFooterLambda, i));
            }
        }, c);
        c.end(false);
    }

    /** A settings line with a check box; onChange is a Function1 of the new value. */
    private static void switchRow(String label, boolean checked, Object onChange, Composer composer) {
        ScreenParts.row(Modifier.padding(ScreenParts.fillWidth(null), 16, 6, 8, 6), Arrangement.SPACE_BETWEEN_ARRANGEMENT, r -> {
            ScreenParts.text(label, Modifier.weight(null, 1f, true), AppColors.textPrimary, 15, null, 1, r);
            Widgets.Checkbox(checked, onChange, null, true, null, r);
        }, composer);
    }

    // ---- the rebate orders (FilterAction) ----

    /** The rebate orders of one status key ("all", "paid", "received", "entered", "invalid"). */
    public static void OrderListScreen(String key, AppUiState state, MainViewModel vm, F4.a_2 onBack, runtime.Composer composer, int flags) {
        Composer c = ScreenParts.of(composer);
        c.startReplaceGroup(KEY_ORDERS);
        List<RebateOrder> orders = new ArrayList<>();
        for (RebateOrder order : state.orders) {
            if ("all".equals(key) || key == null || key.equals(order.status)) {
                orders.add(order);
            }
        }
        ScreenParts.page("我的订单", onBack, null, items -> {
            if (state.ordersLoading && orders.isEmpty()) {
                ScreenParts.item(items, "loading", ScreenParts::loading);
            } else if (state.ordersError != null && orders.isEmpty()) {
                ScreenParts.item(items, "error", i -> ScreenParts.hint(state.ordersError, i));
            } else if (orders.isEmpty()) {
                ScreenParts.item(items, "empty", i -> ScreenParts.hint("暂无订单，下单后约 10 分钟内同步", i));
            } else {
                new ActionLambda(1, orders).invoke(items);
            }
        }, c);
        c.end(false);
    }

    /** One rebate order: picture, title, platform and order number, paid amount, rebate and status. */
    public static void RebateOrderCard(RebateOrder order, runtime.Composer composer, int flags) {
        Composer c = ScreenParts.of(composer);
        c.startReplaceGroup(KEY_ORDER_CARD);
        String status = "paid".equals(order.status) ? "已付款" : "received".equals(order.status) ? "已收货"
                : "entered".equals(order.status) ? "已到账" : "invalid".equals(order.status) ? "售后/失效" : order.status;
        boolean entered = "entered".equals(order.status);
        int rebate = entered ? order.enteredCents : order.userRebateCents != null ? order.userRebateCents : 0;
        ScreenParts.card(0x5A61, body -> ScreenParts.row(Modifier.padding(ScreenParts.fillWidth(null), 12, 12, 12, 12), Arrangement.spacedBy(12), r -> {
            Widgets.AsyncImage(order.image, order.title, Modifier.background(Modifier.clip(Modifier.size(null, 64, 64),
                    Graphics.Shape.rounded(app.theme.AppDimens.imageCorner)), AppColors.placeholderBackground, null), Graphics.ContentScale.CROP, r);
            ScreenParts.column(Modifier.weight(null, 1f, true), 4, Alignment.START, col -> {
                ScreenParts.text(order.title, null, AppColors.textPrimary, 13.5f, Graphics.FontWeight.MEDIUM, 2, col);
                ScreenParts.text(platformName(order.platform) + " · 订单尾号 " + order.orderSuffix, null, AppColors.textTertiary, 11.5f, null, 1, col);
                ScreenParts.row(ScreenParts.fillWidth(null), Arrangement.SPACE_BETWEEN_ARRANGEMENT, line -> {
                    ScreenParts.text(order.paymentCents != null ? "实付 ¥" + TextUnits.formatCents(order.paymentCents) : "", null,
                            AppColors.textSecondary, 12, null, 1, line);
                    ScreenParts.text((entered ? "已返 ¥" : "预估返 ¥") + TextUnits.formatCents(rebate), null, AppColors.accent, 12.5f,
                            Graphics.FontWeight.SEMI_BOLD, 1, line);
                }, col);
                ScreenParts.text(status, null, "invalid".equals(order.status) ? AppColors.textTertiary : AppColors.success, 11.5f, null, 1, col);
            }, r);
        }, body), c);
        c.end(false);
    }

    private static String platformName(String platform) {
        if ("taobao".equals(platform)) {
            return "淘宝";
        }
        if ("tmall".equals(platform)) {
            return "天猫";
        }
        if ("pdd".equals(platform)) {
            return "拼多多";
        }
        if ("jd".equals(platform)) {
            return "京东";
        }
        return platform == null ? "" : platform;
    }

    /** One cell of the order-source row: the source and whether it is bound; a click opens its binding. */
    public static void BindingStatusRow(String label, boolean on, Function0 onClick, runtime.Composer composer, int flags) {
        Composer c = ScreenParts.of(composer);
        c.startReplaceGroup(KEY_STATUS);
        ScreenParts.column(Modifier.clickable(Modifier.weight(null, 1f, true), true, onClick), 3, Alignment.CENTER_HORIZONTALLY, col -> {
            ScreenParts.text(label, null, AppColors.textPrimary, 13, Graphics.FontWeight.MEDIUM, 1, col);
            ScreenParts.text(on ? "已开启" : "去开启 ›", null, on ? AppColors.success : AppColors.accent, 11.5f, null, 1, col);
        }, c);
        c.end(false);
    }

    // ---- the about page (ResetAction) ----

    public static void AboutScreen(F4.a_2 onBack, runtime.Composer composer, int flags) {
        Composer c = ScreenParts.of(composer);
        Context context = context(c);
        c.startReplaceGroup(KEY_ABOUT);
        ScreenParts.page("关于衣镜", onBack, null, items -> {
            ScreenParts.item(items, "app", i -> ScreenParts.column(Modifier.padding(ScreenParts.fillWidth(null), 0, 24, 0, 12), 8,
                    Alignment.CENTER_HORIZONTALLY, col -> {
                        ScreenParts.box(Modifier.background(Modifier.clip(Modifier.size(null, 64, 64), Graphics.Shape.rounded(16)), AppColors.accent,
                                null), Alignment.CENTER, b -> ScreenParts.text("衣", null, AppColors.onAccent, 30, Graphics.FontWeight.BOLD, 1, b), col);
                        ScreenParts.text("衣镜", null, AppColors.textPrimary, 18, Graphics.FontWeight.SEMI_BOLD, 1, col);
                        ScreenParts.text("v1.0.3", null, AppColors.textTertiary, 13, null, 1, col);
                    }, i));
            ScreenParts.item(items, "links", i -> ScreenParts.card(0x5A71, body -> {
                linkRow("用户服务协议", new ExternalLinkAction(context, 0), body);
                linkRow("隐私政策", new ExternalLinkAction(context, 1), body);
                linkRow("官方网站", new ExternalLinkAction(context, 7), body);
                linkRow("联系我们（复制邮箱）", new ExternalLinkAction(context, 8), body);
                linkRow("应用权限设置", new ExternalLinkAction(context, 4), body);
                linkRow("ICP 备案查询", new ExternalLinkAction(context, 5), body);
            }, i));
        }, c);
        c.end(false);
    }

    private static void linkRow(String label, Object onClick, Composer composer) {
        ScreenParts.row(Modifier.padding(Modifier.clickable(ScreenParts.fillWidth(null), true, onClick), 16, 14, 16, 14),
                Arrangement.SPACE_BETWEEN_ARRANGEMENT, r -> {
                    ScreenParts.text(label, null, AppColors.textPrimary, 15, null, 1, r);
                    ScreenParts.text("›", null, AppColors.textTertiary, 16, null, 1, r);
                }, composer);
    }

    // ---- the account deletion page (LogoutAction) ----

    public static void AccountDeletionScreen(AppUiState state, MainViewModel vm, Function0 onBack, runtime.Composer composer, int flags) {
        Composer c = ScreenParts.of(composer);
        c.startReplaceGroup(KEY_DELETION);
        MutableState<Boolean> confirmed = Effects.rememberState(false, c);
        AccountIdentity identity = state.account != null ? state.account.identity : null;
        ScreenParts.page("注销账户", onBack, null, items -> {
            if (identity != null && identity.deletionRequested) {
                ScreenParts.item(items, "requested", i -> ScreenParts.hint("已提交注销申请，处理完成前可继续使用", i));
            }
            ScreenParts.item(items, "form", i -> ScreenParts.card(0x5A81, new TabPageContent(vm, confirmed, 2), i));
        }, c);
        c.end(false);
    }

    // ---- the login page (CollapseAction) ----

    /**
     * Phone sign-in by SMS code or password, and WeChat sign-in. The page closes itself (onBack)
     * once the account is signed in.
     */
    public static void LoginScreen(AppUiState state, MainViewModel vm, Function0 onBack, runtime.Composer composer, int flags) {
        Composer c = ScreenParts.of(composer);
        Context context = context(c);
        c.startReplaceGroup(KEY_LOGIN);
        CoroutineScope scope = Effects.rememberCoroutineScope(c);
        MutableState<String> phone = Effects.rememberState("", c);
        // A pending WeChat sign-in asks for the phone number by SMS.
        MutableState<String> mode = Effects.rememberState("sms", c);
        MutableState<String> smsCode = Effects.rememberState("", c);
        MutableState<String> password = Effects.rememberState("", c);
        MutableState<Boolean> sending = Effects.rememberState(false, c);
        MutableState<Boolean> signingIn = Effects.rememberState(false, c);
        MutableState<Boolean> weChatBusy = Effects.rememberState(false, c);
        MutableState<Boolean> agreed = Effects.rememberState(false, c);
        MutableState<String> message = Effects.rememberState(null, c);
        MutableState<String> challengeId = Effects.rememberState(null, c);
        MutableState<Integer> countdown = Effects.rememberState(0, c);
        // One step of the resend countdown each time the count changes.
        Effects.LaunchedEffect(new Object[] {countdown.getValue()}, new CountdownCoroutine(countdown, null), c);
        boolean signedIn = state.isLoggedIn();
        Effects.LaunchedEffect(new Object[] {signedIn}, (kotlin.jvm.functions.Function2<Object, Object, Object>) (s, continuation) -> {
            if (signedIn && onBack != null) {
                onBack.invoke();
            }
            return Unit.INSTANCE;
        }, c);
        boolean sms = "sms".equals(mode.getValue());
        boolean busy = signingIn.getValue() || weChatBusy.getValue();
        ScreenParts.page("登录 / 注册", onBack, null, items -> {
            ScreenParts.item(items, "title", i -> ScreenParts.column(Modifier.padding(ScreenParts.fillWidth(null), 4, 8, 4, 0), 4, Alignment.START, col -> {
                ScreenParts.text(sms ? "验证码登录" : "密码登录", null, AppColors.textPrimary, 22, Graphics.FontWeight.BOLD, 1, col);
                ScreenParts.text(sms ? "未注册的手机号验证后自动创建衣镜账号" : "使用已设置密码的手机号登录", null, AppColors.textSecondary, 13, null, 0, col);
            }, i));
            ScreenParts.item(items, "fields", i -> ScreenParts.card(0x5A91,
                    new LoginFieldsContent(phone, mode, smsCode, scope, vm, countdown, sending, message, agreed, challengeId, password), i));
            ScreenParts.item(items, "message", i -> {
                i.startReplaceGroup(message.getValue() != null ? 1 : 2);
                if (message.getValue() != null) {
                    ScreenParts.text(message.getValue(), Modifier.padding(null, 4, 0, 4, 0), AppColors.danger, 13, null, 0, i);
                }
                i.end(false);
            });
            ScreenParts.item(items, "agreement", i -> ScreenParts.row(ScreenParts.fillWidth(null), Arrangement.START, r -> {
                Widgets.Checkbox(agreed.getValue(), (kotlin.jvm.functions.Function1<Object, Object>) value -> {
                    agreed.setValue((Boolean) value);
                    return Unit.INSTANCE;
                }, null, true, null, r);
                ScreenParts.text("我已阅读并同意", null, AppColors.textSecondary, 12.5f, null, 1, r);
                ScreenParts.text("《用户协议》", Modifier.clickable(null, true, new ExternalLinkAction(context, 2)), AppColors.accent, 12.5f, null, 1, r);
                ScreenParts.text("《隐私说明》", Modifier.clickable(null, true, new ExternalLinkAction(context, 3)), AppColors.accent, 12.5f, null, 1, r);
            }, i));
            ScreenParts.item(items, "submit", i -> ShopUiHelpers.primaryButton(signingIn.getValue() ? "登录中…" : "登录",
                    new SubmitLoginAction(scope, agreed, message, phone, vm, signingIn, mode, phone, smsCode, password),
                    ScreenParts.fillWidth(null), !busy, false, i, 0, 0));
            ScreenParts.item(items, "switch", i -> ScreenParts.box(ScreenParts.fillWidth(null), Alignment.CENTER,
                    b -> ScreenParts.text(sms ? "使用密码登录" : "使用验证码登录",
                            Modifier.padding(Modifier.clickable(null, true, new SetTextValueAction(sms ? "password" : "sms", mode, sms ? 2 : 3)), 8, 4, 8, 4),
                            AppColors.textSecondary, 13.5f, null, 1, b), i));
            if (state.loginCaps.wechat == null || state.loginCaps.wechat.enabled) {
                ScreenParts.item(items, "wechat", i -> Widgets.Button(1, new AgreementSubmitAction(scope, agreed, message, vm, context, weChatBusy, mode),
                        ScreenParts.fillWidth(null), !busy, null, null, null, null, HubComposables.hubLambda, 0b1110000, i));
            }
        }, c);
        c.end(false);
    }

    // ---- the red packets page (RefreshAction) ----

    /** The red packets of the three platforms; a card's button claims it. */
    public static void RedPacketsScreen(AppUiState state, MainViewModel vm, Function0 onBack, runtime.Composer composer, int flags) {
        Composer c = ScreenParts.of(composer);
        Context context = context(c);
        c.startReplaceGroup(KEY_RED_PACKETS);
        RedPacketsResponse packets = state.redPackets;
        ScreenParts.page("每日红包", onBack, null, items -> {
            if (packets == null) {
                ScreenParts.item(items, "loading", i -> {
                    if (state.redPacketsLoading) {
                        ScreenParts.loading(i);
                    } else {
                        ScreenParts.hint("红包加载失败，请稍后再试", i);
                    }
                });
                return;
            }
            if (packets.notice != null && !packets.notice.isEmpty()) {
                ScreenParts.item(items, "notice", i -> ScreenParts.text(packets.notice, Modifier.padding(null, 4, 0, 4, 0), AppColors.textSecondary,
                        12.5f, null, 0, i));
            }
            redPacketGroup(items, "taobao", "淘宝 / 天猫", packets.taobao, new RedPacketClickLambda(vm, context, 0), 0x5AA1);
            redPacketGroup(items, "pdd", "拼多多", packets.pdd, new RedPacketClickLambda(vm, context, 1), 0x5AA2);
            redPacketGroup(items, "meituan", "美团", packets.meituan, new RedPacketClickLambda(vm, context, 2), 0x5AA3);
        }, c);
        c.end(false);
    }

    private static void redPacketGroup(Lazy.Scope items, String key, String title, List<RedPacketCard> cards, F4.c_2 onClaim, int cardKey) {
        if (cards == null || cards.isEmpty()) {
            return;
        }
        ScreenParts.item(items, key, i -> ScreenParts.column(ScreenParts.fillWidth(null), 8, Alignment.START, col -> {
            ScreenParts.text(title, Modifier.padding(null, 4, 0, 4, 0), AppColors.textPrimary, 15, Graphics.FontWeight.SEMI_BOLD, 1, col);
            ScreenParts.card(cardKey, new RedPacketCardGroup(cards, onClaim, 0, title), col);
        }, i));
    }
}
