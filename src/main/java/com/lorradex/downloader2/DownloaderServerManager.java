/*
 * Runs downloader initialization with the manager's context when the manager is created, logs any
 * Throwable it throws, and then always returns the base class's onCreate result.
 */
package com.lorradex.downloader2;

import com.lorradex.log.CheckinUiState;
import com.lorradex.annotation.Metadata;
import com.lorradex.server.AbsServerManager;
import com.lorradex.startup.DownloaderInitializer;

@Metadata(version = {0, 1, 2022, 2619})
public class DownloaderServerManager extends AbsServerManager {

    /**
     * 初始化
     */
    @Override
    public boolean onCreate() {
        try {
            DownloaderInitializer.init(getContext());
        } catch (Throwable e) {
            CheckinUiState.logError(e);
        }
        return super.onCreate();
    }
}
