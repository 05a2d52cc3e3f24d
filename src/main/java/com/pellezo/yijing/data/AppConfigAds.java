/*
 * Holds advertising configuration: master, test and mediation switches, splash and reward slot
 * settings, strategy strings, a personalization flag, a load timeout and splash limits. It
 * converts all of this with kotlinx serialization. The generated $serializer decodes any subset of
 * the 19 elements by index into locals, sets one bit per element in a seen mask, and the
 * mask-taking constructor keeps decoded values while filling the rest with defaults. The same
 * defaults are written out in the no-argument constructor and in serialize's skip tests, so the
 * three places must change together. withRewardSettings derives a new instance from an existing
 * one with different reward values.
 */
package com.pellezo.yijing.data;

import A.ComposeGroupUtil;

import G4.Intrinsics;

import kotlinx.serialization.encoding.CompositeDecoder;

import e5.B_2;
import e5.M_2;
import e5.O_2;
import e5.Z_2;
import e5.f_2;
import e5.w_2;

import kotlinx.serialization.encoding.CompositeEncoder;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;

import l3.ComposerEffects;

import s4.c_2;

public final class AppConfigAds {

    /**
     * Companion exposes the shared $serializer; there is no other way in this file to obtain it.
     */
    public static final Companion Companion = new Companion();

    /**
     * Defaults to "" when absent; like every string field it is never null after either
     * constructor finishes.
     */
    public final String appID;

    public final String csjRewardAppID;

    public final String csjRewardSlotID;

    public final String csjSplashAppID;

    public final String csjSplashSlotID;
    /**
     * Defaults to false when not supplied, as do all booleans here except ylhPersonalized.
     */
    public final boolean enabled;
    /**
     * Defaults to 2500 when absent from input or when the no-argument constructor is used.
     */
    public final int loadTimeoutMs;
    /**
     * Defaults to 2.
     */
    public final int maxSplashPerDay;
    /**
     * Defaults to 14400, which, in the seconds its name gives, is 4 hours (14400 / 3600).
     */
    public final int minSplashIntervalSeconds;

    public final String rewardSlotID;

    /**
     * Defaults to "ecpm_bidding", as does splashStrategy; every other string field defaults to "".
     */
    public final String rewardStrategy;
    public final boolean rewardEnabled;

    public final String splashSlotID;

    public final String splashStrategy;
    public final boolean splashEveryLaunch;
    public final boolean splashEnabled;
    public final boolean testMode;
    public final boolean useMediation;
    /**
     * Only boolean whose default is true, which is why serialize writes it when it is false rather
     * than when true.
     */
    public final boolean ylhPersonalized;

    public static final class Companion {
        public final KSerializer serializer() {
            return $serializer.INSTANCE;
        }
    }

    /**
     * Bit i of seen stands for element i: bit 0 (1) is enabled, bit 1 (2) appID, on up to bit 18
     * (262144) for minSplashIntervalSeconds. A clear bit discards the matching argument and stores
     * the default. For example, seen = 2 | 65536 = 65538 keeps appID and loadTimeoutMs and gives
     * every other field its default, such as maxSplashPerDay 2 and ylhPersonalized true.
     */
    public AppConfigAds(int seen, boolean enabled, String appID, boolean testMode, boolean useMediation, boolean splashEnabled, boolean splashEveryLaunch, String splashStrategy, String splashSlotID, String csjSplashAppID, String csjSplashSlotID, boolean rewardEnabled, String rewardStrategy, String rewardSlotID, String csjRewardAppID, String csjRewardSlotID, boolean ylhPersonalized, int loadTimeoutMs, int maxSplashPerDay, int minSplashIntervalSeconds) {
        if ((seen & 1) == 0) {
            this.enabled = false;
        } else {
            this.enabled = enabled;
        }
        if ((seen & 2) == 0) {
            this.appID = "";
        } else {
            this.appID = appID;
        }
        if ((seen & 4) == 0) {
            this.testMode = false;
        } else {
            this.testMode = testMode;
        }
        if ((seen & 8) == 0) {
            this.useMediation = false;
        } else {
            this.useMediation = useMediation;
        }
        if ((seen & 16) == 0) {
            this.splashEnabled = false;
        } else {
            this.splashEnabled = splashEnabled;
        }
        if ((seen & 32) == 0) {
            this.splashEveryLaunch = false;
        } else {
            this.splashEveryLaunch = splashEveryLaunch;
        }
        if ((seen & 64) == 0) {
            this.splashStrategy = "ecpm_bidding";
        } else {
            this.splashStrategy = splashStrategy;
        }
        if ((seen & 128) == 0) {
            this.splashSlotID = "";
        } else {
            this.splashSlotID = splashSlotID;
        }
        if ((seen & 256) == 0) {
            this.csjSplashAppID = "";
        } else {
            this.csjSplashAppID = csjSplashAppID;
        }
        if ((seen & 512) == 0) {
            this.csjSplashSlotID = "";
        } else {
            this.csjSplashSlotID = csjSplashSlotID;
        }
        if ((seen & 1024) == 0) {
            this.rewardEnabled = false;
        } else {
            this.rewardEnabled = rewardEnabled;
        }
        // From here the constant is written before &, but the test is unchanged: bit 11 (2048)
        // governs rewardStrategy.
        if ((2048 & seen) == 0) {
            this.rewardStrategy = "ecpm_bidding";
        } else {
            this.rewardStrategy = rewardStrategy;
        }
        if ((4096 & seen) == 0) {
            this.rewardSlotID = "";
        } else {
            this.rewardSlotID = rewardSlotID;
        }
        if ((8192 & seen) == 0) {
            this.csjRewardAppID = "";
        } else {
            this.csjRewardAppID = csjRewardAppID;
        }
        if ((16384 & seen) == 0) {
            this.csjRewardSlotID = "";
        } else {
            this.csjRewardSlotID = csjRewardSlotID;
        }
        // Bits 15 to 18 use conditional expressions with the same meaning. A clear bit 15 yields
        // true, not the false placeholder deserialize holds in its local.
        this.ylhPersonalized = (32768 & seen) == 0 ? true : ylhPersonalized;
        this.loadTimeoutMs = (65536 & seen) == 0 ? 2500 : loadTimeoutMs;
        this.maxSplashPerDay = (131072 & seen) == 0 ? 2 : maxSplashPerDay;
        // Bit 18 is the highest one read; bits 19 and above in seen are never examined.
        this.minSplashIntervalSeconds = (262144 & seen) == 0 ? 14400 : minSplashIntervalSeconds;
    }

    // Copies the given config, replacing only the reward settings and the personalization flag.
    public static AppConfigAds withRewardSettings(AppConfigAds ads, boolean rewardEnabled, String rewardStrategy, String rewardSlotID, String csjRewardAppID, String csjRewardSlotID, boolean ylhPersonalized) {
        // Fields not passed in are read from ads: the master, test and mediation switches, all
        // splash settings, the timeout and both splash limits. ads itself is left as is, since
        // every field is final.
        boolean enabled = ads.enabled;
        String appID = ads.appID;
        boolean testMode = ads.testMode;
        boolean useMediation = ads.useMediation;
        boolean splashEnabled = ads.splashEnabled;
        boolean splashEveryLaunch = ads.splashEveryLaunch;
        String splashStrategy = ads.splashStrategy;
        String splashSlotID = ads.splashSlotID;
        String csjSplashAppID = ads.csjSplashAppID;
        String csjSplashSlotID = ads.csjSplashSlotID;
        int loadTimeoutMs = ads.loadTimeoutMs;
        int maxSplashPerDay = ads.maxSplashPerDay;
        int minSplashIntervalSeconds = ads.minSplashIntervalSeconds;
        Intrinsics.e(appID, "appID");
        Intrinsics.e(splashStrategy, "splashStrategy");
        Intrinsics.e(splashSlotID, "splashSlotID");
        Intrinsics.e(csjSplashAppID, "csjSplashAppID");
        Intrinsics.e(csjSplashSlotID, "csjSplashSlotID");
        Intrinsics.e(rewardStrategy, "rewardStrategy");
        Intrinsics.e(rewardSlotID, "rewardSlotID");
        Intrinsics.e(csjRewardAppID, "csjRewardAppID");
        Intrinsics.e(csjRewardSlotID, "csjRewardSlotID");
        // Returns a brand-new instance through the full constructor, so callers must keep the
        // return value to see the new reward settings.
        return new AppConfigAds(enabled, appID, testMode, useMediation, splashEnabled, splashEveryLaunch, splashStrategy, splashSlotID, csjSplashAppID, csjSplashSlotID, rewardEnabled, rewardStrategy, rewardSlotID, csjRewardAppID, csjRewardSlotID, ylhPersonalized, loadTimeoutMs, maxSplashPerDay, minSplashIntervalSeconds);
    }

    /**
     * Compares all 19 fields in declaration order and returns false at the first mismatch: strings
     * through Intrinsics.a, booleans and ints through !=.
     */
    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof AppConfigAds)) {
            return false;
        }
        // Cast is known to succeed because the instanceof test above has already returned false
        // for any other type.
        AppConfigAds appConfigAds = (AppConfigAds) other;
        if (this.enabled != appConfigAds.enabled) {
            return false;
        }
        if (!Intrinsics.a((Object) this.appID, (Object) appConfigAds.appID)) {
            return false;
        }
        if (this.testMode != appConfigAds.testMode) {
            return false;
        }
        if (this.useMediation != appConfigAds.useMediation) {
            return false;
        }
        if (this.splashEnabled != appConfigAds.splashEnabled) {
            return false;
        }
        if (this.splashEveryLaunch != appConfigAds.splashEveryLaunch) {
            return false;
        }
        if (!Intrinsics.a((Object) this.splashStrategy, (Object) appConfigAds.splashStrategy)) {
            return false;
        }
        if (!Intrinsics.a((Object) this.splashSlotID, (Object) appConfigAds.splashSlotID)) {
            return false;
        }
        if (!Intrinsics.a((Object) this.csjSplashAppID, (Object) appConfigAds.csjSplashAppID)) {
            return false;
        }
        if (!Intrinsics.a((Object) this.csjSplashSlotID, (Object) appConfigAds.csjSplashSlotID)) {
            return false;
        }
        if (this.rewardEnabled != appConfigAds.rewardEnabled) {
            return false;
        }
        if (!Intrinsics.a((Object) this.rewardStrategy, (Object) appConfigAds.rewardStrategy)) {
            return false;
        }
        if (!Intrinsics.a((Object) this.rewardSlotID, (Object) appConfigAds.rewardSlotID)) {
            return false;
        }
        if (!Intrinsics.a((Object) this.csjRewardAppID, (Object) appConfigAds.csjRewardAppID)) {
            return false;
        }
        if (!Intrinsics.a((Object) this.csjRewardSlotID, (Object) appConfigAds.csjRewardSlotID)) {
            return false;
        }
        if (this.ylhPersonalized != appConfigAds.ylhPersonalized) {
            return false;
        }
        if (this.loadTimeoutMs != appConfigAds.loadTimeoutMs) {
            return false;
        }
        if (this.maxSplashPerDay != appConfigAds.maxSplashPerDay) {
            return false;
        }
        if (this.minSplashIntervalSeconds != appConfigAds.minSplashIntervalSeconds) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Folds the fields in the same order as equals, passing 31 at each step; read the nesting
        // inside out, with appID added innermost and ylhPersonalized outermost. The seed is
        // Boolean.hashCode(enabled) * 31, so enabled false starts at 1237 * 31 = 38347 and true at
        // 1231 * 31 = 38161. Int arithmetic wraps on overflow, which is harmless for a hash.
        int hash = ComposeGroupUtil.hashWithBoolean(ComposerEffects.hashWithString(ComposerEffects.hashWithString(ComposerEffects.hashWithString(ComposerEffects.hashWithString(ComposeGroupUtil.hashWithBoolean(ComposerEffects.hashWithString(ComposerEffects.hashWithString(ComposerEffects.hashWithString(ComposerEffects.hashWithString(ComposeGroupUtil.hashWithBoolean(ComposeGroupUtil.hashWithBoolean(ComposeGroupUtil.hashWithBoolean(ComposeGroupUtil.hashWithBoolean(ComposerEffects.hashWithString(Boolean.hashCode(this.enabled) * 31, 31, this.appID), 31, this.testMode), 31, this.useMediation), 31, this.splashEnabled), 31, this.splashEveryLaunch), 31, this.splashStrategy), 31, this.splashSlotID), 31, this.csjSplashAppID), 31, this.csjSplashSlotID), 31, this.rewardEnabled), 31, this.rewardStrategy), 31, this.rewardSlotID), 31, this.csjRewardAppID), 31, this.csjRewardSlotID), 31, this.ylhPersonalized);
        // The two int fields are folded in next, each again with 31, loadTimeoutMs before
        // maxSplashPerDay.
        int withLoadTimeout = ComposeGroupUtil.hashWithInt(this.loadTimeoutMs, hash, 31);
        int withMaxSplash = ComposeGroupUtil.hashWithInt(this.maxSplashPerDay, withLoadTimeout, 31);
        // Integer.hashCode returns the int itself, so the final step adds minSplashIntervalSeconds
        // without a multiplier; with the default 14400 the result is withMaxSplash + 14400.
        return Integer.hashCode(this.minSplashIntervalSeconds) + withMaxSplash;
    }

    @Override
    public final String toString() {
        // Fields are copied to locals, then appended as name=value pairs in declaration order, the
        // same order equals and the descriptor use.
        boolean enabled = this.enabled;
        String appID = this.appID;
        boolean testMode = this.testMode;
        boolean useMediation = this.useMediation;
        boolean splashEnabled = this.splashEnabled;
        boolean splashEveryLaunch = this.splashEveryLaunch;
        String splashStrategy = this.splashStrategy;
        String splashSlotID = this.splashSlotID;
        String csjSplashAppID = this.csjSplashAppID;
        String csjSplashSlotID = this.csjSplashSlotID;
        boolean rewardEnabled = this.rewardEnabled;
        String rewardStrategy = this.rewardStrategy;
        String rewardSlotID = this.rewardSlotID;
        String csjRewardAppID = this.csjRewardAppID;
        String csjRewardSlotID = this.csjRewardSlotID;
        boolean ylhPersonalized = this.ylhPersonalized;
        int loadTimeoutMs = this.loadTimeoutMs;
        int maxSplashPerDay = this.maxSplashPerDay;
        int minSplashIntervalSeconds = this.minSplashIntervalSeconds;
        StringBuilder sb = new StringBuilder("AppConfigAds(enabled=");
        sb.append(enabled);
        sb.append(", appID=");
        sb.append(appID);
        sb.append(", testMode=");
        sb.append(testMode);
        sb.append(", useMediation=");
        sb.append(useMediation);
        sb.append(", splashEnabled=");
        sb.append(splashEnabled);
        sb.append(", splashEveryLaunch=");
        sb.append(splashEveryLaunch);
        sb.append(", splashStrategy=");
        sb.append(splashStrategy);
        sb.append(", splashSlotID=");
        sb.append(splashSlotID);
        sb.append(", csjSplashAppID=");
        sb.append(csjSplashAppID);
        sb.append(", csjSplashSlotID=");
        sb.append(csjSplashSlotID);
        sb.append(", rewardEnabled=");
        sb.append(rewardEnabled);
        sb.append(", rewardStrategy=");
        sb.append(rewardStrategy);
        sb.append(", rewardSlotID=");
        sb.append(rewardSlotID);
        sb.append(", csjRewardAppID=");
        sb.append(csjRewardAppID);
        sb.append(", csjRewardSlotID=");
        sb.append(csjRewardSlotID);
        sb.append(", ylhPersonalized=");
        sb.append(ylhPersonalized);
        sb.append(", loadTimeoutMs=");
        sb.append(loadTimeoutMs);
        sb.append(", maxSplashPerDay=");
        sb.append(maxSplashPerDay);
        sb.append(", minSplashIntervalSeconds=");
        sb.append(minSplashIntervalSeconds);
        sb.append(")");
        return sb.toString();
    }

    /**
     * Full constructor used by withRewardSettings and the no-argument constructor. Each of the
     * nine string parameters is passed to Intrinsics.e with its own name before any field is
     * assigned, so a failure there leaves no half-built object in use.
     */
    public AppConfigAds(boolean enabled, String appID, boolean testMode, boolean useMediation, boolean splashEnabled, boolean splashEveryLaunch, String splashStrategy, String splashSlotID, String csjSplashAppID, String csjSplashSlotID, boolean rewardEnabled, String rewardStrategy, String rewardSlotID, String csjRewardAppID, String csjRewardSlotID, boolean ylhPersonalized, int loadTimeoutMs, int maxSplashPerDay, int minSplashIntervalSeconds) {
        Intrinsics.e(appID, "appID");
        Intrinsics.e(splashStrategy, "splashStrategy");
        Intrinsics.e(splashSlotID, "splashSlotID");
        Intrinsics.e(csjSplashAppID, "csjSplashAppID");
        Intrinsics.e(csjSplashSlotID, "csjSplashSlotID");
        Intrinsics.e(rewardStrategy, "rewardStrategy");
        Intrinsics.e(rewardSlotID, "rewardSlotID");
        Intrinsics.e(csjRewardAppID, "csjRewardAppID");
        Intrinsics.e(csjRewardSlotID, "csjRewardSlotID");
        this.enabled = enabled;
        this.appID = appID;
        this.testMode = testMode;
        this.useMediation = useMediation;
        this.splashEnabled = splashEnabled;
        this.splashEveryLaunch = splashEveryLaunch;
        this.splashStrategy = splashStrategy;
        this.splashSlotID = splashSlotID;
        this.csjSplashAppID = csjSplashAppID;
        this.csjSplashSlotID = csjSplashSlotID;
        this.rewardEnabled = rewardEnabled;
        this.rewardStrategy = rewardStrategy;
        this.rewardSlotID = rewardSlotID;
        this.csjRewardAppID = csjRewardAppID;
        this.csjRewardSlotID = csjRewardSlotID;
        this.ylhPersonalized = ylhPersonalized;
        this.loadTimeoutMs = loadTimeoutMs;
        this.maxSplashPerDay = maxSplashPerDay;
        this.minSplashIntervalSeconds = minSplashIntervalSeconds;
    }

    /**
     * Same defaults the mask constructor uses for clear bits: every switch off except
     * ylhPersonalized, both strategies "ecpm_bidding", empty IDs, then 2500, 2 and 14400. An
     * instance built here round-trips through serialize with no element written unless defaults
     * are forced.
     */
    public AppConfigAds() {
        this(false, "", false, false, false, false, "ecpm_bidding", "", "", "", false, "ecpm_bidding", "", "", "", true, 2500, 2, 14400);
    }

    @c_2
    public static final class $serializer implements w_2 {
        public static final int $stable = 8;

        public static final $serializer INSTANCE;

        private static final SerialDescriptor descriptor;

        static {
            $serializer instance = new $serializer();
            INSTANCE = instance;
            // Count 19 must match the names registered below. The names go in index order 0
            // through 18, which the deserialize switch, the seen bits, the serialize indexes and
            // childSerializers all follow, so inserting a field means renumbering every one of
            // them.
            O_2 generatedDescriptor = new O_2("com.pellezo.yijing.data.AppConfigAds", instance, 19);
            generatedDescriptor.m("enabled", true);
            generatedDescriptor.m("appID", true);
            generatedDescriptor.m("testMode", true);
            generatedDescriptor.m("useMediation", true);
            generatedDescriptor.m("splashEnabled", true);
            generatedDescriptor.m("splashEveryLaunch", true);
            generatedDescriptor.m("splashStrategy", true);
            generatedDescriptor.m("splashSlotID", true);
            generatedDescriptor.m("csjSplashAppID", true);
            generatedDescriptor.m("csjSplashSlotID", true);
            generatedDescriptor.m("rewardEnabled", true);
            generatedDescriptor.m("rewardStrategy", true);
            generatedDescriptor.m("rewardSlotID", true);
            generatedDescriptor.m("csjRewardAppID", true);
            generatedDescriptor.m("csjRewardSlotID", true);
            generatedDescriptor.m("ylhPersonalized", true);
            generatedDescriptor.m("loadTimeoutMs", true);
            generatedDescriptor.m("maxSplashPerDay", true);
            generatedDescriptor.m("minSplashIntervalSeconds", true);
            descriptor = generatedDescriptor;
        }

        private $serializer() {
        }

        @Override
        public final KSerializer[] childSerializers() {
            f_2 booleanSerializer = f_2.a;
            Z_2 stringSerializer = Z_2.a;
            B_2 intSerializer = B_2.a;
            // Entries line up with element indexes: f_2.a sits where deserialize calls
            // decodeBooleanElement (0, 2 to 5, 10, 15), Z_2.a where it calls decodeStringElement
            // (1, 6 to 9, 11 to 14) and B_2.a where it calls decodeIntElement (16 to 18).
            return new KSerializer[]{booleanSerializer, stringSerializer, booleanSerializer, booleanSerializer, booleanSerializer, booleanSerializer, stringSerializer, stringSerializer, stringSerializer, stringSerializer, booleanSerializer, stringSerializer, stringSerializer, stringSerializer, stringSerializer, booleanSerializer, intSerializer, intSerializer, intSerializer};
        }

        @Override
        public final SerialDescriptor getDescriptor() {
            return descriptor;
        }

        @Override
        public final AppConfigAds deserialize(Decoder decoder) {
            Intrinsics.e(decoder, "decoder");
            SerialDescriptor desc = getDescriptor();
            CompositeDecoder input = decoder.beginStructure(desc);
            boolean reading = true;
            // Locals start as null, 0 or false only as placeholders. If an element never arrives
            // its seen bit stays clear and the constructor puts in the real default, so a missing
            // ylhPersonalized becomes true and a missing loadTimeoutMs becomes 2500.
            String appID = null;
            String splashStrategy = null;
            String splashSlotID = null;
            String csjSplashAppID = null;
            String csjSplashSlotID = null;
            String rewardStrategy = null;
            String rewardSlotID = null;
            String csjRewardAppID = null;
            String csjRewardSlotID = null;
            int seen = 0;
            int loadTimeoutMs = 0;
            int maxSplashPerDay = 0;
            int minSplashIntervalSeconds = 0;
            boolean enabled = false;
            boolean testMode = false;
            boolean useMediation = false;
            boolean splashEnabled = false;
            boolean splashEveryLaunch = false;
            boolean rewardEnabled = false;
            boolean ylhPersonalized = false;
            // Reads until index -1, the library's marker for no more elements. Elements may come
            // in any order; a repeated one overwrites the earlier value and ORs in the same bit
            // again, leaving seen unchanged.
            while (reading) {
                int index = input.decodeElementIndex(desc);
                switch (index) {
                    case -1:
                        reading = false;
                        break;
                    case 0:
                        enabled = input.decodeBooleanElement(desc, 0);
                        // Each case ORs in 1 shifted left by its index: case 0 sets 1, case 10
                        // sets 1024, case 16 sets 65536. These are the bits the mask constructor
                        // tests.
                        seen |= 1;
                        break;
                    case 1:
                        appID = input.decodeStringElement(desc, 1);
                        seen |= 2;
                        break;
                    case 2:
                        testMode = input.decodeBooleanElement(desc, 2);
                        seen |= 4;
                        break;
                    case 3:
                        useMediation = input.decodeBooleanElement(desc, 3);
                        seen |= 8;
                        break;
                    case 4:
                        splashEnabled = input.decodeBooleanElement(desc, 4);
                        seen |= 16;
                        break;
                    case 5:
                        splashEveryLaunch = input.decodeBooleanElement(desc, 5);
                        seen |= 32;
                        break;
                    case 6:
                        splashStrategy = input.decodeStringElement(desc, 6);
                        seen |= 64;
                        break;
                    case 7:
                        splashSlotID = input.decodeStringElement(desc, 7);
                        seen |= 128;
                        break;
                    case 8:
                        csjSplashAppID = input.decodeStringElement(desc, 8);
                        seen |= 256;
                        break;
                    case 9:
                        csjSplashSlotID = input.decodeStringElement(desc, 9);
                        seen |= 512;
                        break;
                    case 10:
                        rewardEnabled = input.decodeBooleanElement(desc, 10);
                        seen |= 1024;
                        break;
                    case 11:
                        rewardStrategy = input.decodeStringElement(desc, 11);
                        seen |= 2048;
                        break;
                    case 12:
                        rewardSlotID = input.decodeStringElement(desc, 12);
                        seen |= 4096;
                        break;
                    case 13:
                        csjRewardAppID = input.decodeStringElement(desc, 13);
                        seen |= 8192;
                        break;
                    case 14:
                        csjRewardSlotID = input.decodeStringElement(desc, 14);
                        seen |= 16384;
                        break;
                    case 15:
                        ylhPersonalized = input.decodeBooleanElement(desc, 15);
                        seen |= 32768;
                        break;
                    case 16:
                        loadTimeoutMs = input.decodeIntElement(desc, 16);
                        seen |= 65536;
                        break;
                    case 17:
                        maxSplashPerDay = input.decodeIntElement(desc, 17);
                        seen |= 131072;
                        break;
                    case 18:
                        minSplashIntervalSeconds = input.decodeIntElement(desc, 18);
                        seen |= 262144;
                        break;
                    default:
                        // Any index outside 0 to 18 and -1 aborts decoding by throwing, so an
                        // unexpected element is never silently skipped here.
                        throw new a5.c_2(index);
                }
            }
            // Closes the structure opened above; it must run after the loop and before the object
            // is built.
            input.endStructure(desc);
            return new AppConfigAds(seen, enabled, appID, testMode, useMediation, splashEnabled, splashEveryLaunch, splashStrategy, splashSlotID, csjSplashAppID, csjSplashSlotID, rewardEnabled, rewardStrategy, rewardSlotID, csjRewardAppID, csjRewardSlotID, ylhPersonalized, loadTimeoutMs, maxSplashPerDay, minSplashIntervalSeconds);
        }

        public final void serialize(Encoder encoder, AppConfigAds appConfigAds) {
            Intrinsics.e(encoder, "encoder");
            Intrinsics.e(appConfigAds, "value");
            // Reads the static field directly; getDescriptor returns the same object, so either
            // way the indexes line up.
            SerialDescriptor desc = descriptor;
            CompositeEncoder output = encoder.beginStructure(desc);
            // Each field is only written when it differs from its default or defaults are forced.
            if (output.shouldEncodeElementDefault(desc, 0) || appConfigAds.enabled) {
                output.encodeBooleanElement(desc, 0, appConfigAds.enabled);
            }
            // Strings defaulting to "" are written when non-empty; an empty appID is left out and
            // comes back as "" on read, so the round trip preserves it.
            if (output.shouldEncodeElementDefault(desc, 1) || !Intrinsics.a((Object) appConfigAds.appID, (Object) "")) {
                output.encodeStringElement(desc, 1, appConfigAds.appID);
            }
            if (output.shouldEncodeElementDefault(desc, 2) || appConfigAds.testMode) {
                output.encodeBooleanElement(desc, 2, appConfigAds.testMode);
            }
            if (output.shouldEncodeElementDefault(desc, 3) || appConfigAds.useMediation) {
                output.encodeBooleanElement(desc, 3, appConfigAds.useMediation);
            }
            if (output.shouldEncodeElementDefault(desc, 4) || appConfigAds.splashEnabled) {
                output.encodeBooleanElement(desc, 4, appConfigAds.splashEnabled);
            }
            if (output.shouldEncodeElementDefault(desc, 5) || appConfigAds.splashEveryLaunch) {
                output.encodeBooleanElement(desc, 5, appConfigAds.splashEveryLaunch);
            }
            // Strategy strings are checked against "ecpm_bidding", the literal the constructors
            // use. If one side changed without the other, a value equal to the old default would
            // be dropped on write and replaced by the new default on read.
            if (output.shouldEncodeElementDefault(desc, 6) || !Intrinsics.a((Object) appConfigAds.splashStrategy, (Object) "ecpm_bidding")) {
                output.encodeStringElement(desc, 6, appConfigAds.splashStrategy);
            }
            if (output.shouldEncodeElementDefault(desc, 7) || !Intrinsics.a((Object) appConfigAds.splashSlotID, (Object) "")) {
                output.encodeStringElement(desc, 7, appConfigAds.splashSlotID);
            }
            if (output.shouldEncodeElementDefault(desc, 8) || !Intrinsics.a((Object) appConfigAds.csjSplashAppID, (Object) "")) {
                output.encodeStringElement(desc, 8, appConfigAds.csjSplashAppID);
            }
            if (output.shouldEncodeElementDefault(desc, 9) || !Intrinsics.a((Object) appConfigAds.csjSplashSlotID, (Object) "")) {
                output.encodeStringElement(desc, 9, appConfigAds.csjSplashSlotID);
            }
            if (output.shouldEncodeElementDefault(desc, 10) || appConfigAds.rewardEnabled) {
                output.encodeBooleanElement(desc, 10, appConfigAds.rewardEnabled);
            }
            if (output.shouldEncodeElementDefault(desc, 11) || !Intrinsics.a((Object) appConfigAds.rewardStrategy, (Object) "ecpm_bidding")) {
                output.encodeStringElement(desc, 11, appConfigAds.rewardStrategy);
            }
            if (output.shouldEncodeElementDefault(desc, 12) || !Intrinsics.a((Object) appConfigAds.rewardSlotID, (Object) "")) {
                output.encodeStringElement(desc, 12, appConfigAds.rewardSlotID);
            }
            if (output.shouldEncodeElementDefault(desc, 13) || !Intrinsics.a((Object) appConfigAds.csjRewardAppID, (Object) "")) {
                output.encodeStringElement(desc, 13, appConfigAds.csjRewardAppID);
            }
            if (output.shouldEncodeElementDefault(desc, 14) || !Intrinsics.a((Object) appConfigAds.csjRewardSlotID, (Object) "")) {
                output.encodeStringElement(desc, 14, appConfigAds.csjRewardSlotID);
            }
            // ylhPersonalized defaults to true, so the test is inverted: it is written only when
            // false or when defaults are forced.
            if (output.shouldEncodeElementDefault(desc, 15) || !appConfigAds.ylhPersonalized) {
                output.encodeBooleanElement(desc, 15, appConfigAds.ylhPersonalized);
            }
            // The int defaults 2500, 2 and 14400 here must track both constructors. Suppose the
            // constructors' maxSplashPerDay default became 3 while this line still compared with
            // 2: a config holding 2 would be omitted and read back as 3.
            if (output.shouldEncodeElementDefault(desc, 16) || appConfigAds.loadTimeoutMs != 2500) {
                output.encodeIntElement(desc, 16, appConfigAds.loadTimeoutMs);
            }
            if (output.shouldEncodeElementDefault(desc, 17) || appConfigAds.maxSplashPerDay != 2) {
                output.encodeIntElement(desc, 17, appConfigAds.maxSplashPerDay);
            }
            if (output.shouldEncodeElementDefault(desc, 18) || appConfigAds.minSplashIntervalSeconds != 14400) {
                output.encodeIntElement(desc, 18, appConfigAds.minSplashIntervalSeconds);
            }
            // Closes the structure; an element skipped above leaves nothing in the output, and its
            // bit is then clear when the data is read back.
            output.endStructure(desc);
        }

        @Override
        public void serialize(Encoder encoder, Object value) {
            // Untyped overload; casts and reuses the typed version, so passing another type throws
            // ClassCastException.
            serialize(encoder, (AppConfigAds) value);
        }

        @Override
        public KSerializer[] typeParametersSerializers() {
            return M_2.b;
        }
    }
}
