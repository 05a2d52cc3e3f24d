/*
 * Marker interface with no members. ConfirmState, ConfirmedState, LoginRequiredState and
 * NoticeState implement it so they can be held as one state type.
 */
package app.shop.ui2;

public interface ShopState {
}
