/*
 * Represents a titled section that holds a list of text lines and an optional list of step items,
 * together with its kotlinx.serialization serializer. The static serializers array supplies
 * element serializers for the two list fields. childSerializers, deserialize and serialize all
 * read from that array by element index. Decoding records each element it reads in an int mask,
 * and the constructor fills unmarked fields with defaults: empty strings, an empty list for lines
 * and null for items. Encoding omits fields still at those defaults unless the format asks for
 * them.
 */
package com.pellezo.yijing.data;

import events.IntEventWriter;

import e5.M_2;
import e5.O_2;
import e5.Z_2;
import e5.c_2;
import e5.w_2;

import kotlinx.serialization.encoding.CompositeEncoder;

import java.util.List;

import kotlin.collections.EmptyList;
import kotlin.jvm.internal.Intrinsics;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.builtins.BuiltinSerializersKt;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;

import effects.ComposerEffects;

public final class BulletinStepSection {
    public static final Companion Companion = new Companion();
    /**
     * Indexed by element number. Slots 0 and 1 are null because id and title use the string
     * serializer directly, so only slots 2 and 3 may be read.
     */
    public static final KSerializer[] serializers;
    public final String id;
    /**
     * items may be null and defaults to null, while lines defaults to an empty list and is encoded
     * as non-nullable.
     */
    public final List items;
    public final List lines;
    public final String title;

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof BulletinStepSection)) {
            return false;
        }
        BulletinStepSection bulletinStepSection = (BulletinStepSection) obj;
        // All four fields are compared with null-tolerant equality, and the two lists compare
        // through their own equals.
        if (!Intrinsics.areEqual(this.id, bulletinStepSection.id) || !Intrinsics.areEqual(this.title, bulletinStepSection.title) || !Intrinsics.areEqual(this.lines, bulletinStepSection.lines) || !Intrinsics.areEqual(this.items, bulletinStepSection.items)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // id and title are folded in with ComposerEffects.addHash, then lines through
        // IntEventWriter.addHash. items is added last and contributes 0 when null.
        int linesHash = IntEventWriter.addHash(this.lines, ComposerEffects.addHash(this.id.hashCode() * 31, 31, this.title), 31);
        List list = this.items;
        return linesHash + (list == null ? 0 : list.hashCode());
    }

    @Override
    public final String toString() {
        return "BulletinStepSection(id=" + this.id + ", title=" + this.title + ", lines=" + this.lines + ", items=" + this.items + ")";
    }


    @s4.c_2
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
            KSerializer[] elementSerializers = BulletinStepSection.serializers;
            // lines uses serializers[2] as it is, while items uses serializers[3] wrapped by
            // getNullable, matching which of the two fields may be null.
            return new KSerializer[]{Z_2.a, Z_2.a, elementSerializers[2], BuiltinSerializersKt.getNullable(elementSerializers[3])};
        }

        @Override
        public BulletinStepSection deserialize(Decoder decoder) {
            SerialDescriptor serialDescriptor = descriptor;
            CompositeDecoder composite = decoder.beginStructure(serialDescriptor);
            KSerializer[] elementSerializers = BulletinStepSection.serializers;
            // Bit n marks element n as read. For example, input with only id and lines gives mask
            // 1 | 4 = 5.
            int mask = 0;
            boolean running = true;
            Object id = null;
            Object title = null;
            Object lines = null;
            Object items = null;
            while (running) {
                int index = composite.decodeElementIndex(serialDescriptor);
                if (index == -1) {
                    running = false;
                } else if (index == 0) {
                    id = composite.decodeStringElement(serialDescriptor, 0);
                    mask |= 1;
                } else if (index == 1) {
                    title = composite.decodeStringElement(serialDescriptor, 1);
                    mask |= 2;
                } else if (index == 2) {
                    // lines is read with w and items with t, each given its element serializer
                    // from the static array and the value read so far.
                    lines = composite.decodeSerializableElement(serialDescriptor, 2, elementSerializers[2], lines);
                    mask |= 4;
                } else if (index == 3) {
                    items = composite.decodeNullableSerializableElement(serialDescriptor, 3, elementSerializers[3], items);
                    mask |= 8;
                } else {
                    // Any index other than -1 and 0 to 3 aborts decoding with a5.c_2.
                    throw new a5.c_2(index);
                }
            }
            composite.endStructure(serialDescriptor);
            // With mask 5 from the example, title becomes empty and items becomes null.
            return new BulletinStepSection(mask, (String) id, (String) title, (List) lines, (List) items);
        }

        public void serialize(Encoder encoder, BulletinStepSection value) {
            SerialDescriptor serialDescriptor = descriptor;
            CompositeEncoder output = encoder.beginStructure(serialDescriptor);
            Companion companion = BulletinStepSection.Companion;
            // Fields still at their default value are written only when the format asks for defaults.
            if (output.shouldEncodeElementDefault(serialDescriptor, 0) || !Intrinsics.areEqual(value.id, "")) {
                output.encodeStringElement(serialDescriptor, 0, value.id);
            }
            if (output.shouldEncodeElementDefault(serialDescriptor, 1) || !Intrinsics.areEqual(value.title, "")) {
                output.encodeStringElement(serialDescriptor, 1, value.title);
            }
            // List equality treats any empty list as equal to EmptyList. So an empty lines list of
            // any implementation is left out when defaults are not requested.
            if (output.shouldEncodeElementDefault(serialDescriptor, 2) || !Intrinsics.areEqual(value.lines, EmptyList.INSTANCE)) {
                output.encodeSerializableElement(serialDescriptor, 2, BulletinStepSection.serializers[2], value.lines);
            }
            if (output.shouldEncodeElementDefault(serialDescriptor, 3) || value.items != null) {
                output.encodeNullableSerializableElement(serialDescriptor, 3, BulletinStepSection.serializers[3], value.items);
            }
            output.endStructure(serialDescriptor);
        }

        @Override
        public void serialize(Encoder encoder, Object value) {
            serialize(encoder, (BulletinStepSection) value);
        }

        static {
            O_2 pluginDescriptor = new O_2("com.pellezo.yijing.data.BulletinStepSection", INSTANCE, 4);
            pluginDescriptor.m("id", true);
            pluginDescriptor.m("title", true);
            pluginDescriptor.m("lines", true);
            pluginDescriptor.m("items", true);
            descriptor = pluginDescriptor;
        }
    }

    public static final class Companion {
        public final KSerializer serializer() {
            return $serializer.INSTANCE;
        }
    }

    // Each bit of mask marks a field that was present; absent fields take their defaults.
    public BulletinStepSection(int mask, String id, String title, List lines, List items) {
        if ((mask & 1) == 0) {
            this.id = "";
        } else {
            this.id = id;
        }
        if ((mask & 2) == 0) {
            this.title = "";
        } else {
            this.title = title;
        }
        if ((mask & 4) == 0) {
            // An absent lines field becomes the shared EmptyList instance, never null.
            this.lines = EmptyList.INSTANCE;
        } else {
            this.lines = lines;
        }
        if ((mask & 8) == 0) {
            this.items = null;
        } else {
            this.items = items;
        }
    }

    static {
        Z_2 stringSerializer = Z_2.a;
        // Runs in the outer class's static initializer. Slot 2 wraps stringSerializer and slot 3
        // wraps BulletinStepItem's serializer, both through c_2.
        serializers = new KSerializer[]{null, null, new c_2(stringSerializer), new c_2(BulletinStepItem.$serializer.INSTANCE)};
    }
}
