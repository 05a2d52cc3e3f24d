/*
 * Describes one card: text fields, a platform string, check-in and unlock flags, and optional
 * identifiers and URL, together with its own serializer. The encode, decode and constructor flow
 * follows the same pattern. Elements are written when they differ from their default or when the
 * encoder asks for defaults. Elements seen while decoding are tracked in a bit mask. The
 * constructor substitutes defaults for missing ones. Unlike the other properties, platform
 * defaults to a fixed non-empty literal and unlocked defaults to true, so both the skip checks and
 * the constructor defaults are inverted for those two.
 */
package com.pellezo.yijing.data;

import A.ComposeGroupUtil;

import G4.Intrinsics;

import a5.UnknownFieldException;

import kotlinx.serialization.encoding.CompositeDecoder;

import e5.BooleanSerializer;
import e5.GeneratedSerializer;
import e5.M_2;
import e5.PluginGeneratedSerialDescriptor;
import e5.StringSerializer;

import kotlinx.serialization.encoding.CompositeEncoder;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;

import l3.ComposerEffects;

import s4.c_2;

/**
 * Immutable value type; every property is final and assigned once by the mask-driven constructor.
 */
public final class RedPacketCard {
    public static final Companion Companion = new Companion();
    public final String actionLabel;
    public final String activityId;
    public final String badge;
    public final String buttonTitle;
    public final String id;
    public final String key;
    public final String kind;
    /**
     * Defaults to a non-empty literal rather than the empty string, so an empty platform is a real
     * value that still gets serialized.
     */
    public final String platform;
    public final boolean requiresCheckin;
    public final String subtitle;
    public final String title;
    /**
     * Defaults to true when absent, unlike requiresCheckin, which defaults to false.
     */
    public final boolean unlocked;
    public final String url;

    @c_2
    public static final class $serializer implements GeneratedSerializer {
        public static final $serializer INSTANCE;
        public static final int $stable;
        private static final SerialDescriptor descriptor;

        static {
            $serializer $serializer = new $serializer();
            INSTANCE = $serializer;
            $stable = 8;
            PluginGeneratedSerialDescriptor generatedDescriptor = new PluginGeneratedSerialDescriptor("com.pellezo.yijing.data.RedPacketCard", $serializer, 13);
            // Registration order fixes indices 0 to 12 for serialize, deserialize,
            // childSerializers and the mask bits; every element is added with true, in line with
            // each property having a default.
            generatedDescriptor.addElement("id", true);
            generatedDescriptor.addElement("kind", true);
            generatedDescriptor.addElement("key", true);
            generatedDescriptor.addElement("title", true);
            generatedDescriptor.addElement("subtitle", true);
            generatedDescriptor.addElement("badge", true);
            generatedDescriptor.addElement("actionLabel", true);
            generatedDescriptor.addElement("buttonTitle", true);
            generatedDescriptor.addElement("platform", true);
            generatedDescriptor.addElement("requiresCheckin", true);
            generatedDescriptor.addElement("unlocked", true);
            generatedDescriptor.addElement("activityId", true);
            generatedDescriptor.addElement("url", true);
            descriptor = generatedDescriptor;
        }

        @Override
        public KSerializer[] typeParametersSerializers() {
            return M_2.b;
        }

        @Override
        public final SerialDescriptor getDescriptor() {
            return descriptor;
        }

        /**
         * Emits elements in index order inside one structure. An element is skipped only when the
         * encoder declines defaults and the value equals that element's own default.
         */
        public final void serialize(Encoder encoder, RedPacketCard value) {
            Intrinsics.e(encoder, "encoder");
            Intrinsics.e(value, "value");
            SerialDescriptor descriptor = getDescriptor();
            CompositeEncoder beginStructure = encoder.beginStructure(descriptor);
            // The five leading strings default to the empty string; for example a card with id ""
            // and kind "gift" writes kind but not id under a default-skipping encoder.
            if (beginStructure.shouldEncodeElementDefault(descriptor, 0) || !Intrinsics.areEqual(value.id, "")) {
                beginStructure.encodeStringElement(descriptor, 0, value.id);
            }
            if (beginStructure.shouldEncodeElementDefault(descriptor, 1) || !Intrinsics.areEqual(value.kind, "")) {
                beginStructure.encodeStringElement(descriptor, 1, value.kind);
            }
            if (beginStructure.shouldEncodeElementDefault(descriptor, 2) || !Intrinsics.areEqual(value.key, "")) {
                beginStructure.encodeStringElement(descriptor, 2, value.key);
            }
            if (beginStructure.shouldEncodeElementDefault(descriptor, 3) || !Intrinsics.areEqual(value.title, "")) {
                beginStructure.encodeStringElement(descriptor, 3, value.title);
            }
            if (beginStructure.shouldEncodeElementDefault(descriptor, 4) || !Intrinsics.areEqual(value.subtitle, "")) {
                beginStructure.encodeStringElement(descriptor, 4, value.subtitle);
            }
            // badge, actionLabel and buttonTitle default to null and take the nullable string path
            // when present.
            if (beginStructure.shouldEncodeElementDefault(descriptor, 5) || value.badge != null) {
                beginStructure.encodeNullableSerializableElement(descriptor, 5, StringSerializer.INSTANCE, value.badge);
            }
            if (beginStructure.shouldEncodeElementDefault(descriptor, 6) || value.actionLabel != null) {
                beginStructure.encodeNullableSerializableElement(descriptor, 6, StringSerializer.INSTANCE, value.actionLabel);
            }
            if (beginStructure.shouldEncodeElementDefault(descriptor, 7) || value.buttonTitle != null) {
                beginStructure.encodeNullableSerializableElement(descriptor, 7, StringSerializer.INSTANCE, value.buttonTitle);
            }
            // Compared with the platform default literal rather than with the empty string, so an
            // empty platform is written.
            if (beginStructure.shouldEncodeElementDefault(descriptor, 8) || !Intrinsics.areEqual(value.platform, "taobao")) {
                beginStructure.encodeStringElement(descriptor, 8, value.platform);
            }
            // Written when true, since false is the default.
            if (beginStructure.shouldEncodeElementDefault(descriptor, 9) || value.requiresCheckin) {
                beginStructure.encodeBooleanElement(descriptor, 9, value.requiresCheckin);
            }
            // Inverted check: unlocked is written when false, because true is its default; a card
            // with unlocked true omits the element.
            if (beginStructure.shouldEncodeElementDefault(descriptor, 10) || !value.unlocked) {
                beginStructure.encodeBooleanElement(descriptor, 10, value.unlocked);
            }
            if (beginStructure.shouldEncodeElementDefault(descriptor, 11) || value.activityId != null) {
                beginStructure.encodeNullableSerializableElement(descriptor, 11, StringSerializer.INSTANCE, value.activityId);
            }
            if (beginStructure.shouldEncodeElementDefault(descriptor, 12) || value.url != null) {
                beginStructure.encodeNullableSerializableElement(descriptor, 12, StringSerializer.INSTANCE, value.url);
            }
            beginStructure.endStructure(descriptor);
        }

        @Override
        public void serialize(Encoder encoder, Object value) {
            // Untyped bridge for the generic interface; any value that is not a RedPacketCard
            // fails at the cast.
            serialize(encoder, (RedPacketCard) value);
        }

        private $serializer() {
        }

        @Override
        public final KSerializer[] childSerializers() {
            StringSerializer stringSerializer = StringSerializer.INSTANCE;
            KSerializer badgeSerializer = a.a_2.N(stringSerializer);
            KSerializer actionLabelSerializer = a.a_2.N(stringSerializer);
            KSerializer buttonTitleSerializer = a.a_2.N(stringSerializer);
            return new KSerializer[]{stringSerializer, stringSerializer, stringSerializer, stringSerializer, stringSerializer, badgeSerializer, actionLabelSerializer, buttonTitleSerializer, stringSerializer, BooleanSerializer.INSTANCE, BooleanSerializer.INSTANCE, a.a_2.N(stringSerializer), a.a_2.N(stringSerializer)};
        }

        @Override
        public final RedPacketCard deserialize(Decoder decoder) {
            Intrinsics.e(decoder, "decoder");
            SerialDescriptor descriptor = getDescriptor();
            CompositeDecoder beginStructure = decoder.beginStructure(descriptor);
            boolean requiresCheckin = false;
            // Starts false, but when element 10 never arrives the constructor ignores this local
            // and uses true.
            boolean unlocked = false;
            boolean reading = true;
            int seenMask = 0;
            String id = null;
            String kind = null;
            String key = null;
            String title = null;
            String subtitle = null;
            String badge = null;
            String actionLabel = null;
            String buttonTitle = null;
            String platform = null;
            String activityId = null;
            String url = null;
            while (reading) {
                int index = beginStructure.decodeElementIndex(descriptor);
                switch (index) {
                    case -1:
                        reading = false;
                        break;
                    case 0:
                        // Here the bit is set before decoding, the reverse of the other cases;
                        // this has no effect because a decode failure aborts the whole call.
                        seenMask |= 1;
                        id = beginStructure.decodeStringElement(descriptor, 0);
                        break;
                    case 1:
                        kind = beginStructure.decodeStringElement(descriptor, 1);
                        seenMask |= 2;
                        break;
                    case 2:
                        key = beginStructure.decodeStringElement(descriptor, 2);
                        seenMask |= 4;
                        break;
                    case 3:
                        title = beginStructure.decodeStringElement(descriptor, 3);
                        seenMask |= 8;
                        break;
                    case 4:
                        subtitle = beginStructure.decodeStringElement(descriptor, 4);
                        seenMask |= 16;
                        break;
                    case 5:
                        badge = (String) beginStructure.decodeNullableSerializableElement(descriptor, 5, StringSerializer.INSTANCE, badge);
                        seenMask |= 32;
                        break;
                    case 6:
                        actionLabel = (String) beginStructure.decodeNullableSerializableElement(descriptor, 6, StringSerializer.INSTANCE, actionLabel);
                        seenMask |= 64;
                        break;
                    case 7:
                        buttonTitle = (String) beginStructure.decodeNullableSerializableElement(descriptor, 7, StringSerializer.INSTANCE, buttonTitle);
                        seenMask |= 128;
                        break;
                    case 8:
                        platform = beginStructure.decodeStringElement(descriptor, 8);
                        seenMask |= 256;
                        break;
                    case 9:
                        requiresCheckin = beginStructure.decodeBooleanElement(descriptor, 9);
                        seenMask |= 512;
                        break;
                    case 10:
                        unlocked = beginStructure.decodeBooleanElement(descriptor, 10);
                        seenMask |= 1024;
                        break;
                    case 11:
                        activityId = (String) beginStructure.decodeNullableSerializableElement(descriptor, 11, StringSerializer.INSTANCE, activityId);
                        seenMask |= 2048;
                        break;
                    case 12:
                        url = (String) beginStructure.decodeNullableSerializableElement(descriptor, 12, StringSerializer.INSTANCE, url);
                        seenMask |= 4096;
                        break;
                    default:
                        throw new UnknownFieldException(index);
                }
            }
            beginStructure.endStructure(descriptor);
            // Argument order is not index order: the two booleans, indices 9 and 10, move to the
            // end, matching the constructor's parameter list.
            return new RedPacketCard(seenMask, id, kind, key, title, subtitle, badge, actionLabel, buttonTitle, platform, activityId, url, requiresCheckin, unlocked);
        }
    }

    // Each bit of seenMask marks a property present in the decoded input; absent ones take their defaults.
    public RedPacketCard(int seenMask, String id, String kind, String key, String title, String subtitle, String badge, String actionLabel, String buttonTitle, String platform, String activityId, String url, boolean requiresCheckin, boolean unlocked) {
        // With mask 0, every leading string becomes empty, the nullable strings become null,
        // platform gets its literal, requiresCheckin false and unlocked true. Mask 1024 with
        // unlocked false keeps the card locked.
        if ((seenMask & 1) == 0) {
            this.id = "";
        } else {
            this.id = id;
        }
        if ((seenMask & 2) == 0) {
            this.kind = "";
        } else {
            this.kind = kind;
        }
        if ((seenMask & 4) == 0) {
            this.key = "";
        } else {
            this.key = key;
        }
        if ((seenMask & 8) == 0) {
            this.title = "";
        } else {
            this.title = title;
        }
        if ((seenMask & 16) == 0) {
            this.subtitle = "";
        } else {
            this.subtitle = subtitle;
        }
        if ((seenMask & 32) == 0) {
            this.badge = null;
        } else {
            this.badge = badge;
        }
        if ((seenMask & 64) == 0) {
            this.actionLabel = null;
        } else {
            this.actionLabel = actionLabel;
        }
        if ((seenMask & 128) == 0) {
            this.buttonTitle = null;
        } else {
            this.buttonTitle = buttonTitle;
        }
        if ((seenMask & 256) == 0) {
            // The same literal serialize compares against, so an omitted platform round-trips to
            // the same value.
            this.platform = "taobao";
        } else {
            this.platform = platform;
        }
        if ((seenMask & 512) == 0) {
            this.requiresCheckin = false;
        } else {
            this.requiresCheckin = requiresCheckin;
        }
        if ((seenMask & 1024) == 0) {
            // True default pairs with the inverted check in serialize, so an omitted element
            // restores an unlocked card.
            this.unlocked = true;
        } else {
            this.unlocked = unlocked;
        }
        if ((seenMask & 2048) == 0) {
            this.activityId = null;
        } else {
            this.activityId = activityId;
        }
        if ((seenMask & 4096) == 0) {
            this.url = null;
        } else {
            this.url = url;
        }
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof RedPacketCard)) {
            return false;
        }
        RedPacketCard redPacketCard = (RedPacketCard) other;
        return Intrinsics.areEqual(this.id, redPacketCard.id) && Intrinsics.areEqual(this.kind, redPacketCard.kind) && Intrinsics.areEqual(this.key, redPacketCard.key) && Intrinsics.areEqual(this.title, redPacketCard.title) && Intrinsics.areEqual(this.subtitle, redPacketCard.subtitle) && Intrinsics.areEqual(this.badge, redPacketCard.badge) && Intrinsics.areEqual(this.actionLabel, redPacketCard.actionLabel) && Intrinsics.areEqual(this.buttonTitle, redPacketCard.buttonTitle) && Intrinsics.areEqual(this.platform, redPacketCard.platform) && this.requiresCheckin == redPacketCard.requiresCheckin && this.unlocked == redPacketCard.unlocked && Intrinsics.areEqual(this.activityId, redPacketCard.activityId) && Intrinsics.areEqual(this.url, redPacketCard.url);
    }

    @Override
    public final int hashCode() {
        // id is hashed directly without a null check, relying on the constructor assigning a
        // non-null default when the element is absent.
        int afterSubtitle = ComposerEffects.hashString(ComposerEffects.hashString(ComposerEffects.hashString(ComposerEffects.hashString(this.id.hashCode() * 31, 31, this.kind), 31, this.key), 31, this.title), 31, this.subtitle);
        String badgeValue = this.badge;
        int urlHash = 0;
        int afterBadge = (afterSubtitle + (badgeValue == null ? 0 : badgeValue.hashCode())) * 31;
        String actionLabelValue = this.actionLabel;
        int afterActionLabel = (afterBadge + (actionLabelValue == null ? 0 : actionLabelValue.hashCode())) * 31;
        String buttonTitleValue = this.buttonTitle;
        // platform, requiresCheckin and unlocked are folded through ComposerEffects.hashString and
        // ComposeGroupUtil.hashBoolean, each given the running value and 31.
        int afterUnlocked = ComposeGroupUtil.hashBoolean(ComposeGroupUtil.hashBoolean(ComposerEffects.hashString((afterActionLabel + (buttonTitleValue == null ? 0 : buttonTitleValue.hashCode())) * 31, 31, this.platform), 31, this.requiresCheckin), 31, this.unlocked);
        String activityIdValue = this.activityId;
        int afterActivityId = (afterUnlocked + (activityIdValue == null ? 0 : activityIdValue.hashCode())) * 31;
        String urlValue = this.url;
        // url is the final term and is added without another multiplication.
        if (urlValue != null) {
            urlHash = urlValue.hashCode();
        }
        return afterActivityId + urlHash;
    }

    @Override
    public final String toString() {
        return "RedPacketCard(id=" + this.id + ", kind=" + this.kind + ", key=" + this.key + ", title=" + this.title + ", subtitle=" + this.subtitle + ", badge=" + this.badge + ", actionLabel=" + this.actionLabel + ", buttonTitle=" + this.buttonTitle + ", platform=" + this.platform + ", requiresCheckin=" + this.requiresCheckin + ", unlocked=" + this.unlocked + ", activityId=" + this.activityId + ", url=" + this.url + ")";
    }

    /**
     * Static entry point that returns the shared serializer.
     */
    public static final class Companion {
        public Companion() {
        }

        public final KSerializer serializer() {
            return $serializer.INSTANCE;
        }
    }
}
