package com.tencent.mm.opensdk.modelbase;

/** Stand-in for the WeChat OpenSDK (com.tencent.mm.opensdk): a request to WeChat. */
public abstract class BaseReq {
}
