/*
 * Supplies concrete download components: each call builds a new scheduler, store or manager
 * instance, and nothing is cached between calls.
 */
package com.lorradex.download;

import com.lorradex.dfd.DownloadManagerImpl;
import com.lorradex.dfd.TaskSchedulerImpl;
import com.lorradex.kl.DownloadStoreImpl;
import com.lorradex.annotation.Metadata;

@Metadata(bytes = {0, 1, 233, 159})
public class DownloadFactory implements DownloadServiceFactory.Factory {
    @Override
    public TaskScheduler createTaskScheduler() {
        return new TaskSchedulerImpl();
    }

    @Override
    public DownloadStore createTaskManager(DownloadServiceFactory.Factory.ManagerConfig managerconfig) {
        DownloadStoreImpl taskmanagerimpl = new DownloadStoreImpl();
        // The store receives its manager configuration before being returned, so callers get it
        // already configured.
        taskmanagerimpl.setConfig(managerconfig);
        return taskmanagerimpl;
    }


    @Override
    public DownloadManager createDownloadService() {
        return new DownloadManagerImpl();
    }

}
