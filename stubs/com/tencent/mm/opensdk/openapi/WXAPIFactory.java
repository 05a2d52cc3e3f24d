package com.tencent.mm.opensdk.openapi;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import org.json.JSONObject;

/**
 * Stand-in for the WeChat OpenSDK (com.tencent.mm.opensdk). The WeChat app of this device is played by this class: a sign-in request is
 * authorised for the WeChat user named by the system property yijing.wechat.openId, the code comes
 * from the WeChat OAuth endpoint of the backend stand-in (system property yijing.api.baseUrl), and
 * the answer goes back to the app's .wxapi.WXEntryActivity, as WeChat does.
 */
public final class WXAPIFactory {
    private WXAPIFactory() {
    }

    /**
     * appId and checkSignature are ignored, unlike the OpenSDK, which keeps the id; only
     * registerApp sets the appId that authorize sends.
     */
    public static IWXAPI createWXAPI(Context context, String appId, boolean checkSignature) {
        return new Api(context.getApplicationContext());
    }

    private static final class Api implements IWXAPI {
        private final Context context;
        private String appId;

        Api(Context context) {
            this.context = context;
        }

        @Override
        public boolean registerApp(String appId) {
            this.appId = appId;
            // Always true here; the OpenSDK returns false when registration fails, as when WeChat
            // is not installed.
            return true;
        }

        @Override
        public boolean sendReq(BaseReq request) {
            // Only sign-in is handled; any other request returns false, unlike the OpenSDK, and
            // scope is neither checked nor sent.
            if (!(request instanceof SendAuth.Req)) {
                return false;
            }
            String state = ((SendAuth.Req) request).state;
            new Thread(() -> {
                Intent answer = new Intent()
                        .setComponent(new ComponentName(context.getPackageName(), context.getPackageName() + ".wxapi.WXEntryActivity"))
                        .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                        .putExtra("_wxapi_sendauth_resp_state", state);
                try {
                    answer.putExtra("_wxapi_sendauth_resp_token", authorize(state));
                    answer.putExtra("_wxapi_baseresp_errcode", BaseResp.ErrCode.ERR_OK);
                } catch (Exception e) {
                    // Every failure comes back as ERR_COMM; the OpenSDK reports cancelled or
                    // denied sign-ins with their own codes.
                    answer.putExtra("_wxapi_baseresp_errcode", BaseResp.ErrCode.ERR_COMM);
                    answer.putExtra("_wxapi_baseresp_errstr", "微信授权失败");
                }
                new Handler(Looper.getMainLooper()).post(() -> context.startActivity(answer));
            }).start();
            return true;
        }

        private String authorize(String state) throws Exception {
            String base = System.getProperty("yijing.api.baseUrl", "https://api.example");
            HttpURLConnection connection = (HttpURLConnection) new URL(base + "/sns/oauth2/authorize").openConnection();
            connection.setRequestMethod("POST");
            connection.setDoOutput(true);
            connection.setRequestProperty("Content-Type", "application/json");
            String body = new JSONObject()
                    .put("appId", appId)
                    .put("state", state)
                    .put("openId", System.getProperty("yijing.wechat.openId", "wechat-user-1"))
                    .toString();
            try (OutputStream out = connection.getOutputStream()) {
                out.write(body.getBytes(StandardCharsets.UTF_8));
            }
            if (connection.getResponseCode() != 200) {
                throw new IllegalStateException("authorize: HTTP " + connection.getResponseCode());
            }
            try (InputStream in = connection.getInputStream()) {
                return new JSONObject(new String(in.readAllBytes(), StandardCharsets.UTF_8)).getString("code");
            }
        }

        @Override
        public boolean handleIntent(Intent intent, IWXAPIEventHandler handler) {
            if (!intent.hasExtra("_wxapi_baseresp_errcode")) {
                return false;
            }
            SendAuth.Resp response = new SendAuth.Resp();
            response.errCode = intent.getIntExtra("_wxapi_baseresp_errcode", BaseResp.ErrCode.ERR_COMM);
            response.errStr = intent.getStringExtra("_wxapi_baseresp_errstr");
            response.code = intent.getStringExtra("_wxapi_sendauth_resp_token");
            response.state = intent.getStringExtra("_wxapi_sendauth_resp_state");
            handler.onResp(response);
            return true;
        }
    }
}
