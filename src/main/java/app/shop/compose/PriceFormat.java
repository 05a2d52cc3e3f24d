package app.shop.compose;

import kotlin.jvm.functions.Function0;
import app.checkin.AppUiState;
import app.checkin.MainViewModel;
import app.rebate.ui.AppScreens;
import app.theme.AppColors;
import app.theme.AppDimens;
import com.pellezo.yijing.data.BulletinEntry;
import composecore.Alignment;
import composecore.Arrangement;
import composecore.Composer;
import composecore.Graphics;
import composecore.Vectors;
import composecore.Widgets;
import okhttp3.MediaType;
import okhttp3.RequestBody;

import java.util.List;
import java.util.Locale;

/**
 * Price pieces of the shop screens: the bulletin row, the image wrapper, platform colours and
 * names, two icons; three pages of the other tabs under the names the code gives them (they hand on
 * to the page composables in AppScreens). toRequestBody and offset are outlined library calls.
 */
public final class PriceFormat {
    private PriceFormat() {
    }

    public static RequestBody toRequestBody(String content, MediaType contentType) {
        return q5.d_2.t(content, contentType);
    }

    /** Offset(x, y), packed as Compose packs it. */
    public static long offset(float x, float y) {
        return Graphics.pack(x, y);
    }

    // ---- pages of the other tabs, under the code's names ----

    /** The red packets page (RefreshAction). */
    public static void PriceBlock(AppUiState state, MainViewModel viewModel, Object onBack, Object composer, int changed) {
        AppScreens.RedPacketsScreen(state, viewModel, (Function0) onBack, Ui.composer(composer), changed);
    }

    /** The takeout page (ReloadAction). */
    public static void PriceTag(AppUiState state, MainViewModel viewModel, Object onBack, Object composer, int changed) {
        AppScreens.TakeoutScreen(state, viewModel, (Function0) onBack, Ui.composer(composer), changed);
    }

    /** The bulletin page (OpenBulletin, BulletinSelected). */
    public static void BulletinCard(BulletinEntry entry, MainViewModel viewModel, Object onBack, Object composer, int changed) {
        AppScreens.BulletinScreen(entry, viewModel, (Function0) onBack, Ui.composer(composer), changed);
    }

    // ---- pieces ----

    /**
     * A bulletin in a list: its first image, the title, the summary, the page price with the
     * reference price struck through, and the mall. A click calls onClick.
     */
    public static void BulletinItem(BulletinEntry entry, Object onClick, Object composer, int changed) {
        Composer c = Ui.composer(composer);
        List<?> images = entry.images;
        Object image = images != null && !images.isEmpty() ? images.get(0) : null;
        Ui.row(Mod.of().fillMaxWidth().background(AppColors.surface, AppDimens.cardCorner).clickable(onClick).padding(10).get(),
                Arrangement.spacedBy(10), Alignment.TOP, c, row -> {
                    Widgets.AsyncImage(image, entry.title, Mod.of().size(84).background(AppColors.imagePlaceholder, AppDimens.imageCorner).get(),
                            Graphics.ContentScale.CROP, row);
                    Ui.column(Mod.of().weight(1).get(), Arrangement.spacedBy(4), Alignment.START, row, text -> {
                        Ui.text(entry.title, null, AppColors.textPrimary, 14, Graphics.FontWeight.MEDIUM, 2, text);
                        Ui.group(isBlank(entry.summary) ? 1 : 2, text, g -> {
                            if (!isBlank(entry.summary)) {
                                Ui.text(entry.summary, null, AppColors.textTertiary, 12, null, 1, g);
                            }
                        });
                        Ui.row(null, Arrangement.spacedBy(6), Alignment.BOTTOM, text, prices -> {
                            Ui.group(entry.pagePriceCents != null ? 3 : 4, prices, g -> {
                                if (entry.pagePriceCents != null) {
                                    ShopUiHelpers.PriceDisplay(units.TextUnits.formatAmount(entry.pagePriceCents), 15, 0L, g, 0, 4);
                                }
                            });
                            Ui.group(entry.referencePriceCents != null ? 5 : 6, prices, g -> {
                                if (entry.referencePriceCents != null) {
                                    Ui.styledText("¥" + units.TextUnits.formatAmount(entry.referencePriceCents), null, AppColors.textTertiary, 11, null,
                                            1, Graphics.TextDecoration.LINE_THROUGH, -1, g);
                                }
                            });
                        });
                        String source = !isBlank(entry.mallName) ? entry.mallName : entry.sourceName;
                        Ui.group(isBlank(source) ? 7 : 8, text, g -> {
                            if (!isBlank(source)) {
                                Ui.text(source, null, AppColors.textSecondary, 11, null, 1, g);
                            }
                        });
                    });
                });
    }

    /**
     * Image(painter, contentDescription, modifier, alignment, contentScale, alpha, colorFilter):
     * the callers pass null and 0 for the alignment, alpha and colour filter they leave at their
     * defaults (centre, opaque, none).
     */
    public static void Image(Object painter, String description, Object modifier, Object alignment, Object contentScale, float alpha,
            Object colorFilter, Object composer, int changed) {
        Widgets.Image(painter, description, modifier, contentScale, alpha > 0f ? alpha : 1f, Ui.composer(composer));
    }

    /** The colour of a platform, by key ("taobao", "pdd", ...) or name ("淘宝", ...); the accent for others. */
    public static long platformColor(String platform) {
        switch (platformKey(platform)) {
            case "taobao":
                return AppColors.taobao;
            case "tmall":
                return AppColors.tmall;
            case "pdd":
                return AppColors.pdd;
            case "jd":
                return AppColors.jd;
            case "meituan":
                return AppColors.gold;
            default:
                return AppColors.accent;
        }
    }

    /** The name shown for a platform key ("taobao" 淘宝, ...); another text is shown as it is, a blank one not at all (null). */
    public static String platformName(String platform) {
        switch (platformKey(platform)) {
            case "taobao":
                return "淘宝";
            case "tmall":
                return "天猫";
            case "pdd":
                return "拼多多";
            case "jd":
                return "京东";
            case "meituan":
                return "美团";
            case "eleme":
                return "饿了么";
            default:
                return isBlank(platform) ? null : platform;
        }
    }

    private static String platformKey(String platform) {
        if (platform == null) {
            return "";
        }
        String p = platform.trim().toLowerCase(Locale.ROOT);
        if (p.equals("taobao") || p.equals("淘宝")) {
            return "taobao";
        }
        if (p.equals("tmall") || p.equals("天猫")) {
            return "tmall";
        }
        if (p.equals("pdd") || p.equals("pinduoduo") || p.equals("拼多多")) {
            return "pdd";
        }
        if (p.equals("jd") || p.equals("京东")) {
            return "jd";
        }
        if (p.equals("meituan") || p.equals("美团")) {
            return "meituan";
        }
        if (p.equals("eleme") || p.equals("ele") || p.equals("饿了么")) {
            return "eleme";
        }
        return p;
    }

    private static boolean isBlank(String text) {
        return text == null || text.isBlank();
    }

    /** The refresh icon (a stand-in mark: its art is not here). */
    public static Vectors.ImageVector getRefreshIcon() {
        return Vectors.standardIcon(2);
    }

    /** The close icon (a stand-in mark). */
    public static Vectors.ImageVector getCloseIcon() {
        return Vectors.standardIcon(1);
    }
}
