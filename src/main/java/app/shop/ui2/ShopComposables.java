package app.shop.ui2;

public abstract class ShopComposables {

    /**
     * Each F0.c_2 is built once when the class initializes and then shared. Every integer passed
     * here differs from the others in this file.
     */
    public static final F0.c_2 shopHeaderLambda = new F0.c_2(793090529, ShopToolbarAction.closeScanButton, false);

    public static final F0.c_2 shopBannerLambda = new F0.c_2(-1751117919, ComposableScreenSlots.pageButtonsSlot, false);

    public static final F0.c_2 shopTabLambda = new F0.c_2(1181598024, ComposableScreenSlots.cancelButtonSlot, false);

    public static final F0.c_2 shopGridLambda = new F0.c_2(2030130861, ComposableScreenSlots.confirmButtonSlot, false);

    public static final F0.c_2 shopCardLambda = new F0.c_2(-1408364521, ComposableScreenSlots.closeButtonSlot, false);

    public static final F0.c_2 shopPriceLambda = new F0.c_2(-1580010859, ComposableScreenSlots.rescanButtonSlot, false);

    public static final F0.c_2 shopBadgeLambda = new F0.c_2(1950142016, ComposableScreenSlots.logoutSlot, false);

    public static final F0.c_2 shopFooterLambda = new F0.c_2(206768446, ComposableScreenSlots.accountLinkSlot, false);

    /** The buttons of AccountStatusContent (its notices): 关闭 and 去登录, 关闭 and 重新扫描. */
    public static final F0.c_2 loginPrimaryLabel = shopBadgeLambda;

    public static final F0.c_2 loginSecondaryLabel = shopPriceLambda;

    public static final F0.c_2 noticePrimaryLabel = shopBadgeLambda;

    public static final F0.c_2 noticeSecondaryLabel = shopFooterLambda;

}
