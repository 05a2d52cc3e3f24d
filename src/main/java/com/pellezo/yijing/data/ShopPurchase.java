/*
 * Holds a purchase record: a url, an optional text code, an expiry number, an optional nested
 * ShopProduct and optional flag, share URL and notice. Its nested serializer decodes elements in
 * any order into locals and sets one mask bit for each element seen. It then hands the mask to the
 * constructor, which defaults every unseen field. serialize leaves out fields equal to those
 * defaults unless the encoder asks for defaults. The item element goes through ShopProduct's own
 * serializer, so the product inside follows that class's default rules.
 */
package com.pellezo.yijing.data;

import jvm.Intrinsics;

import util.IntEventWriter;

import kotlinx.serialization.encoding.CompositeDecoder;

import serializers.BooleanSerializer;
import serializers.DoubleSerializer;
import serializers.GeneratedSerializer;
import serializers.GeneratedSerializers;
import serializers.PluginGeneratedSerialDescriptor;
import serializers.StringSerializer;

import kotlinx.serialization.encoding.CompositeEncoder;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;

import app.scan.ScanHelpers;

import errors.UnknownFieldException;

import s4.c_2;

public final class ShopPurchase {
    public static final Companion Companion = new Companion();
    /**
     * Null when absent. When present, it is decoded and encoded with ShopProduct.$serializer.
     */
    public final ShopProduct item;
    /**
     * Defaults to 0.0. Both serialize and equals use Double.compare, so -0.0 counts as different
     * from 0.0 and two NaN values count as equal.
     */
    public final double expiresAt;
    public final String notice;
    /**
     * Boxed so that null, the default, stays distinct from false.
     */
    public final Boolean rebateTracked;
    public final String sharePageURL;
    public final String taoword;
    public final String url;

    // Each bit of i marks a field that was present when decoding; absent fields take their defaults.
    public ShopPurchase(int i, String url, String taoword, double expiresAt, ShopProduct item, Boolean rebateTracked, String sharePageURL, String notice) {
        // Example: i = 5 (bits 1 and 4) keeps url and expiresAt and sets taoword, item,
        // rebateTracked, sharePageURL and notice to null.
        if ((i & 1) == 0) {
            this.url = "";
        } else {
            this.url = url;
        }
        if ((i & 2) == 0) {
            this.taoword = null;
        } else {
            this.taoword = taoword;
        }
        if ((i & 4) == 0) {
            this.expiresAt = 0.0d;
        } else {
            this.expiresAt = expiresAt;
        }
        if ((i & 8) == 0) {
            this.item = null;
        } else {
            this.item = item;
        }
        if ((i & 16) == 0) {
            this.rebateTracked = null;
        } else {
            this.rebateTracked = rebateTracked;
        }
        if ((i & 32) == 0) {
            this.sharePageURL = null;
        } else {
            this.sharePageURL = sharePageURL;
        }
        if ((i & 64) == 0) {
            this.notice = null;
        } else {
            this.notice = notice;
        }
    }

    /**
     * Singleton serializer. The descriptor's element order (url, taoword, expiresAt, item,
     * rebateTracked, sharePageURL, notice) fixes the indices used by the switch, the mask bits and
     * serialize.
     */
    @c_2
    public static final class $serializer implements GeneratedSerializer<ShopPurchase> {
        public static final $serializer INSTANCE;
        public static final int $stable;
        private static final SerialDescriptor descriptor;

        private $serializer() {
        }

        static {
            $serializer serializer = new $serializer();
            INSTANCE = serializer;
            $stable = 8;
            // The 7 must equal the number of addElement calls below.
            PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor = new PluginGeneratedSerialDescriptor("com.pellezo.yijing.data.ShopPurchase", serializer, 7);
            pluginGeneratedSerialDescriptor.addElement("url", true);
            pluginGeneratedSerialDescriptor.addElement("taoword", true);
            pluginGeneratedSerialDescriptor.addElement("expiresAt", true);
            pluginGeneratedSerialDescriptor.addElement("item", true);
            pluginGeneratedSerialDescriptor.addElement("rebateTracked", true);
            pluginGeneratedSerialDescriptor.addElement("sharePageURL", true);
            pluginGeneratedSerialDescriptor.addElement("notice", true);
            descriptor = pluginGeneratedSerialDescriptor;
        }

        @Override
        public KSerializer[] childSerializers() {
            StringSerializer stringSerializer = StringSerializer.INSTANCE;
            KSerializer nullableTaoword = ScanHelpers.asNullableSerializer(stringSerializer);
            KSerializer nullableItem = ScanHelpers.asNullableSerializer(ShopProduct.$serializer.INSTANCE);
            KSerializer nullableRebateTracked = ScanHelpers.asNullableSerializer(BooleanSerializer.INSTANCE);
            KSerializer nullableSharePageURL = ScanHelpers.asNullableSerializer(stringSerializer);
            KSerializer nullableNotice = ScanHelpers.asNullableSerializer(stringSerializer);
            // Only url and expiresAt use non-null serializers. Every other element is wrapped so
            // that null is accepted.
            return new KSerializer[]{stringSerializer, nullableTaoword, DoubleSerializer.INSTANCE, nullableItem, nullableRebateTracked, nullableSharePageURL, nullableNotice};
        }

        @Override
        public ShopPurchase deserialize(Decoder decoder) {
            Intrinsics.checkNotNullParameter(decoder, "decoder");
            SerialDescriptor desc = descriptor;
            CompositeDecoder composite = decoder.beginStructure(desc);
            String taoword = null;
            Boolean rebateTracked = null;
            String sharePageURL = null;
            ShopProduct item = null;
            String notice = null;
            // Passed to the constructor only when bit 4 is set, so this 0.0 never overrides a
            // decoded value.
            double expiresAt = 0.0d;
            String url = null;
            boolean reading = true;
            int i = 0;
            while (reading) {
                // Returns -1 once no elements remain, which ends the loop.
                int index = composite.decodeElementIndex(desc);
                switch (index) {
                    case -1:
                        reading = false;
                        break;
                    case 0:
                        url = composite.decodeStringElement(desc, 0);
                        i |= 1;
                        break;
                    case 1:
                        taoword = (String) composite.decodeNullableSerializableElement(desc, 1, StringSerializer.INSTANCE, taoword);
                        i |= 2;
                        break;
                    case 2:
                        expiresAt = composite.decodeDoubleElement(desc, 2);
                        i |= 4;
                        break;
                    case 3:
                        // The nested product is decoded in full by its own serializer, including
                        // its own mask and defaults.
                        item = (ShopProduct) composite.decodeNullableSerializableElement(desc, 3, ShopProduct.$serializer.INSTANCE, item);
                        i |= 8;
                        break;
                    case 4:
                        rebateTracked = (Boolean) composite.decodeNullableSerializableElement(desc, 4, BooleanSerializer.INSTANCE, rebateTracked);
                        i |= 16;
                        break;
                    case 5:
                        sharePageURL = (String) composite.decodeNullableSerializableElement(desc, 5, StringSerializer.INSTANCE, sharePageURL);
                        i |= 32;
                        break;
                    case 6:
                        notice = (String) composite.decodeNullableSerializableElement(desc, 6, StringSerializer.INSTANCE, notice);
                        i |= 64;
                        break;
                    default:
                        // An index with no case throws. A new descriptor element needs a matching
                        // case and a mask bit.
                        throw new UnknownFieldException(index);
                }
            }
            composite.endStructure(desc);
            // The mask determines which arguments the constructor keeps.
            return new ShopPurchase(i, url, taoword, expiresAt, item, rebateTracked, sharePageURL, notice);
        }

        @Override
        public SerialDescriptor getDescriptor() {
            return descriptor;
        }

        @Override
        public void serialize(Encoder encoder, ShopPurchase value) {
            Intrinsics.checkNotNullParameter(encoder, "encoder");
            Intrinsics.checkNotNullParameter(value, "value");
            SerialDescriptor desc = descriptor;
            CompositeEncoder output = encoder.beginStructure(desc);
            if (output.shouldEncodeElementDefault(desc, 0) || !Intrinsics.areEqual(value.url, "")) {
                output.encodeStringElement(desc, 0, value.url);
            }
            if (output.shouldEncodeElementDefault(desc, 1) || value.taoword != null) {
                output.encodeNullableSerializableElement(desc, 1, StringSerializer.INSTANCE, value.taoword);
            }
            // Double.compare makes -0.0 count as non-default so it is written, whereas a plain ==
            // test would treat it as 0.0 and drop it.
            if (output.shouldEncodeElementDefault(desc, 2) || Double.compare(value.expiresAt, 0.0d) != 0) {
                output.encodeDoubleElement(desc, 2, value.expiresAt);
            }
            if (output.shouldEncodeElementDefault(desc, 3) || value.item != null) {
                // Writes the product through ShopProduct's serializer, which applies its own rules
                // for leaving out defaults.
                output.encodeNullableSerializableElement(desc, 3, ShopProduct.$serializer.INSTANCE, value.item);
            }
            if (output.shouldEncodeElementDefault(desc, 4) || value.rebateTracked != null) {
                output.encodeNullableSerializableElement(desc, 4, BooleanSerializer.INSTANCE, value.rebateTracked);
            }
            if (output.shouldEncodeElementDefault(desc, 5) || value.sharePageURL != null) {
                output.encodeNullableSerializableElement(desc, 5, StringSerializer.INSTANCE, value.sharePageURL);
            }
            if (output.shouldEncodeElementDefault(desc, 6) || value.notice != null) {
                output.encodeNullableSerializableElement(desc, 6, StringSerializer.INSTANCE, value.notice);
            }
            // Closes the structure opened by beginStructure.
            output.endStructure(desc);
        }

        @Override
        public KSerializer[] typeParametersSerializers() {
            return GeneratedSerializers.typeParameterSerializers;
        }
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ShopPurchase)) {
            return false;
        }
        ShopPurchase shopPurchase = (ShopPurchase) other;
        // Compares all seven fields. Double.compare makes equality agree with Double.hashCode used
        // below.
        return Intrinsics.areEqual(this.url, shopPurchase.url) && Intrinsics.areEqual(this.taoword, shopPurchase.taoword) && Double.compare(this.expiresAt, shopPurchase.expiresAt) == 0 && Intrinsics.areEqual(this.item, shopPurchase.item) && Intrinsics.areEqual(this.rebateTracked, shopPurchase.rebateTracked) && Intrinsics.areEqual(this.sharePageURL, shopPurchase.sharePageURL) && Intrinsics.areEqual(this.notice, shopPurchase.notice);
    }

    @Override
    public final int hashCode() {
        // Folds each field with multiplier 31 in the same order as equals, and null fields
        // contribute 0. Double.hashCode is consistent with the Double.compare test in equals.
        int urlHash = this.url.hashCode() * 31;
        String taoword = this.taoword;
        int withTaoword = (urlHash + (taoword == null ? 0 : taoword.hashCode())) * 31;
        int withExpiresAt = (Double.hashCode(this.expiresAt) + withTaoword) * 31;
        ShopProduct item = this.item;
        int withItem = (withExpiresAt + (item == null ? 0 : item.hashCode())) * 31;
        Boolean rebateTracked = this.rebateTracked;
        int withRebateTracked = (withItem + (rebateTracked == null ? 0 : rebateTracked.hashCode())) * 31;
        String sharePageURL = this.sharePageURL;
        int withSharePageURL = (withRebateTracked + (sharePageURL == null ? 0 : sharePageURL.hashCode())) * 31;
        String notice = this.notice;
        return withSharePageURL + (notice != null ? notice.hashCode() : 0);
    }

    @Override
    public final String toString() {
        String url = this.url;
        String taoword = this.taoword;
        double expiresAt = this.expiresAt;
        ShopProduct item = this.item;
        Boolean rebateTracked = this.rebateTracked;
        String sharePageURL = this.sharePageURL;
        String notice = this.notice;
        // Builds the text field by field. Nulls appear as "null", and the final notice and closing
        // parenthesis are added by IntEventWriter.appendAndBuild.
        StringBuilder sb = new StringBuilder("ShopPurchase(url=");
        sb.append(url);
        sb.append(", taoword=");
        sb.append(taoword);
        sb.append(", expiresAt=");
        sb.append(expiresAt);
        sb.append(", item=");
        sb.append(item);
        sb.append(", rebateTracked=");
        sb.append(rebateTracked);
        sb.append(", sharePageURL=");
        sb.append(sharePageURL);
        sb.append(", notice=");
        return IntEventWriter.appendAndBuild(sb, notice, ")");
    }

    public static final class Companion {
        /**
         * Returns the singleton $serializer; the Companion holds no other state.
         */
        public final KSerializer serializer() {
            return $serializer.INSTANCE;
        }
    }
}
