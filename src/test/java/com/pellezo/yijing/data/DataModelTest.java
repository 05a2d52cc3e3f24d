/*
 * Decodes sample backend JSON for each data class through its generated kotlinx.serialization
 * serializer, using a Json instance with the app's flags. Each test checks both the values given
 * and the defaults that fill absent keys. The decode helper also encodes each result and decodes
 * it again, so every test through it proves the round trip yields an equal object. Direct
 * decodeFromString calls skip that check where a test only needs defaults or an expected failure.
 */
package com.pellezo.yijing.data;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import kotlin.Unit;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.SerializationException;
import kotlinx.serialization.json.Json;
import kotlinx.serialization.json.JsonKt;
import org.junit.Test;

/** Decodes the backend's JSON through the data classes' own serializers, and encodes it back. */
public class DataModelTest {
    /** The flags of the app's codec (AppPreferences builds it with LambdaDispatcher selector 0). */
    private static final Json JSON = JsonKt.Json(Json.Default, builder -> {
        // Unknown keys in the samples, such as somethingNew and extra, are skipped instead of
        // raising SerializationException.
        builder.setIgnoreUnknownKeys(true);
        // Defaults are written out when encoding, so the round trip in decode reproduces fields
        // the sample left absent.
        builder.setEncodeDefaults(true);
        return Unit.INSTANCE;
    });

    /**
     * A raw KSerializer and an unchecked cast let one helper serve every data class; T is fixed by
     * the variable the caller assigns the result to.
     */
    @SuppressWarnings("unchecked")
    private static <T> T decode(KSerializer serializer, String text) {
        // Because T is erased, a mismatched serializer shows up only as a ClassCastException at
        // the caller's assignment, not here.
        T value = (T) JSON.decodeFromString(serializer, text);
        // Encoding and decoding again must give an equal object.
        assertEquals(value, JSON.decodeFromString(serializer, JSON.encodeToString(serializer, value)));
        return value;
    }

    @Test
    public void checkinAndRedPackets() {
        // Fields absent from this sample, such as ylhPersonalized, must come from the class
        // defaults.
        RewardCheckinStatus status = decode(RewardCheckinStatus.Companion.serializer(), """
                {"dayKey":"2026-12-16","loggedIn":true,"publicUserId":"u1001","checkedIn":false,"streak":3,
                 "rewardUnlocked":true,"rewardUnlockedAt":1765871000.5,"rewardEnabled":true,
                 "rewardStrategy":"csj_first","rewardSlotID":"1234567","csjRewardAppID":"5001","csjRewardSlotID":"9001",
                 "somethingNew":{"x":1}}""");
        assertEquals("u1001", status.publicUserId);
        assertEquals(3, status.streak);
        assertTrue(status.rewardUnlocked);
        assertTrue(status.rewardEnabled);
        assertEquals("csj_first", status.rewardStrategy);
        assertEquals("9001", status.csjRewardSlotID);
        // ylhPersonalized is not in the JSON, so true here is the field's default.
        assertTrue(status.ylhPersonalized);

        // The second entry list carries only an activity id and no url, and a third list key is
        // left out entirely to test list defaults.
        RedPacketsResponse packets = decode(RedPacketsResponse.Companion.serializer(), """
                {"updatedAt":1765870000,"notice":"每日可领",
                 "checkin":{"dayKey":"2026-12-16","loggedIn":true,"checkedIn":true,"streak":4},
                 "taobao":[{"id":"tb1","kind":"taobao_packet","key":"k1","title":"淘宝红包","actionLabel":"去领取",
                            "platform":"taobao","requiresCheckin":true,"unlocked":true,"url":"https://s.tb.cn/x"}],
                 "pdd":[{"id":"pdd1","kind":"pdd_activity","activityId":"act9","title":"拼多多红包"}]}""");
        assertEquals("每日可领", packets.notice);
        assertTrue(packets.checkin.checkedIn);
        assertEquals(4, packets.checkin.streak);
        // The nested checkin omits rewardUnlocked, which therefore defaults to false.
        assertFalse(packets.checkin.rewardUnlocked);
        assertEquals("https://s.tb.cn/x", packets.taobao.get(0).url);
        assertTrue(packets.taobao.get(0).requiresCheckin);
        assertEquals("act9", packets.pdd.get(0).activityId);
        assertNull(packets.pdd.get(0).url);
        // An absent list decodes as empty, not null, so callers can iterate it without a null
        // check.
        assertTrue(packets.meituan.isEmpty());

        CheckinState checkin = new CheckinState();
        // Decoding an empty object must equal the no-argument constructor, so every CheckinState
        // field has a default and those defaults agree with the constructor's.
        assertEquals(checkin, JSON.decodeFromString(CheckinState.Companion.serializer(), "{}"));
        // copyWithCheckin swaps in the new checkin while the lists stay equal to those of the
        // source response.
        RedPacketsResponse merged = RedPacketsResponse.copyWithCheckin(packets, checkin);
        assertEquals(checkin, merged.checkin);
        assertEquals(packets.taobao, merged.taobao);
    }

    @Test
    public void accountAndLogin() {
        ServiceAccount account = decode(ServiceAccount.Companion.serializer(), """
                {"accountId":"a-1","credits":20,"token":"tok-1","publicUserId":"u1001",
                 "identity":{"accountId":"a-1","publicUserId":"u1001","phone":"138****0000","wechatBound":true,
                             "registered":true,"passwordSet":false}}""");
        assertEquals("a-1", account.accountId);
        assertEquals("tok-1", account.token);
        assertEquals("u1001", account.identity.publicUserId);
        assertTrue(account.identity.wechatBound);
        // deletionRequested is absent and defaults to false, while passwordSet, given as false, is
        // a boxed Boolean and so is compared with Boolean.FALSE.
        assertFalse(account.identity.deletionRequested);
        assertEquals(Boolean.FALSE, account.identity.passwordSet);

        // A registration-required answer carries a ticket but no token or identity; both stay
        // null, and the extra array is ignored.
        LoginVerifyResponse verify = decode(LoginVerifyResponse.Companion.serializer(), """
                {"registrationRequired":true,"registrationTicket":"reg-7","extra":[1,2]}""");
        assertEquals(Boolean.TRUE, verify.registrationRequired);
        assertEquals("reg-7", verify.registrationTicket);
        assertNull(verify.token);
        assertNull(verify.identity);

        WeChatChallenge challenge = decode(WeChatChallenge.Companion.serializer(), """
                {"state":"st-1","appId":"wx123","universalLink":"https://app.example/wx/","expiresAt":1765871000}""");
        assertEquals("wx123", challenge.appId);
        assertEquals("st-1", challenge.state);
    }

    @Test
    public void productsAndPrices() {
        // Here pricing has confirmed payment cents, which take precedence over the price string in
        // the display getters.
        ShopDetail detail = decode(ShopDetail.Companion.serializer(), """
                {"item":{"id":"p1","title":"羊毛围巾","cover":"https://img.example/p1.jpg","images":["a.jpg","b.jpg"],
                         "price":"99","originalPrice":"199","coupon":"20","shop":"围巾旗舰店","platform":"tmall",
                         "pricing":{"currency":"CNY","originalCents":19900,"paymentCents":7900,"cashRebateCents":350,
                                    "rebateStatus":"estimated","paymentStatus":"confirmed"},
                         "couponOffers":[{"id":"c1","title":"满99减20","amountCents":2000,"thresholdCents":9900}]},
                 "merchantDetailURL":"https://detail.tmall.com/item.htm?id=1"}""");
        ShopProduct product = detail.item;
        assertEquals("p1", product.id);
        assertEquals(2, product.images.size());
        // paymentCents 7900 with paymentStatus confirmed gives 79.00, not the 99 price string; the
        // bare product below, whose cents are unconfirmed, falls back to its 12.5 price string.
        assertEquals("79.00", product.getDisplayPrice());
        // originalCents 19900 formats as 199.00, with two decimals.
        assertEquals("199.00", product.getDisplayOriginalPrice());
        // getEstimatedDays yields cashRebateCents 350 formatted as 3.50.
        assertEquals("3.50", product.getEstimatedDays());
        // The coupon string 20 passes through unchanged, while the bare product's 0.00 coupon
        // gives null.
        assertEquals("20", product.getCouponPrice());
        // The platform key maps to a display name; the bare product, with no platform key, takes
        // the default platform and that platform's name.
        assertEquals("天猫", product.getPlatformName());
        assertEquals(Integer.valueOf(2000), ((ShopCouponOffer) product.couponOffers.get(0)).amountCents);
        // detailImages is absent and stays null, unlike the absent lists elsewhere that default to
        // empty.
        assertNull(product.detailImages);

        // Defaults, and the price rules without confirmed cents.
        ShopProduct bare = (ShopProduct) JSON.decodeFromString(ShopProduct.Companion.serializer(), """
                {"id":"p2","price":"12.5","coupon":"0.00","pricing":{"paymentCents":100,"paymentStatus":"unconfirmed"}}""");
        assertEquals("taobao", bare.platform);
        assertEquals("淘宝", bare.getPlatformName());
        assertEquals("12.5", bare.getDisplayPrice());
        assertNull(bare.getCouponPrice());
        assertNull(bare.getDisplayOriginalPrice());
        // With no original price and no rebate cents, the original-price and rebate getters return
        // null rather than a zero amount.
        assertNull(bare.getEstimatedDays());

        // item is the one required field of the backend's answers.
        assertThrows(SerializationException.class,
                () -> JSON.decodeFromString(ShopDetail.Companion.serializer(), "{\"merchantDetailURL\":\"x\"}"));
        // Only nextPage is given, so items takes its empty-list default.
        ShopResults results = decode(ShopResults.Companion.serializer(), "{\"nextPage\":\"2\"}");
        assertTrue(results.items.isEmpty());
    }

    @Test
    public void bulletins() {
        // One entry nests a purchase plan, targets and step sections with their own items, so the
        // round trip covers several levels of nested serializers.
        ShoppingBulletinFeed feed = decode(ShoppingBulletinFeed.Companion.serializer(), """
                {"category":"all","categories":[{"id":"all","name":"全部"},{"id":"food","name":"食品"}],"nextPage":"2",
                 "entries":[{"id":"b1","kind":"deal","title":"牛奶好价","body":{"text":"两箱到手"},"summary":"凑单更划算",
                   "mallName":"天猫超市","images":["m.jpg"],"publishedAt":1765860000,"productID":"p9","tags":["食品"],
                   "referencePriceCents":8800,"pagePriceCents":9900,
                   "purchasePlan":{"kind":"combo","complete":true,"requiresCombination":true,"notice":"需凑单"},
                   "purchaseTargets":[{"id":"t1","productID":"p9","productURL":"https://s.tb.cn/m","title":"牛奶","quantity":2}],
                   "purchaseSections":[{"id":"s1","title":"优惠步骤","lines":["领券","下单"],
                     "items":[{"id":"i1","title":"领券","actionURL":"https://s.tb.cn/c","actionLabel":"前往"}]}]}]}""");
        assertEquals(2, feed.categories.size());
        BulletinEntry entry = (BulletinEntry) feed.entries.get(0);
        assertEquals("牛奶好价", entry.title);
        assertEquals("天猫超市", entry.mallName);
        // referencePriceCents is a nullable Integer, so the given 8800 arrives boxed.
        assertEquals(Integer.valueOf(8800), entry.referencePriceCents);
        assertTrue(entry.purchasePlan.requiresCombination);
        assertEquals("https://s.tb.cn/m", ((BulletinPurchaseTarget) entry.purchaseTargets.get(0)).productURL);
        BulletinStepSection section = (BulletinStepSection) entry.purchaseSections.get(0);
        assertEquals(2, section.lines.size());
        assertEquals("https://s.tb.cn/c", ((BulletinStepItem) section.items.get(0)).actionURL);
    }

    @Test
    public void walletOrdersAndWithdrawals() {
        // Some cent amounts are primitive ints and others nullable Integers; both nested platform
        // objects omit several fields, which take defaults.
        RebateWallet wallet = decode(RebateWallet.Companion.serializer(), """
                {"pendingCents":1200,"enteredCents":3400,"availableCents":3000,"withdrawnCents":500,"bound":true,
                 "bindingAvailable":true,"bindingID":"bind-1","withdrawalsEnabled":true,
                 "pdd":{"enabled":true,"bound":false,"pendingCents":100,"orderCount":2},
                 "jd":{"enabled":true,"consumerRebatesOpen":true,"enteredCents":50}}""");
        assertEquals(1200, wallet.pendingCents);
        assertEquals("bind-1", wallet.bindingID);
        assertEquals(Integer.valueOf(3000), wallet.availableCents);
        assertEquals(2, wallet.pdd.orderCount);
        assertTrue(wallet.jd.consumerRebatesOpen);
        // shareBound is absent and stays null, so it is a nullable field with no non-null default.
        assertNull(wallet.shareBound);

        RebateOrders orders = decode(RebateOrders.Companion.serializer(), """
                {"items":[{"id":"o1","platform":"taobao","orderSuffix":"8866","title":"围巾","status":"pending",
                           "userRebateCents":350,"paymentCents":7900}],"nextPage":2}""");
        assertEquals("8866", ((RebateOrder) orders.items.get(0)).orderSuffix);

        WithdrawalSummary summary = decode(WithdrawalSummary.Companion.serializer(), """
                {"availableCents":3000,"minCents":100,"maxCents":20000,"total":1,
                 "rows":[{"id":"w1","amountCents":500,"state":"paid","requestedMs":1765860000000}]}""");
        assertEquals(100, summary.minCents);
        // requestedMs is a double, and the zero delta demands the exact millisecond value; a
        // double holds it exactly because it is below 2^53.
        assertEquals(1765860000000.0, ((WithdrawalRow) summary.rows.get(0)).requestedMs, 0);
    }

    @Test
    public void takeoutAndAppConfig() {
        // The first item gives no kind and the second gives its own, which shows that the kind
        // default applies item by item.
        TakeoutHubResponse hub = decode(TakeoutHubResponse.Companion.serializer(), """
                {"updatedAt":1765860000,"notice":"外卖红包","quickClaimKeys":["mt"],
                 "sections":[{"id":"s1","title":"天天领","layout":"chips",
                   "items":[{"id":"i1","key":"mt","title":"美团红包","platform":"meituan","quickClaim":true},
                            {"id":"i2","kind":"meituan_activity","key":"el","title":"饿了么"}]}]}""");
        TakeoutHubSection section = (TakeoutHubSection) hub.sections.get(0);
        TakeoutHubItem first = (TakeoutHubItem) section.items.get(0);
        // With kind absent, the first item takes the class's default kind; the item below keeps
        // the kind it was given.
        assertEquals("jutuike_takeout", first.kind);
        assertTrue(first.quickClaim);
        assertEquals("meituan_activity", ((TakeoutHubItem) section.items.get(1)).kind);

        // The ads object omits rewardStrategy and loadTimeoutMs, so their values checked below are
        // the class defaults.
        AppControlPayload config = decode(AppControlPayload.Companion.serializer(), """
                {"version":"3","app":{"displayName":"衣镜","maintenance":false},
                 "ads":{"enabled":true,"appID":"1200000001","splashEnabled":true,"rewardEnabled":true,"rewardSlotID":"8000000001"},
                 "client":{"platform":"android","latestVersion":"1.0.4","minVersion":"1.0.0","downloadUrl":"https://app.example/a.apk"}}""");
        assertEquals("1200000001", config.ads.appID);
        assertTrue(config.ads.rewardEnabled);
        assertEquals("ecpm_bidding", config.ads.rewardStrategy);
        assertEquals(2500, config.ads.loadTimeoutMs);
        assertEquals("1.0.4", config.client.latestVersion);
        assertEquals("衣镜", config.app.displayName);
    }
}
