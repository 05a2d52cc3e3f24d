package layout;

/** Stand-in for Compose's RowMeasurePolicy under an invented name; composecore.MeasurePolicy implements it. */
public interface RowMeasurePolicy {
}
