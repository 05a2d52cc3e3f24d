/*
 * Draws the product page into the composer it is given, using a ShopProduct, the current
 * AppUiState and the MainViewModel. On each render, renderProduct works out whether the product is
 * a favourite and which price case applies. It then lays out a top bar, a lazy list of up to five
 * keyed sections and a bottom action bar; images, info, card and details each draw one section.
 * The optional sections appear only when the product has a coupon price, coupon offers or detail
 * images. User actions go back to the view model, through toggleFavorite or the two remembered
 * ProductAddToCartAction objects.
 */
package app.product;

import android.content.Context;

import app.checkin.AppUiState;
import app.checkin.MainViewModel;
import app.shop.compose.Mod;
import app.shop.compose.ShopUiHelpers;
import app.shop.compose.Ui;
import app.shop.screens.ShopLayouts;
import app.shop.ui2.CouponCardContent;
import app.shop.ui2.ProductAddToCartAction;
import app.shop.ui2.ShopProductTabPage;
import app.theme.AppColors;
import com.pellezo.yijing.data.ShopProduct;
import composecore.Alignment;
import composecore.Arrangement;
import composecore.Composer;
import composecore.Graphics;
import composecore.Lazy;
import composecore.Widgets;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * The product page (OpenProduct), R8-merged with Compose's clip (I4.a_2.Y).
 */
public final class Content {
    /**
     * One distinct key per list section, passed to list.item. The optional sections 3 to 5 keep
     * their keys whether or not the sections before them are shown.
     */
    private static final int KEY_PAGER = 1, KEY_INFO = 2, KEY_COUPON = 3, KEY_OFFERS = 4, KEY_DETAILS = 5;

    /**
     * Holds only static methods and is never instantiated.
     */
    private Content() {
    }

    /**
     * Passes both arguments through unchanged and returns the result as is; it adds no logic of
     * its own.
     */
    public static composecore.Modifier clip(Object modifier, Object shape) {
        return I4.a_2.Y(modifier, shape);
    }

    /**
     * The product page: the top bar (back, 收藏), the image pager, the price, rebate and title, the
     * coupon banner and the coupon list (CouponCardContent), the detail images, and a bottom bar
     * with 分享 (a share link, or the login page when signed out) and 去购买 / 领券购买, which
     * opens the product on its platform.
     */
    public static void renderProduct(ShopProduct product, AppUiState state, MainViewModel viewModel, Object onBack, Object composer,
            int changed) {
        Composer c = Ui.composer(composer);
        Context context = Ui.context(c);
        boolean favorite = false;
        // Scans every saved product and ORs in each id match, so duplicates do no harm and an
        // empty favorites list leaves the flag false. saved.id.equals throws if a saved product
        // has a null id.
        for (ShopProduct saved : state.favorites) {
            favorite |= saved.id.equals(product.id);
        }
        // Java lambdas can capture only effectively final locals, and favorite is reassigned in
        // the loop, so its final value is copied into saved for the top-bar lambda.
        boolean saved = favorite;
        String couponPrice = product.getCouponPrice();
        // Both actions are remembered with viewModel and product as keys. The last argument picks
        // the behaviour: 0 for the 分享 text and 1 for the buy button.
        ProductAddToCartAction share = Ui.remember(c, () -> new ProductAddToCartAction(viewModel, context, product, 0), viewModel, product);
        ProductAddToCartAction buy = Ui.remember(c, () -> new ProductAddToCartAction(viewModel, context, product, 1), viewModel, product);
        Ui.column(Mod.of().fillMaxSize().background(AppColors.pageBackground).get(), c, page -> {
            // The star label shows saved as computed at the start of this render. After
            // toggleFavorite, it changes only when a new state with an updated favorites list is
            // rendered.
            Ui.topBar("商品详情", onBack, bar -> Ui.text(saved ? "★ 已收藏" : "☆ 收藏",
                    Mod.of().clickable(Ui.action(() -> viewModel.toggleFavorite(product))).padding(6).get(),
                    saved ? AppColors.accent : AppColors.textSecondary, 13, Graphics.FontWeight.MEDIUM, 1, bar), page);
            // weight(1) gives the list the height left after the top bar, the divider and the
            // bottom bar.
            Lazy.LazyColumn(Mod.of().fillMaxWidth().weight(1).get(), new Widgets.PaddingValues(0, 0, 0, 12), Arrangement.spacedBy(10), null,
                    Ui.callback(scope -> {
                        Lazy.Scope list = (Lazy.Scope) scope;
                        list.item(KEY_PAGER, null, null, Ui.scoped(item -> images(product, item)));
                        list.item(KEY_INFO, null, null, Ui.scoped(item -> info(product, item)));
                        // The coupon banner and the button label both depend on couponPrice. A
                        // product with a coupon price gets item 3 and the 领券购买 label; one without
                        // gets neither.
                        if (couponPrice != null) {
                            list.item(KEY_COUPON, null, null, Ui.scoped(item -> card(new CouponCardContent(viewModel, context, product), item)));
                        }
                        if (product.couponOffers != null && !product.couponOffers.isEmpty()) {
                            // Uses the same CouponCardContent class with its arguments in a
                            // different order, here for the coupon-list content rather than the
                            // banner.
                            list.item(KEY_OFFERS, null, null, Ui.scoped(item -> card(new CouponCardContent(product, viewModel, context), item)));
                        }
                        if (product.detailImages != null && !product.detailImages.isEmpty()) {
                            list.item(KEY_DETAILS, null, null, Ui.scoped(item -> details(product, item)));
                        }
                    }), page);
            Ui.divider(page);
            Ui.row(Mod.of().fillMaxWidth().background(AppColors.surface).padding(12, 8).get(), Arrangement.spacedBy(12),
                    Alignment.CENTER_VERTICALLY, page, bar -> {
                        Ui.text("分享", Mod.of().clickable(share).padding(14, 10).get(), AppColors.textPrimary, 14, Graphics.FontWeight.MEDIUM, 1, bar);
                        ShopUiHelpers.primaryButton(couponPrice != null ? "领券购买" : "去购买", buy, Mod.of().weight(1).get(), true, false, bar, 0, 24);
                    });
        });
    }

    /** The images in a pager as wide as the page and square, with "n / N" at the bottom end. */
    private static void images(ShopProduct product, Composer composer) {
        // Copies into a new list, so adding the cover below never alters product.images.
        List<String> images = new ArrayList<>();
        if (product.images != null) {
            images.addAll(product.images);
        }
        // The cover is used only when images is null or empty. For example, no images plus a cover
        // gives a one-page pager.
        if (images.isEmpty() && product.cover != null) {
            images.add(product.cover);
        }
        // With neither images nor a cover, the section draws nothing, not even the square
        // placeholder.
        if (images.isEmpty()) {
            return;
        }
        // The count is kept in a remembered AtomicInteger that is updated on every render. The
        // pager reads it through count::get, so a change in the number of images reaches the
        // existing pager state without recreating it.
        AtomicInteger count = Ui.remember(composer, AtomicInteger::new);
        count.set(images.size());
        Lazy.PagerState pager = Lazy.rememberPagerState(0, (kotlin.jvm.functions.Function0<Integer>) count::get, composer);
        Ui.box(Mod.of().fillMaxWidth().aspectRatio(1f).background(AppColors.imagePlaceholder).get(), Alignment.TOP_START, composer, box -> {
            Lazy.HorizontalPager(pager, Mod.of().fillMaxSize().get(), new ShopProductTabPage(images, product), box);
            // currentPage is zero-based, so the first of three images shows "1 / 3".
            Ui.text((pager.getCurrentPage() + 1) + " / " + images.size(),
                    Mod.of().align(Alignment.END).padding(0, 0, 12, 12).background(Graphics.withAlpha(Graphics.BLACK, 0.4f), 10).padding(8, 2).get(),
                    AppColors.onAccent, 11, null, 1, box);
        });
    }

    /** The price, the original price, the platform, the estimated rebate, the title and the shop. */
    private static void info(ShopProduct product, Composer composer) {
        String price = product.getDisplayPrice();
        String original = product.getDisplayOriginalPrice();
        String rebate = product.getEstimatedDays();
        Ui.column(Mod.of().fillMaxWidth().background(AppColors.surface).padding(16, 14).get(), Arrangement.spacedBy(8), Alignment.START, composer,
                column -> {
                    Ui.row(null, Arrangement.spacedBy(8), Alignment.BOTTOM, column, prices -> {
                        // The group keys 1 and 2 (and 3 to 8 below) differ for each branch, so
                        // each branch keeps its own slot when a value switches between null and
                        // present.
                        Ui.group(price != null ? 1 : 2, prices, g -> {
                            if (price != null) {
                                ShopUiHelpers.PriceDisplay(price, 26, 0L, g, 0, 4);
                            } else {
                                Ui.text("查实时价", null, AppColors.hintText, 15, Graphics.FontWeight.MEDIUM, 1, g);
                            }
                        });
                        // The struck-through original price shows only when it differs from the
                        // price. Price 19.9 with original 29.9 shows ¥29.9; equal values hide it;
                        // a null price with an original still shows it.
                        Ui.group(original != null && !original.equals(price) ? 3 : 4, prices, g -> {
                            if (original != null && !original.equals(price)) {
                                Ui.styledText("¥" + original, null, AppColors.textTertiary, 13, null, 1, Graphics.TextDecoration.LINE_THROUGH, -1, g);
                            }
                        });
                        ShopUiHelpers.PlatformBadge(product.platform, true, prices, 0, 0);
                    });
                    Ui.group(rebate != null ? 5 : 6, column, g -> {
                        if (rebate != null) {
                            Ui.row(null, Arrangement.spacedBy(6), Alignment.CENTER_VERTICALLY, g, row -> {
                                ShopUiHelpers.ReturnAmountText(rebate, false, row, 0, 0);
                                Ui.text("确认收货后返至钱包", null, AppColors.textTertiary, 12, null, 1, row);
                            });
                        }
                    });
                    Ui.text(product.title, null, AppColors.textPrimary, 16, Graphics.FontWeight.MEDIUM, 3, column);
                    // The group key tests only for null, but the text also needs a non-blank shop,
                    // so a blank shop takes group 7 and draws nothing.
                    Ui.group(product.shop != null ? 7 : 8, column, g -> {
                        if (product.shop != null && !product.shop.isBlank()) {
                            Ui.text(product.shop, null, AppColors.textSecondary, 12, null, 1, g);
                        }
                    });
                });
    }

    /** A card with side margins around one of the page's card contents (a Column-scope composable). */
    private static void card(Object content, Composer composer) {
        // Adds 12 of horizontal margin around the card surface; the content object is drawn inside
        // it unchanged.
        Ui.box(Mod.of().fillMaxWidth().padding(12, 0).get(), Alignment.TOP_START, composer, box ->
                ShopLayouts.cardSurface(null, 0f, content, box, 0, 3));
    }

    /** 商品详情: the detail images one under another. */
    private static void details(ShopProduct product, Composer composer) {
        // A null list falls back to an empty one, which leaves only the heading. renderProduct
        // calls this only when the list is non-empty.
        List<String> images = product.detailImages != null ? product.detailImages : Collections.emptyList();
        Ui.column(Mod.of().fillMaxWidth().background(AppColors.surface).get(), composer, column -> {
            Ui.text("商品详情", Mod.of().padding(16, 14, 16, 10).get(), AppColors.textPrimary, 15, Graphics.FontWeight.SEMI_BOLD, 1, column);
            // Each detail image is drawn full width, square and cropped, with the product title as
            // its description.
            for (String image : images) {
                Widgets.AsyncImage(image, product.title, Mod.of().fillMaxWidth().aspectRatio(1f).background(AppColors.imagePlaceholder).get(),
                        Graphics.ContentScale.CROP, column);
            }
        });
    }
}
