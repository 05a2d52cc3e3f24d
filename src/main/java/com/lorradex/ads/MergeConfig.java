/*
 * Holds the normalized settings for request merging: a mode, a maximum ad count, sort and strict
 * flags, and an optional array of allowed group ids. Every constructor funnels into the
 * five-argument one, which clamps out-of-range input. As a result, the object is immutable and its
 * predicates only ever see mode 0 to 3, sort and strict of 0 or 1, and a non-negative count.
 */
package com.lorradex.ads;

import com.lorradex.annotation.Metadata;

import java.util.Arrays;

@Metadata({0, 1, 858, 72})
public final class MergeConfig {
    public final int mode;
    public final int maxAdCount;
    public final int sort;
    public final int strict;
    public final int[] groupIds;

    public MergeConfig(int mode) {
        // Uses a count of 0, sort 0, strict 1 and no group ids.
        this(mode, 0, 0, 1);
    }

    private static int sanitizeMode(int mode) {
        // Any mode other than 1, 2 or 3 becomes 0, which isEnabled treats as merging off. For
        // example, new MergeConfig(5, -2, 7, 9) ends with mode 0, maxAdCount 0, sort 0 and strict
        // 1.
        return mode != 1 && mode != 2 && mode != 3 ? 0 : mode;
    }

    public static int normalizeStrict(int strict) {
        if (strict == 0) {
            return 0;
        }
        return 1;
    }

    public static int normalizeSort(int sort) {
        if (sort == 1) {
            return 1;
        }
        return 0;
    }

    public int getMode() {
        return mode;
    }

    public int[] getGroupIds() {
        int[] groupIds = this.groupIds;
        if (groupIds == null) {
            return null;
        }
        // Returns a clone so callers cannot change the stored array.
        return groupIds.clone();
    }

    public MergeConfig(int mode, int maxAdCount, int sort, int strict) {
        this(mode, maxAdCount, sort, strict, null);
    }

    private static int normalizeMaxAdCount(int maxAdCount) {
        return Math.max(maxAdCount, 0);
    }

    /**
     * 未配置 groupIds 时允许所有分组。
     */
    public boolean allowsGroup(int groupId) {
        int[] groupIds = this.groupIds;
        if (groupIds == null) {
            return true;
        }
        for (int id : groupIds) {
            if (id == groupId) {
                return true;
            }
        }
        return false;
    }

    public int getStrict() {
        return strict;
    }

    public int getSort() {
        return sort;
    }

    public int getMaxAdCount() {
        return maxAdCount;
    }

    public MergeConfig(int mode, int maxAdCount, int sort, int strict, int[] groupIds) {
        this.mode = sanitizeMode(mode);
        this.maxAdCount = normalizeMaxAdCount(maxAdCount);
        this.sort = normalizeSort(sort);
        this.strict = normalizeStrict(strict);
        // The array is also cloned on the way in, so later changes to the caller's array do not
        // affect allowsGroup.
        this.groupIds = groupIds == null ? null : groupIds.clone();
    }

    public boolean hasGroupIds(int[] groupIds) {
        // Arrays.equals treats two nulls as equal and compares element order, so {1,2} and {2,1}
        // differ.
        return Arrays.equals(this.groupIds, groupIds);
    }

    public boolean isCoreMode() {
        return mode == 2;
    }

    public boolean isSameMode() {
        int currentMode = mode;
        // Modes 1 and 3 both count as same mode; mode 3 is additionally the drop mode.
        return currentMode == 1 || currentMode == 3;
    }

    public boolean isEnabled() {
        return mode != 0;
    }

    public boolean isDropMode() {
        return mode == 3;
    }

    public boolean isStrictMode() {
        return strict == 1;
    }

    // Strict merging keys requests on the user's id and data hashes as well.
    public boolean isUserDataEnabled() {
        return isStrictMode();
    }
}
