/*
 * Holds a twelve-property pricing record and converts it to and from kotlinx.serialization
 * formats. The properties are a currency, nullable integer amounts, status strings and two
 * timestamps. Each property maps to a descriptor index from 0 to 11 and to a mask bit from 1 to
 * 2048. The nested serializer decodes whatever subset of keys is present and records each index in
 * a mask. The constructor then fills the missing ones with defaults: "CNY" for currency,
 * "unconfirmed" for rebateStatus, 0.0 for expiresAt and null for the rest. Serializing writes only
 * values that differ from those defaults unless the format forces defaults, so decoding the output
 * yields an equal object.
 */
package com.pellezo.yijing.data;

import stdlib.Intrinsics;

import events.IntEventWriter;

import app.scan.ScanHelpers;

import kotlinx.serialization.encoding.CompositeDecoder;

import internal.DoubleSerializer;
import internal.GeneratedSerializer;
import internal.GeneratedSerializerDefaults;
import internal.IntSerializer;
import internal.PluginGeneratedSerialDescriptor;
import internal.StringSerializer;

import kotlinx.serialization.encoding.CompositeEncoder;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;

import helpers.ComposerEffects;

import exceptions.UnknownFieldException;

import s4.c_2;

public final class ProductPricing {
    public final String currency;
    /**
     * Only currency, rebateStatus and expiresAt have non-null defaults. The other nine fields are
     * boxed or String types that stay null when their key is absent, and they can also be null
     * when the key is present with an explicit null.
     */
    public final Integer originalCents;
    public final Integer paymentCents;
    public final Integer cashRebateCents;
    public final Integer giftPoints;
    public final String rebateStatus;
    public final double expiresAt;
    public final Integer schemaVersion;
    public final String paymentStatus;
    public final String paymentCondition;
    public final Double checkedAt;
    public final String source;

    public static final Companion Companion = new Companion();

    // Each bit of mask tells whether the matching property was present; absent ones take their defaults.
    public ProductPricing(int mask, String currency, Integer originalCents, Integer paymentCents, Integer cashRebateCents, Integer giftPoints, String rebateStatus, double expiresAt, Integer schemaVersion, String paymentStatus, String paymentCondition, Double checkedAt, String source) {
        // Example: mask 33 (1|32) keeps the given currency and rebateStatus. With mask 0, currency
        // becomes "CNY", rebateStatus becomes "unconfirmed", expiresAt becomes 0.0 and every other
        // field becomes null, whatever arguments were passed.
        if ((mask & 1) == 0) {
            this.currency = "CNY";
        } else {
            this.currency = currency;
        }
        if ((mask & 2) == 0) {
            this.originalCents = null;
        } else {
            this.originalCents = originalCents;
        }
        if ((mask & 4) == 0) {
            this.paymentCents = null;
        } else {
            this.paymentCents = paymentCents;
        }
        if ((mask & 8) == 0) {
            this.cashRebateCents = null;
        } else {
            this.cashRebateCents = cashRebateCents;
        }
        if ((mask & 16) == 0) {
            this.giftPoints = null;
        } else {
            this.giftPoints = giftPoints;
        }
        if ((mask & 32) == 0) {
            this.rebateStatus = "unconfirmed";
        } else {
            this.rebateStatus = rebateStatus;
        }
        if ((mask & 64) == 0) {
            this.expiresAt = 0.0d;
        } else {
            this.expiresAt = expiresAt;
        }
        if ((mask & 128) == 0) {
            this.schemaVersion = null;
        } else {
            this.schemaVersion = schemaVersion;
        }
        if ((mask & 256) == 0) {
            this.paymentStatus = null;
        } else {
            this.paymentStatus = paymentStatus;
        }
        if ((mask & 512) == 0) {
            this.paymentCondition = null;
        } else {
            this.paymentCondition = paymentCondition;
        }
        if ((mask & 1024) == 0) {
            this.checkedAt = null;
        } else {
            this.checkedAt = checkedAt;
        }
        if ((mask & 2048) == 0) {
            this.source = null;
        } else {
            this.source = source;
        }
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ProductPricing)) {
            return false;
        }
        ProductPricing productPricing = (ProductPricing) obj;
        // The boxed and String fields are compared with null-aware equality. expiresAt uses
        // Double.compare, so NaN equals NaN and 0.0 differs from -0.0. The boxed checkedAt goes
        // through Double.equals, which compares the same way.
        if (!Intrinsics.areEqual(this.currency, productPricing.currency) || !Intrinsics.areEqual(this.originalCents, productPricing.originalCents) || !Intrinsics.areEqual(this.paymentCents, productPricing.paymentCents) || !Intrinsics.areEqual(this.cashRebateCents, productPricing.cashRebateCents) || !Intrinsics.areEqual(this.giftPoints, productPricing.giftPoints) || !Intrinsics.areEqual(this.rebateStatus, productPricing.rebateStatus) || Double.compare(this.expiresAt, productPricing.expiresAt) != 0 || !Intrinsics.areEqual(this.schemaVersion, productPricing.schemaVersion) || !Intrinsics.areEqual(this.paymentStatus, productPricing.paymentStatus) || !Intrinsics.areEqual(this.paymentCondition, productPricing.paymentCondition) || !Intrinsics.areEqual(this.checkedAt, productPricing.checkedAt) || !Intrinsics.areEqual(this.source, productPricing.source)) {
            return false;
        }
        return true;
    }

    public final int hashCode() {
        // Builds a 31-multiplier chain over all twelve fields in declaration order, and each null
        // field adds 0 before the next multiply. This keeps the hash consistent with equals.
        int currencyHash = this.currency.hashCode() * 31;
        Integer originalCents = this.originalCents;
        int withOriginal = (currencyHash + (originalCents == null ? 0 : originalCents.hashCode())) * 31;
        Integer paymentCents = this.paymentCents;
        int withPayment = (withOriginal + (paymentCents == null ? 0 : paymentCents.hashCode())) * 31;
        Integer cashRebateCents = this.cashRebateCents;
        int withCashRebate = (withPayment + (cashRebateCents == null ? 0 : cashRebateCents.hashCode())) * 31;
        Integer giftPoints = this.giftPoints;
        // giftPoints is added inline, and that partial result is handed to ComposerEffects.mixHash
        // together with rebateStatus.
        int withRebateStatus = ComposerEffects.mixHash((withCashRebate + (giftPoints == null ? 0 : giftPoints.hashCode())) * 31, 31, this.rebateStatus);
        int withExpiresAt = (Double.hashCode(this.expiresAt) + withRebateStatus) * 31;
        Integer schemaVersion = this.schemaVersion;
        int withSchemaVersion = (withExpiresAt + (schemaVersion == null ? 0 : schemaVersion.hashCode())) * 31;
        String paymentStatus = this.paymentStatus;
        int withPaymentStatus = (withSchemaVersion + (paymentStatus == null ? 0 : paymentStatus.hashCode())) * 31;
        String paymentCondition = this.paymentCondition;
        int withPaymentCondition = (withPaymentStatus + (paymentCondition == null ? 0 : paymentCondition.hashCode())) * 31;
        Double checkedAt = this.checkedAt;
        int withCheckedAt = (withPaymentCondition + (checkedAt == null ? 0 : checkedAt.hashCode())) * 31;
        String source = this.source;
        // source is the last term, so the chain ends with no trailing multiply by 31.
        return withCheckedAt + (source != null ? source.hashCode() : 0);
    }

    public final String toString() {
        StringBuilder sb = new StringBuilder("ProductPricing(currency=");
        sb.append(this.currency);
        sb.append(", originalCents=");
        sb.append(this.originalCents);
        sb.append(", paymentCents=");
        sb.append(this.paymentCents);
        sb.append(", cashRebateCents=");
        sb.append(this.cashRebateCents);
        sb.append(", giftPoints=");
        sb.append(this.giftPoints);
        sb.append(", rebateStatus=");
        sb.append(this.rebateStatus);
        sb.append(", expiresAt=");
        sb.append(this.expiresAt);
        sb.append(", schemaVersion=");
        sb.append(this.schemaVersion);
        sb.append(", paymentStatus=");
        sb.append(this.paymentStatus);
        sb.append(", paymentCondition=");
        sb.append(this.paymentCondition);
        sb.append(", checkedAt=");
        sb.append(this.checkedAt);
        sb.append(", source=");
        return IntEventWriter.appendToString(sb, this.source, ")");
    }

    @c_2
    public static final class $serializer implements GeneratedSerializer {
        public static final $serializer INSTANCE;
        private static final SerialDescriptor descriptor;
        public static final int $stable = 8;

        static {
            $serializer $serializer = new $serializer();
            INSTANCE = $serializer;
            // The count of 12 must match the number of addElement calls below. Each index i pairs
            // with mask bit 1 << i in deserialize and the constructor; for example, source at
            // index 11 pairs with bit 2048.
            PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor = new PluginGeneratedSerialDescriptor("com.pellezo.yijing.data.ProductPricing", $serializer, 12);
            pluginGeneratedSerialDescriptor.addElement("currency", true);
            pluginGeneratedSerialDescriptor.addElement("originalCents", true);
            pluginGeneratedSerialDescriptor.addElement("paymentCents", true);
            pluginGeneratedSerialDescriptor.addElement("cashRebateCents", true);
            pluginGeneratedSerialDescriptor.addElement("giftPoints", true);
            pluginGeneratedSerialDescriptor.addElement("rebateStatus", true);
            pluginGeneratedSerialDescriptor.addElement("expiresAt", true);
            pluginGeneratedSerialDescriptor.addElement("schemaVersion", true);
            pluginGeneratedSerialDescriptor.addElement("paymentStatus", true);
            pluginGeneratedSerialDescriptor.addElement("paymentCondition", true);
            pluginGeneratedSerialDescriptor.addElement("checkedAt", true);
            pluginGeneratedSerialDescriptor.addElement("source", true);
            descriptor = pluginGeneratedSerialDescriptor;
        }

        private $serializer() {
        }

        @Override
        public final KSerializer[] childSerializers() {
            IntSerializer intSerializer = IntSerializer.INSTANCE;
            // This array must follow the descriptor order. Indices 0 and 5 are plain String
            // serializers and index 6 is a plain Double serializer. The other nine are wrapped
            // with ScanHelpers.asNullableSerializer, matching the fields that can hold null.
            return new KSerializer[]{StringSerializer.INSTANCE, ScanHelpers.asNullableSerializer(intSerializer), ScanHelpers.asNullableSerializer(intSerializer), ScanHelpers.asNullableSerializer(intSerializer), ScanHelpers.asNullableSerializer(intSerializer), StringSerializer.INSTANCE, DoubleSerializer.INSTANCE, ScanHelpers.asNullableSerializer(intSerializer), ScanHelpers.asNullableSerializer(StringSerializer.INSTANCE), ScanHelpers.asNullableSerializer(StringSerializer.INSTANCE), ScanHelpers.asNullableSerializer(DoubleSerializer.INSTANCE), ScanHelpers.asNullableSerializer(StringSerializer.INSTANCE)};
        }

        @Override
        public final SerialDescriptor getDescriptor() {
            return descriptor;
        }

        @Override
        public KSerializer[] typeParametersSerializers() {
            return GeneratedSerializerDefaults.EMPTY_SERIALIZER_ARRAY;
        }

        @Override
        public final ProductPricing deserialize(Decoder decoder) {
            SerialDescriptor serialDescriptor = $serializer.descriptor;
            CompositeDecoder composite = decoder.beginStructure(serialDescriptor);
            // The locals start as null or 0.0. Only those whose mask bit ends up set are actually
            // used by the constructor; the rest are replaced with defaults.
            String currency = null;
            String paymentCondition = null;
            Double checkedAt = null;
            Integer schemaVersion = null;
            String source = null;
            Integer originalCents = null;
            Integer paymentCents = null;
            Integer cashRebateCents = null;
            Integer giftPoints = null;
            String rebateStatus = null;
            double expiresAt = 0.0d;
            String paymentStatus = null;
            boolean running = true;
            int mask = 0;
            while (running) {
                // A return of -1 means no elements remain and ends the loop. Any index outside 0
                // to 11 reaches the default branch and throws.
                int index = composite.decodeElementIndex(serialDescriptor);
                switch (index) {
                    case -1:
                        running = false;
                        break;
                    case 0:
                        currency = composite.decodeStringElement(serialDescriptor, 0);
                        mask |= 1;
                        break;
                    case 1:
                        // The current local is passed as the previous value. For a repeated key
                        // the decoder therefore receives the earlier result, and the value read
                        // later is the one kept.
                        originalCents = (Integer) composite.decodeNullableSerializableElement(serialDescriptor, 1, IntSerializer.INSTANCE, originalCents);
                        mask |= 2;
                        break;
                    case 2:
                        paymentCents = (Integer) composite.decodeNullableSerializableElement(serialDescriptor, 2, IntSerializer.INSTANCE, paymentCents);
                        mask |= 4;
                        break;
                    case 3:
                        cashRebateCents = (Integer) composite.decodeNullableSerializableElement(serialDescriptor, 3, IntSerializer.INSTANCE, cashRebateCents);
                        mask |= 8;
                        break;
                    case 4:
                        giftPoints = (Integer) composite.decodeNullableSerializableElement(serialDescriptor, 4, IntSerializer.INSTANCE, giftPoints);
                        mask |= 16;
                        break;
                    case 5:
                        rebateStatus = composite.decodeStringElement(serialDescriptor, 5);
                        mask |= 32;
                        break;
                    case 6:
                        // The bit is set before decoding here. If decoding throws, the exception
                        // leaves the method and no object is built, so this order changes nothing
                        // visible.
                        mask |= 64;
                        expiresAt = composite.decodeDoubleElement(serialDescriptor, 6);
                        break;
                    case 7:
                        mask |= 128;
                        schemaVersion = (Integer) composite.decodeNullableSerializableElement(serialDescriptor, 7, IntSerializer.INSTANCE, schemaVersion);
                        break;
                    case 8:
                        paymentStatus = (String) composite.decodeNullableSerializableElement(serialDescriptor, 8, StringSerializer.INSTANCE, paymentStatus);
                        mask |= 256;
                        break;
                    case 9:
                        paymentCondition = (String) composite.decodeNullableSerializableElement(serialDescriptor, 9, StringSerializer.INSTANCE, paymentCondition);
                        mask |= 512;
                        break;
                    case 10:
                        checkedAt = (Double) composite.decodeNullableSerializableElement(serialDescriptor, 10, DoubleSerializer.INSTANCE, checkedAt);
                        mask |= 1024;
                        break;
                    case 11:
                        source = (String) composite.decodeNullableSerializableElement(serialDescriptor, 11, StringSerializer.INSTANCE, source);
                        mask |= 2048;
                        break;
                    default:
                        // An index that the descriptor does not define is rejected rather than
                        // skipped.
                        throw new UnknownFieldException(index);
                }
            }
            composite.endStructure(serialDescriptor);
            // Arguments follow field order, and the mask decides which of them the constructor
            // keeps.
            return new ProductPricing(mask, currency, originalCents, paymentCents, cashRebateCents, giftPoints, rebateStatus, expiresAt, schemaVersion, paymentStatus, paymentCondition, checkedAt, source);
        }

        // A property is written only when defaults are forced or its value differs from the default.
        public final void serialize(Encoder encoder, ProductPricing productPricing) {
            SerialDescriptor serialDescriptor = $serializer.descriptor;
            CompositeEncoder composite = encoder.beginStructure(serialDescriptor);
            // currency is left out only when it equals "CNY", the constructor default, so an
            // absent key decodes back to the same value.
            if (composite.shouldEncodeElementDefault(serialDescriptor, 0) || !Intrinsics.areEqual(productPricing.currency, "CNY")) {
                composite.encodeStringElement(serialDescriptor, 0, productPricing.currency);
            }
            // The default for the nullable fields is null, so a null value is left out unless
            // defaults are forced. When defaults are forced, the null itself is passed to
            // encodeNullableSerializableElement.
            if (composite.shouldEncodeElementDefault(serialDescriptor, 1) || productPricing.originalCents != null) {
                composite.encodeNullableSerializableElement(serialDescriptor, 1, IntSerializer.INSTANCE, productPricing.originalCents);
            }
            if (composite.shouldEncodeElementDefault(serialDescriptor, 2) || productPricing.paymentCents != null) {
                composite.encodeNullableSerializableElement(serialDescriptor, 2, IntSerializer.INSTANCE, productPricing.paymentCents);
            }
            if (composite.shouldEncodeElementDefault(serialDescriptor, 3) || productPricing.cashRebateCents != null) {
                composite.encodeNullableSerializableElement(serialDescriptor, 3, IntSerializer.INSTANCE, productPricing.cashRebateCents);
            }
            if (composite.shouldEncodeElementDefault(serialDescriptor, 4) || productPricing.giftPoints != null) {
                composite.encodeNullableSerializableElement(serialDescriptor, 4, IntSerializer.INSTANCE, productPricing.giftPoints);
            }
            // rebateStatus is left out when it equals "unconfirmed", its constructor default.
            if (composite.shouldEncodeElementDefault(serialDescriptor, 5) || !Intrinsics.areEqual(productPricing.rebateStatus, "unconfirmed")) {
                composite.encodeStringElement(serialDescriptor, 5, productPricing.rebateStatus);
            }
            // -0.0 fails the Double.compare check against 0.0, so it is written; plain 0.0 is left
            // out.
            if (composite.shouldEncodeElementDefault(serialDescriptor, 6) || Double.compare(productPricing.expiresAt, 0.0d) != 0) {
                composite.encodeDoubleElement(serialDescriptor, 6, productPricing.expiresAt);
            }
            if (composite.shouldEncodeElementDefault(serialDescriptor, 7) || productPricing.schemaVersion != null) {
                composite.encodeNullableSerializableElement(serialDescriptor, 7, IntSerializer.INSTANCE, productPricing.schemaVersion);
            }
            if (composite.shouldEncodeElementDefault(serialDescriptor, 8) || productPricing.paymentStatus != null) {
                composite.encodeNullableSerializableElement(serialDescriptor, 8, StringSerializer.INSTANCE, productPricing.paymentStatus);
            }
            if (composite.shouldEncodeElementDefault(serialDescriptor, 9) || productPricing.paymentCondition != null) {
                composite.encodeNullableSerializableElement(serialDescriptor, 9, StringSerializer.INSTANCE, productPricing.paymentCondition);
            }
            // checkedAt is written only when it is non-null or defaults are forced, even if its
            // value is 0.0, because its default is null rather than 0.0.
            if (composite.shouldEncodeElementDefault(serialDescriptor, 10) || productPricing.checkedAt != null) {
                composite.encodeNullableSerializableElement(serialDescriptor, 10, DoubleSerializer.INSTANCE, productPricing.checkedAt);
            }
            if (composite.shouldEncodeElementDefault(serialDescriptor, 11) || productPricing.source != null) {
                composite.encodeNullableSerializableElement(serialDescriptor, 11, StringSerializer.INSTANCE, productPricing.source);
            }
            composite.endStructure(serialDescriptor);
        }

        @Override
        public void serialize(Encoder encoder, Object obj) {
            // This bridges the untyped interface method to the typed one; an argument of any other
            // type throws a ClassCastException.
            serialize(encoder, (ProductPricing) obj);
        }
    }

    public static final class Companion {

        public final KSerializer serializer() {
            // Each call returns the same singleton built in the serializer's static initializer.
            return $serializer.INSTANCE;
        }
    }
}
