/*
 * Sets up a video presenter and a landing presenter for one ad and routes download results to one
 * of them. The constructor fixes the ad type and creates a download adapter only for material type
 * 4. It then binds both presenters to the same view and the same adapter. onResult copies the
 * event's fields into a ResultReportData and hands it to the presenter chosen by the result code.
 */
package com.lorradex.adclick;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import com.lorradex.ad.AdData;
import com.lorradex.ad.DownloadResultEvent;
import com.lorradex.ad.ResultReportData;
import com.lorradex.adapter.DownloadAdapterFactory;
import com.lorradex.download3.ITTInnerDownloadAdapter;
import com.lorradex.meta.ClassMark;
import com.lorradex.module.DownloadAdapterBinding;
import com.lorradex.presenter.LandingPresenter;
import com.lorradex.presenter.VideoPresenter;
import com.lorradex.util.AdUrlUtils;

@ClassMark(value = {0, 1, 580, 57})
public class RewardAdController {
   public ITTInnerDownloadAdapter downloadAdapter;
   public LandingPresenter landingPresenter;
   public VideoPresenter videoPresenter;
   public String adType = "rewarded_video";
   public final AdData material;
   public final Context context;
   public View adView;

   // Result code 1 is reported through the video presenter, 2 through the landing presenter.
   public void onResult(int resultCode, DownloadResultEvent event) {
      // A code of -1 or a null event is ignored. Any code other than 1 or 2 builds the report
      // object and then returns without using it.
      if(resultCode != -1 && event != null) {
         ResultReportData result = new ResultReportData();
         result.setAdId(event.adId);
         result.setEventTag(event.eventTag);
         result.setDownloadUrl(event.downloadUrl);
         result.setAppName(event.appName);
         result.setPackageName(event.packageName);
         result.setExtra(event.extra);
         switch(resultCode) {
         case 1:
            VideoPresenter video = this.videoPresenter;
            if(video != null) {
               video.onDownloadResult(event);
               // The presenter gets the raw event first. The report data is then stored, and
               // showReport receives that same object along with the stored view.
               this.videoPresenter.setReportData(result);
               this.videoPresenter.showReport(this.adView, result);
            }
            break;
         case 2:
            LandingPresenter landing = this.landingPresenter;
            if(landing != null) {
               landing.onDownloadResult(event);
               // Same order as the video case: event, then report data, then showReport on the
               // shared view.
               this.landingPresenter.setReportData(result);
               this.landingPresenter.showReport(this.adView, result);
            }
            break;
         default:
            return;
         }
      }

   }

   // material must be non-null, because its type is always read and it is used to derive the type
   // name when adType is empty.
   public RewardAdController(Context context, AdData material, View adView, String adType) {
      this.material = material;
      this.context = context;
      this.adView = adView;
      // A null or empty adType is replaced by a name derived from the material, which overrides
      // the "rewarded_video" field default. A non-empty adType is used as given.
      if(TextUtils.isEmpty(adType)) {
         this.adType = AdUrlUtils.toAdTypeName(AdUrlUtils.extractAdType(material));
      } else {
         this.adType = adType;
      }

      // For any other material type, downloadAdapter stays null, and that null is still passed to
      // both presenters' adapter bindings.
      if(material.getType() == 4) {
         this.downloadAdapter = DownloadAdapterFactory.create(context, material, this.adType);
      }

      // Both presenters receive a channel derived from the final adType, so a type name derived
      // from the material also determines their channel.
      this.videoPresenter = new VideoPresenter(context, material, this.adType, AdUrlUtils.getChannel(this.adType));
      this.videoPresenter.bindView(this.adView);
      this.videoPresenter.bindModule(DownloadAdapterBinding.class).setDownloadAdapter(this.downloadAdapter);
      this.landingPresenter = new LandingPresenter(context, material, this.adType, AdUrlUtils.getChannel(this.adType));
      this.landingPresenter.bindView(this.adView);
      this.landingPresenter.bindModule(DownloadAdapterBinding.class).setDownloadAdapter(this.downloadAdapter);
   }
}
