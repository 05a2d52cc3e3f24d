package app.shop.compose;

import android.content.Context;

import app.checkin.AppUiState;
import app.checkin.MainViewModel;
import app.rebate.ui.ScreenParts;
import app.shop.ui.ComposeCallback;
import app.shop.ui2.BulletinCardContent;
import app.shop.ui2.BulletinCardContent2;
import app.shop.ui2.BulletinCardContent3;
import app.shop.ui2.CategoryListItem;
import app.shop.ui2.CouponComposables;
import app.shop.ui2.DispatchTask;
import app.shop.ui2.HistoryScreenContent;
import app.shop.ui2.ItemClickHandler;
import app.shop.ui2.KeywordSearchJob;
import app.shop.ui2.SearchKeyAction;
import app.shop.ui2.SearchTextAction;
import app.shop.ui2.TabNavigationAction;
import app.theme.AppColors;

import com.pellezo.yijing.data.BulletinEntry;
import com.pellezo.yijing.data.ShopProduct;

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
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

/**
 * The 快报 tab (renderHistory: categories, the search box, recent and popular searches, search
 * results and the bulletin list) and the pages opened from it: a bulletin (BulletinScreen) and a
 * channel of products (ChannelScreen).
 */
public final class HistoryFavoritesScreen {
    private static final int KEY_BULLETINS = 0x5C01, KEY_BULLETIN = 0x5C02, KEY_CHANNEL = 0x5C03;

    /** The channels the channel page switches between, as TabNavigationAction names them: key and label. */
    private static final List<String[]> CHANNELS = channels();

    private HistoryFavoritesScreen() {
    }

    private static List<String[]> channels() {
        List<String[]> channels = new ArrayList<>();
        for (int i = 0; i < 5; i++) {
            new TabNavigationAction((Function2<Object, Object, Object>) (key, label) -> {
                channels.add(new String[] {(String) key, (String) label});
                return Unit.INSTANCE;
            }, i).invoke();
        }
        return channels;
    }

    private static Context context(Composer composer) {
        return (Context) composer.consume(CompositionLocal.LOCAL_CONTEXT);
    }

    // ---- tab 1: 快报 ----

    public static void renderHistory(AppUiState state, MainViewModel vm, runtime.Composer composer, int flags) {
        Composer c = ScreenParts.of(composer);
        c.startReplaceGroup(KEY_BULLETINS);
        MutableState<String> query = Effects.rememberState("", c);
        CoroutineScope scope = Effects.rememberCoroutineScope(c);
        String text = query.getValue();
        boolean showResults = !text.trim().isEmpty() && text.trim().equals(state.searchQuery);
        ScreenParts.column(Modifier.background(Modifier.fill(null, true, true, 1f), AppColors.pageBackground, null), 0, Alignment.START, page -> {
            ScreenParts.topBar("好价快报", null,
                    actions -> ScreenParts.iconButton(new SearchTextAction(0, state, vm, query), CouponComposables.couponItemLambda, actions), page);
            searchBar(state, vm, query, scope, page);
            ScreenParts.list(Modifier.weight(ScreenParts.fillWidth(null), 1f, true), items -> {
                if (!state.bulletinCategories.isEmpty()) {
                    ScreenParts.item(items, "categories", i -> Lazy.LazyRow(ScreenParts.fillWidth(null), null, Arrangement.spacedBy(8),
                            Alignment.CENTER_VERTICALLY, (Function1<Object, Object>) row -> {
                                ((Lazy.Scope) row).items(state.bulletinCategories.size(), null, null, null,
                                        new F0.c_2(-1940172511, new CategoryListItem(state.bulletinCategories, state, vm, query), true));
                                return Unit.INSTANCE;
                            }, i));
                }
                if (showResults) {
                    searchResults(items, state, vm);
                } else if (text.isEmpty()) {
                    if (!state.searchHistory.isEmpty()) {
                        ScreenParts.item(items, "recent", i -> ScreenParts.card(0x5C11, new HistoryScreenContent(1, state, vm, query), i));
                    }
                    List<String> popular = popularWords(state.bulletins);
                    if (!popular.isEmpty()) {
                        ScreenParts.item(items, "popular", i -> ScreenParts.card(0x5C12, new BulletinCardContent3(popular, vm, query, 2), i));
                    }
                }
                bulletinList(items, state, vm, query);
            }, page);
        }, c);
        c.end(false);
    }

    /**
     * The search box: the IME's search action searches products (ComposeCallback kind 2), the
     * clear mark empties it and reloads the bulletins (SearchTextAction kind 1), 搜索 runs the
     * keyword search job.
     */
    private static void searchBar(AppUiState state, MainViewModel vm, MutableState<String> query, CoroutineScope scope, Composer composer) {
        String text = query.getValue();
        Function1<Object, Object> onChange = value -> {
            query.setValue((String) value);
            return Unit.INSTANCE;
        };
        Function2<Object, Object, Object> clear = (c, flags) -> {
            ScreenParts.iconButton(new SearchTextAction(1, state, vm, query),
                    (Function2<Object, Object, Object>) (ic, f) -> {
                        Widgets.Icon(PriceFormat.getCloseIcon(), "清空", Modifier.size(null, 18, 18), AppColors.textTertiary, 0, (Composer) ic);
                        return Unit.INSTANCE;
                    }, (Composer) c);
            return Unit.INSTANCE;
        };
        Function0<Unit> search = () -> {
            R4.x.r(scope, null, null, new KeywordSearchJob(vm, query.getValue(), null), 3);
            return Unit.INSTANCE;
        };
        ScreenParts.row(Modifier.padding(Modifier.background(ScreenParts.fillWidth(null), AppColors.surface, null), 12, 8, 12, 10),
                Arrangement.spacedBy(8), r -> {
                    // Defaults: visualTransformation (bit 14) and maxLines (bit 18).
                    Widgets.OutlinedTextField(text, onChange, Modifier.weight(null, 1f, true), true, false, null,
                            CouponComposables.couponListLambda, text.isEmpty() ? null : clear, null, new Widgets.KeyboardOptions(0, 3, 4),
                            new Widgets.KeyboardActions(new ComposeCallback(vm, 2, query)), true, 1,
                            Graphics.Shape.rounded(app.theme.AppDimens.buttonCorner), (1 << 14) | (1 << 18), r);
                    ScreenParts.text("搜索", Modifier.padding(Modifier.clickable(Modifier.background(Modifier.clip(null,
                            Graphics.Shape.rounded(app.theme.AppDimens.buttonCorner)), AppColors.accent, null), true, search), 16, 10, 16, 10),
                            AppColors.onAccent, 14, Graphics.FontWeight.MEDIUM, 1, r);
                }, composer);
    }

    /** What everyone searches: the tags of the bulletins shown, at most eight. */
    private static List<String> popularWords(List<BulletinEntry> bulletins) {
        Set<String> words = new LinkedHashSet<>();
        for (BulletinEntry entry : bulletins) {
            if (entry.tags == null) {
                continue;
            }
            for (Object tag : entry.tags) {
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
        if (bulletins.isEmpty() && state.bulletinsLoading) {
            items.items(3, null, null, null, CouponComposables.couponEmptyLambda);
        } else if (bulletins.isEmpty() && state.bulletinsError != null) {
            ScreenParts.item(items, "error", i -> ScreenParts.card(0x5C21, new HistoryScreenContent(0, state, vm, query), i));
        } else if (bulletins.isEmpty()) {
            ScreenParts.item(items, "empty", i -> ScreenParts.column(ScreenParts.fillWidth(null), 0, Alignment.CENTER_HORIZONTALLY, col -> {
                ScreenParts.hint("暂无好价快报", col);
                ScreenParts.text("刷新", ScreenParts.chip(AppColors.chipBackground, new SearchTextAction(2, state, vm, query)),
                        AppColors.textSecondary, 13, null, 1, col);
            }, i));
        } else {
            for (BulletinEntry entry : bulletins) {
                ScreenParts.item(items, entry.id, i -> ScreenParts.card(0x5C22,
                        Modifier.clickable(ScreenParts.fillWidth(null), true, new DispatchTask(vm, 0, entry)), new BulletinCardContent(entry, 0), i));
            }
        }
    }

    /**
     * The results of the last product search, two cards a row (also on the takeout page): skeletons
     * while searching, the error, or a hint when nothing was found.
     */
    public static void searchResults(Lazy.Scope items, AppUiState state, MainViewModel vm) {
        ScreenParts.item(items, "results", i -> ScreenParts.text("搜索结果" + (state.searchLoading ? "" : " · " + state.searchResults.size()),
                Modifier.padding(null, 4, 0, 4, 0), AppColors.textPrimary, 15, Graphics.FontWeight.SEMI_BOLD, 1, i));
        if (state.searchLoading) {
            items.items(2, null, null, null, CouponComposables.couponEmptyLambda);
        } else if (state.searchError != null) {
            ScreenParts.item(items, "results-error", i -> ScreenParts.hint(state.searchError, i));
        } else if (state.searchResults.isEmpty()) {
            ScreenParts.item(items, "results-empty", i -> ScreenParts.hint("未查到相关商品", i));
        } else {
            productRows(items, "result-", state.searchResults, new ItemClickHandler(vm, 0));
        }
    }

    /** Products two a row; a card opens its product through open (a Function1 of the product). */
    static void productRows(Lazy.Scope items, String keyPrefix, List<ShopProduct> products, Object open) {
        for (int start = 0; start < products.size(); start += 2) {
            List<ShopProduct> pair = products.subList(start, Math.min(start + 2, products.size()));
            ScreenParts.item(items, keyPrefix + pair.get(0).id, i -> ScreenParts.row(ScreenParts.fillWidth(null), Arrangement.spacedBy(10), r -> {
                for (ShopProduct product : pair) {
                    ScreenParts.box(Modifier.weight(null, 1f, true), Alignment.TOP_START,
                            b -> ShopUiHelpers.ProductCard(product, new DispatchTask(open, 2, product), null, b, 0), r);
                }
                if (pair.size() == 1) {
                    ScreenParts.box(Modifier.weight(null, 1f, true), Alignment.TOP_START, b -> {
                    }, r);
                }
            }, i));
        }
    }

    // ---- the bulletin page (OpenBulletin, BulletinSelected) ----

    /** A bulletin: the detail card, its notice, the purchase steps and the products to buy. */
    public static void BulletinScreen(BulletinEntry entry, AppUiState state, MainViewModel vm, Function0 onBack, runtime.Composer composer,
            int flags) {
        Composer c = ScreenParts.of(composer);
        Context context = context(c);
        c.startReplaceGroup(KEY_BULLETIN);
        ScreenParts.page("好价详情", onBack, null, items -> {
            ScreenParts.item(items, "detail", i -> ScreenParts.card(0x5C31, new BulletinCardContent(entry, 1), i));
            if (entry.notice != null && !entry.notice.trim().isEmpty()) {
                ScreenParts.item(items, "notice", i -> ScreenParts.card(0x5C32, new BulletinCardContent(entry, 2), i));
            }
            if (entry.purchaseSections != null && !entry.purchaseSections.isEmpty()) {
                ScreenParts.item(items, "steps", i -> ScreenParts.card(0x5C33, new BulletinCardContent2(entry, 0, context), i));
            }
            if (entry.purchaseTargets != null && !entry.purchaseTargets.isEmpty()) {
                ScreenParts.item(items, "targets", i -> ScreenParts.card(0x5C34, new BulletinCardContent3(entry, context, vm), i));
            }
        }, c);
        c.end(false);
    }

    // ---- the channel pages (CouponEntry, and the high-rebate and JD channels) ----

    /**
     * A channel of products (key, label: e.g. "coupons", "领券中心"), with tabs to the other
     * channels. The channel shown is loaded when the page opens and when a tab is chosen.
     */
    public static void ChannelScreen(String key, String label, AppUiState state, MainViewModel vm, Function0 onBack, runtime.Composer composer,
            int flags) {
        Composer c = ScreenParts.of(composer);
        c.startReplaceGroup(KEY_CHANNEL);
        @SuppressWarnings("unchecked")
        MutableState<String[]> channel = (MutableState<String[]>) c.remember(key, () -> new MutableState<>(new String[] {key, label}));
        String current = channel.getValue()[0];
        Effects.LaunchedEffect(new Object[] {key}, (Function2<Object, Object, Object>) (scope, continuation) -> {
            new SearchKeyAction(vm, key, 0).invoke();
            return Unit.INSTANCE;
        }, c);
        Function2<Object, Object, Object> navigator = (channelKey, channelLabel) -> {
            channel.setValue(new String[] {(String) channelKey, (String) channelLabel});
            new SearchKeyAction(vm, (String) channelKey, 0).invoke();
            return Unit.INSTANCE;
        };
        ScreenParts.page(channel.getValue()[1], onBack, null, items -> {
            ScreenParts.item(items, "tabs", i -> Lazy.LazyRow(ScreenParts.fillWidth(null), null, Arrangement.spacedBy(8),
                    Alignment.CENTER_VERTICALLY, (Function1<Object, Object>) row -> {
                        for (int t = 0; t < CHANNELS.size(); t++) {
                            String[] tab = CHANNELS.get(t);
                            boolean selected = tab[0].equals(current);
                            Object onClick = new TabNavigationAction(navigator, t);
                            ScreenParts.item((Lazy.Scope) row, tab[0], chip -> ScreenParts.text(tab[1],
                                    ScreenParts.chip(selected ? AppColors.accent : AppColors.surface, onClick),
                                    selected ? AppColors.onAccent : AppColors.textSecondary, 12.5f, selected ? Graphics.FontWeight.MEDIUM : null, 1,
                                    chip));
                        }
                        return Unit.INSTANCE;
                    }, i));
            if (state.channelLoading) {
                items.items(4, null, null, null, CouponComposables.couponFooterLambda);
            } else if (state.channelError != null) {
                ScreenParts.item(items, "error", i -> ScreenParts.hint(state.channelError, i));
            } else if (state.channelItems.isEmpty()) {
                ScreenParts.item(items, "empty", i -> ScreenParts.hint("暂无商品", i));
            } else {
                productRows(items, current + "-", state.channelItems, new ItemClickHandler(vm, 2));
            }
        }, c);
        c.end(false);
    }
}
