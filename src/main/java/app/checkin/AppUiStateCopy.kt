package app.checkin

import com.pellezo.yijing.data.AlipayBindingInfo
import com.pellezo.yijing.data.AppControlPayload
import com.pellezo.yijing.data.BulletinCategory
import com.pellezo.yijing.data.BulletinEntry
import com.pellezo.yijing.data.LoginCapabilities
import com.pellezo.yijing.data.PddAuthorityStatus
import com.pellezo.yijing.data.RebateOrder
import com.pellezo.yijing.data.RebateWallet
import com.pellezo.yijing.data.RedPacketsResponse
import com.pellezo.yijing.data.ServiceAccount
import com.pellezo.yijing.data.ShopProduct
import com.pellezo.yijing.data.ShoppingHomeFeed
import com.pellezo.yijing.data.TakeoutHubResponse
import com.pellezo.yijing.data.WithdrawalSummary

/** Kotlin's copy of AppUiState with named arguments: every field not named keeps its value. */
fun AppUiState.copy(
    privacyAccepted: Boolean = this.privacyAccepted,
    selectedTab: Int = this.selectedTab,
    backStack: List<Screen> = this.backStack,
    toastMessage: String? = this.toastMessage,
    account: ServiceAccount? = this.account,
    loginCaps: LoginCapabilities = this.loginCaps,
    appConfig: AppControlPayload = this.appConfig,
    homeLoading: Boolean = this.homeLoading,
    homeError: String? = this.homeError,
    homeFeed: ShoppingHomeFeed? = this.homeFeed,
    homeProducts: List<ShopProduct> = this.homeProducts,
    searchHistory: List<String> = this.searchHistory,
    searchQuery: String = this.searchQuery,
    searchLoading: Boolean = this.searchLoading,
    searchResults: List<ShopProduct> = this.searchResults,
    searchError: String? = this.searchError,
    channelLoading: Boolean = this.channelLoading,
    channelItems: List<ShopProduct> = this.channelItems,
    channelError: String? = this.channelError,
    bulletinsLoading: Boolean = this.bulletinsLoading,
    bulletinsError: String? = this.bulletinsError,
    bulletinCategory: String = this.bulletinCategory,
    bulletinCategories: List<BulletinCategory> = this.bulletinCategories,
    bulletins: List<BulletinEntry> = this.bulletins,
    redPacketsLoading: Boolean = this.redPacketsLoading,
    redPackets: RedPacketsResponse? = this.redPackets,
    checkinBusy: Boolean = this.checkinBusy,
    takeoutLoading: Boolean = this.takeoutLoading,
    takeoutHub: TakeoutHubResponse? = this.takeoutHub,
    takeoutError: String? = this.takeoutError,
    favorites: List<ShopProduct> = this.favorites,
    history: List<ShopProduct> = this.history,
    wallet: RebateWallet? = this.wallet,
    orders: List<RebateOrder> = this.orders,
    ordersLoading: Boolean = this.ordersLoading,
    ordersError: String? = this.ordersError,
    withdrawals: WithdrawalSummary? = this.withdrawals,
    alipayBinding: AlipayBindingInfo = this.alipayBinding,
    pddAuthority: PddAuthorityStatus = this.pddAuthority,
    autoClipboardEnabled: Boolean = this.autoClipboardEnabled,
    personalizationEnabled: Boolean = this.personalizationEnabled,
    pendingWeChatPhoneTicket: String? = this.pendingWeChatPhoneTicket,
    updateDismissedVersion: String? = this.updateDismissedVersion,
    clipboardOffer: ShopProduct? = this.clipboardOffer,
): AppUiState = AppUiState(
    privacyAccepted, selectedTab, backStack, toastMessage, account, loginCaps, appConfig,
    homeLoading, homeError, homeFeed, homeProducts, searchHistory, searchQuery, searchLoading,
    searchResults, searchError, channelLoading, channelItems, channelError, bulletinsLoading,
    bulletinsError, bulletinCategory, bulletinCategories, bulletins, redPacketsLoading, redPackets,
    checkinBusy, takeoutLoading, takeoutHub, takeoutError, favorites, history, wallet, orders,
    ordersLoading, ordersError, withdrawals, alipayBinding, pddAuthority, autoClipboardEnabled,
    personalizationEnabled, pendingWeChatPhoneTicket, updateDismissedVersion, clipboardOffer,
)
