/*
 * Holds one purchase target as an immutable value with eight public fields, and pairs it with a
 * kotlinx.serialization serializer. Decoding walks the element indices that come back from the
 * composite decoder, records each field it reads as a bit in an int mask, and hands the raw values
 * plus the mask to the constructor. The constructor substitutes a default for every unset bit.
 * Encoding goes the other way and leaves out fields still equal to those same defaults, so the
 * defaults in the constructor and the checks in serialize must be kept in step. Element indices 0
 * to 7 follow one fixed order across the descriptor, childSerializers, deserialize, serialize and
 * the mask bits.
 */
package com.pellezo.yijing.data;

import events.IntEventWriter;

import e5.B_2;
import e5.M_2;
import e5.O_2;
import e5.Z_2;
import e5.w_2;

import kotlinx.serialization.encoding.CompositeEncoder;

import kotlin.jvm.internal.Intrinsics;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.builtins.BuiltinSerializersKt;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;

import effects.ComposerEffects;

import s4.c_2;

public final class BulletinPurchaseTarget {
    /**
     * Companion hands out the single $serializer instance, so callers obtain the serializer
     * without referring to the nested class.
     */
    public static final Companion Companion = new Companion();
    /**
     * id, title and platform default to non-null strings and use non-nullable serializer slots.
     * hashCode calls id.hashCode() directly, so id must never be null.
     */
    public final String id;
    public final String image;
    public final String label;
    public final String platform;
    public final String productID;
    public final String productURL;
    /**
     * quantity is a boxed Integer so that an absent value stays null instead of collapsing to
     * zero.
     */
    public final Integer quantity;
    public final String title;

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof BulletinPurchaseTarget)) {
            return false;
        }
        BulletinPurchaseTarget bulletinPurchaseTarget = (BulletinPurchaseTarget) obj;
        // All eight fields are compared with null-tolerant equality in serial order, and any
        // single mismatch returns false.
        if (!Intrinsics.areEqual(this.id, bulletinPurchaseTarget.id) || !Intrinsics.areEqual(this.productID, bulletinPurchaseTarget.productID) || !Intrinsics.areEqual(this.productURL, bulletinPurchaseTarget.productURL) || !Intrinsics.areEqual(this.title, bulletinPurchaseTarget.title) || !Intrinsics.areEqual(this.quantity, bulletinPurchaseTarget.quantity) || !Intrinsics.areEqual(this.label, bulletinPurchaseTarget.label) || !Intrinsics.areEqual(this.platform, bulletinPurchaseTarget.platform) || !Intrinsics.areEqual(this.image, bulletinPurchaseTarget.image)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Uses the usual 31-multiplier fold in the same field order as equals, with each nullable
        // field contributing 0 when null. Objects that are equal hash alike only while the fields
        // used here match those compared in equals.
        int hashCode = this.id.hashCode() * 31;
        String productID = this.productID;
        int hashCode2 = (hashCode + (productID == null ? 0 : productID.hashCode())) * 31;
        String productURL = this.productURL;
        // title is folded in by ComposerEffects.addHash with the running value and multiplier 31,
        // and its result feeds the next step; platform is handled the same way further down.
        int hashCode3 = ComposerEffects.addHash((hashCode2 + (productURL == null ? 0 : productURL.hashCode())) * 31, 31, this.title);
        Integer quantity = this.quantity;
        int hashCode4 = (hashCode3 + (quantity == null ? 0 : quantity.hashCode())) * 31;
        String label = this.label;
        int hashCode5 = ComposerEffects.addHash((hashCode4 + (label == null ? 0 : label.hashCode())) * 31, 31, this.platform);
        String image = this.image;
        int imageHash = 0;
        if (image != null) {
            imageHash = image.hashCode();
        }
        // image is the last field, so its hash is added without a trailing multiply.
        return hashCode5 + imageHash;
    }

    @Override
    public final String toString() {
        // Output lists the fields in serial order, for example BulletinPurchaseTarget(id=a,
        // productID=null, ...). StringBuilder prints a null field as the text null.
        StringBuilder sb = new StringBuilder("BulletinPurchaseTarget(id=");
        sb.append(this.id);
        sb.append(", productID=");
        sb.append(this.productID);
        sb.append(", productURL=");
        sb.append(this.productURL);
        sb.append(", title=");
        sb.append(this.title);
        sb.append(", quantity=");
        sb.append(this.quantity);
        sb.append(", label=");
        sb.append(this.label);
        sb.append(", platform=");
        sb.append(this.platform);
        sb.append(", image=");
        return IntEventWriter.appendAndBuild(sb, this.image, ")");
    }


    /**
     * A single stateless instance serves every call; its descriptor is built once, in the static
     * block below.
     */
    @c_2
    public static final class $serializer implements w_2 {
        public static final $serializer INSTANCE = new $serializer();
        public static final int $stable = 8;
        private static final SerialDescriptor descriptor;

        @Override
        public SerialDescriptor getDescriptor() {
            return descriptor;
        }

        private $serializer() {
        }

        @Override
        public KSerializer[] typeParametersSerializers() {
            return M_2.b;
        }

        @Override
        public KSerializer[] childSerializers() {
            Z_2 stringSerializer = Z_2.a;
            // Holds one entry per element in index order: id, productID, productURL, title,
            // quantity, label, platform, image. Only id, title and platform get the bare
            // stringSerializer; the other five are wrapped by getNullable so they accept null.
            return new KSerializer[]{stringSerializer, BuiltinSerializersKt.getNullable(stringSerializer), BuiltinSerializersKt.getNullable(stringSerializer), stringSerializer, BuiltinSerializersKt.getNullable(B_2.a), BuiltinSerializersKt.getNullable(stringSerializer), stringSerializer, BuiltinSerializersKt.getNullable(stringSerializer)};
        }

        @Override
        public BulletinPurchaseTarget deserialize(Decoder decoder) {
            SerialDescriptor serialDescriptor = descriptor;
            // Every read below goes through composite, and h is called on it only after the loop
            // has ended.
            CompositeDecoder composite = decoder.beginStructure(serialDescriptor);
            Object id = null;
            Object productID = null;
            Object productURL = null;
            Object title = null;
            Object quantity = null;
            Object label = null;
            Object platform = null;
            Object image = null;
            // mask gathers one bit per element seen, and index n sets bit 1 << n. For example,
            // input holding only id, title and quantity ends with mask 1 | 8 | 16 = 25.
            int mask = 0;
            boolean running = true;
            while (running) {
                // The loop keeps asking for the next index and -1 ends it. The switch accepts
                // indices 0 to 7 in any order.
                int index = composite.decodeElementIndex(serialDescriptor);
                switch (index) {
                    case -1:
                        running = false;
                        break;
                    case 0:
                        // The non-nullable elements 0, 3 and 6 are read with q. The nullable ones
                        // use t, which is given the element serializer and the value read so far.
                        id = composite.decodeStringElement(serialDescriptor, 0);
                        mask |= 1;
                        break;
                    case 1:
                        productID = composite.decodeNullableSerializableElement(serialDescriptor, 1, Z_2.a, productID);
                        mask |= 2;
                        break;
                    case 2:
                        productURL = composite.decodeNullableSerializableElement(serialDescriptor, 2, Z_2.a, productURL);
                        mask |= 4;
                        break;
                    case 3:
                        title = composite.decodeStringElement(serialDescriptor, 3);
                        mask |= 8;
                        break;
                    case 4:
                        quantity = composite.decodeNullableSerializableElement(serialDescriptor, 4, B_2.a, quantity);
                        mask |= 16;
                        break;
                    case 5:
                        label = composite.decodeNullableSerializableElement(serialDescriptor, 5, Z_2.a, label);
                        mask |= 32;
                        break;
                    case 6:
                        platform = composite.decodeStringElement(serialDescriptor, 6);
                        mask |= 64;
                        break;
                    case 7:
                        image = composite.decodeNullableSerializableElement(serialDescriptor, 7, Z_2.a, image);
                        mask |= 128;
                        break;
                    default:
                        // Any other index throws a5.c_2 carrying that index, which stops decoding.
                        throw new a5.c_2(index);
                }
            }
            composite.endStructure(serialDescriptor);
            // Raw values go to the mask constructor as they are, and any field whose bit is clear
            // is replaced there by its default. With mask 25 from the example, productID,
            // productURL, label and image become null, and platform takes its fixed default.
            return new BulletinPurchaseTarget(mask, (String) id, (String) productID, (String) productURL, (String) title, (Integer) quantity, (String) label, (String) platform, (String) image);
        }

        /**
         * The default tested for each field must match the one the mask constructor assigns.
         * Otherwise a field skipped here would come back with a different value after a round
         * trip.
         */
        public void serialize(Encoder encoder, BulletinPurchaseTarget value) {
            SerialDescriptor serialDescriptor = descriptor;
            CompositeEncoder output = encoder.beginStructure(serialDescriptor);
            // Fields still at their default value are written only when the format asks for defaults.
            if (output.shouldEncodeElementDefault(serialDescriptor, 0) || !Intrinsics.areEqual(value.id, "")) {
                // Element numbers passed to v and t are the same indices that deserialize switches
                // on.
                output.encodeStringElement(serialDescriptor, 0, value.id);
            }
            if (output.shouldEncodeElementDefault(serialDescriptor, 1) || value.productID != null) {
                output.encodeNullableSerializableElement(serialDescriptor, 1, Z_2.a, value.productID);
            }
            if (output.shouldEncodeElementDefault(serialDescriptor, 2) || value.productURL != null) {
                output.encodeNullableSerializableElement(serialDescriptor, 2, Z_2.a, value.productURL);
            }
            if (output.shouldEncodeElementDefault(serialDescriptor, 3) || !Intrinsics.areEqual(value.title, "")) {
                output.encodeStringElement(serialDescriptor, 3, value.title);
            }
            if (output.shouldEncodeElementDefault(serialDescriptor, 4) || value.quantity != null) {
                output.encodeNullableSerializableElement(serialDescriptor, 4, B_2.a, value.quantity);
            }
            if (output.shouldEncodeElementDefault(serialDescriptor, 5) || value.label != null) {
                output.encodeNullableSerializableElement(serialDescriptor, 5, Z_2.a, value.label);
            }
            // platform is skipped only when it equals the same literal that the constructor
            // assigns to an absent platform.
            if (output.shouldEncodeElementDefault(serialDescriptor, 6) || !Intrinsics.areEqual(value.platform, "taobao")) {
                output.encodeStringElement(serialDescriptor, 6, value.platform);
            }
            if (output.shouldEncodeElementDefault(serialDescriptor, 7) || value.image != null) {
                output.encodeNullableSerializableElement(serialDescriptor, 7, Z_2.a, value.image);
            }
            // w is called once, after all eight elements have been considered.
            output.endStructure(serialDescriptor);
        }

        @Override
        public void serialize(Encoder encoder, Object value) {
            // Bridges the untyped interface method; a value of any other type fails the cast with
            // ClassCastException.
            serialize(encoder, (BulletinPurchaseTarget) value);
        }

        static {
            // Takes the serial name, the owning serializer and an element count of 8, and that
            // count must equal the number of m calls below.
            O_2 pluginDescriptor = new O_2("com.pellezo.yijing.data.BulletinPurchaseTarget", INSTANCE, 8);
            // Registration order fixes the element indices, with id at 0 through image at 7,
            // matching the switch in deserialize.
            pluginDescriptor.m("id", true);
            pluginDescriptor.m("productID", true);
            pluginDescriptor.m("productURL", true);
            pluginDescriptor.m("title", true);
            pluginDescriptor.m("quantity", true);
            pluginDescriptor.m("label", true);
            pluginDescriptor.m("platform", true);
            pluginDescriptor.m("image", true);
            descriptor = pluginDescriptor;
        }
    }

    public static final class Companion {
        public final KSerializer serializer() {
            return $serializer.INSTANCE;
        }
    }

    // Each bit of mask marks a field that was present; absent fields take their defaults.
    public BulletinPurchaseTarget(int mask, String id, String productID, String productURL, String title, Integer quantity, String label, String platform, String image) {
        // Bits follow element indices: 1 id, 2 productID, 4 productURL, 8 title, 16 quantity, 32
        // label, 64 platform, 128 image. A direct caller must set the bit for every argument it
        // means to keep. Mask 0 gives an all-default object with an empty id and title.
        if ((mask & 1) == 0) {
            this.id = "";
        } else {
            this.id = id;
        }
        if ((mask & 2) == 0) {
            this.productID = null;
        } else {
            this.productID = productID;
        }
        if ((mask & 4) == 0) {
            this.productURL = null;
        } else {
            this.productURL = productURL;
        }
        if ((mask & 8) == 0) {
            this.title = "";
        } else {
            this.title = title;
        }
        if ((mask & 16) == 0) {
            this.quantity = null;
        } else {
            this.quantity = quantity;
        }
        if ((mask & 32) == 0) {
            this.label = null;
        } else {
            this.label = label;
        }
        if ((mask & 64) == 0) {
            // An absent platform takes this fixed string, which serialize also treats as the
            // default to omit.
            this.platform = "taobao";
        } else {
            this.platform = platform;
        }
        if ((mask & 128) == 0) {
            this.image = null;
        } else {
            this.image = image;
        }
    }
}
