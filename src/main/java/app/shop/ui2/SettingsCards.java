/*
 * Renders two settings card bodies through one Function3, chosen by the type field that each
 * constructor fixes. Type 0 lists agreement, privacy, clear-history and about rows, plus a
 * delete-account row when logged in. Type 1 shows a payout account binding row: a title and a
 * status line on the left, and a bind action on the right. Both constructors take the same three
 * values and differ only in parameter order, which alone decides the type. Each callback wraps the
 * context or the view model, or both, with a numeric action code. It is rebuilt only when a
 * captured object's change check reports true.
 */
package app.shop.ui2;

import kotlin.jvm.functions.Function0;
import android.content.Context;

import app.checkin.AppUiState;
import app.checkin.MainViewModel;
import app.shop.compose.ShopUiHelpers;
import com.pellezo.yijing.data.AlipayBindingInfo;
import theme.AppColors;
import util.ComposeGroupUtil;

public final class SettingsCards implements F4.Function3 {
    /**
     * Set to 0 or 1 by the constructors; every value other than 0 runs the binding card branch.
     */
    public final int type;
    public final AppUiState state;
    public final MainViewModel viewModel;
    public final Context context;

    /**
     * Putting Context first selects type 0, the list of settings rows. Passing the same arguments
     * in the other order selects the binding card instead.
     */
    public SettingsCards(Context context, MainViewModel mainViewModel, AppUiState appUiState) {
        this.type = 0;
        this.context = context;
        this.viewModel = mainViewModel;
        this.state = appUiState;
    }

    /**
     * Putting AppUiState first selects type 1, the binding card.
     */
    public SettingsCards(AppUiState appUiState, MainViewModel mainViewModel, Context context) {
        this.type = 1;
        this.state = appUiState;
        this.viewModel = mainViewModel;
        this.context = context;
    }

    @Override // F4.Function3
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        switch (this.type) {
            case 0: {
                c0.v_2 YjCardGroup = (c0.v_2) obj;
                x0.o_2 composer = (x0.o_2) obj2;
                int changedFlags = ((Number) obj3).intValue();
                G4.Intrinsics.e(YjCardGroup, "$this$YjCardGroup");
                // Skip recomposition when nothing changed
                if ((changedFlags & 17) == 16 && composer.B()) {
                    composer.P();
                } else {
                    Context context = this.context;
                    composer.U(119628823);
                    // The agreement and privacy actions depend only on the context, so only its
                    // change check decides whether to rebuild.
                    boolean contextChanged = composer.h(context);
                    Object remembered = composer.K();
                    if (contextChanged || remembered == x0.l_2.a) {
                        // ExternalLinkAction gets code 9 here and code 10 for the privacy row
                        // below. Those two codes are all that tell the two links apart.
                        remembered = new ExternalLinkAction(context, 9);
                        composer.e0(remembered);
                    }
                    Function0 function0 = (Function0) remembered;
                    composer.p(false);
                    // "用户服务协议" is the user service agreement row.
                    ShopUiHelpers.SettingsItemRow("用户服务协议", null, null, null, 0L, false, false, function0, composer, 6, 126);
                    composer.U(119633209);
                    boolean contextChanged2 = composer.h(context);
                    Object remembered2 = composer.K();
                    if (contextChanged2 || remembered2 == x0.l_2.a) {
                        remembered2 = new ExternalLinkAction(context, 10);
                        composer.e0(remembered2);
                    }
                    Function0 function02 = (Function0) remembered2;
                    composer.p(false);
                    // "隐私政策与权限清单" is the privacy policy and permissions list row.
                    ShopUiHelpers.SettingsItemRow("隐私政策与权限清单", null, null, null, 0L, false, false, function02, composer, 6, 126);
                    MainViewModel mainViewModel = this.viewModel;
                    composer.U(119639068);
                    boolean viewModelChanged = composer.h(mainViewModel);
                    Object remembered3 = composer.K();
                    if (viewModelChanged || remembered3 == x0.l_2.a) {
                        // HubActionLambda uses codes 1, 2 and 3 for the clear-history, about and
                        // delete-account rows, all capturing the same view model.
                        remembered3 = new HubActionLambda(mainViewModel, 1);
                        composer.e0(remembered3);
                    }
                    Function0 function03 = (Function0) remembered3;
                    composer.p(false);
                    ShopUiHelpers.SettingsItemRow("清空浏览足迹与搜索历史", null, null, null, 0L, false, false, function03, composer, 6, 126);
                    AppUiState appUiState = this.state;
                    // isLoggedIn is read once here for the About row's seventh argument, and
                    // called again below to decide whether the delete-account row appears.
                    boolean loggedIn = appUiState.isLoggedIn();
                    composer.U(119649737);
                    boolean viewModelChanged2 = composer.h(mainViewModel);
                    Object remembered4 = composer.K();
                    if (viewModelChanged2 || remembered4 == x0.l_2.a) {
                        remembered4 = new HubActionLambda(mainViewModel, 2);
                        composer.e0(remembered4);
                    }
                    Function0 function04 = (Function0) remembered4;
                    composer.p(false);
                    // Unlike the rows above, the About row passes a value text in the third slot
                    // and loggedIn in the seventh, with a different final argument.
                    ShopUiHelpers.SettingsItemRow("关于衣镜", null, "v1.0.3", null, 0L, false, loggedIn, function04, composer, 6, 58);
                    // When logged out, the delete-account row and its remembered block for code 3
                    // are skipped entirely, so the card ends at the About row.
                    if (appUiState.isLoggedIn()) {
                        composer.U(119657356);
                        boolean viewModelChanged3 = composer.h(mainViewModel);
                        Object remembered5 = composer.K();
                        if (viewModelChanged3 || remembered5 == x0.l_2.a) {
                            remembered5 = new HubActionLambda(mainViewModel, 3);
                            composer.e0(remembered5);
                        }
                        Function0 function05 = (Function0) remembered5;
                        composer.p(false);
                        ShopUiHelpers.SettingsItemRow("注销账户", null, null, null, 0L, false, false, function05, composer, 1572870, 62);
                    }
                }
                return s4.Unit.INSTANCE;
            }
            default: {
                c0.v_2 YjCardGroup2 = (c0.v_2) obj;
                x0.o_2 composer2 = (x0.o_2) obj2;
                int changedFlags2 = ((Number) obj3).intValue();
                G4.Intrinsics.e(YjCardGroup2, "$this$YjCardGroup");
                if ((changedFlags2 & 17) == 16 && composer2.B()) {
                    composer2.P();
                } else {
                    J0.l_2 modifierCompanion = J0.l_2.a;
                    J0.o_2 rowModifier = androidx.compose.foundation.layout.a_2.i(
                            androidx.compose.foundation.layout.c_2.d(modifierCompanion, 1.0f), 15);
                    J0.f_2 rowAlignment = J0.b_2.k;
                    c0.S_2 rowMeasurePolicy = c0.Q_2.a(c0.j_2.f, rowAlignment, composer2, 54);
                    int rowKeyHash = composer2.P;
                    x0.e0_2 rowLocals = composer2.m();
                    J0.o_2 rowMaterialized = J0.a_2.d(rowModifier, composer2);
                    i1.j_2.p0.getClass();
                    i1.n_2 nodeFactory = i1.i.b;
                    // Emit the row node
                    composer2.Y();
                    if (composer2.O) {
                        composer2.l(nodeFactory);
                    } else {
                        composer2.h0();
                    }
                    i1.h_2 setMeasurePolicy = i1.i.e;
                    x0.d_2.U(setMeasurePolicy, rowMeasurePolicy, composer2);
                    i1.h_2 setLocals = i1.i.d;
                    x0.d_2.U(setLocals, rowLocals, composer2);
                    i1.h_2 setKeyHash = i1.i.f;
                    if (composer2.O || !G4.Intrinsics.a(composer2.K(), rowKeyHash)) {
                        ComposeGroupUtil.updateCompositeKeyHash(rowKeyHash, composer2, rowKeyHash, setKeyHash);
                    }
                    i1.h_2 setModifier = i1.i.c;
                    x0.d_2.U(setModifier, rowMaterialized, composer2);
                    J0.o_2 columnModifier = c0.T_2.a(1.0f);
                    c0.u_2 columnMeasurePolicy = c0.s_2.a(c0.j_2.c, J0.b_2.m, composer2, 0);
                    int columnKeyHash = composer2.P;
                    x0.e0_2 columnLocals = composer2.m();
                    J0.o_2 columnMaterialized = J0.a_2.d(columnModifier, composer2);
                    // Emit the column node inside the row
                    composer2.Y();
                    if (composer2.O) {
                        composer2.l(nodeFactory);
                    } else {
                        composer2.h0();
                    }
                    x0.d_2.U(setMeasurePolicy, columnMeasurePolicy, composer2);
                    x0.d_2.U(setLocals, columnLocals, composer2);
                    if (composer2.O || !G4.Intrinsics.a(composer2.K(), columnKeyHash)) {
                        ComposeGroupUtil.updateCompositeKeyHash(columnKeyHash, composer2, columnKeyHash, setKeyHash);
                    }
                    x0.d_2.U(setModifier, columnMaterialized, composer2);
                    long titleSize = C.e_2.K(14.5d);
                    w1.k_2 titleWeight = w1.k_2.d;
                    u0.H0_2.b("支付宝收款账号", null, AppColors.textPrimary, titleSize, null, titleWeight, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer2, 199686, 0, 131026);
                    c0.c_2.a(androidx.compose.foundation.layout.c_2.f(modifierCompanion, 3), composer2);
                    AppUiState appUiState2 = this.state;
                    // Example: a bound account with masked null yields "已绑定（官方授权）". A bound
                    // account with a masked value shows that value inside the full-width
                    // parentheses. An unbound account shows the prompt to bind one's own account
                    // before applying for withdrawal.
                    AlipayBindingInfo bindingInfo = appUiState2.alipayBinding;
                    String statusText;
                    if (bindingInfo.bound) {
                        String masked = bindingInfo.masked;
                        if (masked == null) {
                            masked = "官方授权";
                        }
                        StringBuilder sb = new StringBuilder("已绑定（");
                        sb.append(masked);
                        sb.append("）");
                        statusText = sb.toString();
                    } else {
                        statusText = "绑定本人支付宝后可申请提现";
                    }
                    long statusSize = C.e_2.L(12);
                    // alipayBinding is read again from the same state. Its bound flag drives the
                    // status color here, and the action label and color below.
                    AlipayBindingInfo bindingInfo2 = appUiState2.alipayBinding;
                    u0.H0_2.b(statusText, null, bindingInfo2.bound ? AppColors.positive : AppColors.textSecondary, statusSize, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer2, 3072, 0, 131058);
                    composer2.p(true);
                    boolean bound = bindingInfo2.bound;
                    // Bound shows "已绑定" in the secondary color, and unbound shows "去绑定 ›" in the
                    // accent color. The action text reuses the title's font weight.
                    String actionText = bound ? "已绑定" : "去绑定 ›";
                    long actionSize = C.e_2.L(13);
                    long actionColor = bound ? AppColors.textSecondary : AppColors.accent;
                    composer2.U(662453986);
                    MainViewModel mainViewModel4 = this.viewModel;
                    boolean viewModelChanged4 = composer2.h(mainViewModel4);
                    Context context3 = this.context;
                    // | keeps both checks running, so a change to either the view model or the
                    // context rebuilds the callback with code 5.
                    boolean changed = viewModelChanged4 | composer2.h(context3);
                    Object remembered6 = composer2.K();
                    if (changed || remembered6 == x0.l_2.a) {
                        remembered6 = new ViewModelClickAction(mainViewModel4, context3, 5);
                        composer2.e0(remembered6);
                    }
                    Function0 onBindClick = (Function0) remembered6;
                    composer2.p(false);
                    // The handler is attached whatever the bound flag is, so whatever
                    // ViewModelClickAction does with code 5 also runs on a tap of "已绑定".
                    u0.H0_2.b(actionText, androidx.compose.foundation.a_2.f(modifierCompanion, false, null, onBindClick, 7), actionColor, actionSize, null, titleWeight, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer2, 199680, 0, 131024);
                    composer2.p(true);
                }
                return s4.Unit.INSTANCE;
            }
        }
    }
}
