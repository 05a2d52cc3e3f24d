package com.lorradex.processor;

import android.text.TextUtils;

import com.lorradex.click.ClickContext;
import com.lorradex.pip.PipController;
import com.lorradex.popup.DownloadPopupManager;

import java.util.Map;

/**
 * Turns a download click into a download: a click on the button downloads at once, any other
 * click asks with the download dialog first. False when the click has no url or popup manager.
 */
public class ClickProcessor {
    private final ClickContext clickContext;
    private final PipController pipController;

    public ClickProcessor(ClickContext clickContext, PipController pipController) {
        this.clickContext = clickContext;
        this.pipController = pipController;
    }

    public boolean process(Map<String, Object> outputs) {
        DownloadPopupManager manager = clickContext.getDownloadPopupManager();
        if (manager == null || TextUtils.isEmpty(clickContext.getDownloadUrl())) {
            return false;
        }
        manager.addAppDownloadListener(clickContext.getDownloadStatusListener());
        manager.setDirectDownload(clickContext.isClickButton());
        if (!clickContext.isClickButton()) {
            manager.showDialog(false);
        }
        manager.start(clickContext.getAppInfo(), clickContext.getEventTag(), clickContext.getDownloadUrl(),
                (url, taskId) -> outputs.put("download_task_id", taskId));
        if (pipController != null) {
            pipController.onConvert();
        }
        return true;
    }
}
