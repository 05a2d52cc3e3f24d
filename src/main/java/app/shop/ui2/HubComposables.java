/*
 * Holds a single shared F0.c_2 instance, built once at class load.
 */
package app.shop.ui2;

public abstract class HubComposables {

    public static final F0.c_2 weChatLoginLabel = new F0.c_2(-1587866383, ComposableScreenSlots.weChatLoginLabel, false);

}
