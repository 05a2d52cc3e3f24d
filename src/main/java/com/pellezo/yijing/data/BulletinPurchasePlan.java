/*
 * Holds the purchase plan carried by a bulletin entry's purchasePlan element and converts it to
 * and from a kotlinx.serialization format. It follows the same scheme as BulletinEntry: four
 * optional elements, decoding that builds a mask, and a mask constructor that fills defaults for
 * unseen elements. Encoding omits values equal to those defaults unless the format asks for
 * defaults. The defaults are kind "single", complete true, requiresCombination false and notice
 * null, and serialize and the constructor must agree on them.
 */
package com.pellezo.yijing.data;

import compose.ComposeGroupUtil;

import jvm.Intrinsics;

import kotlinx.serialization.encoding.CompositeDecoder;

import internals.BooleanSerializer;
import internals.GeneratedSerializer;
import internals.PluginGeneratedSerialDescriptor;
import internals.PluginHelperInterfacesKt;
import internals.StringSerializer;

import kotlinx.serialization.encoding.CompositeEncoder;

import errors.UnknownFieldException;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;

import annotations.Synthesized;

import builtins.BuiltinSerializers;

public final class BulletinPurchasePlan {
    public static final Companion Companion = new Companion();
    public final boolean complete;
    public final String kind;
    public final String notice;
    public final boolean requiresCombination;

    public static final class Companion {
        public final KSerializer serializer() {
            return $serializer.INSTANCE;
        }
    }

    @Synthesized
    public static final class $serializer implements GeneratedSerializer {
        public static final $serializer INSTANCE;
        public static final int $stable;
        private static final SerialDescriptor descriptor;

        private $serializer() {
        }

        static {
            $serializer instance = new $serializer();
            INSTANCE = instance;
            $stable = 8;
            // Four optional elements, indexed in call order: 0 kind, 1 complete, 2
            // requiresCombination, 3 notice. These indices match the mask bits 1, 2, 4 and 8.
            PluginGeneratedSerialDescriptor generatedDescriptor = new PluginGeneratedSerialDescriptor("com.pellezo.yijing.data.BulletinPurchasePlan", instance, 4);
            generatedDescriptor.addElement("kind", true);
            generatedDescriptor.addElement("complete", true);
            generatedDescriptor.addElement("requiresCombination", true);
            generatedDescriptor.addElement("notice", true);
            descriptor = generatedDescriptor;
        }

        @Override
        public KSerializer[] typeParametersSerializers() {
            return PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;
        }

        @Override
        public KSerializer[] childSerializers() {
            StringSerializer stringSerializer = StringSerializer.INSTANCE;
            BooleanSerializer booleanSerializer = BooleanSerializer.INSTANCE;
            // Position i is the serializer for element i; only notice is nullable.
            return new KSerializer[]{stringSerializer, booleanSerializer, booleanSerializer, BuiltinSerializers.nullable(stringSerializer)};
        }

        @Override
        public BulletinPurchasePlan deserialize(Decoder decoder) {
            SerialDescriptor serialDescriptor = getDescriptor();
            CompositeDecoder input = decoder.beginStructure(serialDescriptor);
            boolean reading = true;
            String kind = null;
            String notice = null;
            // complete starts false here, but when element 1 is absent the constructor replaces it
            // with true.
            boolean requiresCombination = false;
            int mask = 0;
            boolean complete = false;
            while (reading) {
                int index = input.decodeElementIndex(serialDescriptor);
                // An if chain doing the same work as a switch on the index; -1 from
                // CompositeDecoder ends the loop.
                if (index == -1) {
                    reading = false;
                } else if (index == 0) {
                    kind = input.decodeStringElement(serialDescriptor, 0);
                    mask |= 1;
                } else if (index == 1) {
                    complete = input.decodeBooleanElement(serialDescriptor, 1);
                    mask |= 2;
                } else if (index == 2) {
                    requiresCombination = input.decodeBooleanElement(serialDescriptor, 2);
                    mask |= 4;
                } else {
                    // Any index other than 0 to 3 aborts decoding with UnknownFieldException.
                    if (index != 3) {
                        throw new UnknownFieldException(index);
                    }
                    notice = (String) input.decodeNullableSerializableElement(serialDescriptor, 3, StringSerializer.INSTANCE, notice);
                    mask |= 8;
                }
            }
            input.endStructure(serialDescriptor);
            // The argument order is complete, mask, kind, requiresCombination, notice. It differs
            // from element order, so edits here must follow the constructor signature exactly.
            return new BulletinPurchasePlan(complete, mask, kind, requiresCombination, notice);
        }

        @Override
        public SerialDescriptor getDescriptor() {
            return descriptor;
        }

        // Properties still holding their default value are skipped unless the format asks for defaults.
        public void serialize(Encoder encoder, BulletinPurchasePlan bulletinPurchasePlan) {
            SerialDescriptor serialDescriptor = getDescriptor();
            CompositeEncoder output = encoder.beginStructure(serialDescriptor);
            // kind is written only when it is not "single", the constructor's default.
            if (output.shouldEncodeElementDefault(serialDescriptor, 0) || !Intrinsics.areEqual(bulletinPurchasePlan.kind, "single")) {
                output.encodeStringElement(serialDescriptor, 0, bulletinPurchasePlan.kind);
            }
            // The test is inverted relative to requiresCombination because complete defaults to
            // true. Only false is written unless defaults are forced.
            if (output.shouldEncodeElementDefault(serialDescriptor, 1) || !bulletinPurchasePlan.complete) {
                output.encodeBooleanElement(serialDescriptor, 1, bulletinPurchasePlan.complete);
            }
            if (output.shouldEncodeElementDefault(serialDescriptor, 2) || bulletinPurchasePlan.requiresCombination) {
                output.encodeBooleanElement(serialDescriptor, 2, bulletinPurchasePlan.requiresCombination);
            }
            if (output.shouldEncodeElementDefault(serialDescriptor, 3) || bulletinPurchasePlan.notice != null) {
                output.encodeNullableSerializableElement(serialDescriptor, 3, StringSerializer.INSTANCE, bulletinPurchasePlan.notice);
            }
            output.endStructure(serialDescriptor);
        }

        @Override
        public void serialize(Encoder encoder, Object value) {
            serialize(encoder, (BulletinPurchasePlan) value);
        }
    }

    // Each bit of mask marks a property read from the input; the others take their defaults.
    public BulletinPurchasePlan(boolean complete, int mask, String kind, boolean requiresCombination, String notice) {
        // Example: decoding input that has only complete set to false gives mask 2, so complete is
        // false, kind becomes "single", requiresCombination false and notice null. Mask 0 yields
        // all four defaults.
        this.kind = (mask & 1) == 0 ? "single" : kind;
        if ((mask & 2) == 0) {
            this.complete = true;
        } else {
            this.complete = complete;
        }
        if ((mask & 4) == 0) {
            this.requiresCombination = false;
        } else {
            this.requiresCombination = requiresCombination;
        }
        if ((mask & 8) == 0) {
            this.notice = null;
        } else {
            this.notice = notice;
        }
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof BulletinPurchasePlan)) {
            return false;
        }
        BulletinPurchasePlan bulletinPurchasePlan = (BulletinPurchasePlan) obj;
        // Equality covers all four properties, with a null-aware comparison for notice.
        return Intrinsics.areEqual(this.kind, bulletinPurchasePlan.kind) && this.complete == bulletinPurchasePlan.complete && this.requiresCombination == bulletinPurchasePlan.requiresCombination && Intrinsics.areEqual(this.notice, bulletinPurchasePlan.notice);
    }

    @Override
    public int hashCode() {
        // Folds kind, complete and requiresCombination with the multiplier 31, then adds the
        // notice hash without a further multiply; a null notice adds 0.
        int flagsHash = ComposeGroupUtil.booleanHash(ComposeGroupUtil.booleanHash(this.kind.hashCode() * 31, 31, this.complete), 31, this.requiresCombination);
        String notice = this.notice;
        return flagsHash + (notice == null ? 0 : notice.hashCode());
    }

    @Override
    public String toString() {
        String kind = this.kind;
        boolean complete = this.complete;
        boolean requiresCombination = this.requiresCombination;
        String notice = this.notice;
        // Produces BulletinPurchasePlan(kind=..., complete=..., requiresCombination=...,
        // notice=...), with a null notice printed as null.
        StringBuilder builder = new StringBuilder("BulletinPurchasePlan(kind=");
        builder.append(kind);
        builder.append(", complete=");
        builder.append(complete);
        builder.append(", requiresCombination=");
        builder.append(requiresCombination);
        builder.append(", notice=");
        builder.append(notice);
        builder.append(")");
        return builder.toString();
    }
}
