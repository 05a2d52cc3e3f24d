/*
 * Holds two shared F0.c_2 slots, wrapping the scanner-icon content and the first skeleton-item
 * content.
 */
package app.shop.ui2;

public abstract class EmptyStateSlots {
    public static final F0.c_2 scanBarSlot =
            new F0.c_2(-346537775, ShopToolbarAction.scanButton, false);
    public static final F0.c_2 listEmptySlot =
            new F0.c_2(-560494849, EmptyItemContent.placeholderFirst, false);
}
