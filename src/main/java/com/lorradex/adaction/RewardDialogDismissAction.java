/*
 * Dismisses the reward dialog through the marked callback. It reports failure when that callback
 * is null and success after dismiss otherwise, and returns true either way.
 */
package com.lorradex.adaction;

import com.lorradex.action.ActionHandler;
import com.lorradex.callback.ActionCallback;
import com.lorradex.binding.FieldMarker;
import com.lorradex.binding.FieldMarkerInfo;
import com.lorradex.meta.ClassMark;
import com.lorradex.reward.RewardDialogCallback;

import java.util.Map;

@ClassMark(value = {0, 1, 191, 340})
@FieldMarker
public class RewardDialogDismissAction implements ActionHandler {
   @FieldMarkerInfo(
      key = "reward_dialog_callback",
      scope = "ALL"
   )
   public RewardDialogCallback rewardDialogCallback;

   @Override
   public boolean handle(Map<String, Object> mappedInput, Map<String, Object> outputs, ActionCallback callback) {
      // The field is copied to a local so the null check and the dismiss call use the same
      // reference, even if the field is reassigned in between.
      RewardDialogCallback it = this.rewardDialogCallback;
      if(it == null) {
         callback.onFailure(outputs, null);
      } else {
         it.dismiss();
         callback.onSuccess(outputs);
      }

      return true;
   }
}
