package com.lorradex.click;

import com.lorradex.ad.AppInfo;
import com.lorradex.ad.DownloadConfHolder;
import com.lorradex.convert.DialogConvertListener;
import com.lorradex.popup.DownloadPopupManager;
import com.lorradex.status.DownloadStatusChangeListener;

import java.util.Map;

/** What one download click knows: the ad's url, its popup manager and the click's flags. */
public interface ClickContext {
    /** The "click_type" the DSL put into outputs, 0 when none. */
    static int getClickType(Map<String, Object> outputs) {
        Object type = outputs == null ? null : outputs.get("click_type");
        return type instanceof Number ? ((Number) type).intValue() : 0;
    }

    String getDownloadUrl();

    String getEventTag();

    DownloadPopupManager getDownloadPopupManager();

    boolean isClickButton();

    DownloadStatusChangeListener getDownloadStatusListener();

    /** The ad's app, from the click's "app" JSON; null when it has none. */
    AppInfo getAppInfo();

    void setAppInfo(AppInfo appInfo);

    void setClickButton(boolean clickButton);

    void setOpenMarketInterceptForDsp(boolean intercept, int clickType);

    void setDownloadStatusListener(DownloadStatusChangeListener listener);

    void setConvertFromLandingPage(boolean convertFromLandingPage);

    void setNeedCheckCompliance(int needCheckCompliance);

    void setDialogToLandingPageConvert(DialogConvertListener listener);

    void setDownloadConf(DownloadConfHolder downloadConf);
}
