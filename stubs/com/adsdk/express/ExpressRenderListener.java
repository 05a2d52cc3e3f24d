// Stand-in for the ad SDK's com.adsdk.express.ExpressRenderListener: the render callbacks of an
// express ad view; the caller overrides the ones it needs.
package com.adsdk.express;

import android.view.View;

public class ExpressRenderListener {

    public void onRenderSuccess(View view, float widthDp, float heightDp) {
    }

    public void onRenderFail(View view, String msg, int code) {
    }
}
