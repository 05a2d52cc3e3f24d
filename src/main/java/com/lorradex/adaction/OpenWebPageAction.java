/*
 * Passes the marked context, url and title to TTDelegateActivity.lw and then reports success. No
 * field is checked beforehand, and success follows as soon as that call returns. If the call
 * throws, the callback is never invoked.
 */
package com.lorradex.adaction;

import android.content.Context;

import com.bytedance.sdk.openadsdk.core.activity.base.TTDelegateActivity;
import com.lorradex.action.ActionHandler;
import com.lorradex.callback.ActionCallback;
import com.lorradex.binding.FieldMarker;
import com.lorradex.binding.FieldMarkerInfo;
import com.lorradex.meta.ClassMark;

import java.util.Map;

@ClassMark(value = {0, 1, 191, 36})
@FieldMarker
public class OpenWebPageAction implements ActionHandler {
   @FieldMarkerInfo(
      key = "url",
      scope = "ALL"
   )
   public String url;
   @FieldMarkerInfo(
      key = "context",
      scope = "ALL"
   )
   public Context context;
   @FieldMarkerInfo(
      key = "title",
      scope = "ALL"
   )
   public String title;

   @Override
   public boolean handle(Map<String, Object> mappedInput, Map<String, Object> outputs, ActionCallback callback) {
      TTDelegateActivity.lw(this.context, this.url, this.title);
      callback.onSuccess(outputs);
      return true;
   }
}
