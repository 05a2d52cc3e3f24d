package layout;

/** Stand-in for Compose's ColumnMeasurePolicy under an invented name; composecore.MeasurePolicy implements it. */
public interface ColumnMeasurePolicy {
}
