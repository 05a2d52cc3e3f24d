/*
 * Holds one shop coupon offer and converts it to and from kotlinx.serialization formats. Its nine
 * properties are an id, a title, two optional Integer amounts, optional start and end Doubles, and
 * requirement, action and status text. The nested $serializer reads elements in any order and
 * records each one it sees in a bit mask. It passes the values and the mask to the mask-taking
 * constructor, which gives every absent property its default: empty string for text, null for
 * numbers. Writing goes the other way and leaves out properties still at those defaults.
 * Companion.serializer() returns the one shared $serializer instance.
 */
package com.pellezo.yijing.data;

import W0.G_2;

import kotlin.jvm.internal.Intrinsics;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.UnknownFieldException;
import kotlinx.serialization.builtins.BuiltinSerializersKt;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.DoubleSerializer;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.IntSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.PluginHelperInterfacesKt;
import kotlinx.serialization.internal.StringSerializer;

import l3.a_2;

import s4.c_2;

/**
 * All nine properties are public and final, set once by the mask constructor, so an instance never
 * changes after decoding.
 */
public final class ShopCouponOffer {
    public static final Companion Companion = new Companion();
    public final String action;
    /**
     * Nullable: null both when the element was absent and when the input held an explicit null for
     * it.
     */
    public final Integer amountCents;
    /**
     * Nullable Double; there is no check that it is later than startsAt.
     */
    public final Double endsAt;
    public final String id;
    public final String requirement;
    public final Double startsAt;
    public final String status;
    public final String title;
    public final Integer thresholdCents;

    // Each bit of seenFields marks a property present in the decoded input; absent ones get their defaults.
    public ShopCouponOffer(int seenFields, String id, String title, Integer amountCents, Integer thresholdCents, Double startsAt, Double endsAt, String requirement, String action, String status) {
        // Bit 1 << i stands for descriptor element i, here element 0 "id". Example: a mask of 3
        // (binary 11) means only id and title were read, so the seven other properties take their
        // defaults.
        if ((seenFields & 1) == 0) {
            // Text properties are never null after construction, because a present element is read
            // with decodeStringElement, which returns a non-null String.
            this.id = "";
        } else {
            this.id = id;
        }
        if ((seenFields & 2) == 0) {
            this.title = "";
        } else {
            this.title = title;
        }
        if ((seenFields & 4) == 0) {
            // An explicit null in the input sets bit 4 but carries a null value, so
            // present-but-null and absent both end as null.
            this.amountCents = null;
        } else {
            this.amountCents = amountCents;
        }
        if ((seenFields & 8) == 0) {
            this.thresholdCents = null;
        } else {
            this.thresholdCents = thresholdCents;
        }
        if ((seenFields & 16) == 0) {
            this.startsAt = null;
        } else {
            this.startsAt = startsAt;
        }
        if ((seenFields & 32) == 0) {
            this.endsAt = null;
        } else {
            this.endsAt = endsAt;
        }
        if ((seenFields & 64) == 0) {
            this.requirement = "";
        } else {
            this.requirement = requirement;
        }
        if ((seenFields & 128) == 0) {
            this.action = "";
        } else {
            this.action = action;
        }
        if ((seenFields & 256) == 0) {
            this.status = "";
        } else {
            this.status = status;
        }
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ShopCouponOffer)) {
            return false;
        }
        ShopCouponOffer shopCouponOffer = (ShopCouponOffer) obj;
        // Intrinsics.areEqual treats two nulls as equal and otherwise calls equals. The Double
        // fields therefore compare by Double.equals, where NaN equals NaN and 0.0 differs from
        // -0.0.
        if (!Intrinsics.areEqual(this.id, shopCouponOffer.id) || !Intrinsics.areEqual(this.title, shopCouponOffer.title) || !Intrinsics.areEqual(this.amountCents, shopCouponOffer.amountCents) || !Intrinsics.areEqual(this.thresholdCents, shopCouponOffer.thresholdCents) || !Intrinsics.areEqual(this.startsAt, shopCouponOffer.startsAt) || !Intrinsics.areEqual(this.endsAt, shopCouponOffer.endsAt) || !Intrinsics.areEqual(this.requirement, shopCouponOffer.requirement) || !Intrinsics.areEqual(this.action, shopCouponOffer.action) || !Intrinsics.areEqual(this.status, shopCouponOffer.status)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Properties are folded in declaration order with multiplier 31. Any property added to
        // equals must be folded in here as well, or equal offers could hash differently.
        int idTitleHash = a_2.a(this.id.hashCode() * 31, 31, this.title);
        Integer amountCents = this.amountCents;
        int endsAtHash = 0;
        // A null amount contributes 0, so an absent amount hashes the same as an explicit null,
        // which matches equals.
        int amountHash = (idTitleHash + (amountCents == null ? 0 : amountCents.hashCode())) * 31;
        Integer thresholdCents = this.thresholdCents;
        int thresholdHash = (amountHash + (thresholdCents == null ? 0 : thresholdCents.hashCode())) * 31;
        Double startsAt = this.startsAt;
        int startsAtHash = (thresholdHash + (startsAt == null ? 0 : startsAt.hashCode())) * 31;
        Double endsAt = this.endsAt;
        if (endsAt != null) {
            endsAtHash = endsAt.hashCode();
        }
        // status is added last, with no further multiplication by 31.
        return this.status.hashCode() + a_2.a(a_2.a((startsAtHash + endsAtHash) * 31, 31, this.requirement), 31, this.action);
    }

    @Override
    public final String toString() {
        // Produces text such as ShopCouponOffer(id=a, title=b, amountCents=null, ...), in which
        // null numbers print as null.
        StringBuilder sb = new StringBuilder();
        sb.append("ShopCouponOffer(id=");
        sb.append(this.id);
        sb.append(", title=");
        sb.append(this.title);
        sb.append(", amountCents=");
        sb.append(this.amountCents);
        sb.append(", thresholdCents=");
        sb.append(this.thresholdCents);
        sb.append(", startsAt=");
        sb.append(this.startsAt);
        sb.append(", endsAt=");
        sb.append(this.endsAt);
        sb.append(", requirement=");
        sb.append(this.requirement);
        sb.append(", action=");
        sb.append(this.action);
        sb.append(", status=");
        return G_2.m(sb, this.status, ")");
    }

    @c_2
    public static final class $serializer implements GeneratedSerializer<ShopCouponOffer> {
        public static final $serializer INSTANCE;
        private static final SerialDescriptor descriptor;
        public static final int $stable = 8;

        static {
            $serializer serializer = new $serializer();
            INSTANCE = serializer;
            // The count 9 must match the number of addElement calls that follow. The order of
            // those calls fixes the indices that the switch in deserialize and the encode calls in
            // serialize rely on.
            PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor = new PluginGeneratedSerialDescriptor("com.pellezo.yijing.data.ShopCouponOffer", serializer, 9);
            // The true flag marks each element optional, so input may leave out any of the nine,
            // which is why the constructor has a default for each.
            pluginGeneratedSerialDescriptor.addElement("id", true);
            pluginGeneratedSerialDescriptor.addElement("title", true);
            pluginGeneratedSerialDescriptor.addElement("amountCents", true);
            pluginGeneratedSerialDescriptor.addElement("thresholdCents", true);
            pluginGeneratedSerialDescriptor.addElement("startsAt", true);
            pluginGeneratedSerialDescriptor.addElement("endsAt", true);
            pluginGeneratedSerialDescriptor.addElement("requirement", true);
            pluginGeneratedSerialDescriptor.addElement("action", true);
            pluginGeneratedSerialDescriptor.addElement("status", true);
            descriptor = pluginGeneratedSerialDescriptor;
        }

        private $serializer() {
        }

        @Override
        public final KSerializer<?>[] childSerializers() {
            IntSerializer intSerializer = IntSerializer.INSTANCE;
            DoubleSerializer doubleSerializer = DoubleSerializer.INSTANCE;
            StringSerializer stringSerializer = StringSerializer.INSTANCE;
            // Array order must follow element indices 0 to 8. Only indices 2 to 5 are wrapped as
            // nullable, matching the Integer and Double properties that accept null.
            return new KSerializer[]{stringSerializer, stringSerializer, BuiltinSerializersKt.getNullable(intSerializer), BuiltinSerializersKt.getNullable(intSerializer), BuiltinSerializersKt.getNullable(doubleSerializer), BuiltinSerializersKt.getNullable(doubleSerializer), stringSerializer, stringSerializer, stringSerializer};
        }

        @Override
        public final ShopCouponOffer deserialize(Decoder decoder) {
            Intrinsics.checkNotNullParameter(decoder, "decoder");
            SerialDescriptor serialDescriptor = getDescriptor();
            // beginStructure must be paired with the endStructure call after the loop, which lets
            // the format finish reading the object.
            CompositeDecoder composite = decoder.beginStructure(serialDescriptor);
            // The locals start null; strings left null because their element never appeared are
            // replaced by "" in the constructor through the mask.
            String id = null;
            int seenFields = 0;
            boolean running = true;
            Integer amountCents = null;
            Integer thresholdCents = null;
            Double startsAt = null;
            Double endsAt = null;
            String title = null;
            String requirement = null;
            String action = null;
            String status = null;
            while (running) {
                // Returns the next element's index in input order, or -1
                // (CompositeDecoder.DECODE_DONE) when the object ends, which stops the loop.
                int index = composite.decodeElementIndex(serialDescriptor);
                switch (index) {
                    case -1:
                        running = false;
                        break;
                    case 0:
                        // If a key repeats, the later value overwrites the earlier one and the bit
                        // is simply set again.
                        id = composite.decodeStringElement(serialDescriptor, 0);
                        seenFields |= 1;
                        break;
                    case 1:
                        title = composite.decodeStringElement(serialDescriptor, 1);
                        seenFields |= 2;
                        break;
                    case 2:
                        // The previous value is passed as the old value, so a repeated element is
                        // decoded with the earlier result available to the decoder.
                        amountCents = (Integer) composite.decodeNullableSerializableElement(serialDescriptor, 2, IntSerializer.INSTANCE, amountCents);
                        seenFields |= 4;
                        break;
                    case 3:
                        thresholdCents = (Integer) composite.decodeNullableSerializableElement(serialDescriptor, 3, IntSerializer.INSTANCE, thresholdCents);
                        seenFields |= 8;
                        break;
                    case 4:
                        startsAt = (Double) composite.decodeNullableSerializableElement(serialDescriptor, 4, DoubleSerializer.INSTANCE, startsAt);
                        seenFields |= 16;
                        break;
                    case 5:
                        endsAt = (Double) composite.decodeNullableSerializableElement(serialDescriptor, 5, DoubleSerializer.INSTANCE, endsAt);
                        seenFields |= 32;
                        break;
                    case 6:
                        requirement = composite.decodeStringElement(serialDescriptor, 6);
                        seenFields |= 64;
                        break;
                    case 7:
                        action = composite.decodeStringElement(serialDescriptor, 7);
                        seenFields |= 128;
                        break;
                    case 8:
                        status = composite.decodeStringElement(serialDescriptor, 8);
                        seenFields |= 256;
                        break;
                    default:
                        // Any index outside 0 to 8 aborts decoding with UnknownFieldException,
                        // leaving no partly built offer.
                        throw new UnknownFieldException(index);
                }
            }
            composite.endStructure(serialDescriptor);
            // The mask travels with the values, so the constructor can tell a missing element from
            // one decoded as null.
            return new ShopCouponOffer(seenFields, id, title, amountCents, thresholdCents, startsAt, endsAt, requirement, action, status);
        }

        @Override
        public final SerialDescriptor getDescriptor() {
            return descriptor;
        }

        @Override
        public final void serialize(Encoder encoder, ShopCouponOffer shopCouponOffer) {
            Intrinsics.checkNotNullParameter(encoder, "encoder");
            // A null value fails here, before any output is written.
            Intrinsics.checkNotNullParameter(shopCouponOffer, "value");
            SerialDescriptor serialDescriptor = getDescriptor();
            CompositeEncoder composite = encoder.beginStructure(serialDescriptor);
            // A property that still holds its default value is written only when x(serialDescriptor) is true.
            if (composite.shouldEncodeElementDefault(serialDescriptor, 0) || !Intrinsics.areEqual(shopCouponOffer.id, "")) {
                // Example: when x(serialDescriptor) is false, an offer with id "" and title
                // "Spring" writes no id element but does write title.
                composite.encodeStringElement(serialDescriptor, 0, shopCouponOffer.id);
            }
            if (composite.shouldEncodeElementDefault(serialDescriptor, 1) || !Intrinsics.areEqual(shopCouponOffer.title, "")) {
                composite.encodeStringElement(serialDescriptor, 1, shopCouponOffer.title);
            }
            if (composite.shouldEncodeElementDefault(serialDescriptor, 2) || shopCouponOffer.amountCents != null) {
                // Uses the nullable encoder so that a null amount can still be written when the
                // check above forces it.
                composite.encodeNullableSerializableElement(serialDescriptor, 2, IntSerializer.INSTANCE, shopCouponOffer.amountCents);
            }
            if (composite.shouldEncodeElementDefault(serialDescriptor, 3) || shopCouponOffer.thresholdCents != null) {
                composite.encodeNullableSerializableElement(serialDescriptor, 3, IntSerializer.INSTANCE, shopCouponOffer.thresholdCents);
            }
            if (composite.shouldEncodeElementDefault(serialDescriptor, 4) || shopCouponOffer.startsAt != null) {
                composite.encodeNullableSerializableElement(serialDescriptor, 4, DoubleSerializer.INSTANCE, shopCouponOffer.startsAt);
            }
            if (composite.shouldEncodeElementDefault(serialDescriptor, 5) || shopCouponOffer.endsAt != null) {
                composite.encodeNullableSerializableElement(serialDescriptor, 5, DoubleSerializer.INSTANCE, shopCouponOffer.endsAt);
            }
            if (composite.shouldEncodeElementDefault(serialDescriptor, 6) || !Intrinsics.areEqual(shopCouponOffer.requirement, "")) {
                composite.encodeStringElement(serialDescriptor, 6, shopCouponOffer.requirement);
            }
            if (composite.shouldEncodeElementDefault(serialDescriptor, 7) || !Intrinsics.areEqual(shopCouponOffer.action, "")) {
                composite.encodeStringElement(serialDescriptor, 7, shopCouponOffer.action);
            }
            if (composite.shouldEncodeElementDefault(serialDescriptor, 8) || !Intrinsics.areEqual(shopCouponOffer.status, "")) {
                composite.encodeStringElement(serialDescriptor, 8, shopCouponOffer.status);
            }
            // Closes the structure opened by beginStructure; every path through the method reaches
            // this call.
            composite.endStructure(serialDescriptor);
        }

        @Override
        public KSerializer<?>[] typeParametersSerializers() {
            // The type has no type parameters, so there are no parameter serializers to report.
            return PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;
        }
    }

    public static final class Companion {
        /**
         * Entry point for callers that need a KSerializer; it always returns the same INSTANCE.
         */
        public final KSerializer<ShopCouponOffer> serializer() {
            return $serializer.INSTANCE;
        }
    }
}
