// Stand-in for the app's backend: Taobao / PDD / Alipay bindings, the rebate wallet, orders and withdrawals.
package backend

import kotlinx.serialization.json.JsonObject

class Withdrawal(val id: String, val idempotencyKey: String, val amountCents: Int, val requestedMs: Long) {
    var state = "pending"
    var rejectReason: String? = null
}

class Wallet(private val server: BackendServer) {
    /** An authorisation link waiting for the user's browser: binding [kind] to [accountId]. */
    private class BindTicket(val kind: String, val accountId: String, val expiresAt: Long)

    private val tickets = HashMap<String, BindTicket>()
    private val accounts get() = server.accounts
    private val settings get() = server.settings

    fun routes(): Map<String, (Call) -> Any> = mapOf(
        "GET /v1/shop/pdd/authority" to { call -> accounts.session(call).let { obj("bound" to (it.pddUid != null), "uid" to it.pddUid) } },
        "POST /v1/shop/pdd/authority/start" to ::pddAuthorityStart,
        "POST /v1/affiliate/binding/start" to { call -> obj("url" to authorisationUrl("taobao", accounts.session(call))) },
        "POST /v1/affiliate/binding/release" to ::releaseTaobao,
        "POST /v1/alipay/binding/start" to { call -> obj("authUrl" to authorisationUrl("alipay", accounts.session(call))) },
        "GET /v1/alipay/binding" to ::alipayStatus,
        "GET /auth/taobao" to { call -> completeBinding("taobao", call) },
        "GET /auth/pdd" to { call -> completeBinding("pdd", call) },
        "GET /auth/alipay" to { call -> completeBinding("alipay", call) },
        "GET /v1/rebates" to ::rebateWallet,
        "GET /v1/rebates/orders" to ::rebateOrders,
        "GET /v1/withdrawals" to ::withdrawalSummary,
        "POST /v1/withdrawals" to ::createWithdrawal,
    )

    // ── bindings ─────────────────────────────────────────────────────────────

    /**
     * The platform's https authorisation page, which the app opens in a browser; once the user agrees
     * the platform sends the browser to redirect_uri, and a GET of that completes the binding.
     */
    private fun authorisationUrl(kind: String, account: Account): String {
        val ticket = randomCode(24)
        tickets[ticket] = BindTicket(kind, account.id, server.now() + BIND_TICKET_MS)
        val redirect = java.net.URLEncoder.encode("${server.baseUrl}/auth/$kind?ticket=$ticket", "UTF-8")
        return AUTH_PAGES.getValue(kind) + "&redirect_uri=" + redirect
    }

    /**
     * Only the ticket is read from the redirect. The authorisation code that an OAuth
     * response_type=code flow adds to it is never exchanged here, and the binding IDs below are
     * made up at random.
     */
    private fun completeBinding(kind: String, call: Call): Html {
        val id = call.param("ticket")
        val ticket = tickets[id]?.takeIf { it.kind == kind && it.expiresAt > server.now() }
            ?: return Html(400, "授权链接已失效，请回到衣镜重新发起")
        tickets.remove(id)
        val account = accounts.byId(ticket.accountId) ?: return Html(400, "账号不存在")
        return when (kind) {
            "taobao" -> Html(200, "淘宝账号授权成功，请返回衣镜").also { account.taobaoBindingId = "tbb_" + randomHex(6) }
            "pdd" -> Html(200, "拼多多账号授权成功，请返回衣镜").also { account.pddUid = "8" + randomDigits(9) }
            else -> Html(200, "支付宝绑定成功，请返回衣镜").also { account.alipayMasked = maskPhone(account.phone) }
        }
    }

    private fun pddAuthorityStart(call: Call): JsonObject {
        val account = accounts.session(call)
        if (account.pddUid != null && call.optBool("force") != true) return obj("bound" to true)
        return obj("bound" to (account.pddUid != null), "url" to authorisationUrl("pdd", account))
    }

    private fun releaseTaobao(call: Call): JsonObject {
        val account = accounts.session(call)
        val id = call.str("bindingID")
        if (account.taobaoBindingId != id) throw ApiError(404, "未找到该淘宝账号绑定")
        account.taobaoBindingId = null
        return obj("ok" to true, "message" to "已解除淘宝账号绑定")
    }

    private fun alipayStatus(call: Call): JsonObject {
        val account = accounts.session(call)
        return obj("alipay" to obj("bound" to (account.alipayMasked != null), "masked" to account.alipayMasked))
    }

    // ── wallet ───────────────────────────────────────────────────────────────

    private fun ordersOf(account: Account, vararg platforms: String) = account.orders.filter { it.str("platform") in platforms }

    /** Paid and received orders wait for their rebate; entered ones have it in the balance. */
    private fun pendingCents(orders: List<JsonObject>) =
        orders.filter { it.str("status") == "paid" || it.str("status") == "received" }.sumOf { it.int("userRebateCents") }

    private fun enteredCents(orders: List<JsonObject>) = orders.filter { it.str("status") == "entered" }.sumOf { it.int("enteredCents") }

    /** Every withdrawal that is not rejected has left the balance, paid out or still in review. */
    private fun withdrawnCents(account: Account) = account.withdrawals.filter { it.state != "rejected" }.sumOf { it.amountCents }

    private fun availableCents(account: Account) = enteredCents(account.orders) + account.bonusCents - withdrawnCents(account)

    private fun rebateWallet(call: Call): JsonObject {
        val account = accounts.session(call)
        val taobao = ordersOf(account, "taobao", "tmall")
        val pdd = ordersOf(account, "pdd")
        val jd = ordersOf(account, "jd")
        return obj(
            "pendingCents" to pendingCents(taobao),
            "enteredCents" to enteredCents(taobao),
            "bonusCents" to account.bonusCents,
            "availableCents" to availableCents(account),
            "withdrawnCents" to withdrawnCents(account),
            "bound" to (account.taobaoBindingId != null),
            "bindingAvailable" to true,
            "bindingID" to account.taobaoBindingId,
            "shareBound" to (account.taobaoBindingId != null),
            "syncPhase" to "idle",
            "withdrawalsEnabled" to true,
            "pdd" to obj(
                "enabled" to true,
                "bound" to (account.pddUid != null),
                "pendingCents" to pendingCents(pdd),
                "enteredCents" to enteredCents(pdd),
                "orderCount" to pdd.size,
            ),
            "jd" to obj(
                "enabled" to true,
                "consumerRebatesOpen" to true,
                "pendingCents" to pendingCents(jd),
                "enteredCents" to enteredCents(jd),
                "orderCount" to jd.size,
            ),
        )
    }

    private fun rebateOrders(call: Call): JsonObject {
        val orders = accounts.session(call).orders
        val page = call.page()
        return obj(
            "items" to orders.drop((page - 1) * PAGE_SIZE).take(PAGE_SIZE),
            "nextPage" to (page + 1).takeIf { orders.size > page * PAGE_SIZE },
        )
    }

    // ── withdrawals ──────────────────────────────────────────────────────────

    private fun withdrawalSummary(call: Call): JsonObject {
        val account = accounts.session(call)
        return obj(
            "availableCents" to availableCents(account),
            "minCents" to settings.withdrawalMinCents,
            "maxCents" to settings.withdrawalMaxCents,
            "total" to account.withdrawals.size,
            "rows" to account.withdrawals.sortedByDescending { it.requestedMs }.map {
                obj("id" to it.id, "amountCents" to it.amountCents, "state" to it.state, "requestedMs" to it.requestedMs, "rejectReason" to it.rejectReason)
            },
        )
    }

    private fun created(withdrawal: Withdrawal, account: Account) = obj(
        "id" to withdrawal.id,
        "state" to withdrawal.state,
        "amountCents" to withdrawal.amountCents,
        "availableCents" to availableCents(account),
    )

    private fun createWithdrawal(call: Call): JsonObject {
        val account = accounts.session(call)
        val amount = call.optInt("amountCents") ?: throw ApiError(400, "请输入有效的提现金额")
        val key = call.str("idempotencyKey")
        account.withdrawals.find { it.idempotencyKey == key }?.let { return created(it, account) }
        val min = settings.withdrawalMinCents
        val max = settings.withdrawalMaxCents
        val today = dayOf(server.now())
        when {
            account.alipayMasked == null -> throw ApiError(400, "请先绑定支付宝")
            amount < min -> throw ApiError(400, "单笔提现金额不能低于 ¥${yuan(min)}")
            amount > max -> throw ApiError(400, "单笔提现金额不能超过 ¥${yuan(max)}")
            amount > availableCents(account) -> throw ApiError(400, "可提现余额不足")
            account.withdrawals.count { dayOf(it.requestedMs) == today } >= DAILY_WITHDRAWALS ->
                throw ApiError(429, "今日提现次数已达上限（每日最多 $DAILY_WITHDRAWALS 次）")
        }
        val withdrawal = Withdrawal("wd_" + randomHex(8), key, amount, server.now())
        account.withdrawals += withdrawal
        return created(withdrawal, account)
    }

    private companion object {
        const val BIND_TICKET_MS = 15 * 60_000L
        const val PAGE_SIZE = 20
        const val DAILY_WITHDRAWALS = 3
        val AUTH_PAGES = mapOf(
            "taobao" to "https://oauth.taobao.com/authorize?response_type=code&view=wap",
            "pdd" to "https://mms.pinduoduo.com/open.html?response_type=code",
            "alipay" to "https://openauth.alipay.com/oauth2/publicAppAuthorize.htm?scope=auth_user",
        )
    }
}
