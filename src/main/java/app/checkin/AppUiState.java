/*
 * Holds one immutable snapshot of everything the main screen and its sub-pages show: navigation,
 * session, shopping feeds and search, bulletins, red packets, takeout, favourites and history, the
 * rebate wallet, orders and withdrawals, bindings and settings. Nothing is changed in place. A new
 * state comes from the constructor, from copy$default, whose two int masks choose which fields
 * keep their old values, or from the Kotlin copy extension. equals and hashCode both walk all 44
 * fields, so two states with equal fields compare and hash alike. currentScreen and isLoggedIn are
 * the only derived reads.
 */
package app.checkin;

import com.pellezo.yijing.data.AlipayBindingInfo;
import com.pellezo.yijing.data.AppControlPayload;
import com.pellezo.yijing.data.BulletinCategory;
import com.pellezo.yijing.data.BulletinEntry;
import com.pellezo.yijing.data.LoginCapabilities;
import com.pellezo.yijing.data.PddAuthorityStatus;
import com.pellezo.yijing.data.RebateOrder;
import com.pellezo.yijing.data.RebateWallet;
import com.pellezo.yijing.data.RedPacketsResponse;
import com.pellezo.yijing.data.ServiceAccount;
import com.pellezo.yijing.data.ShopProduct;
import com.pellezo.yijing.data.ShoppingHomeFeed;
import com.pellezo.yijing.data.TakeoutHubResponse;
import com.pellezo.yijing.data.WithdrawalSummary;

import kotlin.jvm.internal.Intrinsics;

import java.util.List;

/**
 * 主界面和各业务子页的统一 UI 状态。
 */
public final class AppUiState {
    /** 是否接受隐私说明。 */
    public final boolean privacyAccepted;
    /**
     * Stored as given with no range check; equals compares it with != and hashCode uses
     * Integer.hashCode, which returns the int itself.
     */
    public final int selectedTab;
    /**
     * Must not be null: hashCode calls backStack.hashCode() directly, unlike the nullable fields,
     * which hash to 0.
     */
    public final List<Screen> backStack;
    /**
     * May be null; equals treats two nulls as equal and hashCode counts null as 0.
     */
    public final String toastMessage;
    /**
     * Null means signed out; isLoggedIn looks at this field alone.
     */
    public final ServiceAccount account;
    /**
     * loginCaps and appConfig must not be null, because hashCode dereferences both without a
     * check.
     */
    public final LoginCapabilities loginCaps;
    public final AppControlPayload appConfig;
    /** 首页商品 feed 的加载与错误状态。 */
    public final boolean homeLoading;
    /**
     * Nullable like the other error strings here (searchError, channelError, bulletinsError,
     * takeoutError, ordersError); hashCode maps a null error to 0 instead of throwing.
     */
    public final String homeError;
    /** 首页原始 feed；商品列表单独保存在 homeProducts。 */
    public final ShoppingHomeFeed homeFeed;
    /**
     * Must not be null, nor may searchHistory, searchQuery, searchResults or channelItems;
     * hashCode reads each without a null check.
     */
    public final List<ShopProduct> homeProducts;
    /** 最近搜索词列表。 */
    public final List<String> searchHistory;
    /**
     * Compared by content through Intrinsics.areEqual, so two equal query strings from different
     * sources still make the states equal.
     */
    public final String searchQuery;
    /**
     * Each section (home, search, channel, bulletins, red packets, takeout, orders) has its own
     * independent loading flag, so several can be true in one state.
     */
    public final boolean searchLoading;
    public final List<ShopProduct> searchResults;
    public final String searchError;
    public final boolean channelLoading;
    public final List<ShopProduct> channelItems;
    public final String channelError;
    /** 公告页状态及当前选中的分类。 */
    public final boolean bulletinsLoading;
    /**
     * Nullable, unlike bulletinCategory below; a null here hashes as 0.
     */
    public final String bulletinsError;
    /**
     * bulletinCategory, bulletinCategories and bulletins must all be non-null for hashCode to
     * succeed.
     */
    public final String bulletinCategory;
    public final List<BulletinCategory> bulletinCategories;
    public final List<BulletinEntry> bulletins;
    public final boolean redPacketsLoading;
    /**
     * Nullable; a state holding no red-packet response still hashes, as 0 for this field.
     */
    public final RedPacketsResponse redPackets;
    public final boolean checkinBusy;
    public final boolean takeoutLoading;
    /**
     * takeoutHub and takeoutError are both nullable and both hash as 0 when null.
     */
    public final TakeoutHubResponse takeoutHub;
    public final String takeoutError;
    /** 收藏与浏览记录。 */
    public final List<ShopProduct> favorites;
    /**
     * favorites, history and orders must be non-null. In copy, history is the one field held by
     * the sign bit of mask1.
     */
    public final List<ShopProduct> history;
    /**
     * Nullable, and the first field of mask2 in copy$default (bit 0, value 1).
     */
    public final RebateWallet wallet;
    public final List<RebateOrder> orders;
    public final boolean ordersLoading;
    public final String ordersError;
    /**
     * Sits at mask2 bit 4 (value 16) and hashes as 0 when null.
     */
    public final WithdrawalSummary withdrawals;
    /**
     * alipayBinding and pddAuthority must be non-null; wallet and withdrawals may be null.
     */
    public final AlipayBindingInfo alipayBinding;
    /**
     * Required, at mask2 bit 6 (value 64); hashCode calls pddAuthority.hashCode() directly.
     */
    public final PddAuthorityStatus pddAuthority;
    /** 剪贴板识别开关。 */
    public final boolean autoClipboardEnabled;
    /**
     * Plain switch at mask2 bit 8 (value 256); equals compares it with !=.
     */
    public final boolean personalizationEnabled;
    /**
     * Null when no ticket is pending; it then hashes as 0.
     */
    public final String pendingWeChatPhoneTicket;
    /**
     * Nullable, at mask2 bit 10 (value 1024).
     */
    public final String updateDismissedVersion;
    /**
     * The last field: mask2 bit 11 (value 2048), and the only one hashCode adds without a trailing
     * multiply by 31.
     */
    public final ShopProduct clipboardOffer;

    /**
     * Parameter order sets the bit positions of copy's masks and the fold order in hashCode, so
     * inserting a parameter shifts every later bit. Nothing is null-checked here; a null in a
     * required field fails only when the state is hashed.
     */
    public AppUiState(boolean privacyAccepted, int selectedTab, List<Screen> backStack, String toastMessage, ServiceAccount account, LoginCapabilities loginCaps, AppControlPayload appConfig, boolean homeLoading, String homeError, ShoppingHomeFeed homeFeed, List<ShopProduct> homeProducts, List<String> searchHistory, String searchQuery, boolean searchLoading, List<ShopProduct> searchResults, String searchError, boolean channelLoading, List<ShopProduct> channelItems, String channelError, boolean bulletinsLoading, String bulletinsError, String bulletinCategory, List<BulletinCategory> bulletinCategories, List<BulletinEntry> bulletins, boolean redPacketsLoading, RedPacketsResponse redPackets, boolean checkinBusy, boolean takeoutLoading, TakeoutHubResponse takeoutHub, String takeoutError, List<ShopProduct> favorites, List<ShopProduct> history, RebateWallet wallet, List<RebateOrder> orders, boolean ordersLoading, String ordersError, WithdrawalSummary withdrawals, AlipayBindingInfo alipayBinding, PddAuthorityStatus pddAuthority, boolean autoClipboardEnabled, boolean personalizationEnabled, String pendingWeChatPhoneTicket, String updateDismissedVersion, ShopProduct clipboardOffer) {
        // Assigns each parameter straight to its field. Lists are kept by reference, not copied,
        // so a caller that later mutates a passed list also changes what this state holds and what
        // it hashes to.
        this.privacyAccepted = privacyAccepted;
        this.selectedTab = selectedTab;
        this.backStack = backStack;
        this.toastMessage = toastMessage;
        this.account = account;
        this.loginCaps = loginCaps;
        this.appConfig = appConfig;
        this.homeLoading = homeLoading;
        this.homeError = homeError;
        this.homeFeed = homeFeed;
        this.homeProducts = homeProducts;
        this.searchHistory = searchHistory;
        this.searchQuery = searchQuery;
        this.searchLoading = searchLoading;
        this.searchResults = searchResults;
        this.searchError = searchError;
        this.channelLoading = channelLoading;
        this.channelItems = channelItems;
        this.channelError = channelError;
        this.bulletinsLoading = bulletinsLoading;
        this.bulletinsError = bulletinsError;
        this.bulletinCategory = bulletinCategory;
        this.bulletinCategories = bulletinCategories;
        this.bulletins = bulletins;
        this.redPacketsLoading = redPacketsLoading;
        this.redPackets = redPackets;
        this.checkinBusy = checkinBusy;
        this.takeoutLoading = takeoutLoading;
        this.takeoutHub = takeoutHub;
        this.takeoutError = takeoutError;
        this.favorites = favorites;
        // history is position 31, the last one mask1 can reach; wallet, at position 32, starts
        // mask2.
        this.history = history;
        this.wallet = wallet;
        this.orders = orders;
        this.ordersLoading = ordersLoading;
        this.ordersError = ordersError;
        this.withdrawals = withdrawals;
        this.alipayBinding = alipayBinding;
        this.pddAuthority = pddAuthority;
        this.autoClipboardEnabled = autoClipboardEnabled;
        this.personalizationEnabled = personalizationEnabled;
        this.pendingWeChatPhoneTicket = pendingWeChatPhoneTicket;
        this.updateDismissedVersion = updateDismissedVersion;
        this.clipboardOffer = clipboardOffer;
    }

    /** 复制状态：mask1/mask2 中置位的字段沿用 state 的原值，其余字段取传入的参数。 */
    public static AppUiState copy$default(AppUiState state, boolean privacyAccepted, int selectedTab, List backStack, String toastMessage, ServiceAccount account, LoginCapabilities loginCaps, AppControlPayload appConfig, boolean homeLoading, String homeError, ShoppingHomeFeed homeFeed, List homeProducts, List searchHistory, String searchQuery, boolean searchLoading, List searchResults, String searchError, boolean channelLoading, List channelItems, String channelError, boolean bulletinsLoading, String bulletinsError, String bulletinCategory, List bulletinCategories, List bulletins, boolean redPacketsLoading, RedPacketsResponse redPackets, boolean checkinBusy, boolean takeoutLoading, TakeoutHubResponse takeoutHub, String takeoutError, List favorites, List history, RebateWallet wallet, List orders, boolean ordersLoading, String ordersError, WithdrawalSummary withdrawals, AlipayBindingInfo alipayBinding, PddAuthorityStatus pddAuthority, boolean autoClipboardEnabled, boolean personalizationEnabled, String pendingWeChatPhoneTicket, String updateDismissedVersion, ShopProduct clipboardOffer, int mask1, int mask2) {
        // Bit i of mask1 stands for the i-th field, for i from 0 to 31. mask2 carries on from
        // wallet at bit 0. A set bit keeps the old value and ignores the argument. Example: to
        // change only selectedTab, pass mask1 = -3 (every bit but 2) and mask2 = 4095 (bits 0 to
        // 11).
        privacyAccepted = (mask1 & 1) != 0 ? state.privacyAccepted : privacyAccepted;
        selectedTab = (mask1 & 2) != 0 ? state.selectedTab : selectedTab;
        backStack = (mask1 & 4) != 0 ? state.backStack : backStack;
        toastMessage = (mask1 & 8) != 0 ? state.toastMessage : toastMessage;
        account = (mask1 & 16) != 0 ? state.account : account;
        loginCaps = (mask1 & 32) != 0 ? state.loginCaps : loginCaps;
        // appConfig is position 6 (value 64). Example: to change only appConfig and toastMessage,
        // pass mask1 = ~(64 | 8) = -73 and mask2 = 4095.
        appConfig = (mask1 & 64) != 0 ? state.appConfig : appConfig;
        homeLoading = (mask1 & 128) != 0 ? state.homeLoading : homeLoading;
        homeError = (mask1 & 256) != 0 ? state.homeError : homeError;
        homeFeed = (mask1 & 512) != 0 ? state.homeFeed : homeFeed;
        homeProducts = (mask1 & 1024) != 0 ? state.homeProducts : homeProducts;
        searchHistory = (mask1 & 2048) != 0 ? state.searchHistory : searchHistory;
        searchQuery = (mask1 & 4096) != 0 ? state.searchQuery : searchQuery;
        searchLoading = (mask1 & 8192) != 0 ? state.searchLoading : searchLoading;
        searchResults = (mask1 & 16384) != 0 ? state.searchResults : searchResults;
        searchError = (mask1 & 32768) != 0 ? state.searchError : searchError;
        // Position 16 (65536) starts the channel fields. With mask1 = 0 and mask2 = 0, no bit is
        // set, so every field takes its argument and state is not read at all.
        channelLoading = (mask1 & 65536) != 0 ? state.channelLoading : channelLoading;
        channelItems = (mask1 & 131072) != 0 ? state.channelItems : channelItems;
        channelError = (mask1 & 262144) != 0 ? state.channelError : channelError;
        bulletinsLoading = (mask1 & 524288) != 0 ? state.bulletinsLoading : bulletinsLoading;
        bulletinsError = (mask1 & 1048576) != 0 ? state.bulletinsError : bulletinsError;
        bulletinCategory = (mask1 & 2097152) != 0 ? state.bulletinCategory : bulletinCategory;
        bulletinCategories = (mask1 & 4194304) != 0 ? state.bulletinCategories : bulletinCategories;
        bulletins = (mask1 & 8388608) != 0 ? state.bulletins : bulletins;
        redPacketsLoading = (mask1 & 16777216) != 0 ? state.redPacketsLoading : redPacketsLoading;
        redPackets = (mask1 & 33554432) != 0 ? state.redPackets : redPackets;
        // checkinBusy is position 26, and 67108864 is 2 to the power 26.
        checkinBusy = (mask1 & 67108864) != 0 ? state.checkinBusy : checkinBusy;
        takeoutLoading = (mask1 & 134217728) != 0 ? state.takeoutLoading : takeoutLoading;
        takeoutHub = (mask1 & 268435456) != 0 ? state.takeoutHub : takeoutHub;
        takeoutError = (mask1 & 536870912) != 0 ? state.takeoutError : takeoutError;
        // Position 30 (1073741824) is the highest bit that is still a positive int, which is why
        // history below needs the MIN_VALUE form.
        favorites = (mask1 & 1073741824) != 0 ? state.favorites : favorites;
        // Bit 31 is Integer.MIN_VALUE, the sign bit. The != 0 test still works because the masked
        // result is negative, not zero.
        history = (mask1 & Integer.MIN_VALUE) != 0 ? state.history : history;
        // mask2 covers 12 fields, bits 0 to 11 (values 1 to 2048); higher bits have no effect.
        wallet = (mask2 & 1) != 0 ? state.wallet : wallet;
        // orders is mask2 bit 1 (value 2). mask2 = 4093 (4095 without 2) lets the orders argument
        // through and keeps every other mask2 field.
        orders = (mask2 & 2) != 0 ? state.orders : orders;
        ordersLoading = (mask2 & 4) != 0 ? state.ordersLoading : ordersLoading;
        ordersError = (mask2 & 8) != 0 ? state.ordersError : ordersError;
        withdrawals = (mask2 & 16) != 0 ? state.withdrawals : withdrawals;
        alipayBinding = (mask2 & 32) != 0 ? state.alipayBinding : alipayBinding;
        pddAuthority = (mask2 & 64) != 0 ? state.pddAuthority : pddAuthority;
        autoClipboardEnabled = (mask2 & 128) != 0 ? state.autoClipboardEnabled : autoClipboardEnabled;
        personalizationEnabled = (mask2 & 256) != 0 ? state.personalizationEnabled : personalizationEnabled;
        pendingWeChatPhoneTicket = (mask2 & 512) != 0 ? state.pendingWeChatPhoneTicket : pendingWeChatPhoneTicket;
        updateDismissedVersion = (mask2 & 1024) != 0 ? state.updateDismissedVersion : updateDismissedVersion;
        // Example: mask2 = 2047 keeps bits 0 to 10 and lets the clipboardOffer argument through,
        // so passing null clears the offer.
        clipboardOffer = (mask2 & 2048) != 0 ? state.clipboardOffer : clipboardOffer;
        // Kept fields pass the same list and object references as state; nothing is deep-copied,
        // so the two states share those lists.
        return new AppUiState(privacyAccepted, selectedTab, backStack, toastMessage, account, loginCaps, appConfig, homeLoading, homeError, homeFeed, homeProducts, searchHistory, searchQuery, searchLoading, searchResults, searchError, channelLoading, channelItems, channelError, bulletinsLoading, bulletinsError, bulletinCategory, bulletinCategories, bulletins, redPacketsLoading, redPackets, checkinBusy, takeoutLoading, takeoutHub, takeoutError, favorites, history, wallet, orders, ordersLoading, ordersError, withdrawals, alipayBinding, pddAuthority, autoClipboardEnabled, personalizationEnabled, pendingWeChatPhoneTicket, updateDismissedVersion, clipboardOffer);
    }

    /**
     * equals and hashCode are both final and cover the same 44 fields, which keeps the rule that
     * equal states have equal hashes.
     */
    @Override
    public final boolean equals(Object other) {
        // The same reference returns true before any field is read, so even a state with a null
        // required field equals itself.
        if (this == other) {
            return true;
        }
        // instanceof is false for null, so equals(null) returns false. The class is final, so no
        // subclass can make the comparison one-sided.
        if (!(other instanceof AppUiState)) {
            return false;
        }
        // This cast cannot fail, because the instanceof test above has already passed.
        AppUiState checkinUiState = (AppUiState) other;
        // Compares every field. Intrinsics.areEqual treats two nulls as equal and otherwise defers
        // to equals, so lists compare element by element. A field added here must also go into
        // hashCode, or equal states could hash differently.
        if (this.privacyAccepted != checkinUiState.privacyAccepted || this.selectedTab != checkinUiState.selectedTab || !Intrinsics.areEqual(this.backStack, checkinUiState.backStack) || !Intrinsics.areEqual(this.toastMessage, checkinUiState.toastMessage) || !Intrinsics.areEqual(this.account, checkinUiState.account) || !Intrinsics.areEqual(this.loginCaps, checkinUiState.loginCaps) || !Intrinsics.areEqual(this.appConfig, checkinUiState.appConfig) || this.homeLoading != checkinUiState.homeLoading || !Intrinsics.areEqual(this.homeError, checkinUiState.homeError) || !Intrinsics.areEqual(this.homeFeed, checkinUiState.homeFeed) || !Intrinsics.areEqual(this.homeProducts, checkinUiState.homeProducts) || !Intrinsics.areEqual(this.searchHistory, checkinUiState.searchHistory) || !Intrinsics.areEqual(this.searchQuery, checkinUiState.searchQuery) || this.searchLoading != checkinUiState.searchLoading || !Intrinsics.areEqual(this.searchResults, checkinUiState.searchResults) || !Intrinsics.areEqual(this.searchError, checkinUiState.searchError) || this.channelLoading != checkinUiState.channelLoading || !Intrinsics.areEqual(this.channelItems, checkinUiState.channelItems) || !Intrinsics.areEqual(this.channelError, checkinUiState.channelError) || this.bulletinsLoading != checkinUiState.bulletinsLoading || !Intrinsics.areEqual(this.bulletinsError, checkinUiState.bulletinsError) || !Intrinsics.areEqual(this.bulletinCategory, checkinUiState.bulletinCategory) || !Intrinsics.areEqual(this.bulletinCategories, checkinUiState.bulletinCategories) || !Intrinsics.areEqual(this.bulletins, checkinUiState.bulletins) || this.redPacketsLoading != checkinUiState.redPacketsLoading || !Intrinsics.areEqual(this.redPackets, checkinUiState.redPackets) || this.checkinBusy != checkinUiState.checkinBusy || this.takeoutLoading != checkinUiState.takeoutLoading || !Intrinsics.areEqual(this.takeoutHub, checkinUiState.takeoutHub) || !Intrinsics.areEqual(this.takeoutError, checkinUiState.takeoutError) || !Intrinsics.areEqual(this.favorites, checkinUiState.favorites) || !Intrinsics.areEqual(this.history, checkinUiState.history) || !Intrinsics.areEqual(this.wallet, checkinUiState.wallet) || !Intrinsics.areEqual(this.orders, checkinUiState.orders) || this.ordersLoading != checkinUiState.ordersLoading || !Intrinsics.areEqual(this.ordersError, checkinUiState.ordersError) || !Intrinsics.areEqual(this.withdrawals, checkinUiState.withdrawals) || !Intrinsics.areEqual(this.alipayBinding, checkinUiState.alipayBinding) || !Intrinsics.areEqual(this.pddAuthority, checkinUiState.pddAuthority) || this.autoClipboardEnabled != checkinUiState.autoClipboardEnabled || this.personalizationEnabled != checkinUiState.personalizationEnabled || !Intrinsics.areEqual(this.pendingWeChatPhoneTicket, checkinUiState.pendingWeChatPhoneTicket) || !Intrinsics.areEqual(this.updateDismissedVersion, checkinUiState.updateDismissedVersion) || !Intrinsics.areEqual(this.clipboardOffer, checkinUiState.clipboardOffer)) {
            // The || chain stops at the first field that differs; the result does not depend on
            // the order of the checks.
            return false;
        }
        return true;
    }

    /** 从返回栈取当前页面；取不到时使用默认页面。 */
    public final Screen currentScreen() {
        // The result is cast to Screen. A null falls back to DefaultScreen.INSTANCE, and any
        // non-Screen value throws ClassCastException.
        Screen screen = (Screen) t4.n_2.H(this.backStack);
        // DefaultScreen.INSTANCE is the single instance of the DefaultScreen object, so every
        // caller gets a non-null Screen.
        return screen == null ? DefaultScreen.INSTANCE : screen;
    }

    /**
     * Only account decides this; loginCaps and pendingWeChatPhoneTicket play no part.
     */
    public final boolean isLoggedIn() {
        return this.account != null;
    }

    /**
     * Not cached: each call recomputes the whole fold, including every list's hashCode, which
     * visits all of its elements.
     */
    @Override
    public final int hashCode() {
        // Folds all 44 fields in constructor order, multiplying by 31 after each. Example:
        // privacyAccepted true (1231) and selectedTab 2 give 1231 * 31 + 2 = 38163 before the next
        // field. int overflow wraps silently.
        int result = ((((((Boolean.hashCode(this.privacyAccepted) * 31) + Integer.hashCode(this.selectedTab)) * 31) + this.backStack.hashCode()) * 31) + (this.toastMessage == null ? 0 : this.toastMessage.hashCode())) * 31;
        // Read into a local before the null check; because the field is final, this gives the same
        // value as reading it twice.
        ServiceAccount serviceAccount = this.account;
        result = (result + (serviceAccount == null ? 0 : serviceAccount.hashCode())) * 31;
        // Throws NullPointerException if loginCaps is null, even though the constructor accepted
        // it; appConfig on the next line behaves the same way.
        result = (result + this.loginCaps.hashCode()) * 31;
        result = (result + this.appConfig.hashCode()) * 31;
        result = (result + Boolean.hashCode(this.homeLoading)) * 31;
        result = (result + (this.homeError == null ? 0 : this.homeError.hashCode())) * 31;
        result = (result + (this.homeFeed == null ? 0 : this.homeFeed.hashCode())) * 31;
        result = (result + this.homeProducts.hashCode()) * 31;
        result = (result + this.searchHistory.hashCode()) * 31;
        // Hashed with no null check, unlike homeError and homeFeed just above.
        result = (result + this.searchQuery.hashCode()) * 31;
        result = (result + Boolean.hashCode(this.searchLoading)) * 31;
        result = (result + this.searchResults.hashCode()) * 31;
        result = (result + (this.searchError == null ? 0 : this.searchError.hashCode())) * 31;
        result = (result + Boolean.hashCode(this.channelLoading)) * 31;
        result = (result + this.channelItems.hashCode()) * 31;
        result = (result + (this.channelError == null ? 0 : this.channelError.hashCode())) * 31;
        result = (result + Boolean.hashCode(this.bulletinsLoading)) * 31;
        result = (result + (this.bulletinsError == null ? 0 : this.bulletinsError.hashCode())) * 31;
        // A String like searchQuery and just as required; a null category throws here.
        result = (result + this.bulletinCategory.hashCode()) * 31;
        result = (result + this.bulletinCategories.hashCode()) * 31;
        result = (result + this.bulletins.hashCode()) * 31;
        result = (result + Boolean.hashCode(this.redPacketsLoading)) * 31;
        result = (result + (this.redPackets == null ? 0 : this.redPackets.hashCode())) * 31;
        result = (result + Boolean.hashCode(this.checkinBusy)) * 31;
        result = (result + Boolean.hashCode(this.takeoutLoading)) * 31;
        result = (result + (this.takeoutHub == null ? 0 : this.takeoutHub.hashCode())) * 31;
        result = (result + (this.takeoutError == null ? 0 : this.takeoutError.hashCode())) * 31;
        result = (result + this.favorites.hashCode()) * 31;
        // List.hashCode depends on element order, so the same products in another order hash
        // differently. This matches equals, which also compares lists in order.
        result = (result + this.history.hashCode()) * 31;
        // wallet is the first mask2 field and hashes as 0 when null.
        result = (result + (this.wallet == null ? 0 : this.wallet.hashCode())) * 31;
        result = (result + this.orders.hashCode()) * 31;
        result = (result + Boolean.hashCode(this.ordersLoading)) * 31;
        result = (result + (this.ordersError == null ? 0 : this.ordersError.hashCode())) * 31;
        result = (result + (this.withdrawals == null ? 0 : this.withdrawals.hashCode())) * 31;
        // alipayBinding and pddAuthority are the last required fields; every field after them is a
        // boolean or nullable.
        result = (result + this.alipayBinding.hashCode()) * 31;
        result = (result + this.pddAuthority.hashCode()) * 31;
        result = (result + Boolean.hashCode(this.autoClipboardEnabled)) * 31;
        result = (result + Boolean.hashCode(this.personalizationEnabled)) * 31;
        result = (result + (this.pendingWeChatPhoneTicket == null ? 0 : this.pendingWeChatPhoneTicket.hashCode())) * 31;
        result = (result + (this.updateDismissedVersion == null ? 0 : this.updateDismissedVersion.hashCode())) * 31;
        // Local copy of the last field, null-checked in the return below.
        ShopProduct shopProduct = this.clipboardOffer;
        // The last field is added without a trailing multiply, which ends the fold.
        return result + (shopProduct != null ? shopProduct.hashCode() : 0);
    }

    /**
     * Built by string concatenation, so null fields print as "null" and lists and nested objects
     * print through their own toString.
     */
    @Override
    public final String toString() {
        // The text starts with "AppUiState(", not the class name, so log searches must use that
        // prefix.
        return "AppUiState(privacyAccepted=" + this.privacyAccepted + ", selectedTab=" + this.selectedTab + ", backStack=" + this.backStack + ", toastMessage=" + this.toastMessage + ", account=" + this.account + ", loginCaps=" + this.loginCaps + ", appConfig=" + this.appConfig + ", homeLoading=" + this.homeLoading + ", homeError=" + this.homeError + ", homeFeed=" + this.homeFeed + ", homeProducts=" + this.homeProducts + ", searchHistory=" + this.searchHistory + ", searchQuery=" + this.searchQuery + ", searchLoading=" + this.searchLoading + ", searchResults=" + this.searchResults + ", searchError=" + this.searchError + ", channelLoading=" + this.channelLoading + ", channelItems=" + this.channelItems + ", channelError=" + this.channelError + ", bulletinsLoading=" + this.bulletinsLoading + ", bulletinsError=" + this.bulletinsError + ", bulletinCategory=" + this.bulletinCategory + ", bulletinCategories=" + this.bulletinCategories + ", bulletins=" + this.bulletins + ", redPacketsLoading=" + this.redPacketsLoading + ", redPackets=" + this.redPackets + ", checkinBusy=" + this.checkinBusy + ", takeoutLoading=" + this.takeoutLoading + ", takeoutHub=" + this.takeoutHub + ", takeoutError=" + this.takeoutError + ", favorites=" + this.favorites + ", history=" + this.history + ", wallet=" + this.wallet + ", orders=" + this.orders + ", ordersLoading=" + this.ordersLoading + ", ordersError=" + this.ordersError + ", withdrawals=" + this.withdrawals + ", alipayBinding=" + this.alipayBinding + ", pddAuthority=" + this.pddAuthority + ", autoClipboardEnabled=" + this.autoClipboardEnabled + ", personalizationEnabled=" + this.personalizationEnabled + ", pendingWeChatPhoneTicket=" + this.pendingWeChatPhoneTicket + ", updateDismissedVersion=" + this.updateDismissedVersion + ", clipboardOffer=" + this.clipboardOffer + ")";
    }
}
