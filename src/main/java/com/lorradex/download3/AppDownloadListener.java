/*
 * Defines the download-state callbacks and a Converter that wraps an AdLoadListener as an
 * AppDownloadListener. The wrapper passes each of the six callbacks to the AdLoadListener method
 * of the same name, with the arguments unchanged. Code that only accepts an AppDownloadListener
 * can therefore report to an AdLoadListener. The captured listener may be null: every passing
 * method checks it first and does nothing when it is null.
 */
package com.lorradex.download3;

import com.lorradex.listener.AdLoadListener;
import com.lorradex.annotation.Metadata;

/**
 * AppDownloadListener是用户监听app下载状态的回调接口
 */
public interface AppDownloadListener {
    /**
     * 下载中
     *
     * @param totalBytes  下载总大小
     * @param currBytes   当前已经下载的大小
     * @param fileName    下载的文件名
     * @param appName     appName
     */
    void onDownloadActive(long totalBytes, long currBytes, String fileName, String appName);

    /**
     * 下载暂停
     *
     * @param totalBytes  下载总大小
     * @param currBytes   当前下载的大小
     * @param fileName    下载的文件名
     * @param appName     appName
     */
    void onDownloadPaused(long totalBytes, long currBytes, String fileName, String appName);

    /**
     * 下载失败
     *
     * @param totalBytes  下载总大小
     * @param currBytes   当前下载的大小
     * @param fileName    下载的文件名
     * @param appName     appName
     */
    void onDownloadFailed(long totalBytes, long currBytes, String fileName, String appName);

    /**
     * 下载完成
     *
     * @param totalBytes 数据总长度
     * @param fileName   下载的文件名
     * @param appName    appName
     */
    void onDownloadFinished(long totalBytes, String fileName, String appName);

    /**
     * 安装完成
     *
     * @param fileName 下载的文件名
     * @param appName  appName
     */
    void onInstalled(String fileName, String appName);

    /**
     * 对应下载的idle状态
     */
    void onIdle();

    /**
     * Holds the adapter factory and keeps no state of its own; each convert call yields a fresh
     * anonymous instance.
     */
    @Metadata(codes = {0, 1, 590, 2010})
    final class Converter{
        // Returns a new listener even when adLoadListener is null, so callers never get null back.
        // The reference is captured once, so switching to another AdLoadListener later needs
        // another convert call.
        public static AppDownloadListener convert(final AdLoadListener adLoadListener){
            return new AppDownloadListener() {
                @Override
                public void onDownloadActive(long totalBytes, long currBytes, String fileName, String appName) {
                    // When the captured listener is null, this callback and the other five do
                    // nothing instead of throwing NullPointerException.
                    if(adLoadListener!=null){
                        adLoadListener.onDownloadActive(totalBytes,currBytes,fileName,appName);
                    }
                }

                @Override
                public void onDownloadPaused(long totalBytes, long currBytes, String fileName, String appName) {
                    if(adLoadListener!=null){
                        adLoadListener.onDownloadPaused(totalBytes,currBytes,fileName,appName);
                    }
                }

                @Override
                public void onDownloadFailed(long totalBytes, long currBytes, String fileName, String appName) {
                    if(adLoadListener!=null){
                        adLoadListener.onDownloadFailed(totalBytes,currBytes,fileName,appName);
                    }
                }

                @Override
                public void onDownloadFinished(long totalBytes, String fileName, String appName) {
                    if(adLoadListener!=null){
                        adLoadListener.onDownloadFinished(totalBytes,fileName,appName);
                    }
                }

                @Override
                public void onInstalled(String fileName, String appName) {
                    if(adLoadListener!=null){
                        adLoadListener.onInstalled(fileName,appName);
                    }
                }

                @Override
                public void onIdle() {
                    if(adLoadListener!=null){
                        adLoadListener.onIdle();
                    }
                }
            };
        }
    }

}
