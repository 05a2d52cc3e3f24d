// Stand-in for the ad SDK's com.adsdk.express.NativeExpressView: render() lays the ad's title out
// in a plain TextView (no template engine) and reports success with the requested size.
package com.adsdk.express;

import android.content.Context;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.adsdk.request.AdRequestInfo;
import com.lorradex.ad.AdData;

public class NativeExpressView extends FrameLayout {
    public final AdData adData;
    public final AdRequestInfo requestInfo;
    public ExpressRenderListener listener;
    public boolean shown;

    public NativeExpressView(Context context, AdData adData, AdRequestInfo requestInfo, String codeId) {
        super(context);
        this.adData = adData;
        this.requestInfo = requestInfo;
    }

    public void setExpressInteractionListener(ExpressRenderListener listener) {
        this.listener = listener;
    }

    public void render() {
        if (listener == null) {
            return;
        }
        if (adData == null || adData.json == null) {
            listener.onRenderFail(this, "no ad data", -1);
            return;
        }
        TextView title = new TextView(getContext());
        title.setText(adData.json.optString("title"));
        addView(title);
        listener.onRenderSuccess(this, requestInfo.widthDp, requestInfo.heightDp);
    }

    public void show() {
        shown = true;
        setVisibility(VISIBLE);
    }

    public void destroy() {
        listener = null;
        removeAllViews();
    }
}
