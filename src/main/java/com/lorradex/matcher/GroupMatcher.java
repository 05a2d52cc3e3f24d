package com.lorradex.matcher;

import android.text.TextUtils;

import com.lorradex.adrequest.AdRequestManager;

import java.util.List;

/**
 * Finds the merge group of a queued get-ads request with the same merge key: same rit (hit
 * strategy 1) when a rit is given, else any rit (core rit, hit strategy 2).
 */
public final class GroupMatcher {
    private GroupMatcher() {
    }

    public static Result match(String rit, String mergeKey, List<String> excludeGroupIds) {
        AdRequestManager.MergeMatch match = AdRequestManager.findMatch(rit, mergeKey, excludeGroupIds);
        if (match == null) {
            return null;
        }
        return new Result(match.mergeGroupId, TextUtils.isEmpty(rit) ? 2 : 1);
    }

    /** A matched group id and how it was hit. */
    public static final class Result {
        public final String groupId;
        public final int hitStrategy;

        public Result(String groupId, int hitStrategy) {
            this.groupId = groupId;
            this.hitStrategy = hitStrategy;
        }
    }
}
