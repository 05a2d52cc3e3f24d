package ripple;

import ads.AdMode;
import ads.AdPlatform;

import java.util.Locale;

/** The ad-network choice: the strategy from the config, and which loaded ad to show. */
public final class Ripple {
    private Ripple() {
    }

    /** "csj_first", "ylh_only", ...; anything else, or nothing, is eCPM bidding. */
    public static AdMode parseMode(String strategy) {
        String name = strategy == null ? "" : strategy.trim().toUpperCase(Locale.ROOT);
        for (AdMode mode : AdMode.values()) {
            if (mode.name().equals(name)) {
                return mode;
            }
        }
        return AdMode.ECPM_BIDDING;
    }

    /**
     * The network to show among those whose ad is ready, or null when none is. The only-modes
     * take their own network alone and the first-modes prefer theirs; bidding takes the higher
     * eCPM (cents), counting an ad that reports none at unknownEcpm, and CSJ on a tie.
     */
    public static AdPlatform selectPlatform(AdMode mode, boolean ylhReady, Integer ylhEcpm, boolean csjReady, Integer csjEcpm, int unknownEcpm) {
        switch (mode) {
            case CSJ_ONLY:
                return csjReady ? AdPlatform.CSJ : null;
            case YLH_ONLY:
                return ylhReady ? AdPlatform.YLH : null;
            case CSJ_FIRST:
                return csjReady ? AdPlatform.CSJ : ylhReady ? AdPlatform.YLH : null;
            case YLH_FIRST:
                return ylhReady ? AdPlatform.YLH : csjReady ? AdPlatform.CSJ : null;
            default:
                if (csjReady && ylhReady) {
                    int csj = csjEcpm != null ? csjEcpm : unknownEcpm;
                    int ylh = ylhEcpm != null ? ylhEcpm : unknownEcpm;
                    return ylh > csj ? AdPlatform.YLH : AdPlatform.CSJ;
                }
                return csjReady ? AdPlatform.CSJ : ylhReady ? AdPlatform.YLH : null;
        }
    }
}
