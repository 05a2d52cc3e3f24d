/*
 * Holds five shared F0.c_2 instances, each built once at class load. Each is built from an int
 * key, a ShopToolbarAction or ComposableScreenSlots member, and false, so every caller reuses the
 * same objects.
 */
package app.shop.ui2;

public abstract class BudgetComposables {

    public static final F0.c_2 scanIcon = new F0.c_2(49621182, ShopToolbarAction.scanIcon, false);

    public static final F0.c_2 settingsIcon = new F0.c_2(-1826829131, ShopToolbarAction.settingsButton, false);

    public static final F0.c_2 withdrawAmountLabel = new F0.c_2(-795128172, ShopToolbarAction.withdrawLabel, false);

    public static final F0.c_2 jdAccountCard = new F0.c_2(900780149, ComposableScreenSlots.jdAccountCard, false);

    public static final F0.c_2 logoutLabel = new F0.c_2(876527047, ComposableScreenSlots.logoutLabel, false);

}
