/*
 * Holds one shopping collection of nine properties and converts it to and from
 * kotlinx.serialization encoders and decoders. $serializer.deserialize reads elements in whatever
 * order the decoder yields them and records each index it reads as one bit in seenFields. It then
 * passes that mask to the bit-mask constructor, which fills every unread property with its
 * default. serialize writes a property only when the format asks for defaults or the value differs
 * from the default that constructor would supply. The descriptor names, childSerializers, the
 * fieldSerializers table and both switch blocks must keep the same nine-element index order.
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

public final class ShoppingCollection {
    /**
     * Gives callers the single $serializer instance through serializer().
     */
    public static final Companion Companion = new Companion();
    /**
     * Indexed by element position; only slot 4 (items) holds a serializer, a c_2 built around
     * ShopProduct's serializer, and deserialize and serialize both read it from here so both sides
     * use the same object. The other eight slots are null because those elements name their
     * serializer directly.
     */
    public static final KSerializer[] fieldSerializers = {null, null, null, null, new c_2(ShopProduct.$serializer.INSTANCE), null, null, null, null};

    /**
     * Set to "" when absent from decoded input, as are title and subtitle; these three are read
     * with decodeStringElement, never as nullable.
     */
    public final String id;
    public final String title;
    public final String subtitle;
    /**
     * cover, channel, nextPage, officialActivity and source become null when absent and are the
     * elements decoded through decodeNullableSerializableElement.
     */
    public final String cover;
    /**
     * Set to v_2.a when bit 16 is missing from the mask.
     */
    public final List<ShopProduct> items;
    public final String channel;
    public final String nextPage;
    public final OfficialActivityInfo officialActivity;
    public final String source;

    /**
     * Singleton serializer with no per-call fields: every decode or encode keeps its state in
     * locals, so INSTANCE is shared by all callers.
     */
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
            // Element order follows the descriptor. Indices 0–2 and 4 are passed unwrapped,
            // matching their non-nullable reads in deserialize, while indices 3 and 5–8 are
            // wrapped by a.a_2.N, matching their decodeNullableSerializableElement reads.
            KSerializer[] serializers = ShoppingCollection.fieldSerializers;
            Z_2 stringSerializer = Z_2.a;
            return new KSerializer[]{stringSerializer, stringSerializer, stringSerializer, a.a_2.N(stringSerializer), serializers[4], a.a_2.N(stringSerializer), a.a_2.N(stringSerializer), a.a_2.N(OfficialActivityInfo.$serializer.INSTANCE), a.a_2.N(stringSerializer)};
        }

        @Override
        public ShoppingCollection deserialize(Decoder decoder) {
            k_2.e(decoder, "decoder");
            SerialDescriptor serialDescriptor = descriptor;
            // Every beginStructure is closed by the endStructure after the loop; nothing in
            // between catches exceptions, so a failing element propagates before endStructure
            // runs.
            CompositeDecoder composite = decoder.beginStructure(serialDescriptor);
            KSerializer[] serializers = ShoppingCollection.fieldSerializers;
            String source = null;
            String id = null;
            String title = null;
            String subtitle = null;
            String cover = null;
            List items = null;
            String channel = null;
            String nextPage = null;
            OfficialActivityInfo officialActivity = null;
            boolean reading = true;
            // Gets bit 1 << index for each index read; input holding only id and items yields 1 |
            // 16 = 17.
            int seenFields = 0;
            while (reading) {
                // Indices arrive in the decoder's order, not necessarily 0 to 8, and -1 ends the
                // loop. A repeated index overwrites the local and sets the same bit again.
                int index = composite.decodeElementIndex(serialDescriptor);
                switch (index) {
                    case -1:
                        reading = false;
                        break;
                    case 0:
                        id = composite.decodeStringElement(serialDescriptor, 0);
                        seenFields |= 1;
                        break;
                    case 1:
                        title = composite.decodeStringElement(serialDescriptor, 1);
                        seenFields |= 2;
                        break;
                    case 2:
                        subtitle = composite.decodeStringElement(serialDescriptor, 2);
                        seenFields |= 4;
                        break;
                    case 3:
                        // The local's current value is passed as the previous value for the
                        // decoder to use if this element appears again.
                        cover = (String) composite.decodeNullableSerializableElement(serialDescriptor, 3, Z_2.a, cover);
                        seenFields |= 8;
                        break;
                    case 4:
                        items = (List) composite.decodeSerializableElement(serialDescriptor, 4, serializers[4], items);
                        seenFields |= 16;
                        break;
                    case 5:
                        channel = (String) composite.decodeNullableSerializableElement(serialDescriptor, 5, Z_2.a, channel);
                        seenFields |= 32;
                        break;
                    case 6:
                        nextPage = (String) composite.decodeNullableSerializableElement(serialDescriptor, 6, Z_2.a, nextPage);
                        seenFields |= 64;
                        break;
                    case 7:
                        officialActivity = (OfficialActivityInfo) composite.decodeNullableSerializableElement(serialDescriptor, 7, OfficialActivityInfo.$serializer.INSTANCE, officialActivity);
                        seenFields |= 128;
                        break;
                    case 8:
                        source = (String) composite.decodeNullableSerializableElement(serialDescriptor, 8, Z_2.a, source);
                        seenFields |= 256;
                        break;
                    default:
                        // Any index other than -1 or 0 to 8 throws a5.c_2 carrying that index.
                        throw new a5.c_2(index);
                }
            }
            composite.endStructure(serialDescriptor);
            // Locals for unread elements are still null, items included; the mask tells the
            // constructor to replace them with defaults rather than keep those nulls.
            return new ShoppingCollection(seenFields, id, title, subtitle, cover, items, channel, nextPage, officialActivity, source);
        }

        public void serialize(Encoder encoder, ShoppingCollection shoppingCollection) {
            k_2.e(encoder, "encoder");
            k_2.e(shoppingCollection, "value");
            SerialDescriptor serialDescriptor = descriptor;
            CompositeEncoder composite = encoder.beginStructure(serialDescriptor);
            // Each string is written when the format requests defaults or the value is not "", the
            // constructor's default; a title of "" is then left out, and decoding restores "".
            if (composite.shouldEncodeElementDefault(serialDescriptor, 0) || !k_2.a(shoppingCollection.id, "")) {
                composite.encodeStringElement(serialDescriptor, 0, shoppingCollection.id);
            }
            if (composite.shouldEncodeElementDefault(serialDescriptor, 1) || !k_2.a(shoppingCollection.title, "")) {
                composite.encodeStringElement(serialDescriptor, 1, shoppingCollection.title);
            }
            if (composite.shouldEncodeElementDefault(serialDescriptor, 2) || !k_2.a(shoppingCollection.subtitle, "")) {
                composite.encodeStringElement(serialDescriptor, 2, shoppingCollection.subtitle);
            }
            // For the nullable elements the default is null, so a non-null value is always
            // written, and null is written only when defaults are requested.
            if (composite.shouldEncodeElementDefault(serialDescriptor, 3) || shoppingCollection.cover != null) {
                composite.encodeNullableSerializableElement(serialDescriptor, 3, Z_2.a, shoppingCollection.cover);
            }
            // items is compared against v_2.a, the same value the constructor assigns when bit 16
            // is missing.
            if (composite.shouldEncodeElementDefault(serialDescriptor, 4) || !k_2.a(shoppingCollection.items, v_2.a)) {
                composite.encodeSerializableElement(serialDescriptor, 4, ShoppingCollection.fieldSerializers[4], shoppingCollection.items);
            }
            if (composite.shouldEncodeElementDefault(serialDescriptor, 5) || shoppingCollection.channel != null) {
                composite.encodeNullableSerializableElement(serialDescriptor, 5, Z_2.a, shoppingCollection.channel);
            }
            if (composite.shouldEncodeElementDefault(serialDescriptor, 6) || shoppingCollection.nextPage != null) {
                composite.encodeNullableSerializableElement(serialDescriptor, 6, Z_2.a, shoppingCollection.nextPage);
            }
            if (composite.shouldEncodeElementDefault(serialDescriptor, 7) || shoppingCollection.officialActivity != null) {
                composite.encodeNullableSerializableElement(serialDescriptor, 7, OfficialActivityInfo.$serializer.INSTANCE, shoppingCollection.officialActivity);
            }
            if (composite.shouldEncodeElementDefault(serialDescriptor, 8) || shoppingCollection.source != null) {
                composite.encodeNullableSerializableElement(serialDescriptor, 8, Z_2.a, shoppingCollection.source);
            }
            composite.endStructure(serialDescriptor);
        }

        @Override
        public void serialize(Encoder encoder, Object o) {
            // Bridge for the untyped interface method; the cast throws ClassCastException for any
            // object that is not a ShoppingCollection.
            serialize(encoder, (ShoppingCollection) o);
        }

        private $serializer() {
        }

        static {
            INSTANCE = new $serializer();
            $stable = 8;
            // Adds the nine element names in the same index order that the two switch blocks use,
            // each with the flag true.
            O_2 pluginGeneratedSerialDescriptor = new O_2("com.pellezo.yijing.data.ShoppingCollection", INSTANCE, 9);
            pluginGeneratedSerialDescriptor.m("id", true);
            pluginGeneratedSerialDescriptor.m("title", true);
            pluginGeneratedSerialDescriptor.m("subtitle", true);
            pluginGeneratedSerialDescriptor.m("cover", true);
            pluginGeneratedSerialDescriptor.m("items", true);
            pluginGeneratedSerialDescriptor.m("channel", true);
            pluginGeneratedSerialDescriptor.m("nextPage", true);
            pluginGeneratedSerialDescriptor.m("officialActivity", true);
            pluginGeneratedSerialDescriptor.m("source", true);
            descriptor = pluginGeneratedSerialDescriptor;
        }
    }

    // Bits of seenFields mark which properties were present; absent ones take their defaults.
    public ShoppingCollection(int seenFields, String id, String title, String subtitle, String cover, List items, String channel, String nextPage, OfficialActivityInfo officialActivity, String source) {
        // For seenFields 17, id and items are taken from the arguments, title and subtitle become
        // "", and cover, channel, nextPage, officialActivity and source become null.
        if ((seenFields & 1) == 0) {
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
            this.subtitle = "";
        } else {
            this.subtitle = subtitle;
        }
        if ((seenFields & 8) == 0) {
            this.cover = null;
        } else {
            this.cover = cover;
        }
        if ((seenFields & 16) == 0) {
            this.items = v_2.a;
        } else {
            this.items = items;
        }
        if ((seenFields & 32) == 0) {
            this.channel = null;
        } else {
            this.channel = channel;
        }
        if ((seenFields & 64) == 0) {
            this.nextPage = null;
        } else {
            this.nextPage = nextPage;
        }
        if ((seenFields & 128) == 0) {
            this.officialActivity = null;
        } else {
            this.officialActivity = officialActivity;
        }
        if ((seenFields & 256) == 0) {
            this.source = null;
        } else {
            this.source = source;
        }
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ShoppingCollection)) {
            return false;
        }
        ShoppingCollection shoppingCollection = (ShoppingCollection) obj;
        // Compares all nine properties through k_2.a in declaration order, the same nine that
        // hashCode mixes.
        if (!k_2.a(this.id, shoppingCollection.id) || !k_2.a(this.title, shoppingCollection.title) || !k_2.a(this.subtitle, shoppingCollection.subtitle) || !k_2.a(this.cover, shoppingCollection.cover) || !k_2.a(this.items, shoppingCollection.items) || !k_2.a(this.channel, shoppingCollection.channel) || !k_2.a(this.nextPage, shoppingCollection.nextPage) || !k_2.a(this.officialActivity, shoppingCollection.officialActivity) || !k_2.a(this.source, shoppingCollection.source)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Uses the multiply-by-31 scheme over the fields in declaration order. id, title and
        // subtitle are hashed without a null check, and cover, channel, nextPage, officialActivity
        // and source add 0 when they are null.
        int m = a_2.a(a_2.a(this.id.hashCode() * 31, 31, this.title), 31, this.subtitle);
        String str = this.cover;
        int mixListHash = G_2.b(this.items, (m + (str == null ? 0 : str.hashCode())) * 31, 31);
        String str2 = this.channel;
        int hashCode = (mixListHash + (str2 == null ? 0 : str2.hashCode())) * 31;
        String str3 = this.nextPage;
        int hashCode2 = (hashCode + (str3 == null ? 0 : str3.hashCode())) * 31;
        OfficialActivityInfo officialActivityInfo = this.officialActivity;
        int hashCode3 = (hashCode2 + (officialActivityInfo == null ? 0 : officialActivityInfo.hashCode())) * 31;
        String str4 = this.source;
        return hashCode3 + (str4 != null ? str4.hashCode() : 0);
    }

    @Override
    public final String toString() {
        // Builds "ShoppingCollection(id=…, …)" with all nine properties in declaration order; the
        // last call receives source and the closing ")".
        StringBuilder sb = new StringBuilder("ShoppingCollection(id=");
        sb.append(this.id);
        sb.append(", title=");
        sb.append(this.title);
        sb.append(", subtitle=");
        sb.append(this.subtitle);
        sb.append(", cover=");
        sb.append(this.cover);
        sb.append(", items=");
        sb.append(this.items);
        sb.append(", channel=");
        sb.append(this.channel);
        sb.append(", nextPage=");
        sb.append(this.nextPage);
        sb.append(", officialActivity=");
        sb.append(this.officialActivity);
        sb.append(", source=");
        return G_2.m(sb, this.source, ")");
    }

    public static final class Companion {
        /**
         * Hands out the shared $serializer so callers need not name the nested class.
         */
        public final KSerializer serializer() {
            return $serializer.INSTANCE;
        }
    }
}
