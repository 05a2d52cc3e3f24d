package app.scan;

import com.google.zxing.MultiFormatReader;
import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.pm.PackageManager;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;

import api.UrlRouter;

import app.checkin.MainViewModel;
import app.shop.ui.BooleanStateAction;
import app.shop.ui.HomeActionLambda;
import app.shop.ui2.AccountStatusContent;
import app.shop.ui2.AppDownloadEvent;
import app.shop.ui2.AuthResult;
import app.shop.ui2.CanvasIconDrawer;
import app.shop.ui2.ConfirmState;
import app.shop.ui2.ConfirmedState;
import app.shop.ui2.DelegatingAction;
import app.shop.ui2.ExternalLinkAction;
import app.shop.ui2.ImagePickHandler;
import app.shop.ui2.LoginRequiredState;
import app.shop.ui2.MapViewFactory;
import app.shop.ui2.NoticeState;
import app.shop.ui2.ProductShareEvent;
import app.shop.ui2.QrAuth;
import app.shop.ui2.QrTicketExpiryTimer;
import app.shop.ui2.QrTicketLoadCoroutine;
import app.shop.ui2.RefreshAction;
import app.shop.ui2.ResetAction;
import app.shop.ui2.ShopComposables;
import app.shop.ui2.ShopState;
import app.shop.ui2.VerifyButtonLabel;
import app.theme.AppColors;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.DecodeHintType;
import com.pellezo.yijing.data.QrAuthTicketInfo;

import composecore.Alignment;
import composecore.Arrangement;
import composecore.Composer;
import composecore.CompositionLocal;
import composecore.Effects;
import composecore.Graphics;
import composecore.MeasurePolicy;
import composecore.Modifier;
import composecore.MutableState;
import composecore.Vectors;
import composecore.Widgets;

import java.util.EnumMap;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicLong;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.serialization.KSerializer;

/**
 * The QR scanner (扫一扫) and the QR login for another device: the scanner page, its camera view,
 * torch and gallery pick, and the handling of a scanned code. asNullableSerializer is
 * kotlinx.serialization's getNullable.
 *
 * The scan state of a page: paused (an AtomicBoolean) is set while a scanned code is handled or an
 * image is picked, and the camera's frames are not decoded then; result (a ShopState or null) is
 * what the page shows over the camera; message a status line; loading set while a ticket loads;
 * confirming and confirmError belong to the confirmation of a ticket.
 */
public final class ScanHelpers {
    private static final int KEY_SCREEN = 0x5CA0, KEY_CAMERA = 0x5CA1, KEY_RESULT = 0x5CA2, KEY_CARD = 0x5CA3;
    private static final int TEXT_DEFAULTS = (1 << 4) | (1 << 6) | (1 << 7) | (1 << 8) | (1 << 10) | (1 << 11) | (1 << 12)
            | (1 << 13) | (1 << 14);
    private static final Integer CENTER_TEXT = 3;
    private static final Widgets.PaddingValues CARD_BUTTON_PADDING = new Widgets.PaddingValues(8, 8, 8, 8);
    /** A filled button in the accent colour with white text. */
    private static final Widgets.ButtonColors ACCENT_BUTTON = u0.k_2.a(AppColors.accent, null);

    private ScanHelpers() {
    }

    public static KSerializer asNullableSerializer(KSerializer serializer) {
        return a.a_2.N(serializer);
    }

    // ---- the page ----

    /**
     * The scanner page, full size, which a tab shows in place of its content while its 扫一扫 is
     * open: a top bar with 关闭扫一扫 (onClose, a Function0), the camera with its viewfinder and
     * torch, the status line and 从相册选取二维码, and over the camera the result of a scanned code.
     * Without the camera permission (asked for on entry) it offers 前往系统设置开启相机 instead.
     */
    public static void QrScannerScreen(MainViewModel viewModel, Object onClose, Object composerArg, int flags) {
        Composer composer = (Composer) composerArg;
        Context context = (Context) composer.consume(CompositionLocal.LOCAL_CONTEXT);
        Function0 close = (Function0) onClose;
        CoroutineScope scope = Effects.rememberCoroutineScope(composer);
        AtomicBoolean paused = (AtomicBoolean) composer.remember(null, () -> new AtomicBoolean(false));
        AtomicLong lastFrame = (AtomicLong) composer.remember(null, () -> new AtomicLong(0L));
        MutableState<ShopState> result = Effects.rememberState(null, composer);
        MutableState<String> message = Effects.rememberState(null, composer);
        MutableState<Boolean> loading = Effects.rememberState(null, composer);
        MutableState<Boolean> confirming = Effects.rememberState(false, composer);
        MutableState<String> confirmError = Effects.rememberState(null, composer);
        MutableState<Boolean> torch = Effects.rememberState(false, composer);
        MutableState<cameracore.Camera> camera = Effects.rememberState(null, composer);
        MutableState<Boolean> cameraFailed = Effects.rememberState(false, composer);
        MutableState<Boolean> cameraAllowed = Effects.rememberState(hasCameraPermission(context), composer);
        androidx.lifecycle.t_2 owner = lifecycleOwnerOf(context);

        ImagePickHandler onScanned = (ImagePickHandler) composer.remember(null,
                () -> new ImagePickHandler(paused, scope, context, message, loading, viewModel, result));
        ImagePickHandler onPicked = (ImagePickHandler) composer.remember(null,
                () -> new ImagePickHandler(paused, scope, result, message, context, loading, viewModel));
        c.h_2 picker = c.h_2.remember(c.h_2.GET_CONTENT, onPicked, composer);
        c.h_2 permissionRequest = c.h_2.remember(c.h_2.REQUEST_PERMISSION, (Function1<Object, Object>) granted -> {
            cameraAllowed.setValue((Boolean) granted);
            return Unit.INSTANCE;
        }, composer);
        // Asks for the camera once on entry, and looks again when the app comes back (from the settings).
        Effects.DisposableEffect(new Object[] {owner}, (Function1<Object, Object>) effectScope -> {
            if (!hasCameraPermission(context)) {
                permissionRequest.c0(Manifest.permission.CAMERA);
            }
            if (owner == null) {
                return null;
            }
            LifecycleEventObserver observer = (source, event) -> {
                if (event == Lifecycle.Event.ON_RESUME) {
                    cameraAllowed.setValue(hasCameraPermission(context));
                }
            };
            owner.getLifecycle().addObserver(observer);
            return (Effects.DisposableEffectResult) () -> owner.getLifecycle().removeObserver(observer);
        }, composer);
        // The torch follows its switch on the bound camera.
        Effects.DisposableEffect(new Object[] {camera.getValue(), torch.getValue()}, (Function1<Object, Object>) effectScope -> {
            if (camera.getValue() != null) {
                camera.getValue().enableTorch(torch.getValue());
            }
            return null;
        }, composer);

        column(composer, Modifier.background(Modifier.fill(null, true, true, 1f), AppColors.pageBackground, null), 0, Alignment.START, () -> {
            topBar(composer, close);
            box(composer, Modifier.background(Modifier.fill(Modifier.weight(null, 1f, true), true, false, 1f), Graphics.BLACK, null),
                    Alignment.CENTER, () -> {
                        boolean cameraReady = owner != null && cameraAllowed.getValue() && !cameraFailed.getValue();
                        composer.startReplaceGroup(cameraReady ? KEY_CAMERA : KEY_CAMERA + 1);
                        if (cameraReady) {
                            QrScanContent(owner, paused, lastFrame, bound -> {
                                camera.setValue((cameracore.Camera) bound);
                                return Unit.INSTANCE;
                            }, () -> {
                                cameraFailed.setValue(true);
                                return Unit.INSTANCE;
                            }, onScanned, composer, 0);
                            Widgets.Spacer(Modifier.border(Modifier.size(null, 220, 220), 2, Graphics.WHITE, Graphics.Shape.rounded(12)),
                                    composer);
                            box(composer, Modifier.clickable(Modifier.padding(Modifier.align(null, new Alignment(0, 1)), 0, 0, 0, 24), true,
                                    new BooleanStateAction(3, torch)), Alignment.CENTER, () -> TorchToggleButton(torch.getValue(), composer, 0));
                        } else {
                            cameraUnavailable(composer, context, cameraAllowed.getValue());
                        }
                        composer.end(false);
                        ShopState shown = result.getValue();
                        boolean busy = Boolean.TRUE.equals(loading.getValue());
                        composer.startReplaceGroup(shown != null || busy ? KEY_RESULT : KEY_RESULT + 1);
                        if (shown != null || busy) {
                            box(composer, Modifier.background(Modifier.fill(null, true, true, 1f), Graphics.withAlpha(Graphics.BLACK, 0.55f), null),
                                    Alignment.CENTER, () -> resultCard(composer, viewModel, scope, close, paused, shown, confirming, confirmError,
                                            message, result));
                        }
                        composer.end(false);
                    });
            column(composer, Modifier.padding(Modifier.background(Modifier.fill(null, true, false, 1f), AppColors.surface, null), 16, 14, 16,
                    20), 12, Alignment.CENTER_HORIZONTALLY, () -> {
                        String status = message.getValue();
                        text(composer, status != null ? status : "将二维码放入框内，即可自动扫描", 13, AppColors.textSecondary, null, null);
                        Widgets.Button(1, new HomeActionLambda(paused, 5, picker), Modifier.height(Modifier.fill(null, true, false, 1f), 46),
                                true, Graphics.Shape.rounded(12), null, null, null, ShopComposables.galleryPickLabel, 0x1F4, composer);
                    });
        });
    }

    private static void topBar(Composer composer, Function0 close) {
        Widgets.Layout(Modifier.padding(Modifier.height(Modifier.background(Modifier.fill(null, true, false, 1f), AppColors.surface, null), 52),
                8, 0, 8, 0), MeasurePolicy.row(Arrangement.SPACE_BETWEEN_ARRANGEMENT, Alignment.CENTER_VERTICALLY), slot(() -> {
                    box(composer, Modifier.clickable(Modifier.size(null, 40, 40), true, close), Alignment.CENTER,
                            () -> ShopComposables.closeScanIcon.invoke(composer, 0));
                    text(composer, "扫一扫", 17, AppColors.textPrimary, Graphics.FontWeight.SEMI_BOLD, null);
                    Widgets.Spacer(Modifier.size(null, 40, 40), composer);
                }), composer);
    }

    /** In place of the camera: no permission (with 前往系统设置开启相机), or a camera that did not start. */
    private static void cameraUnavailable(Composer composer, Context context, boolean allowed) {
        column(composer, Modifier.padding(null, 32, 0, 32, 0), 12, Alignment.CENTER_HORIZONTALLY, () -> {
            text(composer, allowed ? "相机无法启动" : "需要相机权限", 17, Graphics.WHITE, Graphics.FontWeight.SEMI_BOLD, CENTER_TEXT);
            text(composer, allowed ? "请稍后重试，或从相册选取二维码图片。" : "允许衣镜使用相机后即可扫码，也可以从相册选取二维码图片。", 13,
                    Graphics.withAlpha(Graphics.WHITE, 0.75f), null, CENTER_TEXT);
            composer.startReplaceGroup(allowed ? KEY_CARD : KEY_CARD + 1);
            if (!allowed) {
                Widgets.Button(0, new ExternalLinkAction(context, 4), Modifier.height(null, 44), true, Graphics.Shape.rounded(12),
                        ACCENT_BUTTON, null, null,
                        ShopComposables.cameraSettingsLabel, 0x1E4, composer);
            }
            composer.end(false);
        });
    }

    /** The card over the camera: loading, the confirmation of a ticket, its success, or a notice (AccountStatusContent). */
    private static void resultCard(Composer composer, MainViewModel viewModel, CoroutineScope scope, Function0 close, AtomicBoolean paused,
            ShopState shown, MutableState<Boolean> confirming, MutableState<String> confirmError, MutableState<String> message,
            MutableState<ShopState> result) {
        Modifier card = Modifier.background(Modifier.clip(Modifier.padding(Modifier.fill(null, true, false, 1f), 20, 0, 20, 0),
                Graphics.Shape.rounded(16)), AppColors.surface, Graphics.Shape.rounded(16));
        int kind = shown == null ? 0 : shown instanceof ConfirmState ? 1 : shown instanceof ConfirmedState ? 2 : 3;
        composer.startReplaceGroup(KEY_CARD + 10 + kind);
        if (kind == 0) {
            Widgets.Layout(Modifier.padding(card, 22, 22, 22, 22), MeasurePolicy.row(Arrangement.spacedBy(12), Alignment.CENTER_VERTICALLY),
                    slot(() -> {
                        Widgets.CircularProgressIndicator(Modifier.size(null, 24, 24), AppColors.accent, 3, 0, composer);
                        text(composer, "正在读取授权信息…", 14, AppColors.textSecondary, null, null);
                    }), composer);
        } else if (kind == 1) {
            column(composer, Modifier.padding(card, 22, 22, 22, 22), 0, Alignment.CENTER_HORIZONTALLY,
                    () -> confirmCard(composer, viewModel, scope, paused, (ConfirmState) shown, confirming, confirmError, message, result));
        } else if (kind == 2) {
            column(composer, Modifier.padding(card, 22, 22, 22, 22), 10, Alignment.CENTER_HORIZONTALLY, () -> {
                text(composer, "授权成功", 17, AppColors.success, Graphics.FontWeight.SEMI_BOLD, null);
                text(composer, "已授权衣镜 ID " + ((ConfirmedState) shown).publicUserId + " 在其他设备上登录。", 14, AppColors.textSecondary, null,
                        CENTER_TEXT);
                Widgets.Button(0, new DelegatingAction(close, 0), Modifier.height(Modifier.fill(null, true, false, 1f), 44), true,
                        Graphics.Shape.rounded(11), ACCENT_BUTTON,
                        null, null, ShopComposables.doneLabel, 0x1E4, composer);
            });
        } else {
            box(composer, card, Alignment.TOP_START, () -> new AccountStatusContent(shown, paused, close, viewModel, confirming, confirmError,
                    message, result).invoke(composer, 0));
        }
        composer.end(false);
    }

    /** The ticket to confirm: what it grants, to whom, until when; 取消 (rescan) and 确认验证 (or 重新扫描 once expired). */
    private static void confirmCard(Composer composer, MainViewModel viewModel, CoroutineScope scope, AtomicBoolean paused, ConfirmState state,
            MutableState<Boolean> confirming, MutableState<String> confirmError, MutableState<String> message, MutableState<ShopState> result) {
        QrAuthTicketInfo info = state.info;
        MutableState<Long> clock = Effects.rememberState(System.currentTimeMillis(), composer);
        Effects.LaunchedEffect(new Object[] {state}, new QrTicketExpiryTimer(state, clock), composer);
        boolean expired = info.expiresAt <= clock.getValue();
        Widgets.Canvas(Modifier.size(null, 48, 48), new CanvasIconDrawer(AppColors.textPrimary, AppColors.accent), composer);
        Widgets.Spacer(Modifier.height(null, 10), composer);
        text(composer, "确认授权登录", 17, AppColors.textPrimary, Graphics.FontWeight.SEMI_BOLD, null);
        Widgets.Spacer(Modifier.height(null, 8), composer);
        text(composer, "授权内容：" + info.scopeLabel, 14, AppColors.textSecondary, null, CENTER_TEXT);
        composer.startReplaceGroup(info.publicUserId != null ? KEY_CARD + 20 : KEY_CARD + 21);
        if (info.publicUserId != null) {
            text(composer, "衣镜 ID：" + info.publicUserId, 14, AppColors.textSecondary, null, CENTER_TEXT);
        }
        composer.end(false);
        long seconds = Math.max(0L, (info.expiresAt - clock.getValue() + 999) / 1000);
        text(composer, expired ? "二维码已失效，请重新扫描" : "二维码 " + seconds + " 秒后失效", 12, AppColors.hintText, null, CENTER_TEXT);
        String error = confirmError.getValue();
        composer.startReplaceGroup(error != null ? KEY_CARD + 22 : KEY_CARD + 23);
        if (error != null) {
            text(composer, error, 13, AppColors.danger, null, CENTER_TEXT);
        }
        composer.end(false);
        Widgets.Spacer(Modifier.height(null, 18), composer);
        Widgets.Layout(Modifier.fill(null, true, false, 1f), MeasurePolicy.row(Arrangement.spacedBy(10), Alignment.CENTER_VERTICALLY), slot(() -> {
            Widgets.Button(1, new ResetAction(paused, confirming, confirmError, message, result, 0),
                    Modifier.height(Modifier.weight(null, 1f, true), 44), true, Graphics.Shape.rounded(11), null, null, CARD_BUTTON_PADDING,
                    ShopComposables.cancelLabel, 0x174, composer);
            Widgets.Button(0, new RefreshAction(expired, scope, paused, confirming, confirmError, message, result, viewModel, state),
                    Modifier.height(Modifier.weight(null, 1f, true), 44), true, Graphics.Shape.rounded(11),
                    ACCENT_BUTTON, null, CARD_BUTTON_PADDING,
                    new VerifyButtonLabel(confirming, expired), 0x164, composer);
        }), composer);
    }

    // ---- the camera ----

    /**
     * The camera view: a PreviewView made by MapViewFactory, whose camera (bound to owner's
     * lifecycle) sends its frames to a ScreenState analyzer on a thread of its own. The analyzer
     * decodes QR codes with a reader for QR codes only, skips frames while paused is set, and gives
     * what it read to onScanned (on the main thread). onBound gets the bound camera, onCameraError is
     * called when it cannot be bound. Leaving the composition unbinds the camera and ends the thread.
     */
    public static void QrScanContent(androidx.lifecycle.t_2 owner, AtomicBoolean paused, AtomicLong lastFrame, Function1 onBound,
            Function0 onCameraError, Function1 onScanned, x0.o_2 composerArg, int flags) {
        Composer composer = (Composer) composerArg;
        ExecutorService analysis = (ExecutorService) composer.remember(null, Executors::newSingleThreadExecutor);
        MultiFormatReader reader = (MultiFormatReader) composer.remember(null, ScanHelpers::qrCodeReader);
        MapViewFactory factory = (MapViewFactory) composer.remember(null,
                () -> new MapViewFactory(owner, onBound, analysis, reader, paused, lastFrame, onScanned, onCameraError));
        Widgets.AndroidView(factory, Modifier.fill(null, true, true, 1f), null, composer);
        Effects.DisposableEffect(new Object[] {analysis}, (Function1<Object, Object>) effectScope -> (Effects.DisposableEffectResult) () -> {
            O.d_2.g.c.R();
            analysis.shutdown();
        }, composer);
    }

    private static MultiFormatReader qrCodeReader() {
        Map<DecodeHintType, Object> hints = new EnumMap<>(DecodeHintType.class);
        hints.put(DecodeHintType.POSSIBLE_FORMATS, java.util.Collections.singletonList(BarcodeFormat.QR_CODE));
        MultiFormatReader reader = new MultiFormatReader();
        reader.setHints(hints);
        return reader;
    }

    /** The torch switch's face: a round icon, lit while on, and what a tap does. The tap itself is its parent's. */
    public static void TorchToggleButton(boolean on, x0.o_2 composerArg, int flags) {
        Composer composer = (Composer) composerArg;
        column(composer, null, 6, Alignment.CENTER_HORIZONTALLY, () -> {
            box(composer, Modifier.background(Modifier.clip(Modifier.size(null, 44, 44), Graphics.Shape.CIRCLE),
                    on ? AppColors.accent : Graphics.withAlpha(Graphics.WHITE, 0.2f), Graphics.Shape.CIRCLE), Alignment.CENTER,
                    () -> Widgets.Icon(Vectors.standardIcon(1), "手电筒", Modifier.size(null, 22, 22), Graphics.WHITE, 0, composer));
            text(composer, on ? "轻触关闭" : "轻触照亮", 12, Graphics.WHITE, null, null);
        });
    }

    // ---- the scan state ----

    /** Back to scanning: the result, the status line and the confirmation are cleared, and frames are decoded again. */
    public static void resetScanState(AtomicBoolean paused, x0.U_2 confirming, x0.U_2 confirmError, x0.U_2 message, x0.U_2 result) {
        confirming.setValue(false);
        confirmError.setValue(null);
        message.setValue(null);
        result.setValue(null);
        paused.set(false);
    }

    /**
     * Handles a scanned text (from the camera or a picked image), unless another is being handled
     * (paused set; it stays set until resetScanState). A QR-login token loads its ticket
     * (QrTicketLoadCoroutine, loading set meanwhile); a share link opens; the others show a notice.
     * message, loading and result are the page's states, under any of their names.
     */
    public static void handleScanUri(AtomicBoolean paused, CoroutineScope scope, Context context, Object message, Object loading,
            MainViewModel viewModel, Object result, String raw) {
        if (!paused.compareAndSet(false, true)) {
            return;
        }
        x0.U_2 resultState = (x0.U_2) result;
        ((x0.U_2) message).setValue(null);
        AuthResult scanned = AuthResult.Companion.parse(raw);
        if (scanned instanceof QrAuth) {
            x0.U_2 loadingState = (x0.U_2) loading;
            loadingState.setValue(true);
            resultState.setValue(null);
            R4.x.r(scope, null, null, new QrTicketLoadCoroutine(viewModel, (QrAuth) scanned, loadingState, resultState), 3);
        } else if (scanned instanceof ProductShareEvent) {
            String url = ((ProductShareEvent) scanned).url;
            resultState.setValue(UrlRouter.openUrl(context, url, null, null) ? new NoticeState("已打开分享链接", url, false)
                    : new NoticeState("无法打开链接", "请复制链接后在浏览器中打开：" + url, true));
        } else if (scanned instanceof AppDownloadEvent) {
            resultState.setValue(new NoticeState("衣镜下载二维码", "你已安装衣镜，请扫描网页端显示的登录二维码。", false));
        } else {
            resultState.setValue(new NoticeState("无法识别的二维码", "请扫描衣镜网页端显示的登录二维码。", false));
        }
    }

    /** The value of a Boolean state. */
    public static boolean isEnabled(x0.U_2 state) {
        return ((Boolean) state.getValue()).booleanValue();
    }

    /** CornerRadius(x, y), packed. */
    public static long cornerRadius(float x, float y) {
        return Graphics.pack(x, y);
    }

    /** The QrCodeScanner icon of the icon library (art not here: a stand-in disc). */
    public static W0.g_2 getQrCodeScannerIcon() {
        return Vectors.standardIcon(1);
    }

    /** The History icon of the icon library, as AppUtils has it. */
    public static W0.g_2 getHistoryIcon() {
        return app.util.AppUtils.getHistoryIcon();
    }

    // ---- helpers ----

    private static boolean hasCameraPermission(Context context) {
        return context.checkSelfPermission(Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED;
    }

    /** The lifecycle owner the camera binds to: the activity, or null when it is none. */
    private static androidx.lifecycle.t_2 lifecycleOwnerOf(Context context) {
        while (context instanceof ContextWrapper && !(context instanceof Activity)) {
            context = ((ContextWrapper) context).getBaseContext();
        }
        return context instanceof androidx.lifecycle.t_2 ? (androidx.lifecycle.t_2) context : null;
    }

    private static Function3<Object, Object, Object, Object> slot(Runnable content) {
        return (scope, composer, changed) -> {
            content.run();
            return Unit.INSTANCE;
        };
    }

    private static void column(Composer composer, Object modifier, float spacing, Object alignment, Runnable content) {
        Widgets.Layout(modifier, MeasurePolicy.column(spacing > 0 ? Arrangement.spacedBy(spacing) : Arrangement.TOP, alignment), slot(content),
                composer);
    }

    private static void box(Composer composer, Object modifier, Object alignment, Runnable content) {
        Widgets.Layout(modifier, MeasurePolicy.box(alignment, false), slot(content), composer);
    }

    /** Text with a size in sp, a colour, and optionally a weight and an alignment (3 centre). */
    private static void text(Composer composer, String value, float size, long color, Object weight, Integer align) {
        Widgets.Text(value, null, color, Graphics.sp(size), null, weight, null, 0L, null, align, 0L, 0, true, 0, 0,
                TEXT_DEFAULTS | (weight == null ? 1 << 5 : 0) | (align == null ? 1 << 9 : 0), composer);
    }
}
