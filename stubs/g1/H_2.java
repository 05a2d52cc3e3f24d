package g1;

/** Stand-in for Compose's MeasurePolicy under its R8 name; composecore.MeasurePolicy implements it. */
public interface H_2 {
}
