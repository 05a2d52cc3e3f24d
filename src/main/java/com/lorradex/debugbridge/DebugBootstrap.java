/*
 * Configures the shared ImageManager singleton at startup and decides whether a delayed flush is
 * scheduled. init installs a key-value store scoped by namespace and an event callback that
 * forwards to EventReporter. It then initialises the manager, applies the back mode and interrupt
 * flag from BootConfig, and records debugMode from the "app_process" service. Last, it hands the
 * config's delay task to postWithDelay. debugMode is shared static state that postWithDelay reads,
 * so it must be set before that call, which is the order init keeps.
 */
package com.lorradex.debugbridge;

import android.content.Context;
import android.util.SparseArray;

import com.app.config.BootConfig;
import com.app.image.DelayTask;
import com.app.image.EventCallback;
import com.lorradex.image2.ImageManager;
import com.app.image.KvStorage;
import com.lorradex.annotation.Metadata;
import com.lorradex.base.PreheatSwitch;
import com.app.process.IAppProcessApi;
import com.app.report.ParamsProvider;
import com.lorradex.service.AutoService;
import com.app.storage.StoreFactory;
import com.app.thread.MainHandler;
import com.app.tracking.EventReporter;

import java.util.function.Function;

import org.json.JSONObject;

/**
 * 用途：调试桥接层的初始化引导类。在应用启动阶段完成 ImageManager 的全局配置注册，包括 KV 存储管理器（带命名空间隔离）
 *       和事件回调（接入 EventReporter）的注册，以及调试模式检测（根据 AutoService 查询 IAppProcessApi 的结果）。
 */
@Metadata(data = {0, 1, 1372, 57})
public final class DebugBootstrap {
    // False until init runs, and stays false when no "app_process" service is returned or that
    // service reports no debug mode.
    public static boolean debugMode;

    public static void init(final Context context, final String namespace, BootConfig config) {
        ImageManager manager = ImageManager.getInstance();

        // Each (namespace, key) pair selects a store through StoreFactory.open, and mode names the
        // string entry read or written inside that store.
        manager.setStorage(new KvStorage() {
            @Override
            public String getValue(String key, String mode, String defaultValue) {
                return StoreFactory.open(namespace, key)
                        .getString(mode, defaultValue);
            }

            @Override
            public void putValue(String key, String mode, String value) {
                StoreFactory.open(namespace, key)
                        .putString(mode, value);
            }
        });

        manager.setEventCallback(new EventCallback() {
            @Override
            public void onEvent(String event, JSONObject params) {
                // Events without params are dropped and never reach EventReporter.
                if (params == null) {
                    return;
                }

                @Metadata(data = {0, 1, 1372, 935})
                class EventParams implements ParamsProvider, Function {
                    public Object ats_proxy_ref;

                    // 键 0 为 -6 时，保存键 1 传入的代理引用
                    @Override
                    public Object apply(Object o) {
                        if (o instanceof SparseArray) {
                            SparseArray array = (SparseArray) o;
                            if (array.get(0) instanceof Integer && ((Integer) array.get(0)).intValue() == -6) {
                                ats_proxy_ref = array.get(1);
                            }
                        }
                        return null;
                    }

                    @Override
                    public JSONObject provide(JSONObject body) {
                        return params;
                    }
                }
                EventReporter.getInstance()
                        .report(new EventParams(), event);
            }
        });

        // Storage and event callback are registered first, so both are already set when the
        // manager's init(context) runs.
        manager.init(context);
        int backMode = config.getBackMode();
        boolean interruptEnabled = config.isInterruptEnabled();
        setSessionOptions(backMode, interruptEnabled);

        final IAppProcessApi appProcess = (IAppProcessApi) AutoService.getService("app_process");

        // Computed before postWithDelay below, which reads this flag to decide whether to schedule
        // a flush.
        debugMode = (appProcess != null) && (appProcess.isDebugMode());
        postWithDelay(config.getDelayTask());
    }

    public static void setSessionOptions(int mode, boolean interruptEnabled) {
        ImageManager manager = ImageManager.getInstance();

        manager.setBackMode(mode);
        manager.setInterruptEnabled(interruptEnabled);
    }

    public static void postWithDelay(final DelayTask task) {
        final ImageManager manager = ImageManager.getInstance();

        // The task is submitted even when null; only the delayed flush below is guarded against
        // null.
        manager.submit(task);

        if (task != null) {
            // The flush is scheduled only when preheating is switched on or debug mode was
            // detected; otherwise the task is submitted but not flushed from here. The delay comes
            // from the task itself.
            if ((PreheatSwitch.enabled) || (debugMode)) {
                MainHandler.get().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        manager.flush(task);
                    }
                }, task.getDelay());
            }
        }
    }
}
