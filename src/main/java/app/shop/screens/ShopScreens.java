package app.shop.screens;

import app.shop.compose.Mod;
import app.shop.compose.PriceFormat;
import app.shop.compose.Ui;
import app.takeout.TakeoutItems;
import app.theme.AppColors;
import com.pellezo.yijing.data.BulletinEntry;
import com.pellezo.yijing.data.ShopProduct;
import com.pellezo.yijing.data.TakeoutHubItem;
import composecore.Alignment;
import composecore.Arrangement;
import composecore.Composer;
import composecore.Graphics;

import java.util.List;

/** List pieces of the screens: a titled section of items, and the bulletin and takeout rows under the names the code gives them. */
public final class ShopScreens {
    private ShopScreens() {
    }

    /**
     * A titled section listing at most count items (all when count is 0 or less): bulletins and
     * takeout items as their rows, products and texts as one-line rows; a click on an item calls
     * onItemClick with it.
     */
    public static void listSection(String title, int count, List items, Object onItemClick, Object composer, int changed) {
        Composer c = Ui.composer(composer);
        int shown = count > 0 ? Math.min(count, items.size()) : items.size();
        ShopLayouts.cardSurface(null, 0f, Ui.scoped(card -> {
            Ui.text(title, Mod.of().padding(14, 12, 14, 4).get(), AppColors.textPrimary, 15, Graphics.FontWeight.SEMI_BOLD, 1, card);
            Ui.column(Mod.of().fillMaxWidth().padding(10, 4, 10, 10).get(), Arrangement.spacedBy(8), Alignment.START, card, list -> {
                for (int i = 0; i < shown; i++) {
                    Object item = items.get(i);
                    Object onClick = Ui.action(() -> Ui.invoke(onItemClick, item));
                    if (item instanceof BulletinEntry) {
                        Ui.group(1, list, g -> bulletinRow((BulletinEntry) item, onClick, g, 0));
                    } else if (item instanceof TakeoutHubItem) {
                        Ui.group(2, list, g -> takeoutHubRow((TakeoutHubItem) item, onClick, g, 0));
                    } else {
                        String text = item instanceof ShopProduct ? ((ShopProduct) item).title : String.valueOf(item);
                        Ui.group(3, list, g -> Ui.text(text, Mod.of().fillMaxWidth().clickable(onClick).padding(4, 8).get(), AppColors.textPrimary, 14,
                                null, 1, g));
                    }
                }
            });
        }), c, 0, 3);
    }

    /** A bulletin row (PriceFormat.BulletinItem). */
    public static void bulletinRow(BulletinEntry entry, Object onClick, Object composer, int changed) {
        PriceFormat.BulletinItem(entry, onClick, composer, changed);
    }

    /** A takeout item row (TakeoutItems.TakeoutItemRow). */
    public static void takeoutHubRow(TakeoutHubItem item, Object onClick, Object composer, int changed) {
        TakeoutItems.TakeoutItemRow(item, (kotlin.jvm.functions.Function0) onClick, (x0.o_2) composer, changed);
    }
}
