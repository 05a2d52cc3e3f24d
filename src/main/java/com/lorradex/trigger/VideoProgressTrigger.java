/*
 * Matches a video-progress action against the playback position, with "current" read from the
 * context in milliseconds, and "duration" read from it as well. The params set either a threshold
 * in seconds or a fraction of the duration. A seconds threshold decides the result alone;
 * otherwise a "percent" param is checked, and with neither the action matches.
 */
package com.lorradex.trigger;

import java.util.Collections;
import java.util.Map;

@com.lorradex.annotation.Metadata(value = {0, 1, 900, 131})
public class VideoProgressTrigger implements com.lorradex.trigger.Trigger {
    
    public VideoProgressTrigger() {
        super();
    }
    
    @java.lang.Override()
    public java.lang.String getName() {
        return "videoProgress";
    }
    
    @java.lang.Override()
    public boolean matches(com.lorradex.directive.Directive.Action action, java.util.Map<java.lang.String, java.lang.Object> context) {
        if (action == null) {
            return false;
        }
        if (context == null) {
            context = Collections.emptyMap();
        }
        // Missing or unparsable positions default to 0, so they read as the start of playback.
        long current = asLong(context.get("current"), 0L);
        long duration = asLong(context.get("duration"), 0L);
        Map<String, Object> params = action.getParams();
        if (params != null && !params.isEmpty()) {
            // "interval" 优先于 "seconds"，单位为秒
            int seconds = -1;
            if (params.containsKey("interval")) {
                seconds = com.lorradex.parser.IntParser.parse(String.valueOf(params.get("interval")), -1);
            } else if (params.containsKey("seconds")) {
                seconds = com.lorradex.parser.IntParser.parse(String.valueOf(params.get("seconds")), -1);
            }
            // A negative result, including the -1 default handed to the parser, falls through to
            // the percent check. For example, seconds 5 gives a 5000 threshold, so current 4999
            // fails and current 5000 matches.
            if (seconds >= 0) {
                return current >= seconds * 1000L;
            }
            if (params.containsKey("percent")) {
                // Compared with current/duration, so this is a fraction: 0.5 means halfway, and
                // current 30000 of duration 60000 gives 0.5 and matches.
                float percent = com.lorradex.parser.IntParser.parse(String.valueOf(params.get("percent")), -1.0F);
                // A negative percent, including the -1 default, fails, as does a duration of 0 or
                // less; the duration test runs before the division.
                if (percent < 0.0F || duration <= 0L || current * 1.0F / duration < percent) {
                    return false;
                }
            }
        }
        return true;
    }
    
    /**
     * 将数字或数字字符串转为 long；无法解析时返回默认值
     */
    private static long asLong(java.lang.Object value, long defaultValue) {
        // Number values are truncated by longValue, so 1500.9 becomes 1500, while the string
        // "1500.9" fails parseLong and yields the default.
        if (value instanceof Number) {
            return ((Number) value).longValue();
        }
        if (value == null) {
            return defaultValue;
        }
        try {
            return Long.parseLong(String.valueOf(value));
        } catch (NumberFormatException e) {
            return defaultValue;
        }
    }
}
