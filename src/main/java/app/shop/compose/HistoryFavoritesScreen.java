/*
 * Renders the bulletin tab as a full-size column: a top bar with a refresh action, the search bar,
 * then a lazy list whose sections depend on the UI state and the text in the box. One remembered
 * query state is shared by the bar, the category row, the recent and popular cards and the
 * bulletin list, so an action in any of them can change what the list shows. Product results
 * appear only after a search has set state.searchQuery, and an empty box shows recent and popular
 * searches instead. Bulletins always close the list. The replace group opened on entry must be
 * closed by the matching end call before returning.
 */
package app.shop.compose;

import app.checkin.AppUiState;
import app.checkin.MainViewModel;
import app.rebate.ui.ScreenParts;
import app.shop.ui.ComposeCallback;
import app.shop.ui2.BulletinCardContent;
import app.shop.ui2.BulletinCardContent3;
import app.shop.ui2.CategoryListItem;
import app.shop.ui2.CouponComposables;
import app.shop.ui2.DispatchTask;
import app.shop.ui2.HistoryScreenContent;
import app.shop.ui2.KeywordSearchJob;
import app.shop.ui2.SearchTextAction;
import app.theme.AppColors;
import app.theme.AppDimens;

import com.pellezo.yijing.data.BulletinEntry;

import composecore.Alignment;
import composecore.Arrangement;
import composecore.Composer;
import composecore.Effects;
import composecore.Graphics;
import composecore.Lazy;
import composecore.MutableState;
import composecore.Widgets;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlinx.coroutines.CoroutineScope;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

/**
 * The 快报 tab: the bulletin categories, the search box (keywords, or a pasted product link or
 * share code), recent and popular searches, the product search results and the bulletin list.
 */
public final class HistoryFavoritesScreen {
    /**
     * Group key that brackets this screen's composition between startReplaceGroup and end.
     */
    private static final int KEY_BULLETINS = 0x5C01;

    private HistoryFavoritesScreen() {
    }

    public static void renderHistory(AppUiState state, MainViewModel vm, runtime.Composer composer, int flags) {
        Composer c = Ui.composer(composer);
        c.startReplaceGroup(KEY_BULLETINS);
        // The box starts with the last search, which the 首页 search bar shows and opens this tab with.
        MutableState<String> query = Effects.rememberState(state.searchQuery != null ? state.searchQuery : "", c);
        CoroutineScope scope = Effects.rememberCoroutineScope(c);
        String text = query.getValue();
        // Results show only when the trimmed box text equals the last search: with the box at
        // "phone " and searchQuery "phone" they show, but once the box is edited to "phones" they
        // hide until a new search runs. Text that is neither empty nor the last search shows
        // neither results nor recent or popular cards.
        boolean showResults = !text.trim().isEmpty() && text.trim().equals(state.searchQuery);
        Ui.column(Mod.of().fillMaxSize().background(AppColors.pageBackground).get(), c, page -> {
            Ui.topBar("好价快报", null,
                    actions -> ScreenParts.iconButton(new SearchTextAction(0, state, vm, query), CouponComposables.refreshIcon, actions), page);
            searchBar(state, vm, query, scope, page);
            // weight(1) gives the list whatever height is left below the top bar and the search
            // bar.
            ScreenParts.list(Mod.of().fillMaxWidth().weight(1).get(), items -> {
                // The category row is left out entirely when there are no categories, rather than
                // drawn empty.
                if (!state.bulletinCategories.isEmpty()) {
                    ScreenParts.item(items, "categories", i -> Lazy.LazyRow(Mod.of().fillMaxWidth().get(), null, Arrangement.spacedBy(8),
                            Alignment.CENTER_VERTICALLY, (Function1<Object, Object>) row -> {
                                ((Lazy.Scope) row).items(state.bulletinCategories.size(), null, null, null,
                                        new F0.c_2(-1940172511, new CategoryListItem(state.bulletinCategories, state, vm, query), true));
                                return Unit.INSTANCE;
                            }, i));
                }
                if (showResults) {
                    ScreenParts.searchResults(items, state, vm);
                } else if (text.isEmpty()) {
                    if (!state.searchHistory.isEmpty()) {
                        ScreenParts.item(items, "recent", i -> ScreenParts.card(0x5C11, new HistoryScreenContent(1, state, vm, query), i));
                    }
                    // Computed from the bulletins currently loaded, so the popular card disappears
                    // when no bulletin carries a usable tag.
                    List<String> popular = popularWords(state.bulletins);
                    if (!popular.isEmpty()) {
                        ScreenParts.item(items, "popular", i -> ScreenParts.card(0x5C12, new BulletinCardContent3(popular, vm, query, 2), i));
                    }
                }
                // Runs in every branch above, so bulletins follow results, the recent and popular
                // cards, or nothing.
                bulletinList(items, state, vm, query);
            }, page);
        });
        c.end(false);
    }

    /**
     * The search box: the IME's search action searches products (ComposeCallback kind 2), 搜索
     * runs the keyword search job, and the clear mark empties the box and reloads the bulletins
     * (SearchTextAction kind 1).
     */
    private static void searchBar(AppUiState state, MainViewModel vm, MutableState<String> query, CoroutineScope scope, Composer composer) {
        String text = query.getValue();
        // Null when the box is empty, so the field shows no trailing clear mark.
        Object clear = text.isEmpty() ? null : Ui.slot(s -> ScreenParts.iconButton(new SearchTextAction(1, state, vm, query),
                Ui.slot(icon -> Widgets.Icon(PriceFormat.getCloseIcon(), "清空", Mod.of().size(18).get(), AppColors.textTertiary, 0, icon)), s));
        // The lambda reads query.getValue() when 搜索 is tapped, not the text captured at
        // composition, so the job gets the latest box text.
        Object search = Ui.action(() -> R4.x.r(scope, null, null, new KeywordSearchJob(vm, query.getValue(), null), 3));
        Ui.row(Mod.of().fillMaxWidth().background(AppColors.surface).padding(12, 8, 12, 10).get(), Arrangement.spacedBy(8), Alignment.CENTER_VERTICALLY,
                composer, r -> {
                    // Field defaults: visualTransformation (bit 14) and maxLines (bit 18).
                    Widgets.OutlinedTextField(text, Ui.callback(value -> query.setValue((String) value)), Mod.of().weight(1).get(), true, false, null,
                            CouponComposables.searchHint, clear, null, new Widgets.KeyboardOptions(0, 3, 4),
                            new Widgets.KeyboardActions(new ComposeCallback(vm, 2, query)), true, 1,
                            Graphics.Shape.rounded(AppDimens.buttonCorner), (1 << 14) | (1 << 18), r);
                    Ui.text("搜索", Mod.of().background(AppColors.accent, AppDimens.buttonCorner).clickable(search).padding(16, 10).get(),
                            AppColors.onAccent, 14, Graphics.FontWeight.MEDIUM, 1, r);
                });
    }

    /** What everyone searches: the tags of the bulletins shown, at most eight. */
    private static List<String> popularWords(List<BulletinEntry> bulletins) {
        // A LinkedHashSet drops repeated tags and keeps them in first-seen order.
        Set<String> words = new LinkedHashSet<>();
        for (BulletinEntry entry : bulletins) {
            if (entry.tags == null) {
                continue;
            }
            for (Object tag : entry.tags) {
                // The size check runs for each tag, so after eight distinct words the loops keep
                // going but add nothing. A blank tag is skipped, but the untrimmed tag is the one
                // stored. For example, tags ["a", " ", "a", "b"] give [a, b].
                if (tag instanceof String && !((String) tag).trim().isEmpty() && words.size() < 8) {
                    words.add((String) tag);
                }
            }
        }
        return new ArrayList<>(words);
    }

    /** The bulletins: skeletons while loading, the error card, an empty hint, or one card per bulletin. */
    private static void bulletinList(Lazy.Scope items, AppUiState state, MainViewModel vm, MutableState<String> query) {
        List<BulletinEntry> bulletins = state.bulletins;
        // Loading is tested before the error, so a failure while a load is still running shows
        // skeletons. Any non-empty list shows cards whatever the loading or error flags say.
        if (bulletins.isEmpty() && state.bulletinsLoading) {
            ScreenParts.item(items, "loading", ScreenParts::loading);
        } else if (bulletins.isEmpty() && state.bulletinsError != null) {
            ScreenParts.item(items, "error", i -> ScreenParts.card(0x5C21, new HistoryScreenContent(0, state, vm, query), i));
        } else if (bulletins.isEmpty()) {
            ScreenParts.item(items, "empty", i -> Ui.column(Mod.of().fillMaxWidth().get(), Arrangement.TOP, Alignment.CENTER_HORIZONTALLY, i, col -> {
                ScreenParts.hint("暂无好价快报", col);
                // The refresh chip uses SearchTextAction kind 2, unlike the top-bar action (kind
                // 0) and the clear mark (kind 1).
                Ui.text("刷新", ScreenParts.chip(AppColors.chipBackground, new SearchTextAction(2, state, vm, query)), AppColors.textSecondary, 13, null,
                        1, col);
            }));
        } else {
            for (BulletinEntry entry : bulletins) {
                // Each card is added with entry.id as its item key, and a click dispatches
                // DispatchTask kind 0 for that entry.
                ScreenParts.item(items, entry.id, i -> ScreenParts.card(0x5C22, Mod.of().clickable(new DispatchTask(vm, 0, entry)).get(),
                        new BulletinCardContent(entry, 0), i));
            }
        }
    }
}
