/*
 * Represents a bulletin category as two strings, an id and a name, and maps it to and from
 * kotlinx.serialization formats. Decoding reads the two optional elements in any order, setting
 * bit 1 for id and bit 2 for name. The mask constructor then turns each missing element into the
 * empty string. Encoding omits either element while it is empty unless the encoder requests
 * defaults.
 */
package com.pellezo.yijing.data;

import G4.Intrinsics;

import kotlinx.serialization.encoding.CompositeDecoder;

import e5.GeneratedSerializer;
import e5.PluginGeneratedSerialDescriptor;
import e5.PluginHelperInterfacesKt;
import e5.StringSerializer;

import kotlinx.serialization.encoding.CompositeEncoder;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;

import s4.c_2;

import a5.UnknownFieldException;

public final class BulletinCategory {
    public static final Companion Companion = new Companion();

    public final String id;
    public final String name;

    // Each bit of mask marks a field present in the decoded input; absent fields take their defaults.
    public BulletinCategory(int mask, String id, String name) {
        // Example: input with only name gives mask 2, so id becomes the empty string and name
        // keeps its value; mask 3 keeps both values.
        this.id = (mask & 1) == 0 ? "" : id;
        this.name = (mask & 2) == 0 ? "" : name;
    }

    /**
     * Stores both values as given, with no defaulting, so direct callers supply id and name
     * themselves.
     */
    public BulletinCategory(String id, String name) {
        this.id = id;
        this.name = name;
    }

    @Override
    public final String toString() {
        return "BulletinCategory(id=" + this.id + ", name=" + this.name + ")";
    }

    @Override
    public final int hashCode() {
        // Example: id "a" (hash 97) and name "b" (hash 98) give 97*31 + 98 = 3105. Swapping them
        // gives 98*31 + 97 = 3135, so field order affects the hash.
        return this.name.hashCode() + (this.id.hashCode() * 31);
    }

    @Override
    public final boolean equals(Object output) {
        if (this == output) return true;
        if (!(output instanceof BulletinCategory)) return false;
        BulletinCategory other = (BulletinCategory) output;
        return Intrinsics.areEqual(this.id, other.id) && Intrinsics.areEqual(this.name, other.name);
    }

    /**
     * Singleton serializer with element 0 as id and element 1 as name. The descriptor,
     * childSerializers and both conversion directions share that order.
     */
    @c_2
    public static final class $serializer implements GeneratedSerializer {
        private static final SerialDescriptor descriptor;

        /**
         * Set before the static block runs, so the descriptor receives a non-null owner.
         */
        public static final $serializer INSTANCE = new $serializer();
        public static final int $stable = 8;

        private $serializer() {
        }

        @Override
        public final KSerializer[] childSerializers() {
            StringSerializer stringSerializer = StringSerializer.INSTANCE;
            return new KSerializer[]{stringSerializer, stringSerializer};
        }

        @Override
        public final SerialDescriptor getDescriptor() {
            return descriptor;
        }

        static {
            PluginGeneratedSerialDescriptor serialDescriptor = new PluginGeneratedSerialDescriptor(
                    "com.pellezo.yijing.data.BulletinCategory",
                    INSTANCE, 2);
            // Both elements are optional, so input missing either one still decodes.
            serialDescriptor.addElement("id", true);
            serialDescriptor.addElement("name", true);
            descriptor = serialDescriptor;
        }

        @Override
        public KSerializer[] typeParametersSerializers() {
            return PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;
        }

        @Override
        public final BulletinCategory deserialize(Decoder decoder) {
            Intrinsics.checkNotNullParameter(decoder, "decoder");
            SerialDescriptor desc = getDescriptor();
            CompositeDecoder beginStructure = decoder.beginStructure(desc);
            String name = null;
            boolean continueLoop = true;
            int index = 0;
            String id = null;
            // Loops until decodeElementIndex signals the end with -1. A repeated element keeps the
            // later value, and any index other than 0 or 1 throws UnknownFieldException.
            while (continueLoop) {
                int number = beginStructure.decodeElementIndex(desc);
                if (number == -1) {
                    continueLoop = false;
                } else if (number == 0) {
                    id = beginStructure.decodeStringElement(desc, 0);
                    index |= 1;
                } else if (number == 1) {
                    name = beginStructure.decodeStringElement(desc, 1);
                    index |= 2;
                } else {
                    throw new UnknownFieldException(number);
                }
            }
            // Closes the structure before the object is built from the collected mask and values.
            beginStructure.endStructure(desc);
            return new BulletinCategory(index, id, name);
        }

        public final void serialize(Encoder encoder, BulletinCategory value) {
            Intrinsics.checkNotNullParameter(encoder, "encoder");
            Intrinsics.checkNotNullParameter(value, "value");
            SerialDescriptor desc = getDescriptor();
            CompositeEncoder beginStructure = encoder.beginStructure(desc);
            // An empty id or name is left out unless defaults are requested. Decoding then
            // restores it as the empty string, so the round trip gives an equal object.
            if (beginStructure.shouldEncodeElementDefault(desc, 0) || !Intrinsics.areEqual(value.id, "")) {
                beginStructure.encodeStringElement(desc, 0, value.id);
            }
            if (beginStructure.shouldEncodeElementDefault(desc, 1) || !Intrinsics.areEqual(value.name, "")) {
                beginStructure.encodeStringElement(desc, 1, value.name);
            }
            beginStructure.endStructure(desc);
        }

        @Override
        public void serialize(Encoder encoder, Object value) {
            // Bridges the untyped interface method; a value of another type fails with
            // ClassCastException.
            serialize(encoder, (BulletinCategory) value);
        }
    }

    public static final class Companion {
        public final KSerializer serializer() {
            // Returns the shared serializer instance.
            return $serializer.INSTANCE;
        }
    }

}
