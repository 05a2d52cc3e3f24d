/*
 * Maps a trigger event name to a broad category string by exact, case-sensitive match, returning
 * null for a null or unrecognized name.
 */
package com.lorradex.trigger2;

/**
 * 事件名 → 大类目 映射。
 *
 * <p>未识别的事件名返回 null。
 */
public final class EventCategoryMapper {

    public static String categoryOf(String eventName) {
        // Needed because a switch on a null String throws NullPointerException.
        if (eventName == null) {
            return null;
        }

        switch (eventName) {
            // 手势
            case "tap":
            case "longTap":
            case "slide":
            case "touchStart":
            case "touchEnd":
                return "gesture";
            // 传感器
            case "shake":
            case "twist":
                return "sensor";
            // 定时器
            case "timer":
            case "timerState":
            case "tick":
                return "timer";
            // 视频
            case "videoState":
            case "videoProgress":
                return "video";
            // WebView
            case "webViewLifeCycle":
                return "webView";
            // 动画
            case "animateState":
            // Matched literally, including the colon and slashes; any other spelling falls through
            // to default.
            case "Lottie://state":
                return "animation";
            // 下载
            case "downloadStatus":
                return "download";
            // 状态变化
            case "stateChange":
                return "state";
            // 应用生命周期
            case "appLifecycle":
            case "foreground":
            case "background":
                return "appLifecycle";
            // 页面可见性
            case "visible":
            case "invisible":
            case "adViewVisible":
                return "pageVisibility";
            // Unknown names such as "Tap" (different case) or "" land here, so callers must handle
            // a null result.
            default:
                return null;
        }
    }
}
