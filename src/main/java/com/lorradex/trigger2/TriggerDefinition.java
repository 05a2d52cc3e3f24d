package com.lorradex.trigger2;

import android.view.View;

import com.lorradex.event.TriggerListener;

import java.lang.ref.WeakReference;
import java.util.Collections;
import java.util.List;
import java.util.Map;

/**
 * 触发器声明式定义。
 * 通过 Builder 模式构建，描述事件类型、动作列表、监听绑定等配置。
 */
public final class TriggerDefinition {

    // 绑定的视图引用，使用 WeakReference 防止内存泄漏
    public final WeakReference<View> boundView;

    // 事件监听器
    public final TriggerListener listener;

    // 事件类型，例如 "gesture"、"timer" 等
    public final String eventType;

    // 事件名称
    public final String eventName;

    // 事件宿主标识
    public final String eventHost;

    // 触发条件参数，用于定义触发条件
    public final Map<String, Object> conditionParams;

    // 动作列表，包含触发器执行的动作
    public final List<Map<String, Object>> actions;

    // 触发器来源标识，用于标记触发器的来源
    public final String source;

    /**
     * 私有构造，仅供 Builder 使用。
     *
     * @param builder Builder 实例
     */
    private TriggerDefinition(Builder builder) {

        // 从 Builder 中获取事件类型
        this.eventType = builder.eventType;
        // 设置事件名称
        this.eventName = builder.eventName;
        // 设置事件宿主标识
        this.eventHost = builder.eventHost;
        // 若触发条件为空则使用空不可变 Map
        this.conditionParams = builder.conditionParams == null ? Collections.<String, Object>emptyMap() : Collections.unmodifiableMap(new java.util.LinkedHashMap<String, Object>(builder.conditionParams));
        // 若动作列表为空则使用空不可变 List
        this.actions = builder.actions == null ? Collections.<Map<String, Object>>emptyList() : Collections.unmodifiableList(builder.actions);
        // 设置绑定视图的弱引用
        this.boundView = builder.boundView == null ? null : new WeakReference<>(builder.boundView);
        // 设置触发器来源标识
        this.source = builder.source;
        // 设置事件监听器
        this.listener = builder.listener;

    }

    /**
     * 创建 Builder 实例。
     */
    public static Builder builder() {
        // Each call gives a new builder with every field null.
        return new Builder();
    }

    /**
     * 获取事件名称。
     */
    public String getEventName() {
        // This may be null, because build() checks nothing.
        return eventName;
    }

    /**
     * This shows only whether the view and listener are present, not their toString. A view that
     * was set but has since been collected shows as null.
     */
    @Override
    public String toString() {

        // 构建触发器定义的字符串表示
        return "TriggerDefinition{"
                + "eventType='" + eventType + '\''
                + ", eventName='" + eventName + '\''
                + ", eventHost='" + eventHost + '\''
                + ", conditionParams=" + conditionParams
                + ", actions=" + actions
                + ", source='" + source + '\''
                + ", boundView=" + (getBoundView() == null ? "null" : "set")
                + ", listener=" + (listener == null ? "null" : "set")
                + '}';

    }

    /**
     * 获取绑定的视图。
     * 若引用已被 GC 回收则返回 null。
     */
    public View getBoundView() {
        // 若无绑定视图直接返回 null
        if (boundView == null) {
            // No view was given to the builder.
            return null;
        }
        // 返回弱引用中的视图
        return boundView.get();
    }

    /**
     * 触发器定义构建器。
     * 用于链式构建 TriggerDefinition 实例。
     */
    public static final class Builder {

        // 事件类型
        public String eventType;

        // 事件宿主标识
        public String eventHost;

        // 事件名称
        public String eventName;

        // 触发条件参数
        public Map<String, Object> conditionParams;

        // 动作列表
        public List<Map<String, Object>> actions;

        // 绑定的视图引用
        public View boundView;

        // 触发器来源标识
        public String source;

        // 事件监听器
        public TriggerListener listener;

        /**
         * 设置事件类型。
         *
         * @param eventType 事件类型
         * @return Builder 实例
         */
        public Builder setEventType(String eventType) {

            // 记录事件类型
            this.eventType = eventType;
            // 返回当前 Builder 实例
            return this;

        }

        /**
         * 设置事件宿主标识。
         *
         * @param eventHost 事件宿主标识
         * @return Builder 实例
         */
        public Builder setEventHost(String eventHost) {

            // 记录事件宿主标识
            this.eventHost = eventHost;
            // 返回当前 Builder 实例
            return this;

        }

        /**
         * 设置事件名称。
         *
         * @param eventName 事件名称
         * @return Builder 实例
         */
        public Builder setEventName(String eventName) {

            // 记录事件名称
            this.eventName = eventName;
            // 返回当前 Builder 实例
            return this;

        }

        /**
         * 设置触发条件参数。
         *
         * @param conditionParams 触发条件参数
         * @return Builder 实例
         */
        public Builder setConditionParams(Map<String, Object> conditionParams) {

            // 记录触发条件参数
            this.conditionParams = conditionParams;
            // 返回当前 Builder 实例
            return this;

        }

        /**
         * 设置事件监听器。
         */
        public Builder setListener(TriggerListener listener) {

            // 记录事件监听器
            this.listener = listener;
            // 返回当前 Builder 实例
            return this;

        }

        /**
         * 构建 TriggerDefinition 实例。
         *
         * @return TriggerDefinition 实例
         */
        public TriggerDefinition build() {
            // The builder stays usable after this. Condition params are copied here, so later
            // edits to the builder's map do not reach the definition. The actions list is only
            // wrapped, so it stays shared. From here the view is held weakly, while the builder
            // keeps a strong reference to it.
            return new TriggerDefinition(this);
        }

    }

}
