/*
 * Holds the data for one tile: a title, an icon resource id, an optional badge string with a
 * boolean flag, and a required click action. Equality and hashing cover all five fields.
 */
package app.shop.ui2;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

public final class KingKongSpec {
    public final String title;
    public final int iconRes;
    public final String badge;
    public final boolean badgeGold;
    public final Function0 onClick;

    /**
     * The bit with value 4 in defaultsMask drops string2: mask 4 gives a null badge, and mask 0
     * keeps string2. badgeGold is always false on this path.
     */
    public KingKongSpec(String string, int n, String string2, Function0 function0, int defaultsMask) {
        this(string, n, (defaultsMask & 4) != 0 ? null : string2, false, function0);
    }

    public KingKongSpec(String string, int n, String string2, boolean bl, Function0 function0) {
        // Only onClick is checked for null. The title and badge are stored as given.
        Intrinsics.checkNotNullParameter(function0, "onClick");
        this.title = string;
        this.iconRes = n;
        this.badge = string2;
        this.badgeGold = bl;
        this.onClick = function0;
    }

    public final boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (!(object instanceof KingKongSpec)) {
            return false;
        }
        object = (KingKongSpec)object;
        if (!Intrinsics.areEqual(this.title, ((KingKongSpec)object).title)) {
            return false;
        }
        if (this.iconRes != ((KingKongSpec)object).iconRes) {
            return false;
        }
        if (!Intrinsics.areEqual(this.badge, ((KingKongSpec)object).badge)) {
            return false;
        }
        if (this.badgeGold != ((KingKongSpec)object).badgeGold) {
            return false;
        }
        // onClick takes part in equality, so two specs with identical text are unequal when their
        // action objects are not equal.
        return Intrinsics.areEqual(this.onClick, ((KingKongSpec)object).onClick);
    }

    public final int hashCode() {
        // Calls title.hashCode() directly, so hashing needs a non-null title. A null badge
        // contributes 0.
        int n = this.title.hashCode() * 31;
        int n2 = A.n_2.e(this.iconRes, n, 31);
        String string = this.badge;
        int n3 = A.n_2.g((n2 + (string == null ? 0 : string.hashCode())) * 31, 31, this.badgeGold);
        return this.onClick.hashCode() + n3;
    }

    public final String toString() {
        return "KingKongSpec(title=" + this.title + ", iconRes=" + this.iconRes + ", badge=" + this.badge + ", badgeGold=" + this.badgeGold + ", onClick=" + this.onClick + ')';
    }
}
