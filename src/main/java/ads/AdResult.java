package ads;

/** How a reward video ended: watched to the end (and on which network), closed early, or failed. */
public sealed interface AdResult permits AdResult.Verified, AdResult.Incomplete, AdResult.Failed {
    sealed interface Verified extends AdResult permits VerifiedResult {
    }

    sealed interface Incomplete extends AdResult permits IncompleteResult {
    }

    sealed interface Failed extends AdResult permits FailedResult {
        String getMessage();
    }
}
