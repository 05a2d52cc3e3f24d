package c0;

/** Stand-in for Compose's ColumnMeasurePolicy under its R8 name; composecore.MeasurePolicy implements it. */
public interface u_2 {
}
