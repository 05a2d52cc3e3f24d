package com.lorradex.download;

/** Holds the factory contract that builds the download engine's scheduler, store and manager. */
public final class DownloadServiceFactory {
    private DownloadServiceFactory() {
    }

    /** Builds the parts of the download engine. */
    public interface Factory {
        TaskScheduler createTaskScheduler();

        DownloadStore createTaskManager(ManagerConfig managerConfig);

        DownloadManager createDownloadService();

        /** Caller-supplied configuration that a store keeps. */
        interface ManagerConfig {
        }
    }
}
