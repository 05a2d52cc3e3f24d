package app.takeout;

import android.content.Context;

import app.checkin.AppUiState;
import app.checkin.MainViewModel;
import app.rebate.ui.ScreenParts;
import app.shop.compose.HistoryFavoritesScreen;
import app.shop.compose.PriceFormat;
import app.shop.ui2.BulletinCardContent3;
import app.shop.ui2.TakeoutSectionContent;
import app.shop.ui2.WalletRefreshCoroutine;
import app.theme.AppColors;

import com.pellezo.yijing.data.TakeoutHubItem;
import com.pellezo.yijing.data.TakeoutHubResponse;
import com.pellezo.yijing.data.TakeoutHubSection;

import composecore.Alignment;
import composecore.Arrangement;
import composecore.Composer;
import composecore.CompositionLocal;
import composecore.Effects;
import composecore.Graphics;
import composecore.Lazy;
import composecore.Modifier;
import composecore.MutableState;
import composecore.Widgets;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

/**
 * The takeout page (ReloadAction): the deals of the takeout hub by section, the quick-claim card,
 * and search chips; plus one takeout deal as a row, and Offset(x, y) which the canvas icons use.
 */
public final class TakeoutItems {
    private static final int KEY_PAGE = 0x5D01, KEY_ROW = 0x5D02;

    private TakeoutItems() {
    }

    /** Offset(x, y): two floats packed in one long. */
    public static long offset(float x, float y) {
        return Graphics.pack(x, y);
    }

    /** One takeout deal: a platform mark, title and subtitle, its badge and its action. */
    public static void TakeoutItemRow(TakeoutHubItem item, Function0 onClick, runtime.Composer composer, int flags) {
        Composer c = ScreenParts.of(composer);
        c.startReplaceGroup(KEY_ROW);
        long platformColor = PriceFormat.platformColor(item.platform);
        String mark = item.shortTitle != null && !item.shortTitle.isEmpty() ? item.shortTitle.substring(0, 1)
                : item.title != null && !item.title.isEmpty() ? item.title.substring(0, 1) : "";
        ScreenParts.row(Modifier.padding(Modifier.clickable(ScreenParts.fillWidth(null), true, onClick), 0, 12, 0, 12), Arrangement.spacedBy(12), r -> {
            ScreenParts.box(Modifier.background(Modifier.clip(Modifier.size(null, 40, 40), Graphics.Shape.rounded(app.theme.AppDimens.itemCorner)),
                    Graphics.withAlpha(platformColor, 0.12f), null), Alignment.CENTER,
                    b -> ScreenParts.text(mark, null, platformColor, 16, Graphics.FontWeight.BOLD, 1, b), r);
            ScreenParts.column(Modifier.weight(null, 1f, true), 3, Alignment.START, col -> {
                ScreenParts.row(null, Arrangement.spacedBy(6), line -> {
                    ScreenParts.text(item.title, Modifier.weight(null, 1f, false), AppColors.textPrimary, 14, Graphics.FontWeight.MEDIUM, 1, line);
                    line.startReplaceGroup(item.badge != null && !item.badge.trim().isEmpty() ? 1 : 2);
                    if (item.badge != null && !item.badge.trim().isEmpty()) {
                        ScreenParts.text(item.badge, Modifier.padding(Modifier.background(Modifier.clip(null, Graphics.Shape.rounded(4)),
                                AppColors.accentSoft, null), 5, 1, 5, 1), AppColors.accent, 10.5f, null, 1, line);
                    }
                    line.end(false);
                }, col);
                if (item.subtitle != null && !item.subtitle.isEmpty()) {
                    ScreenParts.text(item.subtitle, null, AppColors.textSecondary, 12, null, 1, col);
                }
            }, r);
            ScreenParts.text(item.actionLabel != null && !item.actionLabel.isEmpty() ? item.actionLabel : "领取",
                    Modifier.padding(Modifier.background(Modifier.clip(null, Graphics.Shape.rounded(app.theme.AppDimens.buttonCorner)), AppColors.accent,
                            null), 12, 6, 12, 6), AppColors.onAccent, 12, Graphics.FontWeight.MEDIUM, 1, r);
        }, c);
        c.end(false);
    }

    /**
     * The takeout page. The hub is loaded when the page opens without one (WalletRefreshCoroutine);
     * the chips search products by a deal's short title, and the results show above the deals.
     */
    public static void TakeoutScreen(AppUiState state, MainViewModel vm, Function0 onBack, runtime.Composer composer, int flags) {
        Composer c = ScreenParts.of(composer);
        Context context = (Context) c.consume(CompositionLocal.LOCAL_CONTEXT);
        c.startReplaceGroup(KEY_PAGE);
        MutableState<String> query = Effects.rememberState("", c);
        TakeoutHubResponse hub = state.takeoutHub;
        Effects.LaunchedEffect(new Object[] {hub == null}, new WalletRefreshCoroutine(state, vm, null), c);
        ScreenParts.page("外卖红包", onBack, null, items -> {
            if (hub == null) {
                ScreenParts.item(items, "state", i -> {
                    if (state.takeoutLoading || state.takeoutError == null) {
                        ScreenParts.loading(i);
                    } else {
                        ScreenParts.hint(state.takeoutError, i);
                    }
                });
                return;
            }
            List<TakeoutHubSection> sections = sectionsOf(hub);
            List<TakeoutHubItem> quick = new ArrayList<>();
            Set<String> labels = new LinkedHashSet<>();
            for (TakeoutHubSection section : sections) {
                for (Object entry : section.items) {
                    TakeoutHubItem item = (TakeoutHubItem) entry;
                    if (item.quickClaim || hub.quickClaimKeys != null && hub.quickClaimKeys.contains(item.key)) {
                        quick.add(item);
                    }
                    if (item.shortTitle != null && !item.shortTitle.trim().isEmpty()) {
                        labels.add(item.shortTitle);
                    }
                }
            }
            if (hub.notice != null && !hub.notice.isEmpty()) {
                ScreenParts.item(items, "notice", i -> ScreenParts.text(hub.notice, Modifier.padding(null, 4, 0, 4, 0), AppColors.textSecondary,
                        12.5f, null, 0, i));
            }
            if (!labels.isEmpty()) {
                List<String> chips = new ArrayList<>(labels);
                ScreenParts.item(items, "chips", i -> Lazy.LazyRow(ScreenParts.fillWidth(null), null, Arrangement.spacedBy(8),
                        Alignment.CENTER_VERTICALLY, (Function1<Object, Object>) row -> {
                            ((Lazy.Scope) row).items(chips.size(), null, null, null,
                                    new F0.c_2(-1846727808, new TakeoutSectionContent(chips, vm, query, 0), true));
                            return Unit.INSTANCE;
                        }, i));
            }
            if (!query.getValue().isEmpty()) {
                HistoryFavoritesScreen.searchResults(items, state, vm);
            }
            if (!quick.isEmpty()) {
                ScreenParts.item(items, "quick", i -> ScreenParts.card(0x5D11,
                        body -> ScreenParts.box(Modifier.padding(ScreenParts.fillWidth(null), 14, 14, 14, 14), Alignment.TOP_START,
                                b -> ScreenParts.emit(0x5D12, new BulletinCardContent3(quick, vm, context, 3), b), body), i));
            }
            TakeoutSectionContent sectionContent = new TakeoutSectionContent(sections, vm, context, 1);
            for (int s = 0; s < sections.size(); s++) {
                int index = s;
                ScreenParts.item(items, "section-" + sections.get(s).id, i -> ScreenParts.card(0x5D13,
                        body -> ScreenParts.box(Modifier.padding(ScreenParts.fillWidth(null), 14, 14, 14, 6), Alignment.TOP_START,
                                b -> sectionContent.invoke(Widgets.SCOPE, index, b, 0), body), i));
            }
        }, c);
        c.end(false);
    }

    @SuppressWarnings("unchecked")
    private static List<TakeoutHubSection> sectionsOf(TakeoutHubResponse hub) {
        return hub.sections != null ? (List<TakeoutHubSection>) hub.sections : new ArrayList<>();
    }
}
