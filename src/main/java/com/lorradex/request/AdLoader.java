/*
 * Merges compatible ad load requests into one network request and sends the outcome back to each
 * caller, falling back to sending a candidate on its own when asked. loadAd wraps the call in an
 * AdCandidate, checks it with AdResultFactory and hands it to MergeManager.tryMerge together with
 * an AdSelector whose validateBatch runs loadGroup and whose scoreCreative runs dispatchRequest.
 * loadGroup sends one request for a whole session, and its callback parses, distributes and
 * dispatches the fill or reports the failure for every candidate. Both callbacks remove the
 * session from the manager once they finish, and one MergeReporter collects statistics for the
 * manager, the dispatcher and this class.
 */
package com.lorradex.request;

import android.text.TextUtils;
import android.util.SparseArray;

import com.lorradex.ad.AdEvent;
import com.lorradex.ad.AdTrace;
import com.lorradex.ad.Event;
import com.lorradex.ads.AdCandidate;
import com.lorradex.ads.AdLoadDispatcher;
import com.lorradex.ads.AdLoadResult;
import com.lorradex.ads.AdRequestSession;
import com.lorradex.ads.AdResultFactory;
import com.lorradex.ads.AdSelector;
import com.lorradex.ads.FillResponse;
import com.lorradex.ads.MergeConfig;
import com.lorradex.ads.MergeManager;
import com.lorradex.ads.MergeReporter;
import com.lorradex.bridge2.HttpRequest;
import com.lorradex.bridge2.HttpResponse;
import com.lorradex.bridge2.RequestTiming;
import com.lorradex.bridge2.ResultListener;
import com.lorradex.builder.AdUnitBuilder;
import com.lorradex.cache.AdConfig;
import com.lorradex.config.AdConfigProvider;
import com.lorradex.error.ErrorMessages;
import com.lorradex.annotation.Metadata;
import com.lorradex.settings.AdSettings;
import com.lorradex.request.AdRequestInfo;
import com.lorradex.track.Tracker;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Function;

@Metadata(data = {0, 1, 402, 49})
public final class AdLoader {
    // Shared with sender and executor so that rejects, merge results and dispatches all go to one
    // reporter.
    public final MergeReporter stats = new MergeReporter();
    public final MergeManager sender = new MergeManager(stats);
    public final AdLoadDispatcher executor = new AdLoadDispatcher(stats);
    // Builds, parses and distributes requests, and also supplies the merge key; every network step
    // here goes through it.
    public final AdParser scheduler;

    public AdLoader(AdParser schedulerCall) {
        this.scheduler = schedulerCall;
    }

    // Returns true only when the merge manager accepts the request. A mode of 0, a failed result
    // check or any thrown error returns false, so the caller must load the ad itself in those
    // cases.
    public boolean loadAd(AdRequestInfo adRequestInfo, Event event, int i, RequestListener.FillCallback fillCallback, String adType, int i2, AdTrace adExt, AdSettings options) {
        try {
            MergeConfig providerAdConfig = AdConfigProvider.getMergeConfig();
            if (providerAdConfig.getMode() == 0) {
                return false;
            }
            String mergeKey = resolveMergeKey(adRequestInfo, event, providerAdConfig);
            AdCandidate adAdapter = new AdCandidate(adRequestInfo, adExt, event, fillCallback, adType, i, options, mergeKey);
            // The check uses the same merge key as the candidate, so the key is resolved first; a
            // failure is reported with its error and no merge is tried.
            AdLoadResult resultFactory = AdResultFactory.create(adRequestInfo, i, i2, mergeKey, providerAdConfig);
            if (!resultFactory.isSuccess()) {
                stats.reportReject(adAdapter, providerAdConfig, resultFactory.getError());
                return false;
            }
            return sender.tryMerge(adAdapter, resultFactory, createListener(), providerAdConfig);
        } catch (Throwable unused) {
            return false;
        }
    }

    // Returns an empty key unless merging is enabled globally, the mode is 1 or core mode is on,
    // and an event exists; a null result from the scheduler also yields an empty key.
    private String resolveMergeKey(AdRequestInfo adRequestInfo, Event event, MergeConfig mergeConfig) {
        if (!AdConfig.isMergeEnabled() || (mergeConfig.getMode() != 1 && !mergeConfig.isCoreMode()) || event == null) {
            return "";
        }
        Event.Result adProviderWrapper = scheduler.getMergeResult(adRequestInfo, event);
        return adProviderWrapper == null ? "" : adProviderWrapper.getCode();
    }

    private AdSelector createListener() {
        return new AdSelector() {
            @Override
            public boolean validateBatch(AdRequestSession session, List<AdCandidate> list) {
                return AdLoader.this.loadGroup(session, list);
            }

            @Override
            public int scoreCreative(AdCandidate adCandidate) {
                return AdLoader.this.dispatchRequest(adCandidate);
            }
        };
    }

    // The first candidate is the template for the merged request, and its ad count is replaced by
    // the session's used weight. For example, three candidates with a total weight of 5 send one
    // request for 5 ads.
    private boolean loadGroup(AdRequestSession adMergeSession, List<AdCandidate> list) {
        if (adMergeSession == null || list == null || list.isEmpty()) {
            return false;
        }
        AdCandidate adAdapter = list.get(0);
        if (adAdapter == null || adAdapter.getRequestInfo() == null) {
            return false;
        }
        AdRequestInfo adRequestInfo = AdUnitBuilder.from(adAdapter.getRequestInfo()).setAdCount(adMergeSession.getUsedWeight()).build();
        try {
            HttpRequest createTask = createTask(adAdapter, adRequestInfo);
            if (createTask == null) {
                return false;
            }
            // The session token is also the key passed to enqueueUnique below, so the request
            // carries no header with that name.
            createTask.removeHeader(adMergeSession.getToken());
            attachMergeInfo(createTask, adAdapter);
            long currentTimeMillis = System.currentTimeMillis();
            // The start time is taken before queuing, so the reported network time includes any
            // wait in the queue.
            boolean enqueueUnique = createTask.enqueueUnique(adMergeSession.getToken(), createLoadCallback(adMergeSession, list, adAdapter, adRequestInfo, createTask, currentTimeMillis));
            // Flushes only when the request was actually queued; a rejected duplicate returns
            // false, which the merge manager sees.
            if (enqueueUnique) {
                flushScheduler();
            }
            return enqueueUnique;
        } catch (Throwable unused) {
            return false;
        }
    }

    // Flags the event while the request is built and restores its previous state afterwards.
    private HttpRequest createTask(AdCandidate adAdapter, AdRequestInfo adRequestInfo) {
        Event event = adAdapter.getEvent();
        boolean wasCancelled = event != null && event.cancelled;
        try {
            if (event != null) {
                event.cancelled = true;
            }
            // Gets a listener that does nothing because results come back through the merged
            // ResultListener, not through each caller's own fill callback.
            return this.scheduler.createRequest(adRequestInfo, event, adAdapter.getSlotType(), createEmptyListener(), adAdapter.getAdUnitId(), 5, adAdapter.getTrace(), adAdapter.getSettings());
        } finally {
            if (event != null) {
                event.cancelled = wasCancelled;
            }
        }
    }

    // Both methods ignore their input, so the scheduler's own callbacks have no effect on a merged
    // request.
    private RequestListener.FillCallback createEmptyListener() {
        return new RequestListener.FillCallback() {
            @Override
            public void onError(int i, String str, AdTrace adExt) {
            }

            @Override
            public void onAdLoaded(AdEvent showEvent, AdTrace adExt) {
            }
        };
    }

    // The callback closes over the session, the candidate list, the template candidate, the
    // rebuilt request info, the request and the start time, so one instance serves a single merged
    // request.
    private ResultListener createLoadCallback(AdRequestSession adMergeSession, List<AdCandidate> list, AdCandidate adAdapter, AdRequestInfo adRequestInfo, HttpRequest httpRequest, long requestStartTime) {
        @Metadata(data = {0, 1, 402, 434})
        class MergedLoadCallback implements ResultListener, Function {
            public Object ats_proxy_ref;

            @Override
            public void onSuccess(HttpResponse httpResponse) {
                try {
                    long currentTimeMillis = System.currentTimeMillis();
                    FillResponse fillResponse = AdLoader.this.scheduler.parseResponse(httpResponse, adRequestInfo, adAdapter.getEvent());
                    // Splits the fill among the candidates before the executor dispatches it, so
                    // each candidate has its share when it is notified.
                    AdLoader.this.scheduler.distribute(list, fillResponse);
                    AdLoader.this.executor.dispatch(list, fillResponse, AdLoader.this.scheduler.buildResponseInfo(httpRequest, httpResponse, currentTimeMillis), adMergeSession, AdLoader.this.computeDuration(httpResponse), currentTimeMillis);
                    Tracker.onLoaded();
                } finally {
                    // Runs in finally so the session is released even when parsing or dispatch
                    // throws.
                    AdLoader.this.sender.removeSession(adMergeSession.getId());
                }
            }

            @Override
            public void onError(int i, String str, Throwable th) {
                long currentTimeMillis = System.currentTimeMillis();
                int errorCode = AdLoader.this.mapErrorCode(i, th);
                String errorMessage = AdLoader.this.resolveErrorMessage(i, str, errorCode, th);
                // A full ready queue (-18) reschedules each candidate's trace before the failure
                // is passed on to the callers.
                if (errorCode == -18) {
                    AdLoader.this.scheduleRequests(list);
                }
                try {
                    AdLoader.this.notifyRequestsFailed(list, errorCode, errorMessage);
                } finally {
                    // Reports and releases the session in finally, so a throwing error callback
                    // cannot keep the session open.
                    AdLoader.this.reportFailure(adMergeSession, list, errorCode, Math.max(currentTimeMillis - requestStartTime, 0L), currentTimeMillis);
                    AdLoader.this.sender.removeSession(adMergeSession.getId());
                }
            }

            // Keeps the proxy reference handed over in a SparseArray tagged -6.
            @Override
            public Object apply(Object obj) {
                if (obj instanceof SparseArray) {
                    SparseArray sparseArray = (SparseArray) obj;
                    if ((sparseArray.get(0) instanceof Integer) && ((Integer) sparseArray.get(0)).intValue() == -6) {
                        this.ats_proxy_ref = sparseArray.get(1);
                    }
                }
                return null;
            }
        }
        return new MergedLoadCallback();
    }

    // Handles a candidate sent on its own by dispatchRequest and delivers the result to that
    // candidate's own callback.
    private ResultListener createRetryCallback(final AdCandidate adAdapter, final HttpRequest httpRequest) {
        @Metadata(data = {0, 1, 402, 778})
        class SingleLoadCallback implements ResultListener, Function {
            public Object ats_proxy_ref;

            @Override
            public void onSuccess(HttpResponse httpResponse) {
                // Acts only when the manager has no active session under the candidate's group id;
                // otherwise the response is dropped here.
                if (!AdLoader.this.sender.hasActiveSession(adAdapter.getGroupId())) {
                    try {
                        AdLoader.this.scheduler.handleResponse(httpRequest, httpResponse, adAdapter.getTrace(), adAdapter.getCallback(), adAdapter.getRequestInfo(), adAdapter.getEvent(), adAdapter.getSlotType(), 5);
                    } finally {
                        AdLoader.this.sender.removeSession(adAdapter.getGroupId());
                    }
                }
            }

            @Override
            public void onError(int i, String str, Throwable th) {
                if (!AdLoader.this.sender.hasActiveSession(adAdapter.getGroupId())) {
                    try {
                        AdLoader.this.scheduler.handleError(i, str, th, adAdapter.getTrace(), adAdapter.getCallback());
                    } finally {
                        AdLoader.this.sender.removeSession(adAdapter.getGroupId());
                    }
                }
            }

            // Keeps the proxy reference handed over in a SparseArray tagged -6.
            @Override
            public Object apply(Object obj) {
                if (obj instanceof SparseArray) {
                    SparseArray sparseArray = (SparseArray) obj;
                    if ((sparseArray.get(0) instanceof Integer) && ((Integer) sparseArray.get(0)).intValue() == -6) {
                        this.ats_proxy_ref = sparseArray.get(1);
                    }
                }
                return null;
            }
        }
        return new SingleLoadCallback();
    }

    // Does nothing unless the request, the candidate and its config are present. A missing params
    // map is replaced with a new one, and the map is always written back with setParams.
    private void attachMergeInfo(HttpRequest httpRequest, AdCandidate adAdapter) {
        if (httpRequest != null) {
            if (adAdapter != null && adAdapter.getConfig() != null) {
                Map<String, Object> params = httpRequest.getParams();
                Map<String, Object> hashMap = params == null ? new HashMap<>() : params;
                hashMap.put("is_get_ads", Boolean.TRUE);
                hashMap.put("get_ads_rit", ritOf(adAdapter.getRequestInfo()));
                hashMap.put("get_ads_request_ts", Long.valueOf(System.currentTimeMillis()));
                hashMap.put("can_merge_same_rit_request", Boolean.TRUE);
                // The merge key comes from the candidate's config encoding, not from the key
                // resolved in loadAd.
                hashMap.put("get_ads_merge_key", adAdapter.getConfig().encode());
                hashMap.put("get_ads_merge_group_id", adAdapter.getGroupId());
                httpRequest.setParams(hashMap);
            }
        }
    }

    // Every candidate is counted as a callback error with no material. The network time is
    // measured from the request start and the local time from the moment the callback fired.
    private void reportFailure(AdRequestSession adMergeSession, List<AdCandidate> list, int errorCode, long networkTime, long startTime) {
        MergeReporter.MergeStats statsRecord = new MergeReporter.MergeStats();
        statsRecord.result = "fail";
        statsRecord.failReason = "network_failed";
        statsRecord.logicalCount = list == null ? 0 : list.size();
        // Without a session the weight is recomputed from the candidates themselves.
        statsRecord.requestedMaterialCount = adMergeSession == null ? countRequestWeight(list) : adMergeSession.getUsedWeight();
        statsRecord.callbackSuccessCount = 0;
        statsRecord.returnedMaterialCount = 0;
        statsRecord.availableMaterialCount = 0;
        statsRecord.callbackErrorCount = statsRecord.logicalCount;
        // A zero code is stored as -15 so that the report always shows a failure code.
        if (errorCode == 0) {
            errorCode = -15;
        }
        statsRecord.errorCode = errorCode;
        statsRecord.networkDuration = Math.max(networkTime, 0);
        statsRecord.localProcessDuration = Math.max(System.currentTimeMillis() - startTime, 0);
        this.stats.reportMergeResult(adMergeSession, statsRecord);
    }

    // Each candidate counts its ad count, with a minimum of 1; a null candidate or request info
    // counts 1. For example, ad counts 3 and 0 plus a null candidate give 3 + 1 + 1 = 5.
    private int countRequestWeight(List<AdCandidate> list) {
        int i = 0;
        for (int i2 = 0; list != null && i2 < list.size(); i2++) {
            AdCandidate adAdapter = list.get(i2);
            int i3 = 1;
            if (!(adAdapter == null || adAdapter.getRequestInfo() == null)) {
                i3 = Math.max(adAdapter.getRequestInfo().getAdCount(), 1);
            }
            i += i3;
        }
        return i;
    }

    // Uses wait time minus TLS time when both are positive; for example, a wait of 120 and a TLS
    // time of 30 give 90. Otherwise it falls back to the response's total duration, and every
    // result is clamped at 0.
    private long computeDuration(HttpResponse httpResponse) {
        if (httpResponse == null) {
            return 0;
        }
        try {
            RequestTiming timing = httpResponse.getTiming();
            if (timing == null || timing.getWaitTime() <= 0 || timing.getTlsTime() <= 0) {
                return Math.max(httpResponse.getDuration(), 0);
            }
            return Math.max(timing.getWaitTime() - timing.getTlsTime(), 0);
        } catch (Throwable unused) {
            return 0;
        }
    }

    private void notifyRequestsFailed(List<AdCandidate> list, int i, String str) {
        if (list == null) {
            return;
        }
        // Each delivery is guarded, so one throwing candidate cannot stop the others from getting
        // the error.
        for (int i2 = 0; i2 < list.size(); i2++) {
            AdCandidate adAdapter = list.get(i2);
            if (adAdapter != null) {
                try {
                    adAdapter.deliverError(i, str);
                } catch (Throwable unused) {
                }
            }
        }
    }

    // A nonzero transport code is passed through unchanged. With code 0 the throwable's message
    // selects the value: "request_drop_intercept" gives -8, "ready queue max count exceeded" gives
    // -18, any other throwable gives 602, and no throwable gives -15.
    private int mapErrorCode(int i, Throwable th) {
        int i2 = -15;
        if (i != 0) {
            return i;
        }
        String message = th == null ? null : th.getMessage();
        if (TextUtils.equals("request_drop_intercept", message)) {
            return -8;
        }
        if (TextUtils.equals("ready queue max count exceeded", message)) {
            return -18;
        }
        if (th != null) {
            i2 = 602;
        }
        return i2;
    }

    // A nonzero code with a non-empty text keeps that text. The mapped codes -8 and -18 always use
    // the table message, and otherwise the throwable's message is used, or the table message when
    // that is empty.
    private String resolveErrorMessage(int i, String str, int i2, Throwable th) {
        if (i != 0 && !TextUtils.isEmpty(str)) {
            return str;
        }
        if (i2 == -8 || i2 == -18) {
            return ErrorMessages.getMessage(i2);
        }
        String message = th == null ? null : th.getMessage();
        return TextUtils.isEmpty(message) ? ErrorMessages.getMessage(i2) : message;
    }

    // Returns 0 for a null candidate or a thrown error, 2 when the scheduler builds no request,
    // and 1 once the request is queued. Unlike loadGroup, it uses the candidate's own request info
    // and callback, and it queues without a uniqueness key.
    private int dispatchRequest(AdCandidate adAdapter) {
        if (adAdapter == null) {
            return 0;
        }
        try {
            HttpRequest createRetryRequest = this.scheduler.createRequest(adAdapter.getRequestInfo(), adAdapter.getEvent(), adAdapter.getSlotType(), adAdapter.getCallback(), adAdapter.getAdUnitId(), 5, adAdapter.getTrace(), adAdapter.getSettings());
            if (createRetryRequest == null) {
                return 2;
            }
            attachMergeInfo(createRetryRequest, adAdapter);
            createRetryRequest.enqueue(createRetryCallback(adAdapter, createRetryRequest));
            flushScheduler();
            return 1;
        } catch (Throwable unused) {
            return 0;
        }
    }

    private void scheduleRequests(List<AdCandidate> list) {
        if (list != null) {
            for (AdCandidate candidate : list) {
                if (candidate != null) {
                    this.scheduler.reschedule(candidate.getTrace());
                }
            }
        }
    }

    // A null request info maps to an empty code id.
    private String ritOf(AdRequestInfo adRequestInfo) {
        return adRequestInfo == null ? "" : adRequestInfo.getCodeId();
    }

    // Errors from flushing are swallowed, so a request that is already queued still counts as
    // sent.
    private void flushScheduler() {
        try {
            this.scheduler.flush();
        } catch (Throwable unused) {
        }
    }
}
