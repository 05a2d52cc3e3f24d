/*
 * Draws one small piece of content per kind: a back arrow, a scanner icon, a hint text, a refresh
 * icon, a close-scan icon, a second scanner icon, a settings icon, or the "提现金额（元）" text. Eight
 * shared instances cover kinds 0 to 7. h picks the branch from kind on each call, and every branch
 * uses the same gate on the changed flags.
 */
package app.shop.ui2;

import app.scan.ScanHelpers;
import app.shop.compose.PriceFormat;
import app.shop.compose.ShopUiHelpers;
import app.theme.AppColors;
import app.util.AppUtils;

public final class ShopToolbarAction implements F4.e_2 {
	public static final ShopToolbarAction backButton = new ShopToolbarAction(0);
	public static final ShopToolbarAction scanButton = new ShopToolbarAction(1);
	public static final ShopToolbarAction searchHint = new ShopToolbarAction(2);
	public static final ShopToolbarAction refreshIcon = new ShopToolbarAction(3);
	public static final ShopToolbarAction closeScanButton = new ShopToolbarAction(4);
	public static final ShopToolbarAction scanIcon = new ShopToolbarAction(5);
	public static final ShopToolbarAction settingsButton = new ShopToolbarAction(6);
	public static final ShopToolbarAction withdrawLabel = new ShopToolbarAction(7);
    /**
     * Selects the switch branch in h; only values 0 to 6 have their own case.
     */
    public final int kind;

    public ShopToolbarAction(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object h(Object composerArg, Object changedArg) {
        switch (this.kind) {
            case 0:
                x0.o_2 composer = (x0.o_2) composerArg;
				// Draws unless (changed & 3) == 2 and composer.B() is true, in which case
				// composer.P() runs: changed 2 gives 2 and may skip, while 0, 1 or 3 always draw.
				if ((((Number) changedArg).intValue() & 3) != 2 || !composer.B()) {
					u0.N_2.a(AppUtils.getArrowBackIcon(), "返回", null, AppColors.textPrimary, composer, 3120, 4);
					return s4.y_2.a;
				}
				composer.P();
				return s4.y_2.a;
            case 1:
                x0.o_2 composer2 = (x0.o_2) composerArg;
				if ((((Number) changedArg).intValue() & 3) != 2 || !composer2.B()) {
					// Kind 5 passes the same icon, label and c_2.l(…, 20) modifier and differs
					// only in the int 432 instead of 3504.
					u0.N_2.a(ScanHelpers.getQrCodeScannerIcon(), "扫一扫", androidx.compose.foundation.layout.c_2.l(J0.l_2.a, 20), AppColors.textPrimary, composer2, 3504, 0);
					return s4.y_2.a;
				}
				composer2.P();
				return s4.y_2.a;
            case 2:
                x0.o_2 composer3 = (x0.o_2) composerArg;
				if ((((Number) changedArg).intValue() & 3) != 2 || !composer3.B()) {
					// Kinds 2 and 7 draw text through u0.H0_2.b, while the other kinds go through
					// u0.N_2.a.
					u0.H0_2.b("输入关键词或粘贴商品链接/淘口令", null, 0L, C.e_2.L(13), null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer3, 3078, 0, 131062);
					return s4.y_2.a;
				}
				composer3.P();
				return s4.y_2.a;
            case 3:
                x0.o_2 composer4 = (x0.o_2) composerArg;
				if ((((Number) changedArg).intValue() & 3) != 2 || !composer4.B()) {
					// The refresh icon gets a null label and c_2.l with 18, where the scan and
					// settings icons use 20.
					u0.N_2.a(PriceFormat.getRefreshIcon(), null, androidx.compose.foundation.layout.c_2.l(J0.l_2.a, 18), AppColors.textSecondary, composer4, 3504, 0);
					return s4.y_2.a;
				}
				composer4.P();
				return s4.y_2.a;
            case 4:
                x0.o_2 composer5 = (x0.o_2) composerArg;
				if ((((Number) changedArg).intValue() & 3) != 2 || !composer5.B()) {
					// Like kind 0, this passes a null modifier and 4 as the last int.
					u0.N_2.a(PriceFormat.getCloseIcon(), "关闭扫一扫", null, AppColors.textPrimary, composer5, 48, 4);
					return s4.y_2.a;
				}
				composer5.P();
				return s4.y_2.a;
            case 5:
                x0.o_2 composer6 = (x0.o_2) composerArg;
				if ((((Number) changedArg).intValue() & 3) != 2 || !composer6.B()) {
					u0.N_2.a(ScanHelpers.getQrCodeScannerIcon(), "扫一扫", androidx.compose.foundation.layout.c_2.l(J0.l_2.a, 20), AppColors.textPrimary, composer6, 432, 0);
					return s4.y_2.a;
				}
				composer6.P();
				return s4.y_2.a;
            case 6:
                x0.o_2 composer7 = (x0.o_2) composerArg;
				if ((((Number) changedArg).intValue() & 3) != 2 || !composer7.B()) {
					u0.N_2.a(ShopUiHelpers.getSettingsIcon(), "设置", androidx.compose.foundation.layout.c_2.l(J0.l_2.a, 20), AppColors.textPrimary, composer7, 432, 0);
					return s4.y_2.a;
				}
				composer7.P();
				return s4.y_2.a;
            // Covers kind 7 and any other value passed to the public constructor.
            default:
                x0.o_2 composer8 = (x0.o_2) composerArg;
				if ((((Number) changedArg).intValue() & 3) != 2 || !composer8.B()) {
					u0.H0_2.b("提现金额（元）", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer8, 6, 0, 131070);
					return s4.y_2.a;
				}
				composer8.P();
				return s4.y_2.a;
        }
    }
}
