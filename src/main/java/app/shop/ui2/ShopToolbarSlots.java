/*
 * Holds two shared F0.c_2 slots, wrapping ComposableScreenSlots.contentPlaceholder and the
 * back-arrow content.
 */
package app.shop.ui2;

public abstract class ShopToolbarSlots {
	public static final F0.c_2 leadingSlot =
			new F0.c_2(-197462798, ComposableScreenSlots.contentPlaceholder, false);
	public static final F0.c_2 trailingSlot =
			new F0.c_2(2120654466, ShopToolbarAction.backButton, false);
}
