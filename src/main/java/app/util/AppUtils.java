package app.util;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function0;
import android.content.Context;

import app.checkin.AppUiState;
import app.checkin.MainViewModel;
import app.shop.compose.Mod;
import app.shop.compose.ShopUiHelpers;
import app.shop.compose.Ui;
import app.shop.screens.ShopLayouts;
import app.shop.ui.ShopContentBuilder;
import app.shop.ui.ShopViewModelAction;
import app.shop.ui2.AutoAdvanceCarousel;
import app.shop.ui2.CardGroupContent;
import app.shop.ui2.CheckinSectionContent;
import app.shop.ui2.CollectionAction;
import app.shop.ui2.GridContentLambda;
import app.shop.ui2.KingKongSpec;
import app.shop.ui2.PagerPageLambda;
import app.shop.ui2.PagerRotateLoop;
import app.shop.ui2.ShopBanner;
import app.shop.ui2.TabNavigationAction;
import app.theme.AppColors;
import app.theme.AppDimens;
import com.pellezo.yijing.data.BulletinEntry;
import com.pellezo.yijing.data.CheckinState;
import com.pellezo.yijing.data.ShopProduct;
import com.pellezo.yijing.data.ShoppingCollection;
import com.pellezo.yijing.data.ShoppingHomeFeed;
import composecore.Alignment;
import composecore.Arrangement;
import composecore.Composer;
import composecore.Effects;
import composecore.Graphics;
import composecore.Lazy;
import composecore.MutableState;
import app.scan.ScanHelpers;
import app.rebate.ui.ScreenParts;
import app.shop.ui2.EmptyStateSlots;
import composecore.Vectors;
import composecore.Widgets;
import kotlin.coroutines.Continuation;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * The app's shared helpers: the home tab (首页) and its sections, and three icons. The other
 * members are outlined library calls that hand on to the one implementation in stubs/.
 */
public final class AppUtils {
    /** The first entry of the home's collection ids: the featured grid itself (index 0 of the opened-collection state). */
    private static final String FEATURED = "featured";
    /** Alignment.TopEnd. */
    private static final Alignment TOP_END = new Alignment(1, -1);

    public static void closeWithSuppressed(java.io.Closeable closeable, Throwable cause) {
        z.c_2.s(closeable, cause);
    }

    public static String concat(String first, String second) {
        return A.n_2.p(first, second);
    }

    public static okhttp3.Response execute(okhttp3.Request.Builder builder, okhttp3.Call.Factory client) {
        return A.n_2.m(builder, client);
    }

    public static okhttp3.Request.Builder newRequest(String url, String name1, String value1, String name2, String value2) {
        return A.n_2.i(url, name1, value1, name2, value2);
    }

    // ---- the home tab ----

    /**
     * Tab 0, 首页: a lazy grid of two columns with the check-in and campaign pager, the entry
     * grid, the bulletin carousel, the collection pair and the 严选专题 card, the 猜你喜欢 header
     * and the product cards (GridContentLambda). "查看全部" on a collection opens it in place: the
     * grid then shows that collection (ShopContentBuilder) until 返回精选.
     */
    public static void renderShoppingHome(AppUiState state, MainViewModel viewModel, Object composer, int flags) {
        Composer c = Ui.composer(composer);
        Context context = Ui.context(c);
        ShoppingHomeFeed feed = state.homeFeed;
        List<ShoppingCollection> campaigns = feed != null ? feed.campaigns : Collections.emptyList();
        List<ShoppingCollection> collections = homeCollections(feed);
        // The collection ids behind the opened-collection state: index 0 is the featured grid.
        List<String> ids = new ArrayList<>();
        ids.add(FEATURED);
        for (ShoppingCollection collection : collections) {
            ids.add(collection.id);
        }
        MutableState<Integer> opened = Effects.rememberState(0, c);
        // What 猜你喜欢 says above the products: a line when personal recommendations are off.
        MutableState<List<String>> notes = Effects.rememberState(Collections.emptyList(), c);
        notes.setValue(state.personalizationEnabled ? Collections.emptyList()
                : Collections.singletonList("个性化推荐已关闭，当前为通用推荐"));
        ShoppingCollection shown = opened.getValue() > 0 && opened.getValue() < ids.size() ? collections.get(opened.getValue() - 1) : null;
        String hint = state.appConfig.app != null && !isBlank(state.appConfig.app.searchPlaceholder) ? state.appConfig.app.searchPlaceholder
                : "搜索商品 / 粘贴链接查优惠";
        ShopViewModelAction openSearch = Ui.remember(c, () -> new ShopViewModelAction(viewModel, 25), viewModel);
        // 扫一扫 beside the search bar shows the scanner in place of the tab until 关闭扫一扫.
        MutableState<Boolean> scanning = Effects.rememberState(false, c);
        Ui.group(scanning.getValue() ? 3 : 4, c, body -> {
        if (scanning.getValue()) {
            ScanHelpers.QrScannerScreen(viewModel, Ui.action(() -> scanning.setValue(false)), body, 0);
            return;
        }
        Ui.column(Mod.of().fillMaxSize().background(AppColors.pageBackground).get(), body, page -> {
            Ui.row(Mod.of().fillMaxWidth().background(AppColors.surface).get(), Arrangement.spacedBy(0), Alignment.CENTER_VERTICALLY, page, bar -> {
                Ui.box(Mod.of().weight(1).get(), Alignment.CENTER, bar, b -> pricing.Content.PriceInput(hint, state.searchQuery, state, viewModel, openSearch, b, 0));
                ScreenParts.iconButton(Ui.action(() -> scanning.setValue(true)), EmptyStateSlots.scanBarSlot, bar);
            });
            Object grid = Mod.of().fillMaxWidth().weight(1).get();
            Widgets.PaddingValues padding = new Widgets.PaddingValues(12, 4, 12, 16);
            Ui.group(shown != null ? 1 : 2, page, g -> {
                if (shown != null) {
                    Lazy.LazyVerticalGrid(new Lazy.GridCells(2), grid, padding, Arrangement.spacedBy(10), 10,
                            new ShopContentBuilder(shown, opened, viewModel, 1), g);
                } else {
                    Lazy.LazyVerticalGrid(new Lazy.GridCells(2), grid, padding, Arrangement.spacedBy(10), 10,
                            new GridContentLambda(state, collections, state.homeProducts, campaigns, viewModel, context, ids, opened, notes), g);
                }
            });
        });
        });
    }

    /** The home's collections: the feed's collections, then its scenes, each id once, empty ones left out. */
    private static List<ShoppingCollection> homeCollections(ShoppingHomeFeed feed) {
        Map<String, ShoppingCollection> byId = new LinkedHashMap<>();
        if (feed != null) {
            List<ShoppingCollection> all = new ArrayList<>(feed.collections);
            if (feed.scenes != null) {
                for (Object scene : feed.scenes) {
                    all.add((ShoppingCollection) scene);
                }
            }
            for (ShoppingCollection collection : all) {
                if (collection.items != null && !collection.items.isEmpty()) {
                    byId.putIfAbsent(collection.id, collection);
                }
            }
        }
        return new ArrayList<>(byId.values());
    }

    /**
     * The check-in section: a pager whose page 0 is the check-in card (onCheckin) and whose other
     * pages are the campaigns (onCampaign gets the campaign), turning every 4.5 s, with page dots.
     */
    public static void renderCheckinSection(CheckinState checkin, List campaigns, Object onCheckin, Object onCampaign, Object composer,
            int flags) {
        Composer c = Ui.composer(composer);
        int pages = 1 + campaigns.size();
        // The pager asks for its page count as it goes; the count of this pass is kept here.
        AtomicInteger pageCount = Ui.remember(c, AtomicInteger::new);
        pageCount.set(pages);
        Lazy.PagerState pager = Lazy.rememberPagerState(0, (kotlin.jvm.functions.Function0<Integer>) pageCount::get, c);
        PagerRotateLoop rotation = new PagerRotateLoop(pages, pager);
        Effects.LaunchedEffect(new Object[] {pages, pager},
                (kotlin.jvm.functions.Function2<Object, Object, Object>) (scope, continuation) -> rotation.invoke((Continuation) continuation), c);
        ShopLayouts.cardSurface(null, 0f, Ui.scoped(card -> {
            Lazy.HorizontalPager(pager, Mod.of().fillMaxWidth().height(124).get(),
                    new PagerPageLambda(checkin, (Function0) onCheckin, campaigns, (Function1) onCampaign), card);
            Ui.group(pages > 1 ? 1 : 2, card, g -> {
                if (pages > 1) {
                    Ui.row(Mod.of().fillMaxWidth().padding(0, 0, 0, 8).get(), Arrangement.spacedBy(5), Alignment.CENTER_VERTICALLY, g, dots -> {
                        for (int i = 0; i < pages; i++) {
                            boolean current = i == pager.getCurrentPage();
                            Ui.spacer(Mod.of().size(current ? 14 : 5, 5).background(current ? AppColors.accent : AppColors.chipBorder, 3).get(), dots);
                        }
                    });
                }
            });
        }), c, 0, 1);
    }

    /** Page 0 of the check-in pager: the streak and today's state; a click (onCheckin) opens the red packets page where the check-in is done. */
    public static void renderCheckinCard(CheckinState checkin, Object onCheckin, Object composer, int flags) {
        Composer c = Ui.composer(composer);
        Ui.row(Mod.of().fillMaxSize().clickable(onCheckin).padding(16, 14).get(), Arrangement.spacedBy(12), Alignment.CENTER_VERTICALLY, c, row -> {
            Ui.column(Mod.of().weight(1).get(), Arrangement.spacedBy(6), Alignment.START, row, text -> {
                Ui.text("每日签到", null, AppColors.textPrimary, 17, Graphics.FontWeight.SEMI_BOLD, 1, text);
                String streak = checkin.streak > 0 ? "已连续签到 " + checkin.streak + " 天" : "连续签到，红包更多";
                Ui.text(checkin.checkedIn ? "今日已签到 · " + streak : streak, null, AppColors.textSecondary, 13, null, 1, text);
                Ui.text("签到解锁每日红包与返现加成", null, AppColors.textTertiary, 12, null, 1, text);
            });
            long fill = checkin.checkedIn ? AppColors.checkedBackground : AppColors.accent;
            long ink = checkin.checkedIn ? AppColors.checkedText : AppColors.onAccent;
            Ui.text(checkin.checkedIn ? "已签到" : "去签到", Mod.of().background(fill, AppDimens.buttonCorner).padding(16, 7).get(), ink, 13,
                    Graphics.FontWeight.SEMI_BOLD, 1, row);
        });
    }

    /** The check-in card under its other name. */
    public static void checkinCard(CheckinState checkin, Object onCheckin, Object composer, int flags) {
        renderCheckinCard(checkin, onCheckin, composer, flags);
    }

    /** A campaign page of the check-in pager: the cover, title and subtitle; a click calls onClick. */
    public static void renderCollectionCard(ShoppingCollection collection, Object onClick, Object composer, int flags) {
        Composer c = Ui.composer(composer);
        Ui.row(Mod.of().fillMaxSize().clickable(onClick).padding(14, 12).get(), Arrangement.spacedBy(12), Alignment.CENTER_VERTICALLY, c, row -> {
            Widgets.AsyncImage(collection.cover, collection.title, Mod.of().size(96).background(AppColors.imagePlaceholder, AppDimens.imageCorner).get(),
                    Graphics.ContentScale.CROP, row);
            Ui.column(Mod.of().weight(1).get(), Arrangement.spacedBy(6), Alignment.START, row, text -> {
                Ui.text(collection.title, null, AppColors.textPrimary, 16, Graphics.FontWeight.SEMI_BOLD, 1, text);
                Ui.group(isBlank(collection.subtitle) ? 1 : 2, text, g -> {
                    if (!isBlank(collection.subtitle)) {
                        Ui.text(collection.subtitle, null, AppColors.textSecondary, 12, null, 2, g);
                    }
                });
                Ui.text(collection.officialActivity != null ? "领活动红包 ›" : "去看看 ›", null, AppColors.accent, 13, Graphics.FontWeight.MEDIUM, 1, text);
            });
        });
    }

    /** The campaign page under its other name. */
    public static void collectionBanner(ShoppingCollection collection, Object onClick, Object composer, int flags) {
        renderCollectionCard(collection, onClick, composer, flags);
    }

    /**
     * The 严选专题 card (CardGroupContent): a chip per collection, the chosen one's products in a
     * row (onProduct gets the product) and "查看全部" (onViewAll gets the collection).
     */
    public static void renderBulletinPager(List collections, Object onProduct, Object onViewAll, Object composer, int flags) {
        Composer c = Ui.composer(composer);
        if (collections.isEmpty()) {
            return;
        }
        MutableState<Integer> chosen = Effects.rememberState(0, c);
        int index = Math.max(0, Math.min(chosen.getValue(), collections.size() - 1));
        ShopLayouts.cardSurface(null, 0f, new CardGroupContent(collections, collections.get(index), onProduct, onViewAll, chosen, 0), c, 0, 3);
    }

    /** Two collections side by side (renderCollectionBanner each); onOpen gets the collection whose header was clicked. */
    public static void renderCollectionPair(ShoppingCollection primary, ShoppingCollection secondary, Object onProduct, Object onOpen,
            Object composer, int flags) {
        Composer c = Ui.composer(composer);
        CollectionAction openPrimary = Ui.remember(c, () -> new CollectionAction((kotlin.jvm.functions.Function1) onOpen, primary, 0), onOpen, primary);
        CollectionAction openSecondary = Ui.remember(c, () -> new CollectionAction((kotlin.jvm.functions.Function1) onOpen, secondary, 1), onOpen,
                secondary);
        Ui.row(Mod.of().fillMaxWidth().get(), Arrangement.spacedBy(10), Alignment.TOP, c, row -> {
            renderCollectionBanner(primary, onProduct, openPrimary, Mod.of().weight(1).get(), row, 0);
            renderCollectionBanner(secondary, onProduct, openSecondary, Mod.of().weight(1).get(), row, 0);
        });
    }

    /** A collection card: its title (onOpen) and its first three products (onProduct gets the product). */
    public static void renderCollectionBanner(ShoppingCollection collection, Object onProduct, Object onOpen, Object modifier, Object composer,
            int flags) {
        List<ShopProduct> products = collection.items.size() > 3 ? collection.items.subList(0, 3) : collection.items;
        ShopLayouts.cardSurface(modifier, 0f, new CheckinSectionContent(onOpen, collection, products, onProduct, 1), Ui.composer(composer), 0, 2);
    }

    /**
     * The bulletin carousel: one bulletin at a time (the first five, turning every 3.6 s) under a
     * 好价快报 tag; a click on it calls onOpen with the bulletin, "更多" calls onMore.
     */
    public static void renderBulletinCarousel(List bulletins, Object onOpen, Object onMore, Object composer, int flags) {
        Composer c = Ui.composer(composer);
        List<BulletinEntry> shown = new ArrayList<>();
        List<ShopBanner> pages = new ArrayList<>();
        for (Object item : bulletins) {
            if (shown.size() == 5) {
                break;
            }
            BulletinEntry entry = (BulletinEntry) item;
            shown.add(entry);
            pages.add(new ShopBanner(entry.title, !isBlank(entry.mallName) ? entry.mallName : entry.sourceName));
        }
        if (shown.isEmpty()) {
            return;
        }
        MutableState<Integer> current = Effects.rememberState(0, c);
        AutoAdvanceCarousel carousel = new AutoAdvanceCarousel(pages, current);
        Effects.LaunchedEffect(new Object[] {pages.size()},
                (kotlin.jvm.functions.Function2<Object, Object, Object>) (scope, continuation) -> carousel.invoke((Continuation) continuation), c);
        int index = current.getValue() % shown.size();
        BulletinEntry entry = shown.get(index);
        ShopBanner page = pages.get(index);
        ShopLayouts.cardSurface(null, 0f, Ui.scoped(card ->
                Ui.row(Mod.of().fillMaxWidth().padding(12, 11).get(), Arrangement.spacedBy(8), Alignment.CENTER_VERTICALLY, card, row -> {
                    Ui.text("好价快报", Mod.of().background(AppColors.accentSoft, 4).padding(6, 2).get(), AppColors.accent, 11, Graphics.FontWeight.SEMI_BOLD,
                            1, row);
                    Ui.row(Mod.of().weight(1).clickable(Ui.action(() -> Ui.invoke(onOpen, entry))).get(), Arrangement.spacedBy(6),
                            Alignment.CENTER_VERTICALLY, row, line -> {
                                Ui.text(page.getTitle(), Mod.of().weight(1).get(), AppColors.textPrimary, 13, null, 1, line);
                                Ui.group(isBlank(page.getSource()) ? 1 : 2, line, g -> {
                                    if (!isBlank(page.getSource())) {
                                        Ui.text(page.getSource(), null, AppColors.textTertiary, 11, null, 1, g);
                                    }
                                });
                            });
                    Ui.text("更多 ›", Mod.of().clickable(onMore).padding(2).get(), AppColors.textSecondary, 12, null, 1, row);
                })), c, 0, 1);
    }

    /**
     * The home's entry grid (金刚区), two rows of four KingKongSpecs: three channels through
     * onChannel (a Function2 of key and label, TabNavigationAction 0-2), 好价快报, 每日红包, the
     * 高返榜 page, the 京东热卖 page and 我的订单. An entry has no art here: its mark is a disc with
     * its first character, and a badge at its corner where the spec has one.
     */
    public static void renderShoppingEntries(Object onChannel, Object onDeals, Object onRedPackets, Object onHighRebates, Object onJd,
            Object onOrders, Object composer, int flags) {
        Composer c = Ui.composer(composer);
        kotlin.jvm.functions.Function2 navigator = (kotlin.jvm.functions.Function2) onChannel;
        List<KingKongSpec> specs = List.of(
                new KingKongSpec("领券中心", 0, null, new TabNavigationAction(navigator, 0), 4),
                new KingKongSpec("9.9 包邮", 0, null, new TabNavigationAction(navigator, 1), 4),
                new KingKongSpec("品牌好货", 0, null, new TabNavigationAction(navigator, 2), 4),
                new KingKongSpec("好价快报", 0, null, (kotlin.jvm.functions.Function0) onDeals, 4),
                new KingKongSpec("每日红包", 0, "领", true, (kotlin.jvm.functions.Function0) onRedPackets),
                new KingKongSpec("高返榜", 0, "热", false, (kotlin.jvm.functions.Function0) onHighRebates),
                new KingKongSpec("京东热卖", 0, null, (kotlin.jvm.functions.Function0) onJd, 4),
                new KingKongSpec("我的订单", 0, null, (kotlin.jvm.functions.Function0) onOrders, 4));
        ShopLayouts.cardSurface(null, 0f, Ui.scoped(card ->
                Ui.column(Mod.of().fillMaxWidth().padding(6, 12).get(), Arrangement.spacedBy(12), Alignment.START, card, rows -> {
                    for (int start = 0; start < specs.size(); start += 4) {
                        List<KingKongSpec> row = specs.subList(start, start + 4);
                        Ui.row(Mod.of().fillMaxWidth().get(), Arrangement.START, Alignment.TOP, rows, line -> {
                            for (KingKongSpec spec : row) {
                                entry(spec, line);
                            }
                        });
                    }
                })), c, 0, 1);
    }

    /** One entry of the grid: its mark over its title, the badge (gold or accent) at the mark's top end. */
    private static void entry(KingKongSpec spec, Composer composer) {
        Ui.column(Mod.of().weight(1).clickable(spec.onClick).get(), Arrangement.spacedBy(6), Alignment.CENTER_HORIZONTALLY, composer, column -> {
            Ui.box(Mod.of().size(48, 40).get(), Alignment.TOP_START, column, box -> {
                Ui.box(Mod.of().size(40).align(Alignment.CENTER).circle(AppColors.accentSoft).get(), Alignment.CENTER, box, mark ->
                        Ui.text(spec.title.substring(0, 1), null, AppColors.accent, 16, Graphics.FontWeight.BOLD, 1, mark));
                Ui.group(spec.badge != null ? 1 : 2, box, g -> {
                    if (spec.badge != null) {
                        Ui.text(spec.badge, Mod.of().align(TOP_END).background(spec.badgeGold ? AppColors.gold : AppColors.accent, 7)
                                .padding(4, 0).get(), AppColors.onAccent, 9, Graphics.FontWeight.BOLD, 1, g);
                    }
                });
            });
            Ui.text(spec.title, null, AppColors.textPrimary, 12, null, 1, column);
        });
    }

    // ---- icons (stand-in marks: their art is not here) ----

    public static Vectors.ImageVector getFavoriteBorderIcon() {
        return icons.FavoriteIcons.getFavoriteBorderIcon();
    }

    public static Vectors.ImageVector getArrowBackIcon() {
        return Vectors.standardIcon(1);
    }

    public static Vectors.ImageVector getHistoryIcon() {
        return Vectors.standardIcon(2);
    }

    private static boolean isBlank(String text) {
        return text == null || text.isBlank();
    }

    /** CameraXExecutors.directExecutor(): runs each command at once on the calling thread. */
    public static D.a_2 getSharedInstance() {
        return D.a_2.a;
    }

    /** ContextCompat.getMainExecutor(context): runs each command on the main thread. */
    public static java.util.concurrent.Executor getMainThreadExecutor(android.content.Context context) {
        if (android.os.Build.VERSION.SDK_INT >= 28) {
            return context.getMainExecutor();
        }
        android.os.Handler handler = new android.os.Handler(context.getMainLooper());
        return handler::post;
    }
}
