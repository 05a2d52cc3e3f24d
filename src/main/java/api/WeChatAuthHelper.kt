package api

import android.content.Context
import com.tencent.mm.opensdk.modelbase.BaseResp
import com.tencent.mm.opensdk.modelmsg.SendAuth
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import kotlinx.coroutines.CompletableDeferred
import java.security.MessageDigest
import java.security.SecureRandom

/**
 * WeChat sign-in through the WeChat SDK: a nonce whose SHA-256 goes to the server as authState,
 * and an authorisation request whose answer comes back through WXEntryActivity.
 */
object WeChatAuthHelper {
    private var pending: CompletableDeferred<BaseResp>? = null

    /** Returns (nonce, authState): 16 random bytes and the SHA-256 of their hex text, both in hex. */
    fun newNonce(): Pair<String, String> {
        val nonce = ByteArray(16).also { SecureRandom().nextBytes(it) }
            .joinToString("") { LambdaDispatcher(1).invoke(it) as String }
        val authState = MessageDigest.getInstance("SHA-256").digest(nonce.toByteArray())
            .joinToString("") { LambdaDispatcher(2).invoke(it) as String }
        return nonce to authState
    }

    @JvmName("request")
    suspend fun authorize(context: Context, appId: String, state: String): Result<WeChatAuthOutcome> = runCatching {
        val api = WXAPIFactory.createWXAPI(context, appId, true)
        api.registerApp(appId)
        val answer = CompletableDeferred<BaseResp>()
        pending = answer
        val request = SendAuth.Req()
        request.scope = "snsapi_userinfo"
        request.state = state
        check(api.sendReq(request)) { "未能打开微信" }
        val response = answer.await() as SendAuth.Resp
        check(response.errCode == BaseResp.ErrCode.ERR_OK) { response.errStr ?: "微信授权未完成" }
        WeChatAuthOutcome(response.code, response.state)
    }

    /** Called by WXEntryActivity with WeChat's answer. */
    @JvmStatic
    fun onResponse(response: BaseResp) {
        pending?.complete(response)
        pending = null
    }
}
