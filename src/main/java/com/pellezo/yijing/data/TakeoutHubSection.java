/*
 * Holds one section: an id, a title, a subtitle, a layout string defaulting to grid, and a list of
 * items decoded by TakeoutHubItem's serializer. Its nested $serializer follows the same pattern as
 * the other two classes: elements read in any order set bits 0 to 4 of a mask, the constructor
 * fills defaults for unset bits, and serialize omits fields equal to those defaults.
 * TakeoutHubResponse reaches this serializer through its own $childSerializers.
 */
package com.pellezo.yijing.data;

import G4.k_2;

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

public final class TakeoutHubSection {
    public static final Companion Companion = new Companion();
    public final String id;
    public final List items;
    public final String layout;
    public final String subtitle;
    public final String title;
    /**
     * Only slot 4 is filled, with a c_2 built around TakeoutHubItem's serializer, while the four
     * string elements use Z_2.a directly.
     */
    public static final KSerializer[] $childSerializers = {null, null, null, null, new c_2(TakeoutHubItem.$serializer.INSTANCE)};

    public static final class Companion {
        public final KSerializer<TakeoutHubSection> serializer() {
            return TakeoutHubSection.$serializer.INSTANCE;
        }
    }

    // Bit n of seen is set when field n was present in the input; unset fields take their defaults.
    public TakeoutHubSection(int seen, String id, String title, String subtitle, String layout, List items) {
        // Example: seen = 9 (bits 0 and 3) keeps id and layout, while title and subtitle become
        // empty strings and items becomes v_2.a.
        this.id = (seen & 1) == 0 ? "" : id;
        this.title = (seen & 2) == 0 ? "" : title;
        this.subtitle = (seen & 4) == 0 ? "" : subtitle;
        // layout is the only field with a non-empty string default, and serialize compares against
        // the same literal, so both must change together.
        this.layout = (seen & 8) == 0 ? "grid" : layout;
        this.items = (seen & 16) == 0 ? v_2.a : items;
    }

    /**
     * Compares id, title, subtitle and layout in order, and reaches items only if all four
     * matched.
     */
    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof TakeoutHubSection)) {
            return false;
        }
        TakeoutHubSection takeoutHubSection = (TakeoutHubSection) obj;
        if (!k_2.a(this.id, takeoutHubSection.id)) {
            return false;
        }
        if (!k_2.a(this.title, takeoutHubSection.title)) {
            return false;
        }
        if (!k_2.a(this.subtitle, takeoutHubSection.subtitle)) {
            return false;
        }
        if (k_2.a(this.layout, takeoutHubSection.layout)) {
            return k_2.a(this.items, takeoutHubSection.items);
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Chains the four strings through a_2.a with 31, starting from id's hash times 31, then
        // adds the items hash without a further multiply.
        return this.items.hashCode() + a_2.a(a_2.a(a_2.a(this.id.hashCode() * 31, 31, this.title), 31, this.subtitle), 31, this.layout);
    }

    @Override
    public final String toString() {
        return "TakeoutHubSection(id=" + this.id + ", title=" + this.title + ", subtitle=" + this.subtitle + ", layout=" + this.layout + ", items=" + this.items + ")";
    }

    @s4.c_2
    public static final class $serializer implements w_2 {
        public static final $serializer INSTANCE;
        public static final int $stable = 8;
        private static final SerialDescriptor descriptor;

        static {
            $serializer serializer = new $serializer();
            INSTANCE = serializer;
            // Five elements are registered, and their order gives indices 0 to 4, matching the
            // decode branches, the mask bits 1 to 16 and the encode calls.
            O_2 pluginDescriptor = new O_2("com.pellezo.yijing.data.TakeoutHubSection", serializer, 5);
            pluginDescriptor.m("id", true);
            pluginDescriptor.m("title", true);
            pluginDescriptor.m("subtitle", true);
            pluginDescriptor.m("layout", true);
            pluginDescriptor.m("items", true);
            descriptor = pluginDescriptor;
        }

        private $serializer() {
        }

        @Override
        public final KSerializer<?>[] childSerializers() {
            // The four string slots share Z_2.a, and slot 4 reuses the list serializer from
            // $childSerializers so that decode and encode see the same instance.
            return new KSerializer[]{Z_2.a, Z_2.a, Z_2.a, Z_2.a, TakeoutHubSection.$childSerializers[4]};
        }

        @Override
        public final TakeoutHubSection deserialize(Decoder decoder) {
            k_2.e(decoder, "decoder");
            SerialDescriptor descriptor = $serializer.descriptor;
            CompositeDecoder input = decoder.beginStructure(descriptor);
            KSerializer[] childSerializers = TakeoutHubSection.$childSerializers;
            int seen = 0;
            String id = null;
            String title = null;
            String subtitle = null;
            String layout = null;
            List items = null;
            boolean reading = true;
            // Runs until decodeElementIndex returns -1; a repeated element overwrites its local,
            // and the items list passes its previous value as the old value argument.
            while (reading) {
                int index = input.decodeElementIndex(descriptor);
                if (index == -1) {
                    reading = false;
                } else if (index == 0) {
                    id = input.decodeStringElement(descriptor, 0);
                    seen |= 1;
                } else if (index == 1) {
                    title = input.decodeStringElement(descriptor, 1);
                    seen |= 2;
                } else if (index == 2) {
                    subtitle = input.decodeStringElement(descriptor, 2);
                    seen |= 4;
                } else if (index == 3) {
                    layout = input.decodeStringElement(descriptor, 3);
                    seen |= 8;
                } else {
                    // An index outside 0 to 4 aborts decoding with a5.c_2 carrying that index.
                    if (index != 4) {
                        throw new a5.c_2(index);
                    }
                    items = (List) input.decodeSerializableElement(descriptor, 4, childSerializers[4], items);
                    seen |= 16;
                }
            }
            input.endStructure(descriptor);
            // Example: input with only items gives seen = 16, so id, title and subtitle come out
            // empty and layout comes out as grid.
            return new TakeoutHubSection(seen, id, title, subtitle, layout, items);
        }

        @Override
        public final SerialDescriptor getDescriptor() {
            return descriptor;
        }

        // Fields equal to their defaults are skipped unless the format asks for defaults.
        public final void serialize(Encoder encoder, TakeoutHubSection value) {
            k_2.e(encoder, "encoder");
            k_2.e(value, "value");
            SerialDescriptor descriptor = $serializer.descriptor;
            CompositeEncoder output = encoder.beginStructure(descriptor);
            if (output.shouldEncodeElementDefault(descriptor, 0) || !k_2.a(value.id, "")) {
                output.encodeStringElement(descriptor, 0, value.id);
            }
            if (output.shouldEncodeElementDefault(descriptor, 1) || !k_2.a(value.title, "")) {
                output.encodeStringElement(descriptor, 1, value.title);
            }
            if (output.shouldEncodeElementDefault(descriptor, 2) || !k_2.a(value.subtitle, "")) {
                output.encodeStringElement(descriptor, 2, value.subtitle);
            }
            // A layout equal to grid is skipped, so a reader using this serializer restores it
            // from the constructor default.
            if (output.shouldEncodeElementDefault(descriptor, 3) || !k_2.a(value.layout, "grid")) {
                output.encodeStringElement(descriptor, 3, value.layout);
            }
            // The items list is omitted when k_2.a matches it against v_2.a, and is otherwise
            // written with the shared slot-4 serializer.
            if (output.shouldEncodeElementDefault(descriptor, 4) || !k_2.a(value.items, v_2.a)) {
                output.encodeSerializableElement(descriptor, 4, TakeoutHubSection.$childSerializers[4], value.items);
            }
            output.endStructure(descriptor);
        }

        @Override
        public void serialize(Encoder encoder, Object value) {
            serialize(encoder, (TakeoutHubSection) value);
        }

        @Override
        public KSerializer<?>[] typeParametersSerializers() {
            return M_2.b;
        }
    }
}
