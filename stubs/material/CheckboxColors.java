/*
 * Passes all twelve colours, in the same order, to composecore.Widgets.CheckboxColors.
 */
package material;

/** Stand-in for Compose Material3's CheckboxColors under an invented name (composecore.Widgets.CheckboxColors). */
public final class CheckboxColors extends composecore.Widgets.CheckboxColors {
    public CheckboxColors(long checkedMark, long uncheckedMark, long checkedBox, long uncheckedBox, long disabledCheckedBox,
            long disabledUncheckedBox, long disabledIndeterminateBox, long checkedBorder, long uncheckedBorder, long disabledBorder,
            long disabledUncheckedBorder, long disabledIndeterminateBorder) {
        super(checkedMark, uncheckedMark, checkedBox, uncheckedBox, disabledCheckedBox, disabledUncheckedBox, disabledIndeterminateBox,
                checkedBorder, uncheckedBorder, disabledBorder, disabledUncheckedBorder, disabledIndeterminateBorder);
    }
}
