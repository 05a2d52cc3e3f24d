package app.rebate.ui;

import app.checkin.AppUiState;
import app.checkin.MainViewModel;
import app.shop.compose.Mod;
import app.shop.compose.ShopUiHelpers;
import app.shop.compose.Ui;
import app.shop.screens.ShopLayouts;
import app.shop.ui2.CouponComposables;
import app.shop.ui2.DispatchTask;
import app.shop.ui2.ItemClickHandler;
import app.theme.AppColors;
import app.theme.AppDimens;

import com.pellezo.yijing.data.ShopProduct;

import composecore.Alignment;
import composecore.Arrangement;
import composecore.Composer;
import composecore.Graphics;
import composecore.Lazy;
import composecore.Widgets;

import kotlin.Unit;

import java.util.List;

/**
 * The page pieces of the 快报, 收藏 and 我的 tabs, over the screens' helpers (Ui, Mod): the page
 * frame (top bar over a scrolling list of cards), list items, cards holding a card body, chips,
 * the loading and hint lines, and the product search results.
 */
public final class ScreenParts {
    private static final int KEY_PAGE = 0x5B02, KEY_HINT = 0x5B03, KEY_ICON_BUTTON = 0x5B04;

    private ScreenParts() {
    }

    /** The items of a lazy list, written as a Java block. */
    public interface Items {
        void add(Lazy.Scope scope);
    }

    /** The span of an item taking the whole row of the two-column grids. */
    public static final kotlin.jvm.functions.Function1<Object, Object> FULL_ROW = scope -> new Lazy.GridItemSpan(2);

    /** A page: the top bar (a back arrow when onBack is given; actions may be null) over a list filling the rest. */
    public static void page(String title, Object onBack, Ui.Content actions, Items items, Composer composer) {
        composer.startReplaceGroup(KEY_PAGE);
        Ui.column(Mod.of().fillMaxSize().background(AppColors.pageBackground).get(), composer, c -> {
            Ui.topBar(title, onBack, actions, c);
            list(Mod.of().fillMaxWidth().weight(1).get(), items, c);
        });
        composer.end(false);
    }

    /** A list of cards with the pages' spacing. */
    public static void list(Object modifier, Items items, Composer composer) {
        Lazy.LazyColumn(modifier, new Widgets.PaddingValues(12, 12, 12, 16), Arrangement.spacedBy(12), Alignment.START,
                (kotlin.jvm.functions.Function1<Object, Object>) scope -> {
                    items.add((Lazy.Scope) scope);
                    return Unit.INSTANCE;
                }, composer);
    }

    /** One item of a list, under key. */
    public static void item(Lazy.Scope scope, Object key, Ui.Content content) {
        scope.item(key, null, null, Ui.scoped(content));
    }

    /**
     * A card (the shared card surface; modifier may be null) holding a column body: a Function3 of
     * (column scope, composer, flags), such as the card bodies of app.shop.ui2, under key.
     */
    public static void card(int key, Object modifier, Object body, Composer composer) {
        ShopLayouts.cardSurface(modifier, 0f, new F0.c_2(key, body, true), composer, 0, modifier == null ? 3 : 2);
    }

    public static void card(int key, Object body, Composer composer) {
        card(key, null, body, composer);
    }

    /** A card holding a Java block. */
    public static void card(int key, Ui.Content body, Composer composer) {
        card(key, null, Ui.scoped(body), composer);
    }

    /** Runs a composable Function3 (scope, composer, flags) in place, in its own group under key. */
    public static void emit(int key, Object body, Composer composer) {
        new F0.c_2(key, body, true).invoke(Widgets.SCOPE, composer, 0);
    }

    /** A 40 dp clickable square around an icon slot (a composable Function2 of composer and flags). */
    public static void iconButton(Object onClick, Object icon, Composer composer) {
        composer.startReplaceGroup(KEY_ICON_BUTTON);
        Ui.box(Mod.of().size(40).clickable(onClick).get(), Alignment.CENTER, composer,
                b -> ((kotlin.jvm.functions.Function2) icon).invoke(b, 0));
        composer.end(false);
    }

    /** A chip: rounded, filled, padded and clickable. */
    public static Object chip(long background, Object onClick) {
        return Mod.of().background(background, AppDimens.chipCorner).clickable(onClick).padding(12, 6).get();
    }

    /** A spinner in the middle of a line. */
    public static void loading(Composer composer) {
        Ui.box(Mod.of().fillMaxWidth().padding(0, 24).get(), Alignment.CENTER, composer,
                b -> Widgets.CircularProgressIndicator(Mod.of().size(28).get(), AppColors.accent, 3f, 0, b));
    }

    /** A muted line of text in the middle of the list (an empty list, an error). */
    public static void hint(String text, Composer composer) {
        composer.startReplaceGroup(KEY_HINT);
        Ui.box(Mod.of().fillMaxWidth().padding(16, 28).get(), Alignment.CENTER, composer,
                b -> Ui.text(text, null, AppColors.textTertiary, 13, null, 0, b));
        composer.end(false);
    }

    /**
     * The results of the last product search, two cards a row (the 快报 tab and the takeout page):
     * skeletons while searching, the error, or a hint when nothing was found.
     */
    public static void searchResults(Lazy.Scope items, AppUiState state, MainViewModel vm) {
        item(items, "results", i -> Ui.text("搜索结果" + (state.searchLoading ? "" : " · " + state.searchResults.size()),
                Mod.of().padding(4, 0).get(), AppColors.textPrimary, 15, Graphics.FontWeight.SEMI_BOLD, 1, i));
        if (state.searchLoading) {
            skeletonRows(items, "results-loading", 2, CouponComposables.couponEmptyLambda);
        } else if (state.searchError != null) {
            item(items, "results-error", i -> hint(state.searchError, i));
        } else if (state.searchResults.isEmpty()) {
            item(items, "results-empty", i -> hint("未查到相关商品", i));
        } else {
            productRows(items, "result-", state.searchResults, new ItemClickHandler(vm, 0));
        }
    }

    /**
     * Grey product cards two a row while products load: count placeholders, each the item
     * composable placeholder (scope, index, composer, flags), e.g. a skeleton of CouponComposables.
     */
    public static void skeletonRows(Lazy.Scope items, String key, int count, Object placeholder) {
        for (int start = 0; start < count; start += 2) {
            int first = start;
            item(items, key + start, i -> Ui.row(Mod.of().fillMaxWidth().get(), Arrangement.spacedBy(10), Alignment.TOP, i, r -> {
                for (int index = first; index < Math.min(first + 2, count); index++) {
                    int cell = index;
                    Ui.box(Mod.of().weight(1).get(), Alignment.TOP_START, r,
                            b -> ((kotlin.jvm.functions.Function4) placeholder).invoke(Widgets.SCOPE, cell, b, 0));
                }
            }));
        }
    }

    /** Products two a row; a card opens its product through open (a Function1 of the product). */
    public static void productRows(Lazy.Scope items, String keyPrefix, List<ShopProduct> products, Object open) {
        for (int start = 0; start < products.size(); start += 2) {
            List<ShopProduct> pair = products.subList(start, Math.min(start + 2, products.size()));
            item(items, keyPrefix + pair.get(0).id, i -> Ui.row(Mod.of().fillMaxWidth().get(), Arrangement.spacedBy(10), Alignment.TOP, i, r -> {
                for (ShopProduct product : pair) {
                    Ui.box(Mod.of().weight(1).get(), Alignment.TOP_START, r,
                            b -> ShopUiHelpers.ProductCard(product, new DispatchTask(open, 2, product), null, b, 0));
                }
                Ui.group(pair.size() == 1 ? 1 : 2, r, g -> {
                    if (pair.size() == 1) {
                        Ui.spacer(Mod.of().weight(1).get(), g);
                    }
                });
            }));
        }
    }
}
