package ads;

/**
 * Which ad network a strategy uses: bidding on eCPM, one network first (CSJ_FIRST is ordinal 1 and
 * YLH_FIRST ordinal 2, which the ad code relies on), or one network only.
 */
public enum AdMode {
    ECPM_BIDDING,
    CSJ_FIRST,
    YLH_FIRST,
    CSJ_ONLY,
    YLH_ONLY
}
