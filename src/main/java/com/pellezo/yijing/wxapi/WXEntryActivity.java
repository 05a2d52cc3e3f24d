package com.pellezo.yijing.wxapi;

import android.app.Activity;
import android.os.Bundle;

import api.WeChatAuthHelper;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

/**
 * The activity WeChat starts with its answer to a sign-in request; it hands the answer to
 * WeChatAuthHelper and closes.
 */
public final class WXEntryActivity extends Activity implements IWXAPIEventHandler {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        WXAPIFactory.createWXAPI(this, null, true).handleIntent(getIntent(), this);
        finish();
    }

    @Override
    public void onResp(BaseResp response) {
        WeChatAuthHelper.onResponse(response);
    }
}
