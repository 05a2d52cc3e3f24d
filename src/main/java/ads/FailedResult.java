/*
 * Failed ad result carrying a message for the user; two instances are equal when their messages
 * are equal, and the hash is the message's hash.
 */
package ads;

import events.IntEventWriter;

public final class FailedResult implements AdResult.Failed {
    public final String message;

    public FailedResult(String message) {
        this.message = message;
    }

    @Override
    public String getMessage() {
        return this.message;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof FailedResult)) {
            return false;
        }
        if (!kotlin.jvm.internal.Intrinsics.areEqual(this.message, ((FailedResult) obj).message)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return this.message.hashCode();
    }

    @Override
    public final String toString() {
        // The text is built by IntEventWriter.buildString from the Failed(message= prefix, the
        // message and a closing parenthesis.
        return IntEventWriter.buildString(new StringBuilder("Failed(message="), this.message, ")");
    }
}
