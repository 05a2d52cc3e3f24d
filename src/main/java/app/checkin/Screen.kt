package app.checkin

import com.pellezo.yijing.data.BulletinEntry
import com.pellezo.yijing.data.ShopProduct

/**
 * What the back stack holds. handleEvent pushes each event, so every event names the page it
 * opens; the root is DefaultScreen, the four tabs.
 */
sealed interface Screen

object DefaultScreen : Screen

/** The login page. */
object CollapseAction : Screen {
    @JvmField
    val DEFAULT: CollapseAction = this
}

/** The wallet and withdrawal page. */
object ExpandAction : Screen

/** The bindings page. */
object ToggleAction : Screen

/** The settings page. */
object DismissAction : Screen

/** The red packets page. */
object RefreshAction : Screen

/** The takeout page. */
object ReloadAction : Screen

/** The about page. */
object ResetAction : Screen

/** The high-rebate channel page. */
object BackAction : Screen

/** The account deletion page. */
object LogoutAction : Screen

/** The JD channel page. */
class RetryAction : Screen

/** The rebate orders page, showing the orders of one status. */
data class FilterAction(val key: String) : Screen

/** A channel page, such as the coupon centre. */
data class CouponEntry(val key: String, val label: String) : Screen

/** The product page. */
data class OpenProduct(val product: ShopProduct) : Screen

/** The bulletin page. */
data class OpenBulletin(val entry: BulletinEntry) : Screen

/** The bulletin page, opened from the bulletin list. */
data class BulletinSelected(val entry: BulletinEntry) : Screen
