/*
 * Gates downloader log calls against a shared static level and an optional static sink, both set
 * globally. Each method drops a null message (the throwable variants drop only a null message
 * together with a null throwable), then builds a tag when the level threshold or a sink allows.
 * Only logError and logErrorThrowable forward anything, to AdLogger.error with the built tag; the
 * other methods compute the tag and return.
 */
package com.lorradex.downloader;

import android.text.TextUtils;
import android.util.Log;

import com.lorradex.log.AdLogger;

public class DownloadLogger {

    /**
     * 当前日志级别（默认 INFO）
     */
    public static int level = Log.INFO;

    /**
     * 日志接收器（可为 null）
     */
    public static LogSink sink;

    /**
     * 设置日志级别（默认 INFO）
     */
    public static void setLevel(int l) {
        // Compared against android.util.Log priorities, where a lower level lets more through:
        // with the default INFO (4), DEBUG (3) calls fall below the threshold, while WARN (5) and
        // ERROR (6) calls pass.
        level = l;
    }

    /**
     * 调试日志
     */
    public static void logDebug(String message) {
        DownloadLogger.logDebugTagged("DownloaderLogger", message);
    }

    /**
     * 调试日志（带自定义 tag）
     */
    public static void logDebugTagged(String tag, String message) {
        if (message == null) return;
        // 仅生成 tag，不实际输出
        if (level <= Log.DEBUG) {
            buildTag(tag);
        }
        if (sink != null) {
            buildTag(tag);
        }
    }

    /**
     * 信息日志（按警告级别处理）
     */
    public static void logInfo(String message) {
        // Routes through logWarning with the default tag, so info messages are gated at WARN: at
        // level WARN they still pass, at level ERROR they do not.
        DownloadLogger.logWarning("DownloaderLogger", message);
    }

    /**
     * 信息日志（带自定义 tag）
     */
    public static void logInfoTagged(String tag, String message) {
        if (message == null) return;
        if (level <= Log.INFO) {
            buildTag(tag);
        }
        if (sink != null) {
            buildTag(tag);
        }
    }

    /**
     * 详细日志（不受日志级别限制，仅在注册了 sink 时处理）
     */
    public static void logVerbose(String tag, String message) {
        if (message == null) return;
        if (sink != null) {
            buildTag(tag);
        }
    }

    /**
     * 调试日志（带异常）
     */
    public static void logDebugThrowable(String tag, String message, Throwable throwable) {
        if (message == null && throwable == null) return;
        if (level <= Log.DEBUG) {
            buildTag(tag);
        }
        if (sink != null) {
            buildTag(tag);
        }
    }

    /**
     * 通用错误日志
     */
    public static void logError(String tag, String message) {
        if (message == null) return;
        // Passes for any level up to ERROR (6); only a level above it, such as Log.ASSERT (7),
        // stops errors from reaching AdLogger.
        if (level <= Log.ERROR) {
            AdLogger.error(buildTag(tag), message);
        }
        if (sink != null) {
            buildTag(tag);
        }
    }

    /**
     * 通用错误日志（带异常）
     */
    public static void logErrorThrowable(String tag, String message, Throwable throwable) {
        // A null message with a non-null throwable still reaches AdLogger.error, with a null
        // message argument.
        if (message == null && throwable == null) return;
        if (level <= Log.ERROR) {
            AdLogger.error(buildTag(tag), message, throwable);
        }
        if (sink != null) {
            buildTag(tag);
        }
    }

    /**
     * 通用警告日志
     */
    public static void logWarning(String tag, String message) {
        if (message == null) return;
        if (level <= Log.WARN) {
            buildTag(tag);
        }
        if (sink != null) {
            buildTag(tag);
        }
    }

    /**
     * 是否启用了 DEBUG 级别日志
     */
    public static boolean isDebugEnabled() {
        return level <= Log.DEBUG;
    }

    /**
     * A null or empty tag yields "DownloaderLogger"; "Net" yields "Downloader-Net".
     */
    public static String buildTag(String tag) {
        return !TextUtils.isEmpty(tag) ? "Downloader-" + tag : "DownloaderLogger";
    }

    /**
     * 日志接收器
     */
    public abstract static class LogSink {
    }

}
