/*
 * Holds the code and state strings of an authorization result as an immutable value with
 * field-wise equality, hashing and a readable string form.
 */
package api;

import app.text.StringBuilders;
import kotlin.jvm.internal.Intrinsics;

public final class WeChatAuthOutcome {

    public final String code;
    public final String state;

    public WeChatAuthOutcome(String code, String state) {
        this.code = code;
        this.state = state;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof WeChatAuthOutcome)) {
            return false;
        }
        WeChatAuthOutcome that = (WeChatAuthOutcome) other;
        // Compares the fields with Intrinsics.areEqual, so two null values count as equal.
        if (!Intrinsics.areEqual(this.code, that.code)) {
            return false;
        }
        return Intrinsics.areEqual(this.state, that.state);
    }

    @Override
    public final int hashCode() {
        // Computed as code's hash times 31 plus state's hash. Both fields must be non-null here,
        // unlike in equals.
        return this.state.hashCode() + (this.code.hashCode() * 31);
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("WeChatAuthOutcome(code=");
        sb.append(this.code);
        sb.append(", state=");
        // The state and a closing parenthesis are passed to StringBuilders.appendToString to
        // finish text such as WeChatAuthOutcome(code=c1, state=s1).
        return StringBuilders.appendToString(sb, this.state, ")");
    }
}
