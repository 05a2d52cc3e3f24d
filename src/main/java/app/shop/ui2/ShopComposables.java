/*
 * Holds eight shared F0.c_2 instances, built once at class load, plus four aliases. Each instance
 * comes from an int key, a ShopToolbarAction or ComposableScreenSlots member, and false. The
 * aliases let the notice and login buttons reuse them.
 */
package app.shop.ui2;

public abstract class ShopComposables {

    public static final F0.c_2 closeScanIcon = new F0.c_2(793090529, ShopToolbarAction.closeScanButton, false);

    public static final F0.c_2 cameraSettingsLabel = new F0.c_2(-1751117919, ComposableScreenSlots.cameraSettingsLabel, false);

    public static final F0.c_2 galleryPickLabel = new F0.c_2(1181598024, ComposableScreenSlots.galleryPickLabel, false);

    public static final F0.c_2 doneLabel = new F0.c_2(2030130861, ComposableScreenSlots.doneLabel, false);

    public static final F0.c_2 cancelLabel = new F0.c_2(-1408364521, ComposableScreenSlots.cancelLabel, false);

    public static final F0.c_2 goToLoginLabel = new F0.c_2(-1580010859, ComposableScreenSlots.goToLoginLabel, false);

    /**
     * closeLabel serves as the primary label of both the login pair and the notice pair below.
     */
    public static final F0.c_2 closeLabel = new F0.c_2(1950142016, ComposableScreenSlots.closeLabel, false);

    public static final F0.c_2 rescanLabel = new F0.c_2(206768446, ComposableScreenSlots.rescanLabel, false);

    /** The buttons of AccountStatusContent (its notices): 关闭 and 去登录, 关闭 and 重新扫描. */
    public static final F0.c_2 loginPrimaryLabel = closeLabel;

    /**
     * The aliases hold the very same objects as closeLabel, goToLoginLabel and rescanLabel, so
     * they compare identical by reference. They must stay declared below those fields, because
     * Java rejects a static initializer that reads a later static field by its simple name.
     */
    public static final F0.c_2 loginSecondaryLabel = goToLoginLabel;

    public static final F0.c_2 noticePrimaryLabel = closeLabel;

    public static final F0.c_2 noticeSecondaryLabel = rescanLabel;

}
