/*
 * Shows a download dialog for an ad and starts the download only when the dialog is actually
 * shown. handle builds a fresh DownloadPopupManager from the marked fields and picks one of three
 * dialog strategies. It then calls showDialog before start; when showDialog returns false, start
 * is never reached and the callback gets a failure. handle returns true on both paths, leaving the
 * outcome to the callback.
 */
package com.lorradex.adaction;

import android.content.Context;

import com.lorradex.action.ActionHandler;
import com.lorradex.ad.AdData;
import com.lorradex.ad.AppManageModel;
import com.lorradex.callback.ActionCallback;
import com.lorradex.binding.FieldMarker;
import com.lorradex.binding.FieldMarkerInfo;
import com.lorradex.listener.DownloadDialogListener;
import com.lorradex.listener.StartDownloadListener;
import com.lorradex.meta.ClassMark;
import com.lorradex.popup.AppMarketDialogStrategy;
import com.lorradex.popup.DefaultDialogStrategy;
import com.lorradex.popup.DialogStrategy;
import com.lorradex.popup.DownloadPopupManager;
import com.lorradex.popup.LandingDialogStrategy;

import java.util.Map;

@ClassMark(value = {0, 1, 191, 202})
@FieldMarker
public class DownloadDialogAction implements ActionHandler {
   @FieldMarkerInfo(
      key = "context",
      scope = "ALL"
   )
   public Context context;
   @FieldMarkerInfo(
      key = "app_manage_model",
      scope = "ALL"
   )
   public AppManageModel appManageModel;
   @FieldMarkerInfo(
      key = "event_tag",
      scope = "ALL"
   )
   public String eventTag;
   @FieldMarkerInfo(
      key = "is_direct_download",
      scope = "ALL"
   )
   public boolean directDownload;
   @FieldMarkerInfo(
      key = "material_meta",
      scope = "ALL"
   )
   public AdData materialMeta;
   // Defaults to true, so the dialog flag is on unless something sets it to false.
   @FieldMarkerInfo(
      key = "is_show_download_dialog",
      scope = "ALL"
   )
   public boolean showDownloadDialog = true;
   @FieldMarkerInfo(
      key = "dynamic_download_dialog_type",
      scope = "ALL"
   )
   public int dynamicDialogType;
   @FieldMarkerInfo(
      key = "is_from_new_click_event",
      scope = "ALL"
   )
   public boolean fromNewClickEvent;
   @FieldMarkerInfo(
      key = "is_app_market_convert",
      scope = "ALL"
   )
   public boolean appMarketConvert;
   @FieldMarkerInfo(
      key = "convert_from_landing_page",
      scope = "ALL"
   )
   public boolean convertFromLandingPage;
   @FieldMarkerInfo(
      key = "download_url",
      scope = "ALL"
   )
   public String downloadUrl;
   @FieldMarkerInfo(
      key = "download_dialog_listener",
      scope = "ALL"
   )
   public DownloadDialogListener downloadDialogListener;
   @FieldMarkerInfo(
      key = "start_download_listener",
      scope = "ALL"
   )
   public StartDownloadListener startDownloadListener;

   @Override
   public boolean handle(Map<String, Object> mappedInput, Map<String, Object> outputs, ActionCallback callback) {
      // A new manager is created on each call, so no popup state carries over between calls.
      DownloadPopupManager manager = new DownloadPopupManager(this.context, this.materialMeta);
      manager.setDirectDownload(this.directDownload);
      manager.setShowDownloadDialog(this.showDownloadDialog);
      manager.setDynamicDialogType(this.dynamicDialogType);
      manager.setFromNewClickEvent(this.fromNewClickEvent);
      manager.setDownloadDialogListener(this.downloadDialogListener);
      // Every setting, the strategy included, is applied before showDialog is called on the next
      // line.
      manager.setDialogStrategy(this.selectDialogStrategy());
      // The false argument is fixed for this action. A false result skips start entirely, so no
      // download begins when no dialog was shown.
      if(!manager.showDialog(false)) {
         callback.onFailure(outputs, null);
      } else {
         // Runs only after a successful showDialog, with the model, tag, URL and listener taken
         // straight from the marked fields.
         manager.start(this.appManageModel, this.eventTag, this.downloadUrl, this.startDownloadListener);
         callback.onSuccess(outputs);
      }

      return true;
   }

   // The app market flag takes priority over the landing page flag. With both true,
   // AppMarketDialogStrategy is returned; with neither true, DefaultDialogStrategy is returned.
   private DialogStrategy selectDialogStrategy() {
      if(this.appMarketConvert) {
         return new AppMarketDialogStrategy();
      } else {
         return this.convertFromLandingPage ? new LandingDialogStrategy() : new DefaultDialogStrategy();
      }
   }
}
