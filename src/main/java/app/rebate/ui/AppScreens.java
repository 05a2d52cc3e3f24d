/*
 * Renders the app's 收藏 and 我的 tabs, and the pages opened from them, as static composable methods.
 * Each method reads AppUiState, builds a page of keyed lazy items through ScreenParts, and hands
 * clicks to action objects built around the MainViewModel. Every screen method opens a replace
 * group keyed by one of the KEY_ constants and closes it with c.end(false) before it returns, so
 * each start must stay paired with its end. Page-local state, such as the selected list, text
 * inputs and login flags, lives in remembered MutableState values that are passed into the actions
 * that change them. CHANNELS is built once when the class loads and is shared by every channel
 * page's tab row.
 */
package app.rebate.ui;

import com.pellezo.yijing.R;
import android.content.Context;

import app.checkin.AppUiState;
import app.checkin.MainViewModel;
import app.shop.compose.Mod;
import app.shop.compose.PriceFormat;
import app.shop.compose.ShopUiHelpers;
import app.shop.compose.Ui;
import app.shop.ui.TabPageContent;
import app.shop.ui2.ActionLambda;
import app.shop.ui2.AgreementSubmitAction;
import app.shop.ui2.BindingCardContent;
import app.shop.ui2.BudgetComposables;
import app.shop.ui2.BulletinCardContent;
import app.shop.ui2.BulletinCardContent2;
import app.shop.ui2.BulletinCardContent3;
import app.shop.ui2.CardGroupContent;
import app.shop.ui2.CheckinSectionContent;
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
import app.shop.ui2.SearchKeyAction;
import app.shop.ui2.SetTextValueAction;
import app.shop.ui2.SettingsCards;
import app.shop.ui2.ShopActionCallback;
import app.shop.ui2.ShopSectionPanel;
import app.shop.ui2.SubmitLoginAction;
import app.shop.ui2.TabNavigationAction;
import app.shop.ui2.TakeoutSectionContent;
import app.shop.ui2.WalletCardGroupContent;
import app.shop.ui2.WalletRefreshCoroutine;
import app.theme.AppColors;
import app.theme.AppDimens;

import com.pellezo.yijing.data.AccountIdentity;
import com.pellezo.yijing.data.BulletinEntry;
import com.pellezo.yijing.data.CheckinState;
import com.pellezo.yijing.data.RebateOrder;
import com.pellezo.yijing.data.RebateWallet;
import com.pellezo.yijing.data.RedPacketCard;
import com.pellezo.yijing.data.RedPacketsResponse;
import com.pellezo.yijing.data.ServiceAccount;
import com.pellezo.yijing.data.ShopProduct;
import com.pellezo.yijing.data.TakeoutHubItem;
import com.pellezo.yijing.data.TakeoutHubResponse;
import com.pellezo.yijing.data.TakeoutHubSection;
import com.pellezo.yijing.data.WithdrawalRow;
import com.pellezo.yijing.data.WithdrawalSummary;

import composecore.Alignment;
import composecore.Arrangement;
import composecore.Composer;
import composecore.Effects;
import composecore.Graphics;
import composecore.Lazy;
import composecore.MutableState;
import app.scan.ScanHelpers;
import composecore.Vectors;
import composecore.Widgets;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Set;

import units.TextUnits;

/**
 * The 收藏 and 我的 tabs and the pages behind the tabs: the wallet, the bindings, the settings, the
 * rebate orders, the about and account-deletion pages, the login page, the red packets and takeout
 * pages, a bulletin and a channel of products; plus the order card, the binding status cell and
 * the refresh icon the other screens use.
 *
 * Each page takes its subject, the state and the view model as it needs them, its back action (a
 * Function0, e.g. the view model's trimExtraAccounts), then the composer and the changed flags.
 */
public final class AppScreens {
    /**
     * Each composable below opens its replace group with one of these keys, so each screen's group
     * is told apart from its siblings in the composer. The nested card and emit keys (0x5A11,
     * 0x5A21, …) use the same high byte with a per-screen middle digit, so a new key must not
     * collide with any of them.
     */
    private static final int KEY_MINE = 0x5A01, KEY_FAVORITES = 0x5A02, KEY_WALLET = 0x5A03, KEY_BINDINGS = 0x5A04,
            KEY_SETTINGS = 0x5A05, KEY_ORDERS = 0x5A06, KEY_ABOUT = 0x5A07, KEY_DELETION = 0x5A08, KEY_LOGIN = 0x5A09,
            KEY_RED_PACKETS = 0x5A0A, KEY_ORDER_CARD = 0x5A0B, KEY_STATUS = 0x5A0C, KEY_TAKEOUT = 0x5A0D, KEY_BULLETIN = 0x5A0E,
            KEY_CHANNEL = 0x5A0F;

    /** The channels of the channel page, as TabNavigationAction names them: key and label. */
    private static final List<String[]> CHANNELS = channels();

    /**
     * Never instantiated; every member is static.
     */
    private AppScreens() {
    }

    /**
     * Builds the channel list by invoking a TabNavigationAction for each index 0 to 4 with a
     * collector that appends the key and label it receives. The list therefore holds whatever
     * pairs those actions report, in index order. It runs once, from the static CHANNELS
     * initializer.
     */
    private static List<String[]> channels() {
        List<String[]> channels = new ArrayList<>();
        // ChannelScreen later builds TabNavigationAction(navigator, t) with t as a position in
        // CHANNELS, so list position t matches action t only while each action reports exactly one
        // pair when invoked.
        for (int i = 0; i < 5; i++) {
            new TabNavigationAction((Function2<Object, Object, Object>) (key, label) -> {
                // Both values are cast to String; any other type from the action would throw
                // ClassCastException while the class is loading.
                channels.add(new String[] {(String) key, (String) label});
                return Unit.INSTANCE;
            }, i).invoke();
        }
        return channels;
    }

    /**
     * A missing wallet counts as not bound, so pages can call this before the wallet has loaded.
     */
    private static boolean taobaoBound(AppUiState state) {
        RebateWallet wallet = state.wallet;
        return wallet != null && wallet.bound;
    }

    /**
     * Null, empty and whitespace-only text all count as blank: "  " gives true and " a " gives
     * false.
     */
    private static boolean isBlank(String text) {
        return text == null || text.trim().isEmpty();
    }

    /** The refresh icon. */
    public static Vectors.ImageVector getRefreshIcon() {
        // Delegates to PriceFormat, so every screen that uses this icon gets the same vector.
        return PriceFormat.getRefreshIcon();
    }

    // ---- tab 3: 我的 ----

    public static void MineScreen(AppUiState state, MainViewModel vm, runtime.Composer composer, int flags) {
        Composer c = Ui.composer(composer);
        Context context = Ui.context(c);
        // Paired with the c.end(false) at the end of the method; the scanner branch returns only
        // from the inner group lambda, so that end is still reached.
        c.startReplaceGroup(KEY_MINE);
        ServiceAccount account = state.account;
        AccountIdentity identity = account != null ? account.identity : null;
        // The id shown on the account card prefers publicUserId and falls back to accountId, and
        // is null without an account. For example, a publicUserId of null and an accountId of
        // "u42" gives "u42".
        String publicId = account == null ? null : account.publicUserId != null ? account.publicUserId : account.accountId;
        boolean taobao = taobaoBound(state);
        // 扫一扫 in the top bar shows the scanner in place of the tab until 关闭扫一扫.
        MutableState<Boolean> scanning = Effects.rememberState(false, c);
        // The group key depends on the branch (3 for the scanner, 4 for the page), so switching
        // replaces the whole subtree instead of reusing the other branch's slots.
        Ui.group(scanning.getValue() ? 3 : 4, c, body -> {
        if (scanning.getValue()) {
            // The close action sets scanning back to false, which flips the group key back to 4
            // and brings the page back on the next composition.
            ScanHelpers.QrScannerScreen(vm, Ui.action(() -> scanning.setValue(false)), body, 0);
            // Leaves only the group lambda, so the page is skipped while the scanner is shown.
            return;
        }
        // A tab root has no back action, so null is passed where the other pages pass onBack.
        ScreenParts.page("我的", null, actions -> {
            ScreenParts.iconButton(Ui.action(() -> scanning.setValue(true)), BudgetComposables.scanIcon, actions);
            ScreenParts.emit(0x5A11, new ShopSectionPanel(vm, 2), actions);
            ScreenParts.iconButton(new ShopActionCallback(vm, 25), BudgetComposables.settingsIcon, actions);
        }, items -> {
            // Each section is a lazy item with a fixed string key, so the list keeps each card's
            // state when a conditional item such as "wechat" appears or disappears.
            ScreenParts.item(items, "account", i -> ScreenParts.card(0x5A12, new CardGroupContent(state, vm, identity, publicId, context, 1), i));
            // The WeChat card appears only while a phone ticket is pending on the state.
            if (state.pendingWeChatPhoneTicket != null) {
                ScreenParts.item(items, "wechat", i -> ScreenParts.card(0x5A13, new ShopSectionPanel(vm, 1), i));
            }
            ScreenParts.item(items, "wallet", i -> ScreenParts.card(0x5A14, Mod.of().clickable(new ShopActionCallback(vm, 24)).get(),
                    new WalletCardGroupContent(0, state), i));
            // pddAuthority and alipayBinding are read without null checks, unlike the wallet,
            // which goes through taobaoBound; both must be present on the state.
            ScreenParts.item(items, "sources", i -> ScreenParts.card(0x5A15,
                    new OrderSourceCardContent(taobao, vm, state.pddAuthority.bound, state.alipayBinding.bound), i));
            ScreenParts.item(items, "orders", i -> ScreenParts.card(0x5A16, new ShopSectionPanel(vm, 3), i));
            ScreenParts.item(items, "services", i -> ScreenParts.card(0x5A17, new ShopSectionPanel(vm, 4), i));
            ScreenParts.item(items, "rows", i -> ScreenParts.card(0x5A18, new BindingCardContent(state, taobao, vm), i));
        }, body);
        });
        // Closes the KEY_MINE group opened above.
        c.end(false);
    }

    // ---- tab 2: 收藏 ----

    /** Favourites and browsing history: two count cards choose the list ("favorites" or "history"). */
    public static void FavoritesHistoryScreen(AppUiState state, MainViewModel vm, runtime.Composer composer, int flags) {
        Composer c = Ui.composer(composer);
        c.startReplaceGroup(KEY_FAVORITES);
        // Starts on "favorites"; any other value, which is "history" from the second count card,
        // shows the history list.
        MutableState<String> tab = Effects.rememberState("favorites", c);
        boolean favorites = "favorites".equals(tab.getValue());
        // The chosen list must not be null, because isEmpty is called on it below.
        List<ShopProduct> products = favorites ? state.favorites : state.history;
        // A single handler is built per composition and shared by every product card through
        // DispatchTask; its kind follows the list that is shown.
        Object open = new ItemClickHandler(vm, favorites ? 0 : 2);
        Ui.column(Mod.of().fillMaxSize().background(AppColors.pageBackground).get(), c, page -> {
            Ui.topBar("收藏", null, actions -> ScreenParts.emit(0x5A21, new HistoryScreenContent(2, state, vm, tab), actions), page);
            // Two fixed columns with 10 spacing between cards and a slightly deeper bottom padding
            // than the sides.
            Lazy.LazyVerticalGrid(new Lazy.GridCells(2), Mod.of().fillMaxWidth().weight(1).get(), new Widgets.PaddingValues(12, 12, 12, 16),
                    Arrangement.spacedBy(10), 10, (Function1<Object, Object>) scope -> {
                        Lazy.Scope grid = (Lazy.Scope) scope;
                        // The count cards span the full row (FULL_ROW), so they sit above the
                        // two-column products instead of taking one cell.
                        grid.item("counts", ScreenParts.FULL_ROW, null, Ui.scoped(i -> Ui.row(Mod.of().fillMaxWidth().get(), Arrangement.spacedBy(10),
                                Alignment.TOP, i, r -> {
                                    // Each card is framed when its own list is shown, and its
                                    // click writes that list's name into tab through
                                    // SetTextValueAction.
                                    countCard(0x5A22, favorites, new SetTextValueAction("favorites", tab, 0), new WalletCardGroupContent(1, state), r);
                                    countCard(0x5A23, !favorites, new SetTextValueAction("history", tab, 1), new WalletCardGroupContent(2, state), r);
                                })));
                        // An empty list gets one full-row card instead of an empty grid under the
                        // counts.
                        if (products.isEmpty()) {
                            grid.item("empty", ScreenParts.FULL_ROW, null, Ui.scoped(i -> ScreenParts.card(0x5A24, new TabPageContent(vm, tab, 3), i)));
                        } else {
                            for (ShopProduct product : products) {
                                // Product ids serve as the grid keys, so two products with the
                                // same id in one list would give two items the same key.
                                grid.item(product.id, null, null,
                                        Ui.scoped(i -> ShopUiHelpers.ProductCard(product, new DispatchTask(open, 2, product), null, i, 0)));
                            }
                        }
                        return Unit.INSTANCE;
                    }, page);
        });
        c.end(false);
    }

    /** One count card of the 收藏 tab: framed in the accent colour when its list is shown. */
    private static void countCard(int key, boolean selected, Object onClick, Object body, Composer composer) {
        // The frame is a border around the card with room for it, since the card fills its own background.
        Mod frame = selected ? Mod.of().weight(1).border(1.5f, AppColors.accent, AppDimens.cardCorner + 1.5f).padding(1.5f)
                : Mod.of().weight(1).padding(1.5f);
        // The unselected card also gets the 1.5 padding, so both cards keep the same size when the
        // selection moves. The border radius is the card corner plus 1.5 so the outline follows
        // the corner at that distance.
        Ui.box(frame.get(), Alignment.TOP_START, composer, b -> ScreenParts.card(key, Mod.of().clickable(onClick).get(), body, b));
    }

    // ---- the wallet (ExpandAction) ----

    public static void WalletScreen(AppUiState state, MainViewModel vm, Function0 onBack, runtime.Composer composer, int flags) {
        Composer c = Ui.composer(composer);
        Context context = Ui.context(c);
        c.startReplaceGroup(KEY_WALLET);
        // The withdrawal amount typed by the user survives recomposition here and is passed into
        // the withdraw card.
        MutableState<String> amountInput = Effects.rememberState("", c);
        WithdrawalSummary withdrawals = state.withdrawals;
        RebateWallet wallet = state.wallet;
        // The balance prefers the withdrawal summary, then the wallet's availableCents, then 0.
        // For example, with no summary and a wallet holding 1250, the page shows 1250 cents.
        int available = withdrawals != null ? withdrawals.availableCents
                : wallet != null && wallet.availableCents != null ? wallet.availableCents : 0;
        ScreenParts.page("钱包提现", onBack, null, items -> {
            ScreenParts.item(items, "balance", i -> ScreenParts.card(0x5A31, new RebateBalanceCard(available, state), i));
            // The withdraw form needs the summary's min and max. Without it, a loading row shows
            // while ordersLoading is set, and otherwise nothing takes its place.
            if (withdrawals != null) {
                ScreenParts.item(items, "withdraw", i -> ScreenParts.card(0x5A32,
                        new RebateWithdrawCard(available, withdrawals.minCents, vm, withdrawals.maxCents, amountInput), i));
            } else if (state.ordersLoading) {
                ScreenParts.item(items, "loading", ScreenParts::loading);
            }
            // The Alipay card is shown whether or not the summary has loaded.
            ScreenParts.item(items, "alipay", i -> ScreenParts.card(0x5A33, new SettingsCards(state, vm, context), i));
            // Records appear only when the summary has at least one row; a null rows list is
            // checked before isEmpty.
            if (withdrawals != null && withdrawals.rows != null && !withdrawals.rows.isEmpty()) {
                ScreenParts.item(items, "records", i -> ScreenParts.card(0x5A34, body -> withdrawalRecords(withdrawals.rows, body), i));
            }
        }, c);
        c.end(false);
    }

    /** The withdrawal records: amount, time and state of each request. */
    private static void withdrawalRecords(List<?> rows, Composer composer) {
        // A new formatter is built on each call, with the China locale and the device's default
        // time zone.
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA);
        Ui.column(Mod.of().fillMaxWidth().padding(15).get(), Arrangement.spacedBy(10), Alignment.START, composer, c -> {
            Ui.text("提现记录", null, AppColors.textPrimary, 15, Graphics.FontWeight.SEMI_BOLD, 1, c);
            for (Object item : rows) {
                WithdrawalRow row = (WithdrawalRow) item;
                // "pending" shows 审核中 and "rejected" shows 未通过; any other state, including null,
                // shows 已到账.
                boolean rejected = "rejected".equals(row.state);
                String status = "pending".equals(row.state) ? "审核中" : rejected ? "未通过" : "已到账";
                Ui.row(Mod.of().fillMaxWidth().get(), Arrangement.SPACE_BETWEEN_ARRANGEMENT, Alignment.CENTER_VERTICALLY, c, r -> {
                    Ui.column(Mod.of().weight(1).get(), Arrangement.spacedBy(2), Alignment.START, r, col -> {
                        Ui.text("¥" + TextUnits.formatCents(row.amountCents), null, AppColors.textPrimary, 14, Graphics.FontWeight.MEDIUM, 1, col);
                        // requestedMs is cast to long as epoch milliseconds, which is what Date
                        // expects.
                        Ui.text(format.format(new Date((long) row.requestedMs)), null, AppColors.textTertiary, 11.5f, null, 1, col);
                        // The group key follows whether a reason exists, so the reason line is
                        // added or removed as a separate group.
                        Ui.group(isBlank(row.rejectReason) ? 1 : 2, col, g -> {
                            if (!isBlank(row.rejectReason)) {
                                // A rejection reason may take up to two lines, unlike the
                                // single-line amount and time.
                                Ui.text(row.rejectReason, null, AppColors.danger, 11.5f, null, 2, g);
                            }
                        });
                    });
                    // Only a rejected request is coloured as danger; pending and paid requests
                    // share the secondary colour.
                    Ui.text(status, null, rejected ? AppColors.danger : AppColors.textSecondary, 12.5f, null, 1, r);
                });
            }
        });
    }

    // ---- the bindings (ToggleAction) ----

    public static void RebateManagementScreen(AppUiState state, MainViewModel vm, Function0 onBack, runtime.Composer composer, int flags) {
        Composer c = Ui.composer(composer);
        Context context = Ui.context(c);
        c.startReplaceGroup(KEY_BINDINGS);
        ScreenParts.page("返现绑定", onBack, null, items -> {
            // Taobao goes through the null-safe taobaoBound, while PDD reads pddAuthority.bound
            // directly, so pddAuthority must be present.
            ScreenParts.item(items, "taobao", i -> ScreenParts.card(0x5A41, new BindingCardContent(taobaoBound(state), vm, context, 0), i));
            ScreenParts.item(items, "pdd", i -> ScreenParts.card(0x5A42, new BindingCardContent(state.pddAuthority.bound, vm, context, 1), i));
            ScreenParts.item(items, "jd", i -> ScreenParts.card(0x5A43, BudgetComposables.jdAccountCard, i));
            ScreenParts.item(items, "alipay", i -> ScreenParts.card(0x5A44, new SettingsCards(state, vm, context), i));
            ScreenParts.item(items, "flow", i -> ScreenParts.card(0x5A45, CouponComposables.rebateStepsCard, i));
        }, c);
        c.end(false);
    }

    // ---- the settings (DismissAction) ----

    public static void SettingsScreen(AppUiState state, MainViewModel vm, Function0 onBack, runtime.Composer composer, int flags) {
        Composer c = Ui.composer(composer);
        Context context = Ui.context(c);
        c.startReplaceGroup(KEY_SETTINGS);
        ScreenParts.page("设置", onBack, null, items -> {
            // The arguments run in the opposite order from the SettingsCards on the wallet and
            // binding pages, so Java picks a different constructor here.
            ScreenParts.item(items, "links", i -> ScreenParts.card(0x5A51, new SettingsCards(context, vm, state), i));
            ScreenParts.item(items, "switches", i -> ScreenParts.card(0x5A52, body -> {
                // Each switch shows the current flag from the state, and its handler receives the
                // new value; the row itself holds no state.
                switchRow("剪贴板识别", state.autoClipboardEnabled, new ItemClickHandler(vm, 3), body);
                Widgets.Divider(Mod.of().padding(16, 0).get(), 0.5f, AppColors.divider, 0, body);
                switchRow("个性化推荐", state.personalizationEnabled, new ItemClickHandler(vm, 4), body);
            }, i));
            // The logout card is built only for a signed-in account.
            if (state.isLoggedIn()) {
                ScreenParts.item(items, "logout", i -> ScreenParts.card(0x5A53, Mod.of().clickable(new ShopActionCallback(vm, 10)).get(),
                        BudgetComposables.logoutLabel, i));
            }
        }, c);
        c.end(false);
    }

    /** A settings line with a check box; onChange is a Function1 of the new value. */
    private static void switchRow(String label, boolean checked, Object onChange, Composer composer) {
        // The label takes weight 1, which pushes the check box to the end of the row.
        Ui.row(Mod.of().fillMaxWidth().padding(16, 6, 8, 6).get(), Arrangement.SPACE_BETWEEN_ARRANGEMENT, Alignment.CENTER_VERTICALLY, composer, r -> {
            Ui.text(label, Mod.of().weight(1).get(), AppColors.textPrimary, 15, null, 1, r);
            // The check box is always enabled; the checked value comes only from the argument, so
            // it changes only when the state behind it changes.
            Widgets.Checkbox(checked, onChange, null, true, null, r);
        });
    }

    // ---- the rebate orders (FilterAction) ----

    /** The rebate orders of one status key ("all", "paid", "received", "entered", "invalid"). */
    public static void OrderListScreen(String key, AppUiState state, MainViewModel vm, Function0 onBack, runtime.Composer composer, int flags) {
        Composer c = Ui.composer(composer);
        c.startReplaceGroup(KEY_ORDERS);
        // Builds a fresh filtered copy each composition, so state.orders is never modified and
        // must not be null.
        List<RebateOrder> orders = new ArrayList<>();
        for (RebateOrder order : state.orders) {
            // A null key or "all" keeps every order; any other key keeps exact status matches.
            // "paid" keeps the paid orders, and an unknown key keeps none, which shows 暂无订单. The
            // call on key is null-safe when order.status is null.
            if (key == null || "all".equals(key) || key.equals(order.status)) {
                orders.add(order);
            }
        }
        ScreenParts.page("我的订单", onBack, null, items -> {
            // The checks look only at the filtered list, so a reload or an error with orders
            // already shown keeps showing those orders instead of replacing them.
            if (state.ordersLoading && orders.isEmpty()) {
                ScreenParts.item(items, "loading", ScreenParts::loading);
            } else if (state.ordersError != null && orders.isEmpty()) {
                ScreenParts.item(items, "error", i -> ScreenParts.hint(state.ordersError, i));
            } else if (orders.isEmpty()) {
                ScreenParts.item(items, "empty", i -> ScreenParts.hint("暂无订单", i));
            } else {
                // The filtered orders are handed to ActionLambda, which adds their rows to this
                // lazy scope.
                new ActionLambda(1, orders).invoke(items);
            }
        }, c);
        c.end(false);
    }

    /** One rebate order: picture, title, platform and order number, paid amount, rebate and status. */
    public static void RebateOrderCard(RebateOrder order, runtime.Composer composer, int flags) {
        Composer c = Ui.composer(composer);
        c.startReplaceGroup(KEY_ORDER_CARD);
        // The four known statuses get Chinese labels; any other status is shown as it stands.
        String status = "paid".equals(order.status) ? "已付款" : "received".equals(order.status) ? "已收货"
                : "entered".equals(order.status) ? "已到账" : "invalid".equals(order.status) ? "售后/失效" : order.status;
        boolean entered = "entered".equals(order.status);
        // An entered order shows enteredCents, which is unboxed and must be set. Other orders show
        // userRebateCents, or 0 when it is null. For example, a paid order with no estimate shows
        // 预估返 ¥ followed by 0 cents formatted.
        int rebate = entered ? order.enteredCents : order.userRebateCents != null ? order.userRebateCents : 0;
        String platform = PriceFormat.platformName(order.platform);
        ScreenParts.card(0x5A61, body -> Ui.row(Mod.of().fillMaxWidth().padding(12).get(), Arrangement.spacedBy(12), Alignment.TOP, body, r -> {
            Widgets.AsyncImage(order.image, order.title, Mod.of().size(64).background(AppColors.imagePlaceholder, AppDimens.imageCorner).get(),
                    Graphics.ContentScale.CROP, r);
            Ui.column(Mod.of().weight(1).get(), Arrangement.spacedBy(4), Alignment.START, r, col -> {
                Ui.text(order.title, null, AppColors.textPrimary, 13.5f, Graphics.FontWeight.MEDIUM, 2, col);
                // The platform and separator are left out when platformName returns null, leaving
                // only the order suffix.
                Ui.text((platform != null ? platform + " · " : "") + "订单尾号 " + order.orderSuffix, null, AppColors.textTertiary, 11.5f, null, 1, col);
                Ui.row(Mod.of().fillMaxWidth().get(), Arrangement.SPACE_BETWEEN_ARRANGEMENT, Alignment.CENTER_VERTICALLY, col, line -> {
                    // An empty text stands in when paymentCents is missing, so the rebate stays at
                    // the far end of the space-between row.
                    Ui.text(order.paymentCents != null ? "实付 ¥" + TextUnits.formatCents(order.paymentCents) : "", null, AppColors.textSecondary, 12,
                            null, 1, line);
                    Ui.text((entered ? "已返 ¥" : "预估返 ¥") + TextUnits.formatCents(rebate), null, AppColors.accent, 12.5f,
                            Graphics.FontWeight.SEMI_BOLD, 1, line);
                });
                // Invalid orders are greyed out; every other status uses the success colour.
                Ui.text(status, null, "invalid".equals(order.status) ? AppColors.textTertiary : AppColors.success, 11.5f, null, 1, col);
            });
        }), c);
        c.end(false);
    }

    /** One cell of the order-source row: the source and whether it is on; a click opens its binding. */
    public static void BindingStatusRow(String label, boolean on, Function0 onClick, runtime.Composer composer, int flags) {
        Composer c = Ui.composer(composer);
        c.startReplaceGroup(KEY_STATUS);
        // The whole cell is clickable and centred, and weight 1 sets it to share its row with the
        // other status cells.
        Ui.column(Mod.of().weight(1).clickable(onClick).get(), Arrangement.spacedBy(3), Alignment.CENTER_HORIZONTALLY, c, col -> {
            Ui.text(label, null, AppColors.textPrimary, 13, Graphics.FontWeight.MEDIUM, 1, col);
            // An enabled source shows 已开启 in the success colour; an off one shows the 去开启 link in
            // the accent colour.
            Ui.text(on ? "已开启" : "去开启 ›", null, on ? AppColors.success : AppColors.accent, 11.5f, null, 1, col);
        });
        c.end(false);
    }

    // ---- the about page (ResetAction) ----

    public static void AboutScreen(Function0 onBack, runtime.Composer composer, int flags) {
        Composer c = Ui.composer(composer);
        Context context = Ui.context(c);
        c.startReplaceGroup(KEY_ABOUT);
        ScreenParts.page("关于衣镜", onBack, null, items -> {
            // The app header is a plain column, not a card, so it sits directly on the page
            // background.
            ScreenParts.item(items, "app", i -> Ui.column(Mod.of().fillMaxWidth().padding(0, 24, 0, 12).get(), Arrangement.spacedBy(8),
                    Alignment.CENTER_HORIZONTALLY, i, col -> {
                        Ui.box(Mod.of().size(64).background(AppColors.accent, 16).get(), Alignment.CENTER, col,
                                b -> Ui.text("衣", null, AppColors.onAccent, 30, Graphics.FontWeight.BOLD, 1, b));
                        Ui.text("衣镜", null, AppColors.textPrimary, 18, Graphics.FontWeight.SEMI_BOLD, 1, col);
                        Ui.text("v1.0.3", null, AppColors.textTertiary, 13, null, 1, col);
                    }));
            ScreenParts.item(items, "links", i -> ScreenParts.card(0x5A71, body -> {
                // Each row opens its target through ExternalLinkAction with the context and a kind
                // number.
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
        // clickable comes before padding in the chain, so the padded area is part of the click
        // target.
        Ui.row(Mod.of().fillMaxWidth().clickable(onClick).padding(16, 14).get(), Arrangement.SPACE_BETWEEN_ARRANGEMENT, Alignment.CENTER_VERTICALLY,
                composer, r -> {
                    Ui.text(label, null, AppColors.textPrimary, 15, null, 1, r);
                    Ui.text("›", null, AppColors.textTertiary, 16, null, 1, r);
                });
    }

    // ---- the account deletion page (LogoutAction) ----

    public static void AccountDeletionScreen(AppUiState state, MainViewModel vm, Function0 onBack, runtime.Composer composer, int flags) {
        Composer c = Ui.composer(composer);
        c.startReplaceGroup(KEY_DELETION);
        // The confirmation flag starts false for each visit and is shared with the form card,
        // which reads and sets it.
        MutableState<Boolean> confirmed = Effects.rememberState(false, c);
        AccountIdentity identity = state.account != null ? state.account.identity : null;
        ScreenParts.page("注销账户", onBack, null, items -> {
            // The requested hint sits above the form, and the form is still built after a request
            // has been made.
            if (identity != null && identity.deletionRequested) {
                ScreenParts.item(items, "requested", i -> ScreenParts.hint("已提交注销申请", i));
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
        Composer c = Ui.composer(composer);
        Context context = Ui.context(c);
        c.startReplaceGroup(KEY_LOGIN);
        // The scope is remembered with the page, so coroutines started by the field and submit
        // actions are tied to this screen.
        CoroutineScope scope = Effects.rememberCoroutineScope(c);
        // These states are shared between LoginFieldsContent, SubmitLoginAction and
        // AgreementSubmitAction; the actions write them and the page reads them back on the next
        // composition.
        MutableState<String> phone = Effects.rememberState("", c);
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
        // Keyed on signedIn, so it reruns only when sign-in changes. Opening the page while
        // already signed in closes it at once.
        Effects.LaunchedEffect(new Object[] {signedIn}, (Function2<Object, Object, Object>) (s, continuation) -> {
            if (signedIn) {
                Ui.invoke(onBack);
            }
            return Unit.INSTANCE;
        }, c);
        // Any mode other than "sms" is treated as password sign-in.
        boolean sms = "sms".equals(mode.getValue());
        // Either sign-in in progress disables both the phone and the WeChat button, so the two
        // cannot run at once.
        boolean busy = signingIn.getValue() || weChatBusy.getValue();
        ScreenParts.page("登录 / 注册", onBack, null, items -> {
            ScreenParts.item(items, "title", i -> Ui.column(Mod.of().fillMaxWidth().padding(4, 8, 4, 0).get(), Arrangement.spacedBy(4), Alignment.START,
                    i, col -> {
                        Ui.text(sms ? "验证码登录" : "密码登录", null, AppColors.textPrimary, 22, Graphics.FontWeight.BOLD, 1, col);
                        Ui.text(sms ? "未注册的手机号验证后自动创建账号" : "使用手机号与登录密码", null, AppColors.textSecondary, 13, null, 0, col);
                    }));
            ScreenParts.item(items, "fields", i -> ScreenParts.card(0x5A91, body -> Ui.column(Mod.of().fillMaxWidth().padding(16, 12).get(), body,
                    fields -> ScreenParts.emit(0x5A92,
                            new LoginFieldsContent(phone, mode, smsCode, scope, vm, countdown, sending, message, agreed, challengeId, password), fields)), i));
            // The group key follows whether a message exists, so the error text is added and
            // removed as its own group.
            ScreenParts.item(items, "message", i -> Ui.group(message.getValue() != null ? 1 : 2, i, g -> {
                if (message.getValue() != null) {
                    Ui.text(message.getValue(), Mod.of().padding(4, 0).get(), AppColors.danger, 13, null, 0, g);
                }
            }));
            ScreenParts.item(items, "agreement", i -> Ui.row(Mod.of().fillMaxWidth().get(), i, r -> {
                // The check box writes agreed directly; the submit actions receive the same state.
                Widgets.Checkbox(agreed.getValue(), Ui.callback(value -> agreed.setValue((Boolean) value)), null, true, null, r);
                Ui.text("我已阅读并同意", null, AppColors.textSecondary, 12.5f, null, 1, r);
                Ui.text("《用户协议》", Mod.of().clickable(new ExternalLinkAction(context, 2)).get(), AppColors.accent, 12.5f, null, 1, r);
                Ui.text("《隐私说明》", Mod.of().clickable(new ExternalLinkAction(context, 3)).get(), AppColors.accent, 12.5f, null, 1, r);
            }));
            // The button is disabled while busy, and its loading look follows only signingIn, not
            // the WeChat flag.
            ScreenParts.item(items, "submit", i -> ShopUiHelpers.primaryButton("登录",
                    new SubmitLoginAction(scope, agreed, message, phone, vm, signingIn, mode, phone, smsCode, password),
                    Mod.of().fillMaxWidth().get(), !busy, signingIn.getValue(), i, 0, 0));
            ScreenParts.item(items, "switch", i -> Ui.box(Mod.of().fillMaxWidth().get(), Alignment.CENTER, i,
                    b -> Ui.text(sms ? "使用密码登录" : "使用验证码登录",
                            Mod.of().clickable(new SetTextValueAction(sms ? "password" : "sms", mode, sms ? 2 : 3)).padding(8, 4).get(),
                            AppColors.textSecondary, 13.5f, null, 1, b)));
            // The WeChat button shows when the capability is absent or enabled, and is hidden only
            // when it is present and disabled; loginCaps itself must not be null.
            if (state.loginCaps.wechat == null || state.loginCaps.wechat.enabled) {
                // Defaults: colors, border and contentPadding (bits 4 to 6).
                ScreenParts.item(items, "wechat", i -> Widgets.Button(1, new AgreementSubmitAction(scope, agreed, message, vm, context, weChatBusy, mode),
                        Mod.of().fillMaxWidth().get(), !busy, null, null, null, null, HubComposables.weChatLoginLabel, 0b1110000, i));
            }
        }, c);
        c.end(false);
    }

    // ---- the red packets page (RefreshAction) ----

    /** The red packets of the three platforms; a card's button claims it. */
    public static void RedPacketsScreen(AppUiState state, MainViewModel vm, Function0 onBack, runtime.Composer composer, int flags) {
        Composer c = Ui.composer(composer);
        Context context = Ui.context(c);
        c.startReplaceGroup(KEY_RED_PACKETS);
        RedPacketsResponse packets = state.redPackets;
        // The check-in button (立即签到 / 签到中 / 已签到) in the top bar: CheckinFlow with the reward video.
        CheckinState checkin = packets != null && packets.checkin != null ? packets.checkin : new CheckinState();
        // 外卖红包 › opens the takeout page (ShopActionCallback 5: ReloadAction), which no other view leads to.
        ScreenParts.page("每日红包", onBack, actions -> {
            Ui.text("外卖红包 ›", Mod.of().clickable(new ShopActionCallback(vm, 5)).padding(8).get(), AppColors.accent, 13,
                    Graphics.FontWeight.MEDIUM, 1, actions);
            ScreenParts.emit(0x5AA0, new CheckinSectionContent(state, checkin, vm, context, 0), actions);
        }, items -> {
            // Without a response there is nothing to group, so the page shows either the loading
            // row or the failure hint and returns before the platform groups.
            if (packets == null) {
                ScreenParts.item(items, "state", i -> Ui.group(state.redPacketsLoading ? 1 : 2, i, g -> {
                    if (state.redPacketsLoading) {
                        ScreenParts.loading(g);
                    } else {
                        ScreenParts.hint("红包加载失败，请稍后再试", g);
                    }
                }));
                return;
            }
            if (!isBlank(packets.notice)) {
                ScreenParts.item(items, "notice", i -> Ui.text(packets.notice, Mod.of().padding(4, 0).get(), AppColors.textSecondary, 12.5f, null, 0, i));
            }
            // Each platform goes through redPacketGroup, which drops a platform with no cards, so
            // the page may show any of the three groups or none.
            redPacketGroup(items, "taobao", "淘宝 / 天猫", packets.taobao, new RedPacketClickLambda(vm, context, 0), 0x5AA1, R.drawable.ic_redpacket_taobao);
            redPacketGroup(items, "pdd", "拼多多", packets.pdd, new RedPacketClickLambda(vm, context, 1), 0x5AA2, R.drawable.ic_redpacket_pdd);
            redPacketGroup(items, "meituan", "美团", packets.meituan, new RedPacketClickLambda(vm, context, 2), 0x5AA3, R.drawable.ic_redpacket_meituan);
        }, c);
        c.end(false);
    }

    private static void redPacketGroup(Lazy.Scope items, String key, String title, List<RedPacketCard> cards, Function1 onClaim, int cardKey, int art) {
        // A null or empty card list adds no item at all, not even the platform title.
        if (cards == null || cards.isEmpty()) {
            return;
        }
        ScreenParts.item(items, key, i -> Ui.column(Mod.of().fillMaxWidth().get(), Arrangement.spacedBy(8), Alignment.START, i, col -> {
            Ui.text(title, Mod.of().padding(4, 0).get(), AppColors.textPrimary, 15, Graphics.FontWeight.SEMI_BOLD, 1, col);
            // The cardKey and art drawable are passed per platform, so the three groups keep
            // separate keys and images.
            ScreenParts.card(cardKey, new RedPacketCardGroup(cards, onClaim, art, title), col);
        }));
    }

    // ---- the takeout page (ReloadAction) ----

    /**
     * The deals of the takeout hub by section and the quick-claim card; the hub is loaded when the
     * page opens without one (WalletRefreshCoroutine). The chips search products by a deal's short
     * title, and the results show above the deals.
     */
    public static void TakeoutScreen(AppUiState state, MainViewModel vm, Function0 onBack, runtime.Composer composer, int flags) {
        Composer c = Ui.composer(composer);
        Context context = Ui.context(c);
        c.startReplaceGroup(KEY_TAKEOUT);
        MutableState<String> query = Effects.rememberState("", c);
        TakeoutHubResponse hub = state.takeoutHub;
        // The key only flips between true and false, so the effect restarts when the hub arrives
        // or is cleared, not on every recomposition.
        Effects.LaunchedEffect(new Object[] {hub == null}, new WalletRefreshCoroutine(state, vm, null), c);
        ScreenParts.page("外卖红包", onBack, null, items -> {
            if (hub == null) {
                // With no hub and no error, the page shows loading; once takeoutError is set, it
                // shows that error instead.
                ScreenParts.item(items, "state", i -> Ui.group(state.takeoutError == null ? 1 : 2, i, g -> {
                    if (state.takeoutError == null) {
                        ScreenParts.loading(g);
                    } else {
                        ScreenParts.hint(state.takeoutError, g);
                    }
                }));
                return;
            }
            @SuppressWarnings("unchecked")
            List<TakeoutHubSection> sections = hub.sections != null ? (List<TakeoutHubSection>) hub.sections : new ArrayList<>();
            List<TakeoutHubItem> quick = new ArrayList<>();
            Set<String> labels = new LinkedHashSet<>();
            for (TakeoutHubSection section : sections) {
                for (Object entry : section.items) {
                    TakeoutHubItem item = (TakeoutHubItem) entry;
                    // && binds before ||, so an item is quick when it is flagged itself or when
                    // its key is listed in a non-null quickClaimKeys. The same item in two
                    // sections is added twice.
                    if (item.quickClaim || hub.quickClaimKeys != null && hub.quickClaimKeys.contains(item.key)) {
                        quick.add(item);
                    }
                    // The LinkedHashSet drops repeated short titles and keeps first-seen order, so
                    // "A", "B", "A" gives chips A and B.
                    if (!isBlank(item.shortTitle)) {
                        labels.add(item.shortTitle);
                    }
                }
            }
            if (!isBlank(hub.notice)) {
                ScreenParts.item(items, "notice", i -> Ui.text(hub.notice, Mod.of().padding(4, 0).get(), AppColors.textSecondary, 12.5f, null, 0, i));
            }
            if (!labels.isEmpty()) {
                // Copied to a list so the chip row can address labels by index.
                List<String> chips = new ArrayList<>(labels);
                ScreenParts.item(items, "chips", i -> Lazy.LazyRow(Mod.of().fillMaxWidth().get(), null, Arrangement.spacedBy(8), Alignment.CENTER_VERTICALLY,
                        (Function1<Object, Object>) row -> {
                            ((Lazy.Scope) row).items(chips.size(), null, null, null,
                                    new F0.c_2(-1846727808, new TakeoutSectionContent(chips, vm, query, 0), true));
                            return Unit.INSTANCE;
                        }, i));
            }
            // Search results are added only while the query is non-empty, placing them above the
            // quick card and the sections.
            if (!query.getValue().isEmpty()) {
                ScreenParts.searchResults(items, state, vm);
            }
            if (!quick.isEmpty()) {
                ScreenParts.item(items, "quick", i -> ScreenParts.card(0x5AB1, body -> Ui.box(Mod.of().fillMaxWidth().padding(14).get(),
                        Alignment.TOP_START, body, b -> ScreenParts.emit(0x5AB2, new BulletinCardContent3(quick, vm, context, 3), b)), i));
            }
            // A single content object renders every section by index, so it needs the same
            // sections list the loop walks.
            TakeoutSectionContent sectionContent = new TakeoutSectionContent(sections, vm, context, 1);
            for (int s = 0; s < sections.size(); s++) {
                // Captures a per-iteration copy of s, because the lambda needs an effectively
                // final index.
                int index = s;
                // Section ids form the item keys, so two sections with the same id would give two
                // items the same key.
                ScreenParts.item(items, "section-" + sections.get(s).id, i -> ScreenParts.card(0x5AB3,
                        body -> Ui.box(Mod.of().fillMaxWidth().padding(14, 14, 14, 6).get(), Alignment.TOP_START, body,
                                b -> sectionContent.invoke(Widgets.SCOPE, index, b, 0)), i));
            }
        }, c);
        c.end(false);
    }

    // ---- the bulletin page (OpenBulletin, BulletinSelected) ----

    /** A bulletin: the detail card, its notice, the purchase steps and the products to buy. */
    public static void BulletinScreen(BulletinEntry entry, MainViewModel vm, Function0 onBack, runtime.Composer composer, int flags) {
        Composer c = Ui.composer(composer);
        Context context = Ui.context(c);
        c.startReplaceGroup(KEY_BULLETIN);
        // The detail card always shows; the notice, steps and targets cards appear only when their
        // data is non-blank or non-empty.
        ScreenParts.page("好价详情", onBack, null, items -> {
            ScreenParts.item(items, "detail", i -> ScreenParts.card(0x5AC1, new BulletinCardContent(entry, 1), i));
            if (!isBlank(entry.notice)) {
                ScreenParts.item(items, "notice", i -> ScreenParts.card(0x5AC2, new BulletinCardContent(entry, 2), i));
            }
            if (entry.purchaseSections != null && !entry.purchaseSections.isEmpty()) {
                ScreenParts.item(items, "steps", i -> ScreenParts.card(0x5AC3, new BulletinCardContent2(entry, 0, context), i));
            }
            if (entry.purchaseTargets != null && !entry.purchaseTargets.isEmpty()) {
                ScreenParts.item(items, "targets", i -> ScreenParts.card(0x5AC4, new BulletinCardContent3(entry, context, vm), i));
            }
        }, c);
        c.end(false);
    }

    // ---- the channel pages (CouponEntry, and the high-rebate and JD channels) ----

    /**
     * A channel of products under its title (e.g. "领券中心"), with tabs to the other channels; a tab
     * loads its channel (SearchKeyAction kind 0) and shows it here.
     */
    public static void ChannelScreen(String title, AppUiState state, MainViewModel vm, Function0 onBack, runtime.Composer composer, int flags) {
        Composer c = Ui.composer(composer);
        c.startReplaceGroup(KEY_CHANNEL);
        // Holds the key and label of the opened channel; the key stays null when the title matches
        // no channel.
        String[] opened = {null, title};
        // The loop does not stop at a match, so if two channels share a label, the last one's key
        // wins.
        for (String[] channel : CHANNELS) {
            if (channel[1].equals(title)) {
                opened[0] = channel[0];
            }
        }
        // Remembered with the title as key, so opening the page with another title resets it,
        // while tab clicks keep the choice within one title.
        MutableState<String[]> shown = Ui.remember(c, () -> new MutableState<>(opened), title);
        // With a null key no chip is selected, because equals(null) is false for every channel
        // key.
        String current = shown.getValue()[0];
        // Updates the shown key and label first, then asks the view model to load that channel, so
        // the title and chip selection change before the results arrive.
        Function2<Object, Object, Object> navigator = (key, label) -> {
            shown.setValue(new String[] {(String) key, (String) label});
            new SearchKeyAction(vm, (String) key, 0).invoke();
            return Unit.INSTANCE;
        };
        ScreenParts.page(shown.getValue()[1], onBack, null, items -> {
            ScreenParts.item(items, "tabs", i -> Lazy.LazyRow(Mod.of().fillMaxWidth().get(), null, Arrangement.spacedBy(8), Alignment.CENTER_VERTICALLY,
                    (Function1<Object, Object>) row -> {
                        // Chips follow CHANNELS order, and each tab action gets the same index the
                        // list was built from, so a click reports that channel's pair to the
                        // navigator.
                        for (int t = 0; t < CHANNELS.size(); t++) {
                            String[] channel = CHANNELS.get(t);
                            boolean selected = channel[0].equals(current);
                            Object onClick = new TabNavigationAction(navigator, t);
                            ScreenParts.item((Lazy.Scope) row, channel[0], chip -> Ui.text(channel[1],
                                    ScreenParts.chip(selected ? AppColors.accent : AppColors.surface, onClick),
                                    selected ? AppColors.onAccent : AppColors.textSecondary, 12.5f, selected ? Graphics.FontWeight.MEDIUM : null, 1, chip));
                        }
                        return Unit.INSTANCE;
                    }, i));
            // Loading takes priority over an error, and an error over an empty list; channelItems
            // must not be null.
            if (state.channelLoading) {
                ScreenParts.skeletonRows(items, "loading", 4, CouponComposables.couponFooterLambda);
            } else if (state.channelError != null) {
                ScreenParts.item(items, "error", i -> ScreenParts.hint(state.channelError, i));
            } else if (state.channelItems.isEmpty()) {
                ScreenParts.item(items, "empty", i -> ScreenParts.hint("暂无商品", i));
            } else {
                // Row keys are prefixed with the current channel key plus "-", which keeps them
                // apart from the fixed "tabs" key; with a null key, the prefix is "null-".
                ScreenParts.productRows(items, current + "-", state.channelItems, new ItemClickHandler(vm, 2));
            }
        }, c);
        // Closes the KEY_CHANNEL group opened at the start.
        c.end(false);
    }
}
