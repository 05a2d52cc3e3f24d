package com.tencent.mm.opensdk.openapi;

import com.tencent.mm.opensdk.modelbase.BaseResp;

/** Stand-in for the WeChat OpenSDK (com.tencent.mm.opensdk): receives WeChat's answers. */
public interface IWXAPIEventHandler {
    void onResp(BaseResp response);
}
