package measure;

/** Stand-in for Compose's MeasurePolicy under an invented name; composecore.MeasurePolicy implements it. */
public interface BoxMeasurePolicyRef {
}
