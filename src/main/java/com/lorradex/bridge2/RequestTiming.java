package com.lorradex.bridge2;

/**
 * 请求时间指标接口
 *
 * 记录请求的各个阶段耗时
 */
public interface RequestTiming {
    /**
     * 获取DNS解析时间
     *
     * @return DNS解析时间
     */
    long getDnsTime();

    /**
     * 获取连接建立时间
     *
     * @return 连接建立时间
     */
    long getConnectTime();

    /**
     * 获取TLS握手时间
     *
     * @return TLS握手时间
     */
    long getTlsTime();

    /**
     * 获取请求发送时间
     *
     * @return 请求发送时间
     */
    long getRequestTime();

    /**
     * 获取服务器响应时间
     *
     * @return 服务器响应时间
     */
    long getResponseTime();

    /**
     * 获取总耗时
     *
     * @return 总耗时
     */
    long getTotalTime();

    /**
     * 获取请求开始时间戳
     *
     * @return 请求开始时间戳
     */
    long getStartTime();

    /**
     * 获取等待时间
     *
     * @return 等待时间
     */
    long getWaitTime();

    /**
     * 获取请求结束时间戳
     *
     * @return 请求结束时间戳
     */
    long getEndTime();
}
