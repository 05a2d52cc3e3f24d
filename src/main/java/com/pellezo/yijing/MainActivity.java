/*
 * Activity that styles the system bars and installs Compose content in onCreate. When the window
 * regains focus, it may read the primary clip and pass the text to MainViewModel. Text is
 * forwarded only when the UI state has privacyAccepted and autoClipboardEnabled set, the text
 * passes length and shape checks, and it differs from the model's pendingToken. The model is
 * reached through the viewModel holder built in the constructor.
 */
package com.pellezo.yijing;

import B.e_2;

import D.l_2;

import F0.c_2;

import G4.Intrinsics;
import G4.Reflection;
import G4.f_2;

import app.checkin.AppUiState;
import app.checkin.MainViewModel;
import app.checkin.ShopDetailLoader;

import app.shop.ui.AppContent;
import app.shop.ui.ViewModelProducer;

import O4.j_2;

import R4.BuildersKt;

import b.ComponentActivity;
import b.F_2;
import b.SystemBarStyle;
import b.o_2;
import b.p_2;
import b.q_2;
import b.r_2;
import b.s_2;

import j1.ComposeView;

import androidx.lifecycle.N_2;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.res.Resources;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import kotlin.ResultKt;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class MainActivity extends ComponentActivity {

  public static final int $stable = 0;
  /**
   * Holds the MainViewModel class and three ViewModelProducer callbacks; onWindowFocusChanged
   * reads the model through getValue.
   */
  public final e_2 viewModel;

  public MainActivity() {
    // The int argument 0, 1 or 2 tells the producers apart, and they go to holder fields d, c and
    // e respectively, so swapping arguments changes which field each fills.
    ViewModelProducer factoryProducer = new ViewModelProducer(this, 0);
    f_2 vmClass = Reflection.getOrCreateKotlinClass(MainViewModel.class);
    ViewModelProducer storeProducer = new ViewModelProducer(this, 1);
    ViewModelProducer extrasProducer = new ViewModelProducer(this, 2);
    e_2 holder = new e_2();
    holder.b = vmClass;
    holder.c = storeProducer;
    holder.d = factoryProducer;
    holder.e = extrasProducer;
    this.viewModel = holder;
  }

  @Override
  public final void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    F_2 detectStatusDark = F_2.c;
    SystemBarStyle scrim1 = new SystemBarStyle(0, 0, 0, detectStatusDark);
    F_2 detectNavigationDark = F_2.d;
    SystemBarStyle scrim2 = new SystemBarStyle(-1, -1, 1, detectNavigationDark);
    int i = o_2.a;
    View view = this.getWindow().getDecorView();
    Intrinsics.checkNotNullExpressionValue(view, "window.decorView");
    Resources resources = view.getResources();
    Intrinsics.checkNotNullExpressionValue(resources, "view.resources");
    boolean isDark = (Boolean) detectStatusDark.invoke(resources);
    Resources resources2 = view.getResources();
    Intrinsics.checkNotNullExpressionValue(resources2, "view.resources");
    detectNavigationDark.invoke(resources2);
    boolean isDark2 = Boolean.FALSE;
    // The implementation is chosen by API level: s_2 from 30, r_2 at 29, q_2 at 28, p_2 below that
    // (API 26 gets p_2, for example). Each receives both styles, the window, the decor view and
    // both dark flags through b, then a on the window.
    p_2 impl = Build.VERSION.SDK_INT >= 30 ? new s_2()
           : Build.VERSION.SDK_INT >= 29 ? new r_2()
           : Build.VERSION.SDK_INT >= 28 ? new q_2()
           : new p_2();
    Window window = this.getWindow();
    Intrinsics.checkNotNullExpressionValue(window, "window");
    impl.b(scrim1, scrim2, window, view, isDark, isDark2);
    Window window2 = this.getWindow();
    Intrinsics.checkNotNullExpressionValue(window2, "window");
    impl.a(window2);
    AppContent content = new AppContent(this, 1);
    c_2 composable = new c_2(492982767, content, true);
    ViewGroup.LayoutParams layoutParams = c.e_2.a;
    // Checks the content frame's first child so an existing ComposeView is reused rather than a
    // second one being added; getChildAt gives null for an empty frame, which the instanceof check
    // treats as no view.
    View viewById = ((ViewGroup) this.getWindow().getDecorView().findViewById(android.R.id.content)).getChildAt(0);
    ComposeView old = null;
    if (viewById instanceof ComposeView) {
      old = (ComposeView) viewById;
    }
    if (old != null) {
        old.setParentCompositionContext(null);
        old.setContent(composable);
    } else {
      ComposeView e = new ComposeView(this);
      e.setParentCompositionContext(null);
      e.setContent(composable);
      View decorView = this.getWindow().getDecorView();
      // The activity is attached to the decor view through N_2.k or setTag only where the matching
      // lookup returns null, so entries already present are kept.
      if (N_2.e(decorView) == null) {
        N_2.k(decorView, this);
      }
      if (N_2.f(decorView) == null) {
        decorView.setTag(2131230945, this);
      }
      if (l_2.m0(decorView) == null) {
        decorView.setTag(2131230944, this);
      }
      setContentView(e, c.e_2.a);
    }
  }

  @Override
  public final void onWindowFocusChanged(boolean hasWindowFocus) {
    super.onWindowFocusChanged(hasWindowFocus);
    // Nothing happens on losing focus or when either privacy flag is unset.
    if (!hasWindowFocus) return;
    MainViewModel vm = (MainViewModel) this.viewModel.getValue();
    AppUiState checkin = (AppUiState) vm.getUi().getValue();
    if (!checkin.privacyAccepted) return;
    if (!checkin.autoClipboardEnabled) return;
    Object systemService = getSystemService("clipboard");
    ClipboardManager cmm = systemService instanceof ClipboardManager ? (ClipboardManager) systemService : null;
    Object clip;
    if (cmm != null) {
        // Any Throwable while reading becomes a failure value, later treated as no text; a null
        // clip, zero items, a null first item or null coerced text all give null.
        try {
            ClipData primary = cmm.getPrimaryClip();
            if (primary == null) {
                clip = null;
            } else {
                if (primary.getItemCount() <= 0) primary = null;
                ClipData.Item it;
                CharSequence it2;
                if (primary != null && (it = primary.getItemAt(0)) != null
                        && (it2 = it.coerceToText(this)) != null) {
                    clip = it2.toString();
                } else {
                    clip = null;
                }
            }
        } catch (Throwable failure) {
            clip = ResultKt.createFailure(failure);
        }
    } else {
        clip = null;
    }
    String text = (String) (clip instanceof kotlin.Result.Failure ? null : clip);
    String clipText = text;
    vm = (MainViewModel) this.viewModel.getValue();
    checkin = (AppUiState) vm.uiState.getValue();
    if (!checkin.privacyAccepted) return;
    if (!checkin.autoClipboardEnabled) return;
    // Missing text becomes an empty string, which the length check then rejects.
    text = clipText != null ? j_2.I1(clipText).toString() : null;
    text = text == null ? "" : text;
    // Bounds are inclusive: 5 characters is rejected, 6 and 600 are accepted, 601 is rejected.
    if (text.length() < 6 || text.length() > 600) return;
    if (Intrinsics.areEqual(text, vm.pendingToken)) return;

    // Text without a known shop domain must look like a symbol-prefixed share code
    if (!j_2.d1(text, "taobao.com", true) && !j_2.d1(text, "tmall.com", true)
            && !j_2.d1(text, "tb.cn", true) && !j_2.d1(text, "jd.com", true)
            && !j_2.d1(text, "3.cn", true) && !j_2.d1(text, "yangkeduo.com", true)
            && !j_2.d1(text, "pinduoduo.com", true)) {
        // find matches anywhere in the text: one of the listed marker characters followed by at
        // least six characters that are not line terminators.
        Pattern compiledPattern = Pattern.compile("[\u00a5\uffe5$\u20ac\u00a3\u20b4\ud83d\udd11\ud83d\udddd\ufe0f].{6,}");
        Intrinsics.checkNotNullExpressionValue(compiledPattern, "compile(...)");
        Matcher matcher = compiledPattern.matcher(text);
        if (!matcher.find()) return;
    }

    // pendingToken is set before the loader receives vm and the text, so a later focus event with
    // the same clip stops at the equality check.
    vm.pendingToken = text;
    BuildersKt.r(
            N_2.i(vm),
            null, null,
           new ShopDetailLoader(vm, text, null), 3);
  }

}
