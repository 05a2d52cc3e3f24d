/*
 * Runs an ad conversion by turning the marked fields into a ConvertContext and reporting its
 * convert result to the callback. The app info JSON is parsed into an AppConvertInfo, and the deep
 * link JSON is wrapped in DeepLinkData. The flags, adapter, tag, controller and click state are
 * copied onto the context before convert is called. handle always returns true; success or failure
 * travels only through the callback.
 */
package com.lorradex.adaction;

import android.content.Context;

import com.lorradex.action.ActionHandler;
import com.lorradex.ad.AdData;
import com.lorradex.ad.AppInfo;
import com.lorradex.ad.DeepLinkData;
import com.lorradex.callback.ActionCallback;
import com.lorradex.click.AppConvertInfo;
import com.lorradex.click.ConvertContext;
import com.lorradex.download3.ITTInnerDownloadAdapter;
import com.lorradex.binding.FieldMarker;
import com.lorradex.binding.FieldMarkerInfo;
import com.lorradex.meta.ClassMark;
import com.lorradex.pip.PipController;
import com.lorradex.util.AppInfoParser;

import java.util.Map;

import org.json.JSONObject;

@ClassMark(value = {0, 1, 191, 105})
@FieldMarker
public class LandingConvertAction implements ActionHandler {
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
      key = "app_info",
      scope = "ALL"
   )
   public JSONObject appInfo;
   @FieldMarkerInfo(
      key = "event_tag",
      scope = "ALL"
   )
   public String eventTag;
   @FieldMarkerInfo(
      key = "deep_link",
      scope = "ALL"
   )
   public JSONObject deepLink;
   @FieldMarkerInfo(
      key = "convert_tag",
      scope = "ALL"
   )
   public String convertTag;
   @FieldMarkerInfo(
      key = "convert_from_downloader",
      scope = "ALL"
   )
   public boolean convertFromDownloader;
   @FieldMarkerInfo(
      key = "convert_from_landing_page",
      scope = "ALL"
   )
   public boolean convertFromLandingPage;
   @FieldMarkerInfo(
      key = "download_adapter",
      scope = "ALL"
   )
   public ITTInnerDownloadAdapter downloadAdapter;
   @FieldMarkerInfo(
      key = "pip_controller",
      scope = "ALL"
   )
   public PipController pipController;
   @FieldMarkerInfo(
      key = "is_click_button",
      scope = "ALL"
   )
   public volatile boolean clickButton;

   @Override
   public boolean handle(Map<String, Object> mappedInput, Map<String, Object> outputs, ActionCallback callback) {
      // The parse result goes straight into AppConvertInfo. The same outputs map is given to
      // AppConvertInfo, to ConvertContext and later to the callback.
      AppInfo parsedAppInfo = AppInfoParser.parse(this.appInfo);
      AppConvertInfo appConvertInfo = new AppConvertInfo(parsedAppInfo, this.context, this.materialMeta, outputs);
      appConvertInfo.setEventTag(this.eventTag);
      // The event tag is set on both AppConvertInfo and ConvertContext. The two trailing false
      // arguments are fixed for this action.
      ConvertContext convertContext = new ConvertContext(appConvertInfo, this.materialMeta, this.eventTag, new DeepLinkData(this.deepLink), this.context, outputs, false, false);
      convertContext.setConvertFromDownloader(this.convertFromDownloader);
      convertContext.setConvertFromLandingPage(this.convertFromLandingPage);
      convertContext.setDownloadAdapter(this.downloadAdapter);
      convertContext.setConvertTag(this.convertTag);
      convertContext.setPipController(this.pipController);
      convertContext.setClickButton(this.clickButton);
      // All setters above run before convert, so the context holds the full field state when
      // convert decides the outcome.
      if(convertContext.convert(outputs)) {
         callback.onSuccess(outputs);
      } else {
         callback.onFailure(outputs, null);
      }

      return true;
   }
}
