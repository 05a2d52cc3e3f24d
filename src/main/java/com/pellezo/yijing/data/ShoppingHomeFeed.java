/*
 * Holds a shopping home feed and converts it with kotlinx.serialization. The feed has three lists
 * of ShoppingCollection (campaigns, collections, scenes), a list of ShoppingChannel, an updatedAt
 * double and a source string. $serializer.deserialize sets one seenFields bit per element index it
 * reads and passes the mask to the bit-mask constructor, which supplies defaults for unread
 * elements. serialize omits values equal to those defaults unless the format requests defaults.
 * List entries are handled by the c_2 serializers stored in fieldSerializers, and the nested
 * collection entries go through ShoppingCollection's own serializer.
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

public final class ShoppingHomeFeed {
    public static final Companion Companion = new Companion();
    /**
     * Slots 0, 1 and 5 wrap ShoppingCollection's serializer and slot 4 wraps ShoppingChannel's.
     * Slots 2 and 3 are null because updatedAt and source use primitive element calls.
     */
    public static final KSerializer[] fieldSerializers = {new c_2(ShoppingCollection.$serializer.INSTANCE), new c_2(ShoppingCollection.$serializer.INSTANCE), null, null, new c_2(ShoppingChannel.$serializer.INSTANCE), new c_2(ShoppingCollection.$serializer.INSTANCE)};

    public final List<ShoppingCollection> campaigns;
    public final List<ShoppingCollection> collections;
    /**
     * Set to 0.0 when absent.
     */
    public final double updatedAt;
    public final String source;
    /**
     * channels and scenes are raw List; their element types come only from serializers[4] and
     * serializers[5].
     */
    public final List channels;
    public final List scenes;

    @s4.c_2
    public static final class $serializer implements w_2 {
        public static final $serializer INSTANCE;
        public static final int $stable;
        private static final SerialDescriptor descriptor;

        @Override
        public KSerializer[] typeParametersSerializers() {
            return M_2.b;
        }

        @Override
        public SerialDescriptor getDescriptor() {
            return descriptor;
        }

        @Override
        public KSerializer[] childSerializers() {
            KSerializer[] serializers = ShoppingHomeFeed.fieldSerializers;
            // Only channels and scenes are wrapped by a.a_2.N, matching their nullable reads;
            // e5.q_2.a sits at index 2, the element read with decodeDoubleElement.
            return new KSerializer[]{serializers[0], serializers[1], e5.q_2.a, Z_2.a, a.a_2.N(serializers[4]), a.a_2.N(serializers[5])};
        }

        @Override
        public ShoppingHomeFeed deserialize(Decoder decoder) {
            k_2.e(decoder, "decoder");
            SerialDescriptor serialDescriptor = descriptor;
            CompositeDecoder composite = decoder.beginStructure(serialDescriptor);
            KSerializer[] serializers = ShoppingHomeFeed.fieldSerializers;
            List campaigns = null;
            List collections = null;
            List channels = null;
            String source = null;
            List scenes = null;
            // Starts at 0.0 because it is primitive; the constructor ignores it unless bit 4 is
            // set.
            double updatedAt = 0.0d;
            boolean reading = true;
            // One bit per index read; input carrying only collections and updatedAt yields 2 | 4 =
            // 6.
            int seenFields = 0;
            while (reading) {
                // Indices come in decoder order until -1. A repeated index overwrites the earlier
                // value.
                int index = composite.decodeElementIndex(serialDescriptor);
                switch (index) {
                    case -1:
                        reading = false;
                        break;
                    case 0:
                        campaigns = (List) composite.decodeSerializableElement(serialDescriptor, 0, serializers[0], campaigns);
                        seenFields |= 1;
                        break;
                    case 1:
                        collections = (List) composite.decodeSerializableElement(serialDescriptor, 1, serializers[1], collections);
                        seenFields |= 2;
                        break;
                    case 2:
                        updatedAt = composite.decodeDoubleElement(serialDescriptor, 2);
                        seenFields |= 4;
                        break;
                    case 3:
                        source = composite.decodeStringElement(serialDescriptor, 3);
                        seenFields |= 8;
                        break;
                    case 4:
                        // channels and scenes may decode to an explicit null, which still sets the
                        // bit and leaves the field null, the same result as absence.
                        channels = (List) composite.decodeNullableSerializableElement(serialDescriptor, 4, serializers[4], channels);
                        seenFields |= 16;
                        break;
                    case 5:
                        scenes = (List) composite.decodeNullableSerializableElement(serialDescriptor, 5, serializers[5], scenes);
                        seenFields |= 32;
                        break;
                    default:
                        // An index outside -1 and 0 to 5 throws a5.c_2 with that index.
                        throw new a5.c_2(index);
                }
            }
            composite.endStructure(serialDescriptor);
            // Unread lists are still null here; the mask makes the constructor use defaults for
            // them.
            return new ShoppingHomeFeed(seenFields, campaigns, collections, updatedAt, source, channels, scenes);
        }

        public void serialize(Encoder encoder, ShoppingHomeFeed shoppingHomeFeed) {
            k_2.e(encoder, "encoder");
            k_2.e(shoppingHomeFeed, "value");
            SerialDescriptor serialDescriptor = descriptor;
            CompositeEncoder composite = encoder.beginStructure(serialDescriptor);
            KSerializer[] serializers = ShoppingHomeFeed.fieldSerializers;
            // campaigns and collections are skipped when they equal v_2.a, the value the
            // constructor assigns when bit 1 or bit 2 is missing.
            if (composite.shouldEncodeElementDefault(serialDescriptor, 0) || !k_2.a(shoppingHomeFeed.campaigns, v_2.a)) {
                composite.encodeSerializableElement(serialDescriptor, 0, serializers[0], shoppingHomeFeed.campaigns);
            }
            if (composite.shouldEncodeElementDefault(serialDescriptor, 1) || !k_2.a(shoppingHomeFeed.collections, v_2.a)) {
                composite.encodeSerializableElement(serialDescriptor, 1, serializers[1], shoppingHomeFeed.collections);
            }
            // Double.compare treats -0.0 as different from 0.0, so -0.0 is written, and NaN is
            // written too.
            if (composite.shouldEncodeElementDefault(serialDescriptor, 2) || Double.compare(shoppingHomeFeed.updatedAt, 0.0d) != 0) {
                composite.encodeDoubleElement(serialDescriptor, 2, shoppingHomeFeed.updatedAt);
            }
            if (composite.shouldEncodeElementDefault(serialDescriptor, 3) || !k_2.a(shoppingHomeFeed.source, "")) {
                composite.encodeStringElement(serialDescriptor, 3, shoppingHomeFeed.source);
            }
            if (composite.shouldEncodeElementDefault(serialDescriptor, 4) || shoppingHomeFeed.channels != null) {
                composite.encodeNullableSerializableElement(serialDescriptor, 4, serializers[4], shoppingHomeFeed.channels);
            }
            if (composite.shouldEncodeElementDefault(serialDescriptor, 5) || shoppingHomeFeed.scenes != null) {
                composite.encodeNullableSerializableElement(serialDescriptor, 5, serializers[5], shoppingHomeFeed.scenes);
            }
            composite.endStructure(serialDescriptor);
        }

        @Override
        public void serialize(Encoder encoder, Object o) {
            // Untyped bridge; the cast throws ClassCastException for other types.
            serialize(encoder, (ShoppingHomeFeed) o);
        }

        private $serializer() {
        }

        static {
            INSTANCE = new $serializer();
            $stable = 8;
            // Adds six element names in the index order the switch blocks use.
            O_2 pluginGeneratedSerialDescriptor = new O_2("com.pellezo.yijing.data.ShoppingHomeFeed", INSTANCE, 6);
            pluginGeneratedSerialDescriptor.m("campaigns", true);
            pluginGeneratedSerialDescriptor.m("collections", true);
            pluginGeneratedSerialDescriptor.m("updatedAt", true);
            pluginGeneratedSerialDescriptor.m("source", true);
            pluginGeneratedSerialDescriptor.m("channels", true);
            pluginGeneratedSerialDescriptor.m("scenes", true);
            descriptor = pluginGeneratedSerialDescriptor;
        }
    }

    // Bits of seenFields mark which properties were present; absent ones take their defaults.
    public ShoppingHomeFeed(int seenFields, List campaigns, List collections, double updatedAt, String source, List channels, List scenes) {
        // One v_2.a value is the default for both campaigns and collections. Mask 6 keeps
        // collections and updatedAt from the arguments, sets campaigns to v_2.a and source to "",
        // and leaves channels and scenes null.
        v_2 emptyList = v_2.a;
        if ((seenFields & 1) == 0) {
            this.campaigns = emptyList;
        } else {
            this.campaigns = campaigns;
        }
        if ((seenFields & 2) == 0) {
            this.collections = emptyList;
        } else {
            this.collections = collections;
        }
        if ((seenFields & 4) == 0) {
            this.updatedAt = 0.0d;
        } else {
            this.updatedAt = updatedAt;
        }
        if ((seenFields & 8) == 0) {
            this.source = "";
        } else {
            this.source = source;
        }
        if ((seenFields & 16) == 0) {
            this.channels = null;
        } else {
            this.channels = channels;
        }
        if ((seenFields & 32) == 0) {
            this.scenes = null;
        } else {
            this.scenes = scenes;
        }
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ShoppingHomeFeed)) {
            return false;
        }
        ShoppingHomeFeed shoppingHomeFeed = (ShoppingHomeFeed) obj;
        // Double.compare makes two NaN updatedAt values equal and 0.0 unequal to -0.0, in line
        // with Double.hashCode used in hashCode.
        if (!k_2.a(this.campaigns, shoppingHomeFeed.campaigns) || !k_2.a(this.collections, shoppingHomeFeed.collections) || Double.compare(this.updatedAt, shoppingHomeFeed.updatedAt) != 0 || !k_2.a(this.source, shoppingHomeFeed.source) || !k_2.a(this.channels, shoppingHomeFeed.channels) || !k_2.a(this.scenes, shoppingHomeFeed.scenes)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // campaigns, collections and source are hashed without a null check; channels and scenes
        // add 0 when null.
        int mixListHash = G_2.b(this.collections, this.campaigns.hashCode() * 31, 31);
        int m = a_2.a((Double.hashCode(this.updatedAt) + mixListHash) * 31, 31, this.source);
        List list = this.channels;
        int hashCode = (m + (list == null ? 0 : list.hashCode())) * 31;
        List list2 = this.scenes;
        return hashCode + (list2 != null ? list2.hashCode() : 0);
    }

    @Override
    public final String toString() {
        // Lists all six properties in declaration order.
        return "ShoppingHomeFeed(campaigns=" + this.campaigns + ", collections=" + this.collections + ", updatedAt=" + this.updatedAt + ", source=" + this.source + ", channels=" + this.channels + ", scenes=" + this.scenes + ")";
    }

    public static final class Companion {
        /**
         * Returns the shared $serializer instance.
         */
        public final KSerializer serializer() {
            return $serializer.INSTANCE;
        }
    }
}
