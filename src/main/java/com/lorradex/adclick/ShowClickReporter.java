/*
 * Sends show and click reports through the shared ActionDispatcher, using the report target and
 * params inherited from BaseReportAction.
 */
package com.lorradex.adclick;

import com.lorradex.dispatch.ActionDispatcher;
import com.lorradex.meta.ClassMark;
import com.lorradex.report.BaseReportAction;

@ClassMark(value = {0, 1, 580, 36})
public class ShowClickReporter extends BaseReportAction {
   @Override
   public void reportShow() {
      ActionDispatcher.getInstance().dispatch(this.reportTarget, this.reportParams);
   }

   @Override
   public void reportClick() {
      // Only the click path checks for a null target, and only the click path also passes this
      // reporter to the dispatcher.
      if (this.reportTarget != null) {
         ActionDispatcher.getInstance().dispatch(this.reportTarget, this, this.reportParams);
      }

   }
}
