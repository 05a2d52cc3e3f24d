package com.lorradex.trigger2;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * 触发事件数据模型。
 * 代表一次触发事件，包含事件类型、名称、时间戳、载荷和上下文。
 */
public final class TriggerEvent {

    // 事件类型，例如 "gesture"、"timer" 等
    public final String type;

    // 事件名称
    public final String name;

    // 事件时间戳
    public final double timestamp;

    // 事件载荷，包含事件的具体数据
    public final Map<String, Object> payload;

    // 事件上下文，包含事件的环境信息
    public final Map<String, Object> context;

    /**
     * 构造触发事件。
     *
     * @param type      事件类型
     * @param name      事件名称
     * @param timestamp 事件时间戳
     * @param payload   事件载荷
     * @param context   事件上下文
     */
    public TriggerEvent(String type, String name, double timestamp, Map<String, Object> payload, Map<String, Object> context) {

        // 设置事件类型
        this.type = type;
        // 设置事件名称
        this.name = name;
        // 设置时间戳
        this.timestamp = timestamp;
        // 设置载荷，若为空则使用空不可变 Map
        this.payload = payload == null ? Collections.emptyMap() : Collections.unmodifiableMap(new LinkedHashMap<>(payload));
        // 设置上下文，若为空则使用空不可变 Map
        this.context = context == null ? Collections.emptyMap() : Collections.unmodifiableMap(new LinkedHashMap<>(context));

    }

    /**
     * 获取事件上下文（不可变 Map）。
     */
    public Map<String, Object> getContext() {
        // This is never null. It is a copy taken in the constructor and cannot be changed, so put
        // or remove throws UnsupportedOperationException. The values inside are not copied.
        return context;
    }

    /**
     * 获取事件类型。
     */
    public String getType() {
        // The type is not checked on construction, so it may be null.
        return type;
    }

    /**
     * This calls toString on every payload and context value.
     */
    @Override
    public String toString() {

        // 构建事件的字符串表示
        return "TriggerEvent{"
                + "type='" + type + '\''
                + ", name='" + name + '\''
                + ", timestamp=" + timestamp
                + ", payload=" + payload
                + ", context=" + context
                + '}';

    }

}
