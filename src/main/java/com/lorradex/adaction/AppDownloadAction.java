/*
 * Handles an ad download click. handle first runs isValid, which checks the marked fields and may
 * fill downloadUrl from the app info JSON. It then builds a ClickContextImpl from the fields,
 * including that possibly filled URL, and lets a ClickProcessor decide the outcome. Every path
 * calls the callback exactly once and returns true, so the boolean result never signals failure;
 * only the callback does.
 */
package com.lorradex.adaction;

import android.content.Context;
import android.text.TextUtils;

import com.lorradex.action.ActionHandler;
import com.lorradex.ad.AdData;
import com.lorradex.ad.AppInfo;
import com.lorradex.ad.DownloadConfHolder;
import com.lorradex.callback.ActionCallback;
import com.lorradex.click.ClickContext;
import com.lorradex.click.ClickContextImpl;
import com.lorradex.convert.DialogConvertListener;
import com.lorradex.binding.FieldMarker;
import com.lorradex.binding.FieldMarkerInfo;
import com.lorradex.meta.ClassMark;
import com.lorradex.pip.PipController;
import com.lorradex.popup.DownloadPopupManager;
import com.lorradex.processor.ClickProcessor;
import com.lorradex.status.DownloadStatusChangeListener;
import com.lorradex.util.AppInfoParser;

import java.util.Map;

import org.json.JSONObject;

/**
 * Each public field carries a marker key string and is read only inside handle, so every field
 * must be set before handle runs.
 */
@ClassMark(value = {0, 1, 191, 54})
@FieldMarker
public class AppDownloadAction implements ActionHandler {
   @FieldMarkerInfo(
      key = "material_meta",
      scope = "ALL"
   )
   public AdData materialMeta;
   @FieldMarkerInfo(
      key = "context",
      scope = "ALL"
   )
   public Context context;
   @FieldMarkerInfo(
      key = "app",
      scope = "ALL"
   )
   public JSONObject appInfo;
   @FieldMarkerInfo(
      key = "event_tag",
      scope = "ALL"
   )
   public String eventTag;
   @FieldMarkerInfo(
      key = "download_url",
      scope = "ALL"
   )
   public String downloadUrl;
   @FieldMarkerInfo(
      key = "download_status_listener",
      scope = "ALL"
   )
   public DownloadStatusChangeListener downloadStatusListener;
   @FieldMarkerInfo(
      key = "download_popup_manager",
      scope = "ALL"
   )
   public DownloadPopupManager downloadPopupManager;
   @FieldMarkerInfo(
      key = "is_click_button",
      scope = "ALL"
   )
   public volatile boolean clickButton;
   @FieldMarkerInfo(
      key = "is_open_market_intercept_for_dsp",
      scope = "ALL"
   )
   public volatile boolean openMarketInterceptForDsp;
   @FieldMarkerInfo(
      key = "enable_update_download_model",
      scope = "ALL"
   )
   public boolean updateDownloadModelEnabled;
   @FieldMarkerInfo(
      key = "convert_from_landing_page",
      scope = "ALL"
   )
   public volatile boolean convertFromLandingPage = false;
   // Passed unchanged to the click context; it stays 0 unless something assigns it.
   @FieldMarkerInfo(
      key = "need_check_compliance",
      scope = "ALL"
   )
   public int needCheckCompliance = 0;
   @FieldMarkerInfo(
      key = "dialog_to_landing_page_convert",
      scope = "ALL"
   )
   public DialogConvertListener dialogToLandingPageConvert;
   @FieldMarkerInfo(
      key = "download_conf",
      scope = "ALL"
   )
   public JSONObject downloadConf;
   @FieldMarkerInfo(
      key = "pip_controller",
      scope = "ALL"
   )
   public PipController pipController;

   // Returns false when the material, context, event tag or popup manager is missing, or when no
   // download URL can be found. It has a side effect: an empty downloadUrl is overwritten by the
   // URL parsed from appInfo, even when the check then fails.
   private boolean isValid() {
      if(this.materialMeta == null) {
         return false;
      }
      if(this.context == null) {
         return false;
      }
      if(TextUtils.isEmpty(this.downloadUrl)) {
         // Fall back to the download url carried by the app info
         AppInfo appInfo = AppInfoParser.parse(this.appInfo);
         // A null parse result leaves downloadUrl as it was, so the emptiness check below fails
         // and isValid returns false.
         if(appInfo != null) {
            this.downloadUrl = appInfo.getDownloadUrl();
         }

         if(TextUtils.isEmpty(this.downloadUrl)) {
            return false;
         }
      }

      // This check comes after the URL fallback, so downloadUrl may already have been changed even
      // when a missing event tag makes isValid return false.
      if(TextUtils.isEmpty(this.eventTag)) {
         return false;
      }
      return this.downloadPopupManager != null;
   }

   @Override
   public boolean handle(Map<String, Object> mappedInput, Map<String, Object> outputs, ActionCallback callback) {
      if(!this.isValid()) {
         callback.onFailure(outputs, null);
         return true;
      } else {
         // The click type is read from outputs first because setOpenMarketInterceptForDsp takes it
         // together with the DSP flag.
         int clickType = ClickContext.getClickType(outputs);
         // The positional arguments must match ClickContextImpl's constructor order. The trailing
         // false is fixed for this action.
         ClickContext clickContext = new ClickContextImpl(this.materialMeta, this.context, this.eventTag, this.downloadPopupManager, this.downloadUrl, this.updateDownloadModelEnabled, outputs, false);
         clickContext.setClickButton(this.clickButton);
         clickContext.setOpenMarketInterceptForDsp(this.openMarketInterceptForDsp, clickType);
         clickContext.setDownloadStatusListener(this.downloadStatusListener);
         clickContext.setConvertFromLandingPage(this.convertFromLandingPage);
         clickContext.setNeedCheckCompliance(this.needCheckCompliance);
         clickContext.setDialogToLandingPageConvert(this.dialogToLandingPageConvert);
         // The raw download config JSON is wrapped in a new holder on every call.
         clickContext.setDownloadConf(new DownloadConfHolder(this.downloadConf));
         // appInfo is parsed again here. The parse inside isValid only happens when downloadUrl
         // was empty, and its result is not kept.
         clickContext.setAppInfo(AppInfoParser.parse(this.appInfo));
         ClickProcessor clickProcessor = new ClickProcessor(clickContext, this.pipController);
         // Success or failure comes from the processor's result alone; outputs is the same map
         // that is handed to the callback.
         if(clickProcessor.process(outputs)) {
            callback.onSuccess(outputs);
         } else {
            callback.onFailure(outputs, null);
         }

         return true;
      }
   }
}
