/*
 * Warms Android WebViews ahead of use along two independent paths. Start, click and the fallback
 * call go through scheduleRun, guarded by the loading flag, and end in startPreheat, which loads a
 * remotely configured URL into a throwaway view and only reports the result. Show and close go
 * through preheat, guarded by inUse and the generation counter, and end in buildPreheatView. That
 * path keeps the loaded view in readyView until takePreheated hands it to a landing page whose
 * stripped URL matches. Completion callbacks race with timeout runnables through a shared done
 * flag, landing-page callbacks from an older generation are dropped, and outcomes are reported as
 * stats_web_preheat_info events.
 */
package com.lorradex.webpreheat;

import android.text.TextUtils;
import com.lorradex.ad.AdConfig;
import com.lorradex.ad.AdData;
import com.lorradex.ad.AdExtras;
import com.lorradex.ad.AdPageHelper;
import com.lorradex.adclick.AdClickHelper;
import com.lorradex.util.AdUrlUtils;
import com.lorradex.base.AppContext;
import com.lorradex.base.PreheatSwitch;
import com.lorradex.config.RemoteConfig;
import com.lorradex.device.DeviceCheck;
import com.lorradex.dispatch.ActionDispatcher;
import com.lorradex.executor.BackgroundExecutor;
import com.app.thread.MainHandler;
import com.lorradex.report.EventReporter;
import com.lorradex.task.NamedTask;
import com.lorradex.web.WebViewBinder;
import com.lorradex.webtask.PreheatWebTask;
import com.lorradex.webview.SSWebView;
import compose.ComposerEffects;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;
import org.json.JSONObject;
import util.IntEventWriter;

/**
 * WebView 预热管理器。
 * <p>
 * 在广告各时机按 {@link AdConfig} 的开关与延时预热落地页 WebView，
 * 预热完成的 View 由 {@link #takePreheated(String)} 按 URL 比对后取用；
 * 另有兜底预热（场景 1），加载远端配置的预热 url。预热结果与耗时通过埋点上报。
 * </p>
 */
public class WebPreheatManager {

    /**
     * Eager singleton; all preheat state lives on this one instance, reached through getInstance.
     */
    private static final WebPreheatManager INSTANCE = new WebPreheatManager();

    /** 防重：某个时机任务排队/执行期间置 true，复位后才允许下一次。 */
    private final AtomicBoolean loading = new AtomicBoolean(false);
    /**
     * Guards pendingTask together with the loading flag, so scheduling, cancelling and claiming a
     * fallback task see them change together.
     */
    private final Object lock = new Object();

    /** 待执行的兜底预热任务。 */
    private volatile Runnable pendingTask;
    /**
     * Cost in milliseconds of the last successful fallback-path preheat, or -1 when none is
     * waiting to be read; written by startPreheat's completion callback.
     */
    private volatile long pendingTime = -1;
    /** 兜底预热完成时的触发场景。 */
    private volatile int pendingId = -1;

    /**
     * 读取并清空本次预热耗时。
     */
    public long takePendingTime() {
        // Read-and-clear: a second call returns -1 until another startPreheat run completes.
        long t = pendingTime;
        pendingTime = -1;
        return t;
    }

    /**
     * 读取并清空本次预热命中的时机类型。
     */
    public int takePendingId() {
        // Same read-and-clear contract as takePendingTime; returns the scene id (1, 2 or 3) that
        // was passed to startPreheat, or -1.
        int i = pendingId;
        pendingId = -1;
        return i;
    }

    // ---- 兜底预热 ----
    private volatile HttpProtocol task;
    /**
     * Listener and task of the in-flight startPreheat run; cleared when it completes, times out,
     * fails or finds no URL.
     */
    private volatile PreheatWebTask backupTask;
    // ---- 落地页预热 ----
    private volatile String url;
    /** 预热完成、等待被落地页消费的 WebView。 */
    private volatile SSWebView readyView;
    /** 正在预热中的 WebView。 */
    private volatile SSWebView preloadView;
    /** 当前落地页预热绑定的监听器。 */
    private volatile HttpProtocol activeTask;

    /**
     * 消费后复位。
     */
    public void resetLoading() {
        // Re-arms scheduleRun. A successful startPreheat leaves loading set, so no start, click or
        // fallback preheat is scheduled until this or cancelPending runs.
        loading.set(false);
    }

    /**
     * 广告加载开始。
     */
    public void onAdStart(AdData data) {
        // Only category-2, style-9 ads schedule a start-time preheat; show and close skip this
        // check and rely on getPreheatUrl instead.
        if (!isPreheatable(data)) {
            return;
        }
        AdConfig config = data == null ? null : data.getPreheatConfig();
        if (config != null && config.isStartPreheatEnabled()) {
            // Scene 3 goes through scheduleRun, so it ends in startPreheat with the remote preload
            // URL, not in a landing-page view.
            scheduleRun(data, 3, config.getSceneThreeDelay());
        }
    }

    /**
     * 关闭广告。
     */
    public void onAdClose(AdData data) {
        // There is no isPreheatable or loading check here; preheat is keyed only on a non-empty
        // landing URL.
        AdConfig config = data == null ? null : data.getPreheatConfig();
        if (config != null && config.isClosePreheatEnabled()) {
            // 替换掉当前已有的预热 View
            preheat(data, 3, config.getSceneThreeDelay(), true);
        }
    }

    /**
     * 广告展示。
     */
    public void onAdShow(AdData data) {
        AdConfig config = data == null ? null : data.getPreheatConfig();
        if (config != null && config.isShowPreheatEnabled()) {
            // replaceExisting is false, so when a view is already building or ready this call is
            // dropped inside preheat rather than replacing it.
            preheat(data, 2, config.getSceneTwoDelay(), false);
        }
    }

    /**
     * 取得用于预热与比对的落地页 URL（已去除 query 与 fragment）。
     *
     * @return 落地页 URL，不支持预热时返回 null
     */
    public String getPreheatUrl(AdData data) {
        if (data == null)
            return null;
        // Types 7 and 8 with page type 3 take the page URL; other ads fall through to the ext JSON
        // check.
        int adType = AdUrlUtils.getAdType(data);
        boolean supportsUrls = adType == 7 || adType == 8;
        if (supportsUrls && AdPageHelper.getPageType(data) == 3) {
            return stripUrl(AdPageHelper.getPageUrl(data));
        }

        JSONObject input = data.getExtJson();
        if (input != null) {
            // optInt yields 0 when the key is absent, which matches neither accepted value, so
            // such ads return null.
            int flag = input.optInt("agg_page_biz_type");
            if (flag == 1 || flag == 2) {
                return stripUrl(data.getUrl());
            }
        }

        return null;
    }

    /**
     * 点击广告。
     */
    public void onAdClick(AdData data) {
        if (!isPreheatable(data)) {
            return;
        }

        AdConfig config = data == null ? null : data.getPreheatConfig();
        if (config != null && config.isClickPreheatEnabled()) {
            // Mirrors onAdStart but with the scene-2 id and delay.
            scheduleRun(data, 2, config.getSceneTwoDelay());
        }
    }

    /**
     * 取消尚未执行的兜底预热任务并复位 loading，不影响正在执行的预热。
     */
    public void cancelPending() {
        // Pending tasks are only queued under strategy 1.
        if (AdConfig.getPreheatStrategy() != 1) {
            return;
        }

        Runnable p;
        // pendingTask is taken and cleared under the lock, so a concurrent claimTask either claims
        // it first (and this returns early) or finds it gone and skips the preheat.
        synchronized (lock) {
            p = pendingTask;
            if (p == null) {
                return;
            }
            // Once pendingTask is null, a copy of p that still runs stops at isSameTask or
            // claimTask, so clearing the field is what cancels it.
            pendingTask = null;
            loading.set(false);
        }
        MainHandler.get().removeCallbacks(p);
    }

    public static WebPreheatManager getInstance() {
        return INSTANCE;
    }

    private WebPreheatManager() {
        // 私有构造，外部只能持单例引用
    }

    /**
     * 是否为可预热的广告。
     *
     * @param data 广告数据
     * @return true 表示支持预热；否则应直接跳过
     */
    public static boolean isPreheatable(AdData data) {
        // Null data is rejected first so the AdExtras lookups never see null.
        return data != null
                && AdExtras.getAdCategory(data) == 2
                && AdExtras.getAdStyle(data) == 9;
    }

    /**
     * 兜底预热（场景 1），仅在预热策略为 1 时触发。
     */
    public void preheatFallback() {
        // Strategy is re-read in claimTask, so switching away from 1 during the delay still stops
        // the run.
        if (AdConfig.getPreheatStrategy() != 1) {
            return;
        }
        // startPreheat gets null data, so its report goes out through the data-less EventReporter
        // overload.
        scheduleRun(null, 1, AdConfig.getFallbackDelay());
    }

    /**
     * 落地页预热入口，处理延迟和替换逻辑。
     *
     * @param replaceExisting 是否先销毁当前已存在的预热 View
     */
    private void preheat(AdData data, int typeId, long delay, boolean replaceExisting) {
        // The disable switch and an empty URL are checked on the calling thread before anything is
        // posted.
        if (PreheatSwitch.isDisabled()) {
            return;
        }
        String preheatUrl = getPreheatUrl(data);
        if (TextUtils.isEmpty(preheatUrl)) {
            return;
        }

        Runnable runnable = new Runnable() {
            @Override
            public void run() {
                // Clearing first releases inUse, so the close path can start a fresh build even
                // while an older view is loading or ready.
                if (replaceExisting) {
                    clearAll("destroy reheat replaces existing slot");
                }

                // Only one landing view may be building or ready at a time; a second caller just
                // returns.
                if (!inUse.compareAndSet(false, true)) {
                    viewId(readyView);
                    viewId(preloadView);
                    return;
                }

                // A new generation invalidates callbacks and timeouts of any earlier build; the
                // delayed task below compares against it.
                final int gen = generation.incrementAndGet();
                Runnable task = new Runnable() {
                    @Override
                    public void run() {
                        // 如果已经被取消或已有新任务，则不再执行
                        if (gen != generation.get())
                            return;
                        buildPreheatView(data, preheatUrl, typeId, gen);
                    }
                };

                // Example: a scene-2 delay of 500 runs buildPreheatView 500 ms later unless
                // clearAll or takePreheated bumps the generation in between; both of those have
                // already reset inUse.
                if (delay > 0) {
                    BackgroundExecutor.postDelayed(task, delay);
                } else {
                    // With no delay the build runs on the same thread as this runnable.
                    task.run();
                }
            }
        };

        // Everything past the initial checks, including clearAll, runs on the background executor
        // rather than the caller's thread.
        BackgroundExecutor.post(runnable);
    }

    /**
     * 取出已预热好的 WebView（一次性，成功即清空内部引用并复位 inUse）。
     * <p>
     * 未预热完成时返回 null；URL 不匹配时返回 null 并销毁当前记录的 View。
     * </p>
     *
     * @param adUrl 本次落地页真实 URL（用于比对）
     * @return 已加载完成的 WebView，未预热或 URL 不匹配返回 null
     */
    public SSWebView takePreheated(String adUrl) {
        // Both fields are read once into locals; the checks and the returned view use these
        // copies.
        SSWebView view = readyView;
        String preUrl = url;
        // 没有可取的 View 时
        if (view == null || TextUtils.isEmpty(preUrl) || TextUtils.isEmpty(adUrl)) {
            // Nothing ready, or no URL on either side: return null but leave any ready or
            // in-flight view untouched.
            viewId(view);
            viewId(preloadView);
            return null;
        }
        String bizUrl = stripUrl(adUrl);
        if (!preUrl.equals(bizUrl)) {
            viewId(view);
            clearAll("url mismatch");
            return null;
        }

        // Bumping the generation stops this view's pending timeout from destroying it after it has
        // been handed out.
        generation.incrementAndGet();
        readyView = null;
        url = null;
        activeTask = null;
        readyTask = null;
        // Freeing the slot lets the next show or close call build a new view.
        inUse.set(false);

        // 解除 ActionDispatcher 上的绑定
        try {
            // After this the manager holds no reference to the view, so the caller owns it from
            // here on.
            ActionDispatcher.getInstance().unbind(view);
        } catch (Throwable ignore) {
        }

        viewId(view);
        return view;
    }

    /**
     * Unbinds before destroying; each step swallows its own failure, so an unbind error still lets
     * destroy run.
     */
    private void destroyView(SSWebView view) {
        if (view == null) {
            return;
        }
        try {
            ActionDispatcher.getInstance().unbind(view);
        } catch (Throwable ignore) {
        }
        try {
            view.destroy();
        } catch (Throwable ignore) {
        }
    }

    /**
     * Serves scenes 1, 2 and 3 of the start, click and fallback paths; the runnable is built
     * before taking the lock, so the lock covers only the flag and pendingTask.
     */
    private void scheduleRun(AdData data, int typeId, long delay) {
        if (PreheatSwitch.isDisabled()) {
            return;
        }
        Runnable task = newPreheatRunnable(data, typeId);
        synchronized (lock) {
            // While loading is true every further call is dropped, whatever its scene.
            if (!loading.compareAndSet(false, true)) {
                return;
            }
            // Only fallback tasks are recorded, so only they can be cancelled or checked by
            // identity later.
            if (typeId == 1) {
                pendingTask = task;
            }
        }
        // With no delay the runnable runs on the calling thread, but its real work is still posted
        // to the executor.
        if (delay > 0) {
            BackgroundExecutor.postDelayed(task, delay);
        } else {
            task.run();
        }
    }

    private Runnable newPreheatRunnable(final AdData data, final int id) {
        return new Runnable() {
            @Override
            public void run() {
                // This first check does not clear pendingTask, so cancelPending can still cancel
                // until the posted NamedTask claims it.
                if (!isSameTask(id, this)) {
                    return;
                }
                // self is needed because this inside the inner class refers to the NamedTask, not
                // the outer runnable that pendingTask holds.
                final Runnable self = this;
                BackgroundExecutor.post(new NamedTask("webViewPreheat") {
                    @Override
                    public void run() {
                        // Claiming clears pendingTask under the lock; a cancel that won the race
                        // makes this return false.
                        if (!claimTask(id, self)) {
                            return;
                        }
                        BackgroundExecutor.post(new Runnable() {
                            @Override
                            public void run() {
                                startPreheat(data, id);
                            }
                        });
                    }
                });
            }
        };
    }

    /**
     * Non-fallback scenes have no pendingTask, so they always pass; a fallback passes only while
     * it is still the recorded task.
     */
    private boolean isSameTask(int id, Runnable task) {
        if (id != 1) {
            return true;
        }
        synchronized (lock) {
            return pendingTask == task;
        }
    }

    /**
     * Unlike isSameTask this consumes the pending slot; if the strategy has since changed it also
     * releases loading so scheduleRun is not left blocked.
     */
    private boolean claimTask(int id, Runnable task) {
        if (id != 1) {
            return true;
        }
        synchronized (lock) {
            if (pendingTask == task) {
                pendingTask = null;
                if (AdConfig.getPreheatStrategy() != 1) {
                    loading.set(false);
                    return false;
                }
                return true;
            }
            return false;
        }
    }

    /**
     * 拼兜底预热专用 url：远端配置 "v3" 的 url + isPreLoad=1。
     *
     * @return 预热 url，配置为空返回 null
     */
    private String buildPreloadUrl() {
        String base = RemoteConfig.getString("v3");
        if (TextUtils.isEmpty(base)) {
            return null;
        }
        String sep = base.contains("?") ? "&" : "?";
        return IntEventWriter.concat(ComposerEffects.apply(base), sep, "isPreLoad=1");
    }

    /**
     * 去除 URL 的 query 与 fragment 部分，用于预热 url 与落地页 url 的比对。
     *
     * @param url 原 url
     * @return 去除 query/fragment 后的 url；为空时原样返回
     */
    private String stripUrl(String url) {
        // Null or empty input is returned unchanged, so a null URL stays null for callers.
        if (TextUtils.isEmpty(url)) {
            return url;
        }
        int q = url.indexOf('?');
        if (q >= 0) {
            url = url.substring(0, q);
        }
        int h = url.indexOf('#');
        if (h >= 0) {
            url = url.substring(0, h);
        }
        return url;
    }

    /**
     * 销毁所有预热中或已就绪的 WebView，并清空相关引用。
     *
     * @param reason 清理原因
     */
    private void clearAll(String reason) {
        // The generation bump makes pending builds, completions and timeouts of the old views
        // return early.
        generation.incrementAndGet();
        // Views are copied and fields nulled before destroying, so the destroys act on the local
        // copies.
        SSWebView firstView = readyView;
        SSWebView nextView = preloadView;
        url = null;
        readyView = null;
        preloadView = null;
        activeTask = null;
        readyTask = null;
        inUse.set(false);

        destroyView(firstView);
        // The two fields can point at the same view; this guard stops destroying it twice.
        if (nextView != firstView) {
            destroyView(nextView);
        }
        if (firstView != null || nextView != null) {
            viewId(firstView);
            viewId(nextView);
        }
    }

    /**
     * 返回 WebView 的 identityHashCode，view 为 null 时返回 0。
     */
    private int viewId(SSWebView view) {
        // identityHashCode ignores any hashCode override, so the id depends only on the instance.
        if (view == null) {
            return 0;
        }
        return System.identityHashCode(view);
    }

    /**
     * 预热代次，开始或清理落地页预热时递增，用于丢弃过期回调。
     */
    private final AtomicInteger generation = new AtomicInteger();

    /**
     * 是否已有进行中或已就绪的落地页预热 View，已有则不再新建。
     */
    private final AtomicBoolean inUse = new AtomicBoolean(false);

    /**
     * Task of the landing-page view, cleared on completion, timeout, failure, clearAll or
     * takePreheated.
     */
    private volatile PreheatWebTask readyTask;

    /**
     * Runs on the executor for one generation; success and timeout share done, so only the first
     * of them acts.
     */
    private void buildPreheatView(AdData data, String preheatUrl, int typeId, int gen) {
        long start = System.currentTimeMillis();
        AtomicBoolean done = new AtomicBoolean(false);
        SSWebView candidate = null;

        try {
            candidate = new SSWebView(DeviceCheck.getContext());
            // Published before setup so clearAll can destroy a view that is still loading.
            preloadView = candidate;

            WebViewBinder.setup(AppContext.getContext(), candidate, data);
            final SSWebView finalCandidate = candidate;

            PreheatCallback callback = new PreheatCallback() {
                @Override
                public void onComplete() {
                    // A completion after clearAll or takePreheated belongs to an old generation
                    // and is ignored.
                    if (gen != generation.get())
                        return;
                    if (!done.compareAndSet(false, true)) {
                        // 已完成则直接忽略
                        return;
                    }

                    // inUse stays true: the ready view keeps the slot until takePreheated or
                    // clearAll frees it.
                    preloadView = null;
                    // url holds the stripped URL without isPreLoad, matching stripUrl of the real
                    // landing URL.
                    url = preheatUrl;
                    readyView = finalCandidate;
                    readyTask = null;
                    long cost = System.currentTimeMillis() - start;
                    viewId(finalCandidate);
                    reportPreheatStats(data, typeId, true, cost, 2);
                }
            };

            HttpProtocol taskA = new HttpProtocol(callback);
            activeTask = taskA;
            ActionDispatcher.getInstance().bind(candidate, taskA);

            PreheatWebTask taskB = AdClickHelper.createTask(candidate, taskA);
            readyTask = taskB;

            candidate.loadUrl(
                    preheatUrl + (preheatUrl.contains("?") ? "&" : "?") + "isPreLoad=1");
            viewId(candidate);

            // Armed only after the load call returns; failures above go straight to the catch.
            scheduleTimeout(candidate, data, typeId, done, start, gen);

        } catch (Throwable throwable) {
            // 仅当仍是本代预热时复位引用
            if (gen == generation.get()) {
                // Guarded by the generation check so a failure does not reset inUse for a newer
                // build that now owns the slot.
                inUse.set(false);
                preloadView = null;
                activeTask = null;
                readyTask = null;
            }

            // The candidate is destroyed whatever generation it belongs to, since nothing else
            // keeps it.
            if (candidate != null) {
                destroyView(candidate);
            }

            throwable.getMessage();
            long cost = System.currentTimeMillis() - start;
            reportPreheatStats(data, typeId, false, cost, 2);
        }
    }

    /**
     * Destroys the view if neither completion nor a newer generation has claimed it within the
     * configured time.
     */
    private void scheduleTimeout(SSWebView view, AdData data, int typeId, AtomicBoolean done, long start, int gen) {
        long timeoutMs = AdConfig.getPreheatTimeout();
        // A zero or negative timeout disables this; the view then waits for completion or
        // clearAll.
        if (timeoutMs <= 0) {
            return;
        }
        BackgroundExecutor.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (gen != generation.get())
                    return;
                if (!done.compareAndSet(false, true)) {
                    return;
                }
                preloadView = null;
                activeTask = null;
                readyTask = null;
                // Freeing inUse after a timeout lets the next show or close call start a new
                // build.
                inUse.set(false);
                destroyView(view);
                long cost = System.currentTimeMillis() - start;
                viewId(view);
                reportPreheatStats(data, typeId, false, cost, 2);
            }
        }, timeoutMs);
    }

    /**
     * 兜底预热：新建 WebView 加载预热专用 url，完成后解除绑定，超时则销毁。
     */
    private void startPreheat(AdData data, int typeId) {
        // Serves every scheduleRun scene: the view is warmed and then released, and nothing is
        // kept for takePreheated.
        long start = System.currentTimeMillis();
        AtomicBoolean done = new AtomicBoolean(false);
        SSWebView candidate = null;
        try {
            candidate = new SSWebView(DeviceCheck.getContext());
            WebViewBinder.setup(AppContext.getContext(), candidate, data);
            final SSWebView finalCandidate = candidate;

            PreheatCallback callback = new PreheatCallback() {
                @Override
                public void onComplete() {
                    // No generation check here; done alone decides between completion and timeout.
                    if (!done.compareAndSet(false, true)) {
                        return;
                    }
                    // Success detaches the view from ActionDispatcher without destroying it or
                    // resetting loading.
                    ActionDispatcher.getInstance().detach(finalCandidate);
                    task = null;
                    backupTask = null;
                    long cost = System.currentTimeMillis() - start;
                    // Stored for takePendingTime and takePendingId.
                    pendingTime = cost;
                    pendingId = typeId;
                    reportPreheatStats(data, typeId, true, cost, 1);
                }
            };
            HttpProtocol listener = new HttpProtocol(callback);
            task = listener;
            ActionDispatcher.getInstance().bind(candidate, listener);
            backupTask = AdClickHelper.createTask(candidate, listener);

            // 预热专用 url
            String preloadUrl = buildPreloadUrl();
            // With a URL the method returns right after arming the timeout, leaving the view alive
            // for completion or timeout to settle.
            if (!TextUtils.isEmpty(preloadUrl)) {
                candidate.loadUrl(preloadUrl);
                long timeoutMs = AdConfig.getPreheatTimeout();
                if (timeoutMs > 0) {
                    BackgroundExecutor.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            // Timeout wins only if completion has not fired; it then frees loading
                            // and destroys the view.
                            if (!done.compareAndSet(false, true)) {
                                return;
                            }
                            task = null;
                            backupTask = null;
                            loading.set(false);
                            try {
                                ActionDispatcher.getInstance().unbind(finalCandidate);
                                finalCandidate.destroy();
                            } catch (Throwable ignore) {
                            }
                            long cost = System.currentTimeMillis() - start;
                            reportPreheatStats(data, typeId, false, cost, 1);
                        }
                    }, timeoutMs);
                }
                return;
            } else {
                // No preload URL: loading is freed and execution falls through to the unbind and
                // destroy after the try.
                loading.set(false);
                task = null;
                backupTask = null;
            }

        } catch (Throwable throwable) {
            // Any failure frees loading at once, so the next start, click or fallback call can
            // schedule again.
            loading.set(false);
            task = null;
            backupTask = null;
            if (candidate != null) {
                // 异步销毁
                final SSWebView finalCandidate = candidate;
                // Destruction is posted to the executor instead of running here.
                BackgroundExecutor.post(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            finalCandidate.destroy();
                        } catch (Throwable ignore) {
                        }
                    }
                });
            }
            throwable.getMessage();
            long cost = System.currentTimeMillis() - start;
            reportPreheatStats(data, typeId, false, cost, 1);
            return;
        }
        // Reached only in the empty-URL case; the loaded case and the catch both return earlier.
        try {
            ActionDispatcher.getInstance().unbind(candidate);
            candidate.destroy();
        } catch (Throwable ignore) {
        }
    }

    /**
     * 发送预热埋点：stats_web_preheat_info，含 WebView 预热结果与耗时。
     *
     * @param data    广告数据，可为 null（null 则无广告关联）
     * @param typeId  预热触发场景
     * @param success 预热是否成功（含超时/异常均为 false）
     * @param costMs  预热耗时（毫秒）
     * @param urlType 1：兜底预热，2：落地页预热
     */
    public void reportPreheatStats(AdData data, int typeId, boolean success, long costMs, int urlType) {
        // Errors while building or sending are swallowed, so reporting never disturbs preheating.
        try {
            // Example payload:
            // {"web_preheat_info":{"preheat_scene":2,"is_success":1,"preheat_cost":350,"url_type":2}}.
            JSONObject jsonObject = buildPreheatStats(typeId, success, costMs, urlType);
            if (data != null) {
                EventReporter.getInstance().report(data, "stats_web_preheat_info", jsonObject);
            } else {
                EventReporter.getInstance().report("stats_web_preheat_info", jsonObject);
            }
        } catch (Throwable throwable) {
            throwable.getMessage();
        }
    }

    /**
     * 构造预热结果数据包。
     *
     * @param typeId  预热触发场景
     * @param success 预热是否成功（含超时/异常均为 false）
     * @param costMs  预热耗时（毫秒）
     * @param urlType 1：兜底预热，2：落地页预热
     */
    public JSONObject buildPreheatStats(int typeId, boolean success, long costMs, int urlType) {
        // A failed put leaves an empty or partial object instead of throwing.
        JSONObject jsonObject = new JSONObject();
        try {
            JSONObject summary = new JSONObject();
            summary.put("preheat_scene", typeId);
            summary.put("is_success", success ? 1 : 0);
            summary.put("preheat_cost", costMs);
            summary.put("url_type", urlType);
            jsonObject.put("web_preheat_info", summary);
        } catch (Throwable ignore) {
        }

        return jsonObject;
    }

    /**
     * 发送落地页使用埋点：stats_web_use_info。
     *
     * @param data     广告数据，可为 null（null 则无广告关联）
     * @param isUsePre 是否使用了预热缓存
     * @param costMs   真实落地页 view 渲染耗时（毫秒）
     */
    public void reportUseStats(AdData data, boolean isUsePre, long costMs, int urlType) {
        try {
            JSONObject jsonObject = buildUseStats(isUsePre, costMs, urlType);

            // Ad-linked overload when data is present, otherwise the plain event overload.
            if (data != null) {
                EventReporter.getInstance().report(data, "stats_web_use_info", jsonObject);
            } else {
                EventReporter.getInstance().report("stats_web_use_info", jsonObject);
            }

        } catch (Throwable throwable) {
            throwable.getMessage();
        }
    }

    /**
     * 构造真实落地页 view 渲染结果数据包。
     * @param isUsePre 是否使用了预热缓存
     * @param costMs   真实落地页 view 渲染耗时（毫秒）
     */
    public JSONObject buildUseStats(boolean isUsePre, long costMs, int urlType) {
        // Example: buildUseStats(true, 120, 2) gives
        // {"web_use_info":{"is_preheat":1,"render_cost":120,"url_type":2}}.
        JSONObject jsonObject = new JSONObject();
        try {
            JSONObject summary = new JSONObject();
            summary.put("is_preheat", isUsePre ? 1 : 0);
            summary.put("render_cost", costMs);
            summary.put("url_type", urlType);
            jsonObject.put("web_use_info", summary);
        } catch (Throwable ignore) {
        }

        return jsonObject;
    }
}
