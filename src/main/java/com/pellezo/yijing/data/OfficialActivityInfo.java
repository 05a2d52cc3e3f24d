/*
 * Holds a scene identifier plus optional start and end values stored as doubles, with a generated
 * kotlinx.serialization serializer. The descriptor fixes the indices as sceneID 0, startAt 1 and
 * endAt 2. deserialize collects the keys it finds into a bit mask, and the constructor uses that
 * mask to give absent fields their defaults: "" for sceneID and null for the two doubles.
 * serialize writes the same indices but omits fields still at those defaults unless the encoder
 * asks for defaults. As a result, a sceneID of "" is left out when encoding and comes back as ""
 * when decoding.
 */
package com.pellezo.yijing.data;

import kotlin.jvm.internal.Intrinsics;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.builtins.BuiltinSerializersKt;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.DoubleSerializer;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.PluginHelperInterfacesKt;
import kotlinx.serialization.internal.StringSerializer;

import s4.c_2;

public final class OfficialActivityInfo {
    public static final Companion Companion = new Companion();
    public final Double endAt;
    public final String sceneID;
    public final Double startAt;

    @c_2
    public static final class $serializer implements GeneratedSerializer {
        public static final int $stable;
        public static final $serializer INSTANCE;
        private static final SerialDescriptor descriptor;

        static {
            $serializer $serializer = new $serializer();
            INSTANCE = $serializer;
            $stable = 8;
            PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor =
                    new PluginGeneratedSerialDescriptor(
                            "com.pellezo.yijing.data.OfficialActivityInfo", $serializer, 3);
            // All three keys are optional, so an empty object decodes to sceneID "" with both
            // doubles null.
            pluginGeneratedSerialDescriptor.addElement("sceneID", true);
            pluginGeneratedSerialDescriptor.addElement("startAt", true);
            pluginGeneratedSerialDescriptor.addElement("endAt", true);
            descriptor = pluginGeneratedSerialDescriptor;
        }

        private $serializer() {
        }

        @Override
        public KSerializer[] childSerializers() {
            DoubleSerializer doubleSerializer = DoubleSerializer.INSTANCE;
            // sceneID uses the plain string serializer, because it is decoded as a non-null
            // string; the two doubles are nullable.
            return new KSerializer[]{StringSerializer.INSTANCE, BuiltinSerializersKt.getNullable(doubleSerializer), BuiltinSerializersKt.getNullable(doubleSerializer)};
        }

        @Override
        public OfficialActivityInfo deserialize(Decoder decoder) {
            Intrinsics.checkNotNullParameter(decoder, "decoder");
            SerialDescriptor descriptor2 = getDescriptor();
            CompositeDecoder state = decoder.beginStructure(descriptor2);
            Double startAt = null;
            boolean running = true;
            // Bit 1 marks sceneID, 2 marks startAt and 4 marks endAt.
            int i = 0;
            String sceneID = null;
            Double endAt = null;
            while (running) {
                final int s = state.decodeElementIndex(descriptor2);
                if (s == -1) {
                    running = false;
                }
                else if (s == 0) {
                    // decodeStringElement yields a string rather than null, so sceneID is filled
                    // after decoding whether or not the key was present.
                    sceneID = state.decodeStringElement(descriptor2, 0);
                    i |= 1;
                } else if (s == 1) {
                    startAt = (Double) state.decodeNullableSerializableElement(descriptor2, 1, DoubleSerializer.INSTANCE, startAt);
                    i |= 2;
                }
                else {
                    // Any index other than -1, 0, 1 or 2 reaches this branch and aborts decoding.
                    if (s != 2) {
                        throw new kotlinx.serialization.UnknownFieldException(s);
                    }
                    endAt = (Double) state.decodeNullableSerializableElement(descriptor2, 2, DoubleSerializer.INSTANCE, endAt);
                    i |= 4;
                }
            }
            state.endStructure(descriptor2);
            // For example, input holding only startAt gives i = 2, so the constructor keeps
            // startAt, sets sceneID to "" and sets endAt to null.
            return new OfficialActivityInfo(i, sceneID, startAt, endAt);
        }

        @Override
        public SerialDescriptor getDescriptor() {
            return descriptor;
        }

        /**
         * Writes the elements in index order inside one structure that is opened here and closed
         * after the last element.
         */
        public void serialize(Encoder encoder, OfficialActivityInfo value) {
            Intrinsics.checkNotNullParameter(encoder, "encoder");
            Intrinsics.checkNotNullParameter(value, "value");
            SerialDescriptor descriptor2 = getDescriptor();
            CompositeEncoder state = encoder.beginStructure(descriptor2);
            // sceneID is skipped while it holds its default, the doubles while they are null.
            if (state.shouldEncodeElementDefault(descriptor2, 0) || !Intrinsics.areEqual(value.sceneID, "")) {
                state.encodeStringElement(descriptor2, 0, value.sceneID);
            }
            if (state.shouldEncodeElementDefault(descriptor2, 1) || value.startAt != null) {
                state.encodeNullableSerializableElement(descriptor2, 1, DoubleSerializer.INSTANCE, value.startAt);
            }
            if (state.shouldEncodeElementDefault(descriptor2, 2) || value.endAt != null) {
                state.encodeNullableSerializableElement(descriptor2, 2, DoubleSerializer.INSTANCE, value.endAt);
            }
            state.endStructure(descriptor2);
        }

        /**
         * Type-erased bridge. Any argument that is not an OfficialActivityInfo fails with
         * ClassCastException at the cast.
         */
        @Override
        public void serialize(Encoder encoder, Object o) {
            serialize(encoder, (OfficialActivityInfo) o);
        }

        @Override
        public KSerializer[] typeParametersSerializers() {
            return PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;
        }
    }

    public static final class Companion {
        public final KSerializer serializer() {
            return OfficialActivityInfo.$serializer.INSTANCE;
        }
    }

    // Each bit of the mask marks a field that was present; sceneID defaults to "".
    public OfficialActivityInfo(int i, String sceneID, Double startAt, Double endAt) {
        // When bit 1 is clear, the argument is replaced with "", so a missing key still leaves
        // sceneID non-null.
        this.sceneID = (i & 1) == 0 ? "" : sceneID;
        if ((i & 2) == 0) {
            this.startAt = null;
        } else {
            this.startAt = startAt;
        }
        if ((i & 4) == 0) {
            this.endAt = null;
        } else {
            this.endAt = endAt;
        }
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof OfficialActivityInfo)) {
            return false;
        }
        OfficialActivityInfo officialActivityInfo = (OfficialActivityInfo) obj;
        // The Double fields compare through Double.equals, so two NaN values count as equal while
        // 0.0 and -0.0 do not.
        return Intrinsics.areEqual(this.sceneID, officialActivityInfo.sceneID) && Intrinsics.areEqual(this.startAt, officialActivityInfo.startAt) && Intrinsics.areEqual(this.endAt, officialActivityInfo.endAt);
    }

    @Override
    public int hashCode() {
        // sceneID is hashed without a null check, relying on the "" default and the non-null
        // string decode to keep it filled. A null double adds 0.
        int hashCode = this.sceneID.hashCode() * 31;
        Double d = this.startAt;
        int hashCode2 = (hashCode + (d == null ? 0 : d.hashCode())) * 31;
        Double d2 = this.endAt;
        return hashCode2 + (d2 != null ? d2.hashCode() : 0);
    }

    @Override
    public String toString() {
        return "OfficialActivityInfo(sceneID=" + this.sceneID + ", startAt=" + this.startAt + ", endAt=" + this.endAt + ")";
    }
}
