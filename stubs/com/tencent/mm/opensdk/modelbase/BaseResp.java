package com.tencent.mm.opensdk.modelbase;

/** Stand-in for the WeChat OpenSDK (com.tencent.mm.opensdk): WeChat's answer; errCode 0 is success. */
public abstract class BaseResp {
    public int errCode;
    public String errStr;

    public static final class ErrCode {
        public static final int ERR_OK = 0;
        public static final int ERR_COMM = -1;

        private ErrCode() {
        }
    }
}
