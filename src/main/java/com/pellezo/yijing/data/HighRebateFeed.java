/*
 * Wraps a list of ShopProduct items together with an updatedAt number and source and sort strings,
 * and converts the whole to and from a kotlinx.serialization format. The static itemsSerializers
 * array supplies the list serializer at index 0, and childSerializers, serialize and deserialize
 * all read it there, so the three use the same one. deserialize records each element index it sees
 * as a bit in seenMask. The masked constructor then fills unseen fields with defaults: v_2.a for
 * items, 0.0 for updatedAt and "" for both strings.
 */
package com.pellezo.yijing.data;

import G4.k_2;

import W0.G_2;

import e5.M_2;
import e5.O_2;
import e5.Z_2;
import e5.c_2;
import e5.w_2;

import kotlinx.serialization.encoding.CompositeEncoder;

import java.util.List;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;

import l3.a_2;

import t4.v_2;

public final class HighRebateFeed {
    public static final Companion Companion = new Companion();
    /**
     * Only slot 0 is filled, with c_2 built over ShopProduct's serializer; the null slots line up
     * with updatedAt, source and sort, whose serializers are given directly in childSerializers.
     */
    public static final KSerializer[] itemsSerializers = {new c_2(ShopProduct.$serializer.INSTANCE), null, null, null};
    public final List<ShopProduct> items;
    public final double updatedAt;
    public final String source;
    public final String sort;

    // Each bit of seenMask marks a decoded field; fields without their bit take the default value.
    public HighRebateFeed(int seenMask, List items, double updatedAt, String source, String sort) {
        // Bits 1, 2, 4 and 8 pair with items, updatedAt, source and sort; a mask of 3 keeps items
        // and updatedAt and sets both strings to "".
        this.items = (seenMask & 1) == 0 ? v_2.a : items;
        if ((seenMask & 2) == 0) {
            this.updatedAt = 0.0d;
        } else {
            this.updatedAt = updatedAt;
        }
        if ((seenMask & 4) == 0) {
            this.source = "";
        } else {
            this.source = source;
        }
        if ((seenMask & 8) == 0) {
            this.sort = "";
        } else {
            this.sort = sort;
        }
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof HighRebateFeed)) {
            return false;
        }
        HighRebateFeed highRebateFeed = (HighRebateFeed) obj;
        List otherItems = highRebateFeed.items;
        if (!k_2.a(this.items, otherItems)) {
            return false;
        }
        // Double.compare treats two NaN values as equal and 0.0 and -0.0 as different, in line
        // with the Double.hashCode used in hashCode.
        if (Double.compare(this.updatedAt, highRebateFeed.updatedAt) != 0) {
            return false;
        }
        if (!k_2.a(this.source, highRebateFeed.source)) {
            return false;
        }
        if (!k_2.a(this.sort, highRebateFeed.sort)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // items' hash times 31 plus updatedAt's hash is multiplied by 31 and combined with source
        // through a_2.a, and then sort's hash is added.
        return this.sort.hashCode() + a_2.a((Double.hashCode(this.updatedAt) + (this.items.hashCode() * 31)) * 31, 31, this.source);
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("HighRebateFeed(items=");
        sb.append(this.items);
        sb.append(", updatedAt=");
        sb.append(this.updatedAt);
        sb.append(", source=");
        sb.append(this.source);
        sb.append(", sort=");
        return G_2.m(sb, this.sort, ")");
    }

    @s4.c_2
    public static final class $serializer implements w_2 {
        public static final int $stable;
        public static final $serializer INSTANCE;
        private static final SerialDescriptor descriptor;

        @Override
        public final KSerializer[] childSerializers() {
            // Order follows element indices: the shared list serializer, then e5.q_2.a in
            // updatedAt's slot, then Z_2.a for source and sort.
            return new KSerializer[]{HighRebateFeed.itemsSerializers[0], e5.q_2.a, Z_2.a, Z_2.a};
        }

        @Override
        public final SerialDescriptor getDescriptor() {
            return descriptor;
        }

        @Override
        public KSerializer[] typeParametersSerializers() {
            return M_2.b;
        }

        public final void serialize(Encoder encoder, HighRebateFeed value) {
            k_2.e(encoder, "encoder");
            k_2.e(value, "value");
            SerialDescriptor serialDesc = descriptor;
            CompositeEncoder output = encoder.beginStructure(serialDesc);
            Companion companion = HighRebateFeed.Companion;
            // A field holding its default value is written only when the format asks for defaults.
            boolean shouldEncodeElementDefault = output.shouldEncodeElementDefault(serialDesc, 0);
            List emptyItems = v_2.a;
            List items = value.items;
            // items is compared through k_2.a with v_2.a, the same object the masked constructor
            // uses as its default; otherwise it is written with the list serializer from
            // itemsSerializers.
            if (shouldEncodeElementDefault || !k_2.a(items, emptyItems)) {
                output.encodeSerializableElement(serialDesc, 0, HighRebateFeed.itemsSerializers[0], items);
            }
            boolean shouldEncodeElementDefault2 = output.shouldEncodeElementDefault(serialDesc, 1);
            double updatedAt = value.updatedAt;
            // Double.compare keeps -0.0 apart from the 0.0 default: compare(-0.0, 0.0) is -1, so a
            // -0.0 value is written even when defaults are not requested, and NaN is written too.
            if (shouldEncodeElementDefault2 || Double.compare(updatedAt, 0.0d) != 0) {
                output.encodeDoubleElement(serialDesc, 1, updatedAt);
            }
            boolean shouldEncodeElementDefault3 = output.shouldEncodeElementDefault(serialDesc, 2);
            String source = value.source;
            if (shouldEncodeElementDefault3 || !k_2.a(source, "")) {
                output.encodeStringElement(serialDesc, 2, source);
            }
            boolean shouldEncodeElementDefault4 = output.shouldEncodeElementDefault(serialDesc, 3);
            String sort = value.sort;
            if (shouldEncodeElementDefault4 || !k_2.a(sort, "")) {
                output.encodeStringElement(serialDesc, 3, sort);
            }
            output.endStructure(serialDesc);
        }

        @Override
        public void serialize(Encoder encoder, Object value) {
            // Untyped entry point from the serializer interface; the cast throws
            // ClassCastException for any other type.
            serialize(encoder, (HighRebateFeed) value);
        }

        private $serializer() {
        }

        static {
            $serializer instance = new $serializer();
            INSTANCE = instance;
            $stable = 8;
            // Four elements; the names below take indices 0 to 3 in this order.
            O_2 pluginGeneratedSerialDescriptor = new O_2("com.pellezo.yijing.data.HighRebateFeed", instance, 4);
            pluginGeneratedSerialDescriptor.m("items", true);
            pluginGeneratedSerialDescriptor.m("updatedAt", true);
            pluginGeneratedSerialDescriptor.m("source", true);
            pluginGeneratedSerialDescriptor.m("sort", true);
            descriptor = pluginGeneratedSerialDescriptor;
        }

        @Override
        public final HighRebateFeed deserialize(Decoder decoder) {
            k_2.e(decoder, "decoder");
            SerialDescriptor serialDesc = descriptor;
            CompositeDecoder input = decoder.beginStructure(serialDesc);
            // Reads the same static array, so decoding uses the same list serializer as encoding.
            KSerializer[] childSerializers = HighRebateFeed.itemsSerializers;
            int seenMask = 0;
            double updatedAt = 0.0d;
            List items = null;
            String source = null;
            String sort = null;
            boolean reading = true;
            while (reading) {
                int decodeElementIndex = input.decodeElementIndex(serialDesc);
                if (decodeElementIndex == -1) {
                    reading = false;
                } else if (decodeElementIndex == 0) {
                    // The current items value (null the first time) is passed as the previous
                    // value, so a repeated items element is decoded with what was read before.
                    items = (List) input.decodeSerializableElement(serialDesc, 0, childSerializers[0], items);
                    seenMask |= 1;
                } else if (decodeElementIndex == 1) {
                    updatedAt = input.decodeDoubleElement(serialDesc, 1);
                    seenMask |= 2;
                } else if (decodeElementIndex == 2) {
                    source = input.decodeStringElement(serialDesc, 2);
                    seenMask |= 4;
                } else {
                    if (decodeElementIndex != 3) {
                        // An index past 3 throws a5.c_2 with that index.
                        throw new a5.c_2(decodeElementIndex);
                    }
                    sort = input.decodeStringElement(serialDesc, 3);
                    seenMask |= 8;
                }
            }
            input.endStructure(serialDesc);
            // Input holding only source and sort yields mask 12, so items becomes v_2.a and
            // updatedAt becomes 0.0.
            return new HighRebateFeed(seenMask, items, updatedAt, source, sort);
        }
    }

    public static final class Companion {
        public final KSerializer serializer() {
            return $serializer.INSTANCE;
        }
    }
}
