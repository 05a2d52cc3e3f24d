package c0;

/** Stand-in for Compose's RowMeasurePolicy under its R8 name; composecore.MeasurePolicy implements it. */
public interface S_2 {
}
