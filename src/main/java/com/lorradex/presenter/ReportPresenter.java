/*
 * Base for reward-ad presenters. It holds the ad's context and material, a per-type module cache,
 * the bound view, and the last download event and report data set by callers. showReport builds
 * its toast text through the subclass's reportText, so subclasses change only the wording. State
 * lives in plain fields and a HashMap with no synchronization.
 */
package com.lorradex.presenter;

import android.content.Context;
import android.view.View;
import android.widget.Toast;

import com.lorradex.ad.AdData;
import com.lorradex.ad.DownloadResultEvent;
import com.lorradex.ad.ResultReportData;

import java.util.HashMap;
import java.util.Map;

/** A reward-ad page part that keeps its modules and shows the ad's download result as a toast. */
public abstract class ReportPresenter {
    protected final Context context;
    protected final AdData material;
    protected final String adType;
    protected final int channel;
    /**
     * Holds one instance per class, created lazily by bindModule and kept for this presenter's
     * life.
     */
    private final Map<Class<?>, Object> modules = new HashMap<>();
    private View view;
    private DownloadResultEvent lastEvent;
    private ResultReportData reportData;

    protected ReportPresenter(Context context, AdData material, String adType, int channel) {
        this.context = context;
        this.material = material;
        this.adType = adType;
        this.channel = channel;
    }

    /** The toast text for a finished download of appName. */
    protected abstract String reportText(String appName);

    public void bindView(View view) {
        this.view = view;
    }

    /** The module of this type, made with its no-argument constructor on first use. */
    public <T> T bindModule(Class<T> type) {
        Object module = modules.get(type);
        if (module == null) {
            try {
                // The type needs a usable no-argument constructor. Otherwise this throws
                // IllegalArgumentException and nothing is cached, so the next call tries again.
                module = type.getDeclaredConstructor().newInstance();
            } catch (ReflectiveOperationException e) {
                throw new IllegalArgumentException("cannot make module " + type.getName(), e);
            }
            modules.put(type, module);
        }
        // The cast cannot fail, because the cached object was created from this same type key.
        return type.cast(module);
    }

    public void onDownloadResult(DownloadResultEvent event) {
        this.lastEvent = event;
    }

    public DownloadResultEvent getLastEvent() {
        return lastEvent;
    }

    public void setReportData(ResultReportData reportData) {
        this.reportData = reportData;
    }

    public ResultReportData getReportData() {
        return reportData;
    }

    public void showReport(View anchor, ResultReportData data) {
        // Prefers the anchor's context and falls back to the one given at construction when anchor
        // is null.
        Context ctx = anchor != null ? anchor.getContext() : context;
        // data must not be null. Its app name goes through the subclass's reportText.
        Toast.makeText(ctx, reportText(data.getAppName()), Toast.LENGTH_SHORT).show();
    }
}
