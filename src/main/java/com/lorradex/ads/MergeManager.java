/*
 * Decides whether a new ad candidate joins an existing merge session or starts one, keeping live
 * sessions in a concurrent map keyed by session id. tryMerge runs findAndMerge, which asks
 * GroupMatcher for a matching session and merges the candidate when that session accepts it. A
 * busy session gets one more claim attempt. When no session exists or none accepts, the candidate
 * registers as the leader of a new session. Merging holds the session's claim and takes the added
 * candidate back out on failure, and each decision is sent to the MergeReporter.
 */
package com.lorradex.ads;

import android.text.TextUtils;

import com.lorradex.annotation.Metadata;
import com.lorradex.error.ErrorMessages;
import com.lorradex.matcher.GroupMatcher;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ConcurrentHashMap;

@Metadata({0, 1, 858, 178})
public final class MergeManager {
    // Sessions are added by registerLeader and removed by removeSession or when leader
    // registration does not succeed.
    public final ConcurrentHashMap<String, AdRequestSession> sessions = new ConcurrentHashMap<>();
    public final MergeReporter reporter;

    public boolean tryMerge(AdCandidate candidate, AdLoadResult context, AdSelector executor, MergeConfig config) {
        if (config != null && config.isEnabled() && candidate != null && executor != null) {
            try {
                if (!isMergeable(context)) {
                    return false;
                }
                // Outcome codes 0 and 4 fall through to registerLeader. Any exception anywhere in
                // the flow makes the result false.
                MergeOutcome outcome = findAndMerge(candidate, context, executor, config);
                int code = outcome.code;
                if (code == 1) {
                    return true;
                }
                if (code == 2) {
                    // For a busy session, retries once against the outcome's group id. A second
                    // failure, including a second busy result, returns false and is reported as
                    // claim_failed.
                    boolean claimed = claimSession(candidate, context, outcome.groupId, executor, config);
                    if (!claimed) {
                        reportDecision(candidate, config, "fallback", "claim_failed", context);
                    }
                    return claimed;
                }
                if (code == 3) {
                    reportDecision(candidate, config, "fallback", "merge_failed", context);
                    return false;
                }
                return registerLeader(candidate, context, executor, config);
            } catch (Throwable e) {
                return false;
            }
        }
        return false;
    }

    public void removeSession(String groupId) {
        if (!TextUtils.isEmpty(groupId)) {
            sessions.remove(groupId);
        }
    }

    private boolean registerLeader(AdCandidate candidate, AdLoadResult context, AdSelector executor,
            MergeConfig config) {
        // The session is built from the loaded ad and the config. If it refuses this first
        // candidate, no leader is registered.
        AdRequestSession session = new AdRequestSession(context.getAd(), config);
        if (!session.addCreative(candidate)) {
            reportDecision(candidate, config, "fallback", "max_ad_count_exceeded", context);
            return false;
        }
        // The session stays in the map while scoreCreative runs. Unless scoreCreative returns 1,
        // the session is removed again and the candidate taken back out. A result of 2 still
        // returns true; any other value returns false.
        this.sessions.put(session.getId(), session);
        int result = executor.scoreCreative(candidate);
        if (result == 1) {
            reportDecision(candidate, config, config.isDropMode() ? "drop_candidate_registered" : "leader_registered",
                    "", context);
            return true;
        }
        reportDecision(candidate, config, "fallback",
                result == 2 ? "leader_handled_without_queue" : "leader_register_failed", context);
        this.sessions.remove(session.getId());
        session.removeCreative(candidate);
        return result == 2;
    }

    public boolean hasActiveSession(String groupId) {
        if (TextUtils.isEmpty(groupId)) {
            return false;
        }
        AdRequestSession session = sessions.get(groupId);
        return session != null && session.isActive();
    }

    private AdRequestSession findSessionByKey(AdLoadResult context, String groupId) {
        ArrayList<String> groupIds;
        if (!TextUtils.isEmpty(groupId)) {
            groupIds = new ArrayList<>();
            groupIds.add(groupId);
        } else {
            groupIds = null;
        }
        return findSession(context, groupIds);
    }

    private int hitStrategyOf(AdLoadResult context) {
        if (context != null && context.getAd() != null) {
            return context.getAd().getType();
        }
        return 0;
    }

    private AdRequestSession findSession(AdLoadResult context, List<String> groupIds) {
        AdRecord requestConfig = context.getAd();
        // A match whose id is not in the map yields null. A found session has its record type set
        // to the matcher's hit strategy.
        GroupMatcher.Result match = GroupMatcher.match(requestConfig.getRit(), requestConfig.encode(), groupIds);
        if (match != null && !TextUtils.isEmpty(match.groupId)) {
            AdRequestSession session = sessions.get(match.groupId);
            if (session != null) {
                session.setRecordType(match.hitStrategy);
            }
            return session;
        }
        return null;
    }

    private boolean claimSession(AdCandidate candidate, AdLoadResult context, String groupId, AdSelector executor,
            MergeConfig config) {
        AdRequestSession session = findSessionByKey(context, groupId);
        // Only a completed merge counts. A session that is not found, no longer accepts the
        // candidate, or is busy again gives false.
        return session != null && session.canAccept(candidate)
                && mergeInto(candidate, session, context, executor, config).code == 1;
    }

    private MergeOutcome mergeInto(AdCandidate candidate, AdRequestSession session, AdLoadResult context,
            AdSelector executor, MergeConfig config) {
        if (config.isDropMode()) {
            // 丢弃模式：命中已排队的候选后直接以 -20 错误回调
            if (candidate.deliverError(-20, ErrorMessages.getMessage(-20))) {
                candidate.setGroupId(session.getId());
                reporter.reportMergeDrop(candidate, config, "matched_queued_candidate", hitStrategyOf(context), -20);
                return MergeOutcome.merged(session.getId());
            }
            return MergeOutcome.failed(session.getId());
        }
        // A failed tryClaim returns busy. Once the claim is taken, every path below ends with
        // resetClaim.
        if (!session.tryClaim()) {
            return MergeOutcome.busy(session.getId());
        }
        boolean dispatched = false;
        boolean added = false;
        MergeOutcome outcome;
        try {
            if (!session.addCreative(candidate)) {
                outcome = MergeOutcome.failed(session.getId());
            } else {
                added = true;
                if (!executor.validateBatch(session, session.getCreatives())) {
                    outcome = MergeOutcome.failed(session.getId());
                } else {
                    dispatched = true;
                    session.markReported();
                    session.setRecordType(hitStrategyOf(context));
                    reportDecision(candidate, config, "merged", "", context);
                    outcome = MergeOutcome.merged(session.getId());
                }
            }
        } catch (Throwable e) {
            // On an exception, the candidate is taken out if it was added, the claim is released,
            // and the exception is rethrown for tryMerge to catch.
            if (!dispatched && added) {
                session.removeCreative(candidate);
            }
            session.resetClaim();
            throw e;
        }
        // A candidate that was added but failed validateBatch is removed, so a rejected candidate
        // does not stay in the session.
        if (added && !dispatched) {
            session.removeCreative(candidate);
        }
        session.resetClaim();
        return outcome;
    }

    private boolean isMergeable(AdLoadResult context) {
        return context != null && context.isSuccess() && context.getAd() != null;
    }

    private void reportDecision(AdCandidate candidate, MergeConfig config, String action, String reason,
            AdLoadResult context) {
        reporter.reportMergeDecision(candidate, config, action, reason, hitStrategyOf(context));
    }

    public MergeManager(MergeReporter reporter) {
        // A null reporter is replaced by a new MergeReporter, so reporter is never null.
        this.reporter = reporter == null ? new MergeReporter() : reporter;
    }

    /**
     * 依次查找可接纳该候选的 session，不接纳的 session 加入排除列表后继续查找。
     */
    private MergeOutcome findAndMerge(AdCandidate candidate, AdLoadResult context, AdSelector executor,
            MergeConfig config) {
        ArrayList<String> skippedGroupIds = null;
        boolean sawSession = false;
        while (true) {
            // Each non-accepting session's id is added to the list given to GroupMatcher before
            // the next lookup. Once any session has been seen, sawSession turns the final empty
            // result into code 4 instead of 0.
            AdRequestSession session = findSession(context, skippedGroupIds);
            if (session == null) {
                if (sawSession) {
                    return MergeOutcome.noAcceptingSession();
                }
                return MergeOutcome.noSession();
            }
            if (session.canAccept(candidate)) {
                return mergeInto(candidate, session, context, executor, config);
            }
            if (skippedGroupIds == null) {
                skippedGroupIds = new ArrayList<>();
            }
            skippedGroupIds.add(session.getId());
            sawSession = true;
        }
    }

    /**
     * 合并结果：0 无 session，1 已合并，2 session 忙，3 合并失败，4 无可接纳的 session。
     */
    @Metadata({0, 1, 858, 698})
    public static final class MergeOutcome {
        public final int code;
        // Null for outcomes 0 and 4; otherwise the id of the session involved.
        public final String groupId;

        public static MergeOutcome noSession() {
            return new MergeOutcome(0, null);
        }

        public static MergeOutcome busy(String groupId) {
            return new MergeOutcome(2, groupId);
        }

        public static MergeOutcome merged(String groupId) {
            return new MergeOutcome(1, groupId);
        }

        public static MergeOutcome noAcceptingSession() {
            return new MergeOutcome(4, null);
        }

        private MergeOutcome(int code, String groupId) {
            this.code = code;
            this.groupId = groupId;
        }

        public static MergeOutcome failed(String groupId) {
            return new MergeOutcome(3, groupId);
        }
    }
}
