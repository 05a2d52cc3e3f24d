/*
 * Keeps five shared F0.c_2 instances, created once at class load. Each comes from an int key, a
 * ShopToolbarAction, ComposableScreenSlots or EmptyItemContent member, and false.
 */
package app.shop.ui2;

public abstract class CouponComposables {

    public static final F0.c_2 rebateStepsCard = new F0.c_2(249641004, ComposableScreenSlots.rebateStepsCard, false);

    public static final F0.c_2 searchHint = new F0.c_2(1619004603, ShopToolbarAction.searchHint, false);

    public static final F0.c_2 refreshIcon = new F0.c_2(-96593988, ShopToolbarAction.refreshIcon, false);

    public static final F0.c_2 couponFooterLambda = new F0.c_2(1830861473, EmptyItemContent.placeholderSecond, false);

    public static final F0.c_2 couponEmptyLambda = new F0.c_2(-782186349, EmptyItemContent.placeholderThird, false);

}
