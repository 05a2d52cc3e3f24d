package s4;

/** Stand-in name for kotlin.Unit; a is its INSTANCE. */
public class y_2 {
    public static final kotlin.Unit a = kotlin.Unit.INSTANCE;
}
