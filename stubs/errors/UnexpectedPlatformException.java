package errors;

import kotlin.NoWhenBranchMatchedException;

/** Stand-in name for kotlin.NoWhenBranchMatchedException (an exhaustive when that found no branch). */
public class UnexpectedPlatformException extends NoWhenBranchMatchedException {
    public UnexpectedPlatformException(int unused) {
        super();
    }
}
