/*
 * Registers a dialog callback under the ad id, calls TTDelegateActivity.u with the context, ad id
 * and app manage model, and then reports success. When a confirm, cancel or deny result reaches
 * the registered callback, it is forwarded to the marked privacyPopupListener, and the matching
 * marked event name is logged with the ad's log data. Registration happens before the u call, so
 * the callback is in place before that call runs.
 */
package com.lorradex.adaction;

import android.content.Context;
import android.text.TextUtils;

import com.lorradex.action.ActionHandler;
import com.lorradex.ad.AdData;
import com.lorradex.callback.ActionCallback;
import com.lorradex.dialog.PopupListenerHolder;
import com.lorradex.event.AdEventLogger;
import com.lorradex.binding.FieldMarker;
import com.lorradex.binding.FieldMarkerInfo;
import com.lorradex.meta.ClassMark;
import com.bytedance.sdk.openadsdk.core.activity.base.TTDelegateActivity;

import java.util.HashMap;
import java.util.Map;

@ClassMark(value = {0, 1, 191, 49})
@FieldMarker
public class PrivacyPopupAction implements ActionHandler {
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
      key = "ad_id",
      scope = "ALL"
   )
   public String adId;
   @FieldMarkerInfo(
      key = "app_manage_model",
      scope = "ALL"
   )
   public String appManageModel;
   @FieldMarkerInfo(
      key = "confirm_event",
      scope = "ALL"
   )
   public String confirmEvent;
   @FieldMarkerInfo(
      key = "cancel_event",
      scope = "ALL"
   )
   public String cancelEvent;
   @FieldMarkerInfo(
      key = "deny_event",
      scope = "ALL"
   )
   public String denyEvent;
   @FieldMarkerInfo(
      key = "privacy_popup_listener",
      scope = "ALL"
   )
   public PopupListenerHolder.DialogCallback privacyPopupListener;

   @Override
   public boolean handle(Map<String, Object> mappedInput, Map<String, Object> outputs, ActionCallback callback) {
      // Forward the popup result to the injected listener and log the matching event
      PopupListenerHolder.register(this.adId, new PopupListenerHolder.DialogCallback() {
         // The three result methods share one pattern: check for a listener, forward to it, then
         // log the matching event.
         @Override
         public void onConfirm() {
            // When the listener is null, the result is dropped and nothing is logged, because
            // sendEvent only runs after the listener call.
            if(privacyPopupListener == null) {
               return;
            }
            privacyPopupListener.onConfirm();
            sendEvent(confirmEvent);
         }

         @Override
         public void onCancel() {
            if(privacyPopupListener == null) {
               return;
            }
            privacyPopupListener.onCancel();
            sendEvent(cancelEvent);
         }

         @Override
         public void onDeny() {
            if(privacyPopupListener == null) {
               return;
            }
            privacyPopupListener.onDeny();
            sendEvent(denyEvent);
         }
      });
      TTDelegateActivity.u(this.context, this.adId, this.appManageModel);
      // Success is reported regardless of which popup result, if any, later reaches the registered
      // callback.
      callback.onSuccess(outputs);
      return true;
   }

   // Logs nothing when the material is null or the event name is null or empty, so any unset event
   // field is skipped silently. The extra map carries the material and context under fixed keys.
   private void sendEvent(String event) {
      if(this.materialMeta != null && !TextUtils.isEmpty(event)) {
         HashMap<String, Object> extra = new HashMap<>();
         extra.put("material_meta", this.materialMeta);
         extra.put("context", this.context);
         AdEventLogger.log(event, this.materialMeta.getLogData(), extra);
      }

   }
}
