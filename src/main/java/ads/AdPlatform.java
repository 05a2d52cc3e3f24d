package ads;

/**
 * Identifies which ad network produced a result, such as a verified reward.
 */
public enum AdPlatform {
    /** 穿山甲 */
    CSJ,
    /** 优量汇 */
    YLH
}
