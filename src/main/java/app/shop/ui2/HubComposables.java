package app.shop.ui2;

public abstract class HubComposables {

    /**
     * Created once when the class initializes, then shared by every reader of the field.
     */
    public static final F0.c_2 hubLambda = new F0.c_2(-1587866383, ComposableScreenSlots.outlinedRefundFlow, false);

}
