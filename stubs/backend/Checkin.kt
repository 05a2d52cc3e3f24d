// Stand-in for the app's backend: reward-video unlocks, the daily check-in with its streak, and red packets.
package backend

import kotlinx.serialization.json.JsonObject
import java.time.LocalDate

class Checkin(private val server: BackendServer) {
    private val transIds = HashMap<String, String>() // reward transId → publicUserId
    private val packets = server.catalogue["redPackets"] as JsonObject
    private val accounts get() = server.accounts
    private val settings get() = server.settings

    fun routes(): Map<String, (Call) -> Any> = mapOf(
        "GET /v1/ads/reward/status" to ::rewardStatus,
        "POST /v1/ads/reward/callback" to ::rewardCallback,
        "POST /v1/shop/redpackets/checkin" to ::checkin,
        "GET /v1/shop/redpackets" to ::redPackets,
        "POST /v1/shop/redpackets/open" to ::openRedPacket,
    )

    private fun today(): LocalDate = dayOf(server.now())

    /** Check-in waits for a reward video only while the ads and the reward are both on. */
    private fun rewardRequired() = settings.adsEnabled && settings.rewardEnabled

    private fun checkedIn(account: Account?) = account != null && today() in account.checkinDays

    private fun unlock(account: Account?) = account?.rewards?.get(today().toString())

    /** Consecutive days up to today, or up to yesterday while today is still open. */
    private fun streak(account: Account?): Int {
        val days = account?.checkinDays ?: return 0
        var day = today().let { if (it in days) it else it.minusDays(1) }
        var count = 0
        while (day in days) {
            count++
            day = day.minusDays(1)
        }
        return count
    }

    private fun state(account: Account?) = obj(
        "dayKey" to today().toString(),
        "loggedIn" to (account != null),
        "checkedIn" to checkedIn(account),
        "streak" to streak(account),
        "rewardUnlocked" to (unlock(account) != null),
        "rewardEnabled" to rewardRequired(),
    )

    private fun rewardStatus(call: Call): JsonObject {
        val account = accounts.optSession(call)
        val unlock = unlock(account)
        return JsonObject(
            state(account) + obj(
                "publicUserId" to account?.publicUserId,
                "rewardUnlockedAt" to unlock?.let { it.atMillis / 1000.0 },
                "rewardTransId" to unlock?.transId,
                "rewardStrategy" to settings.rewardStrategy,
                "rewardSlotID" to settings.ylhRewardSlotId,
                "csjRewardAppID" to settings.csjAppId,
                "csjRewardSlotID" to settings.csjRewardSlotId,
                "ylhPersonalized" to settings.ylhPersonalized,
            )
        )
    }

    /** The ad network's server-to-server callback once a user has watched a reward video. */
    private fun rewardCallback(call: Call): JsonObject {
        val userId = call.str("userId")
        val transId = call.str("transId")
        if (call.str("network") !in setOf("csj", "ylh")) throw ApiError(400, "未知的广告网络")
        val account = accounts.byPublicId(userId) ?: throw ApiError(404, "用户不存在")
        val seenFor = transIds[transId]
        if (seenFor != null && seenFor != userId) throw ApiError(409, "交易号已被其他用户使用")
        if (seenFor == null) {
            transIds[transId] = userId
            account.rewards.putIfAbsent(today().toString(), RewardUnlock(transId, server.now()))
        }
        return obj("ok" to true, "message" to "今日签到已解锁")
    }

    private fun checkin(call: Call): JsonObject {
        val account = accounts.session(call)
        if (!checkedIn(account)) {
            if (rewardRequired() && unlock(account) == null) throw ApiError(403, "请先观看激励视频解锁签到")
            account.checkinDays += today()
        }
        return state(account)
    }

    // ── red packets ──────────────────────────────────────────────────────────

    private fun cards(list: String) = packets.objects(list)

    private fun card(data: JsonObject, account: Account?): JsonObject {
        val unlocked = !data.bool("requiresCheckin") || checkedIn(account)
        return JsonObject(data.without("landing") + obj("unlocked" to unlocked, "url" to data.str("landing").takeIf { unlocked }))
    }

    private fun redPackets(call: Call): JsonObject {
        val account = accounts.optSession(call)
        return obj(
            "updatedAt" to server.now() / 1000.0,
            "notice" to packets.str("notice"),
            "checkin" to state(account),
            "taobao" to cards("taobao").map { card(it, account) },
            "pdd" to cards("pdd").map { card(it, account) },
            "meituan" to cards("meituan").map { card(it, account) },
        )
    }

    private fun openRedPacket(call: Call): JsonObject {
        val kind = call.optStr("kind").orEmpty()
        val activityId = call.optStr("activityId").orEmpty()
        val taskId = call.optStr("taskId").orEmpty()
        val candidates = if (kind == "pdd_activity") cards("pdd") else cards("taobao") + cards("pdd") + cards("meituan")
        val card = candidates.find {
            (activityId.isNotEmpty() && it.str("activityId") == activityId) ||
                (taskId.isNotEmpty() && (it.str("id") == taskId || it.str("key") == taskId))
        } ?: throw ApiError(404, "活动不存在或已结束")
        if (card.bool("requiresCheckin") && !checkedIn(accounts.optSession(call))) throw ApiError(403, "签到后可领取")
        val platform = card.str("platform")
        val landing = card.str("landing")
        val code = randomCode(11)
        return obj(
            "url" to landing,
            "shortUrl" to shortLink(platform, code),
            "schemaUrl" to appLink(platform, landing),
            "taoword" to taoword(platform, code),
            "notice" to card.str("subtitle"),
        )
    }
}
