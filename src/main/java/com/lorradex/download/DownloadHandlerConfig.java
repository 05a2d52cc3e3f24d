/*
 * Declares what a download handler needs from its surroundings: an HTTP client and a download
 * service, a retry decision both in general and per exception, and a way to turn a failure and its
 * URL into error details. The nested default answers every query with null or false, so it
 * supplies neither clients nor retries nor error details.
 */
package com.lorradex.download;

import com.lorradex.annotation.Metadata;
import com.lorradex.poy.HttpClient;
import com.lorradex.poy.IDownloadHttpService;
import com.lorradex.fmf.ErrorInfo;

/**
 * 下载处理器配置接口，定义下载处理过程中需要的各种配置
 */
public interface DownloadHandlerConfig {
    /**
     * 获取HTTP客户端
     * @return HttpClient实例
     */
    HttpClient getHttpClient();

    /**
     * 获取下载HTTP服务
     * @return IDownloadHttpService实例
     */
    IDownloadHttpService getHttpService();

    /**
     * 判断是否应该重试
     * @return true表示应该重试，false表示不重试
     */
    boolean shouldRetry();

    /**
     * 判断异常是否可重试
     * @param exception 异常
     * @return true表示可以重试，false表示不可重试
     */
    boolean isRetryable(Throwable exception);

    /**
     * 处理下载错误
     * @param exception 异常
     * @param url 下载URL
     * @return 错误信息
     */
    ErrorInfo handleError(Throwable exception, String url);

    /**
     * 默认空实现
     */
    @Metadata(bytes = {0, 1, 233, 985})
    class NoOpDownloadHandlerConfig implements DownloadHandlerConfig {
        @Override
        public HttpClient getHttpClient() {
            return null;
        }

        @Override
        public IDownloadHttpService getHttpService() {
            return null;
        }

        @Override
        public boolean shouldRetry() {
            // Retrying is off in both checks, whatever exception is passed.
            return false;
        }

        @Override
        public boolean isRetryable(Throwable exception) {
            return false;
        }

        @Override
        public ErrorInfo handleError(Throwable exception, String url) {
            // No ErrorInfo is produced for any exception or URL.
            return null;
        }
    }
}
