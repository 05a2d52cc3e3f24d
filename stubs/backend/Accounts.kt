// Stand-in for the app's backend: accounts, SMS codes, sessions, registration, WeChat sign-in and QR login.
package backend

import kotlinx.serialization.json.JsonObject
import java.time.LocalDate
import java.util.TreeSet

class Account(val id: String, val publicUserId: String, val phone: String) {
    var passwordHash: String? = null
    var wechatOpenId: String? = null
    var deletionRequested = false
    var credits = 0

    // Bindings (Wallet.kt completes them)
    var taobaoBindingId: String? = null
    var pddUid: String? = null
    var alipayMasked: String? = null

    // Wallet: orders in RebateOrder form, newest first
    var bonusCents = 0
    val orders = mutableListOf<JsonObject>()
    val withdrawals = mutableListOf<Withdrawal>()

    // Check-in (Checkin.kt): days checked in, and today's reward unlock by day key
    val checkinDays = TreeSet<LocalDate>()
    val rewards = HashMap<String, RewardUnlock>()

    fun hashPassword(password: String) = sha256Hex("$id:$password")
}

class RewardUnlock(val transId: String, val atMillis: Long)

class Accounts(private val server: BackendServer) {
    private class SmsCode(val code: String, val issuedAt: Long, val expiresAt: Long) {
        var used = false
        var failures = 0
    }

    private class Registration(val phone: String, val openId: String?, val expiresAt: Long) {
        var offerId: String? = null
        var deviceId: String? = null
    }

    private class PhoneTicket(val openId: String, val expiresAt: Long)
    private class WeChatState(val authState: String, val expiresAt: Long)
    private class WeChatCode(val state: String, val openId: String, val expiresAt: Long)

    private class QrTicket(val scopeLabel: String, val expiresAt: Long) {
        var confirmedBy: Account? = null
        var confirmedAt = 0L
    }

    private val accounts = LinkedHashMap<String, Account>()
    private val sessions = HashMap<String, String>() // token → account id
    private val smsCodes = HashMap<String, SmsCode>() // phone → latest code
    private val registrations = HashMap<String, Registration>()
    private val phoneTickets = HashMap<String, PhoneTicket>()
    private val wechatStates = HashMap<String, WeChatState>()
    private val wechatCodes = HashMap<String, WeChatCode>()
    private val qrTickets = HashMap<String, QrTicket>()
    private var nextNumber = 1001

    private val settings get() = server.settings
    private fun now() = server.now()

    fun routes(): Map<String, (Call) -> Any> = mapOf(
        "GET /v1/auth/capabilities" to { _ -> capabilities() },
        "POST /v1/auth/phone/code" to ::phoneCode,
        "POST /v1/auth/phone/verify" to ::phoneVerify,
        "POST /v1/auth/password/login" to ::passwordLogin,
        "POST /v1/auth/registration/offer" to ::registrationOffer,
        "POST /v1/auth/registration/finish" to ::registrationFinish,
        "POST /v1/auth/wechat/start" to ::wechatStart,
        "POST /sns/oauth2/authorize" to ::wechatAuthorize,
        "POST /v1/auth/wechat/complete" to ::wechatComplete,
        "GET /v1/account" to { call -> serviceAccount(session(call), call.token) },
        "POST /v1/account/deletion-request" to ::requestDeletion,
        "POST /v1/auth/logout" to ::logout,
        "POST /v1/qr-auth/ticket" to ::qrTicket,
        "GET /v1/qr-auth/info" to ::qrInfo,
        "POST /v1/qr-auth/confirm" to ::qrConfirm,
    )

    // ── accounts and sessions ────────────────────────────────────────────────

    fun create(phone: String, accountId: String? = null, publicUserId: String? = null): Account {
        val number = nextNumber++
        val account = Account(accountId ?: "acc_$number", publicUserId ?: "YJ${number}${randomDigits(4)}", phone)
        accounts[account.id] = account
        return account
    }

    fun byId(id: String) = accounts[id]

    fun byPhone(phone: String) = accounts.values.find { it.phone == phone }

    fun byPublicId(publicUserId: String) = accounts.values.find { it.publicUserId == publicUserId }

    private fun byOpenId(openId: String) = accounts.values.find { it.wechatOpenId == openId }

    fun optSession(call: Call): Account? = call.token?.let(sessions::get)?.let(accounts::get)

    fun session(call: Call): Account = optSession(call) ?: throw ApiError(401, "请先登录")

    private fun newSession(account: Account): String = ("yj_" + randomHex(16)).also { sessions[it] = account.id }

    fun lastSmsCode(phone: String): String? = smsCodes[phone]?.code

    private fun identity(account: Account) = obj(
        "accountId" to account.id,
        "publicUserId" to account.publicUserId,
        "phone" to maskPhone(account.phone),
        "wechatBound" to (account.wechatOpenId != null),
        "registered" to true,
        "deletionRequested" to account.deletionRequested,
        "passwordSet" to (account.passwordHash != null),
    )

    private fun serviceAccount(account: Account, token: String?) = obj(
        "accountId" to account.id,
        "credits" to account.credits,
        "token" to token,
        "identity" to identity(account),
        "publicUserId" to account.publicUserId,
    )

    private fun signedIn(account: Account): JsonObject {
        val token = newSession(account)
        return obj(
            "accountId" to account.id,
            "token" to token,
            "identity" to identity(account),
            "publicUserId" to account.publicUserId,
            "registrationRequired" to false,
            "phoneVerificationRequired" to false,
        )
    }

    // ── phone, password and registration ─────────────────────────────────────

    private fun capabilities(): JsonObject {
        fun provider(enabled: Boolean, reason: String) = obj("enabled" to enabled, "reason" to if (enabled) "" else reason)
        return obj(
            "phone" to provider(true, ""),
            "wechat" to provider(settings.wechatLoginEnabled, "微信登录暂未开放"),
            "password" to provider(settings.passwordLoginEnabled, "密码登录暂未开放"),
            "consentVersion" to settings.consentVersion,
            "codeSeconds" to settings.codeSeconds,
            "resendSeconds" to settings.resendSeconds,
        )
    }

    private fun checkConsent(call: Call) {
        if (call.str("consentVersion") != settings.consentVersion) throw ApiError(400, "请先阅读并同意最新的用户协议与隐私政策")
    }

    private fun phoneOf(call: Call): String =
        call.str("phone").trim().takeIf { PHONE.matches(it) } ?: throw ApiError(400, "请输入正确的 11 位手机号")

    /** The WeChat openid waiting for a phone, or null when the request carries no ticket. */
    private fun pendingOpenId(call: Call): String? {
        val ticket = call.optStr("wechatPhoneTicket").orEmpty()
        if (ticket.isEmpty()) return null
        val pending = phoneTickets[ticket]?.takeIf { it.expiresAt > now() }
        return pending?.openId ?: throw ApiError(400, "微信授权已过期，请重新使用微信登录")
    }

    private fun phoneCode(call: Call): JsonObject {
        val phone = phoneOf(call)
        checkConsent(call)
        pendingOpenId(call)
        val now = now()
        val last = smsCodes[phone]
        if (last != null) {
            val waitMs = last.issuedAt + settings.resendSeconds * 1000L - now
            if (waitMs > 0) throw ApiError(429, "验证码发送过于频繁，请 ${(waitMs + 999) / 1000} 秒后再试")
        }
        val code = randomDigits(6)
        smsCodes[phone] = SmsCode(code, now, now + settings.codeSeconds * 1000L)
        server.log("SMS code for ${maskPhone(phone)}: $code")
        return obj(
            "challengeId" to "ch_" + randomHex(8),
            "maskedPhone" to maskPhone(phone),
            "expiresAt" to (now / 1000 + settings.codeSeconds),
            "resendAfter" to settings.resendSeconds,
        )
    }

    private fun checkCode(phone: String, code: String) {
        val sms = smsCodes[phone]?.takeIf { !it.used && it.expiresAt > now() }
            ?: throw ApiError(400, "验证码已失效，请重新获取")
        if (sms.code != code.trim()) {
            if (++sms.failures >= MAX_CODE_FAILURES) sms.used = true
            throw ApiError(400, if (sms.used) "验证码错误次数过多，请重新获取" else "验证码错误")
        }
        sms.used = true
    }

    /** Refuses a WeChat binding that would take a phone or a WeChat account away from another binding. */
    private fun checkBindable(account: Account?, openId: String) {
        if (account?.wechatOpenId != null && account.wechatOpenId != openId) throw ApiError(409, "该手机号已绑定其他微信")
        if (byOpenId(openId).let { it != null && it != account }) throw ApiError(409, "该微信已绑定其他手机号")
    }

    private fun phoneVerify(call: Call): JsonObject {
        val phone = phoneOf(call)
        checkConsent(call)
        val openId = pendingOpenId(call)
        val account = byPhone(phone)
        if (openId != null) checkBindable(account, openId)
        checkCode(phone, call.str("code"))
        call.optStr("wechatPhoneTicket")?.let(phoneTickets::remove)
        if (account == null) {
            val ticket = "rt_" + randomHex(16)
            registrations[ticket] = Registration(phone, openId, now() + TICKET_MS)
            return obj("registrationRequired" to true, "registrationTicket" to ticket, "phoneVerificationRequired" to false)
        }
        if (openId != null) account.wechatOpenId = openId
        return signedIn(account)
    }

    private fun passwordLogin(call: Call): JsonObject {
        if (!settings.passwordLoginEnabled) throw ApiError(403, "密码登录暂未开放")
        val phone = phoneOf(call)
        checkConsent(call)
        val password = call.str("password")
        val account = byPhone(phone)
        if (account != null && account.passwordHash == null) throw ApiError(400, "该账号未设置密码，请使用验证码登录")
        if (account == null || account.passwordHash != account.hashPassword(password)) throw ApiError(400, "手机号或密码错误")
        return serviceAccount(account, newSession(account))
    }

    private fun registration(call: Call): Registration =
        registrations[call.str("registrationTicket")]?.takeIf { it.expiresAt > now() }
            ?: throw ApiError(400, "注册凭证已失效，请重新验证手机号")

    private fun registrationOffer(call: Call): JsonObject {
        val registration = registration(call)
        checkConsent(call)
        val inviter = call.optStr("inviterId").orEmpty().trim()
        if (inviter.isNotEmpty() && byPublicId(inviter) == null) throw ApiError(400, "邀请人不存在")
        registration.offerId = "of_" + randomHex(8)
        registration.deviceId = call.str("deviceId")
        return obj("offerId" to registration.offerId, "message" to "新人奖励活动已暂停，注册后不发放奖励", "paused" to true)
    }

    private fun registrationFinish(call: Call): JsonObject {
        val registration = registration(call)
        checkConsent(call)
        if (registration.offerId == null || call.str("offerId") != registration.offerId) throw ApiError(400, "注册信息已更新，请重新获取")
        if (call.optBool("acknowledgeNoReward") != true) throw ApiError(400, "请确认新人奖励说明")
        if (call.str("deviceId") != registration.deviceId) throw ApiError(400, "请在同一台设备上完成注册")
        registrations.remove(call.str("registrationTicket"))
        if (byPhone(registration.phone) != null) throw ApiError(409, "该手机号已注册，请直接登录")
        registration.openId?.let { checkBindable(null, it) }
        val account = create(registration.phone)
        account.wechatOpenId = registration.openId
        return serviceAccount(account, newSession(account))
    }

    // ── WeChat ───────────────────────────────────────────────────────────────

    private fun wechatStart(call: Call): JsonObject {
        if (!settings.wechatLoginEnabled) throw ApiError(403, "微信登录暂未开放")
        checkConsent(call)
        val authState = call.str("authState")
        if (!SHA256_HEX.matches(authState)) throw ApiError(400, "授权参数无效")
        val state = "wxs_" + randomHex(12)
        val expiresAt = now() + WECHAT_STATE_MS
        wechatStates[state] = WeChatState(authState, expiresAt)
        return obj(
            "state" to state,
            "appId" to settings.wechatAppId,
            "universalLink" to "${server.baseUrl}/wechat/",
            "expiresAt" to expiresAt / 1000,
        )
    }

    /** What WeChat's own OAuth server does once the user agrees: a one-time code for this state and openid. */
    private fun wechatAuthorize(call: Call): JsonObject {
        if (call.str("appId") != settings.wechatAppId) throw ApiError(400, "appId 无效")
        val state = call.str("state")
        // The state must be one this server issued and that has not expired; WeChat itself does
        // not check the app's state, it only hands it back unchanged with the code.
        if (wechatStates[state]?.takeIf { it.expiresAt > now() } == null) throw ApiError(400, "授权请求已过期")
        val code = randomHex(16)
        // The openid is taken as given in the request body, with no consent step; in WeChat it is
        // fixed by the signed-in WeChat user, and the app's server learns it only by exchanging
        // the code at WeChat's access-token endpoint.
        wechatCodes[code] = WeChatCode(state, call.str("openId"), now() + WECHAT_CODE_MS)
        return obj("code" to code)
    }

    private fun wechatComplete(call: Call): JsonObject {
        checkConsent(call)
        val stateId = call.str("state")
        val state = wechatStates[stateId]?.takeIf { it.expiresAt > now() } ?: throw ApiError(400, "微信授权已过期，请重试")
        if (sha256Hex(call.str("nonce")) != state.authState) throw ApiError(400, "微信授权校验失败")
        val code = wechatCodes.remove(call.str("code"))?.takeIf { it.state == stateId && it.expiresAt > now() }
            ?: throw ApiError(400, "微信授权码无效")
        wechatStates.remove(stateId)
        byOpenId(code.openId)?.let { return signedIn(it) }
        val ticket = "wpt_" + randomHex(16)
        phoneTickets[ticket] = PhoneTicket(code.openId, now() + TICKET_MS)
        return obj("phoneVerificationRequired" to true, "wechatPhoneTicket" to ticket, "registrationRequired" to false)
    }

    // ── account ──────────────────────────────────────────────────────────────

    private fun requestDeletion(call: Call): JsonObject {
        val account = session(call)
        val first = !account.deletionRequested
        account.deletionRequested = true
        return obj("ok" to true, "message" to if (first) "注销申请已提交，我们将在 15 个工作日内处理" else "注销申请正在处理中")
    }

    private fun logout(call: Call): JsonObject {
        session(call)
        sessions.remove(call.token)
        return obj("ok" to true, "message" to "已退出登录")
    }

    // ── QR login for another device ──────────────────────────────────────────

    private fun qrTicket(call: Call): JsonObject {
        val ttl = (call.optInt("ttlSeconds") ?: QR_TTL_SECONDS).coerceIn(30, 600)
        val label = call.optStr("scopeLabel")?.takeIf { it.isNotBlank() } ?: "仅同步公开用户 ID"
        val token = "yjqr_" + randomCode(38) // 43 characters, the shape a scanner reads as a login code
        val ticket = QrTicket(label, now() + ttl * 1000L)
        qrTickets[token] = ticket
        return obj("token" to token, "expiresAt" to ticket.expiresAt, "scopeLabel" to label)
    }

    private fun qrStatus(ticket: QrTicket) = when {
        ticket.confirmedBy != null -> "confirmed"
        now() >= ticket.expiresAt -> "expired"
        else -> "pending"
    }

    private fun qrInfo(call: Call): JsonObject {
        val ticket = qrTickets[call.param("t")] ?: throw ApiError(404, "二维码无效")
        val caller = optSession(call)
        return obj(
            "ok" to true,
            "status" to qrStatus(ticket),
            "expiresAt" to ticket.expiresAt,
            "publicUserId" to (caller ?: ticket.confirmedBy)?.publicUserId,
            "registered" to (caller != null),
            "scopeLabel" to ticket.scopeLabel,
        )
    }

    private fun qrConfirm(call: Call): JsonObject {
        val account = session(call)
        val ticket = qrTickets[call.str("token")] ?: throw ApiError(404, "二维码无效")
        when (qrStatus(ticket)) {
            "expired" -> throw ApiError(410, "二维码已过期")
            "confirmed" -> throw ApiError(409, "二维码已确认，请勿重复操作")
        }
        ticket.confirmedBy = account
        ticket.confirmedAt = now()
        return obj("ok" to true, "status" to "confirmed", "publicUserId" to account.publicUserId, "confirmedAt" to ticket.confirmedAt)
    }

    private companion object {
        val PHONE = Regex("1[3-9]\\d{9}")
        val SHA256_HEX = Regex("[0-9a-f]{64}")
        const val MAX_CODE_FAILURES = 5
        const val TICKET_MS = 30 * 60_000L
        const val WECHAT_STATE_MS = 10 * 60_000L
        const val WECHAT_CODE_MS = 5 * 60_000L
        const val QR_TTL_SECONDS = 120
    }
}
