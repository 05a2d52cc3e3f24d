/*
 * Immutable value holding a tab's label and two int resource references, one for the selected look
 * and one for the unselected look, with equality, hashing and a string form over all three fields.
 */
package app.shop.ui;

import composeutil.ComposeGroupUtil;
import strings.StringHelpers;

public final class TabItemSpec {
    public final String label;
    public final int selectedRes;
    public final int unselectedRes;

    public TabItemSpec(String label, int selectedRes, int unselectedRes) {
        this.label = label;
        this.selectedRes = selectedRes;
        this.unselectedRes = unselectedRes;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof TabItemSpec)) {
            return false;
        }
        TabItemSpec tabItemSpec = (TabItemSpec) other;
        // The label is dereferenced here and in hashCode, so a null label makes both methods
        // throw; the two resource ints are compared by value.
        if (!this.label.equals(tabItemSpec.label)) {
            return false;
        }
        if (this.selectedRes != tabItemSpec.selectedRes) {
            return false;
        }
        if (this.unselectedRes != tabItemSpec.unselectedRes) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Two specs that are equal under equals get the same hash, because both methods use the
        // same three fields.
        return Integer.hashCode(this.unselectedRes) + ComposeGroupUtil.mixHash(this.selectedRes, this.label.hashCode() * 31, 31);
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder("TabItemSpec(label=");
        sb.append(this.label);
        sb.append(", selectedRes=");
        sb.append(this.selectedRes);
        sb.append(", unselectedRes=");
        return StringHelpers.appendAndClose(sb, this.unselectedRes, ")");
    }
}
