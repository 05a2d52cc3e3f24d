/*
 * Holds the top-level payload: an optional timestamp and notice, a list of keys in quickClaimKeys,
 * and a list of sections. Each section is decoded by TakeoutHubSection's serializer, and each of
 * its items in turn by TakeoutHubItem's. The nested $serializer reads elements into locals, marks
 * each one seen in a four-bit mask and passes both to the constructor, which substitutes null or
 * v_2.a for anything missing. serialize mirrors that by skipping fields that still equal those
 * defaults. Loading this class builds $childSerializers, which pulls in TakeoutHubSection's
 * serializer and, through it, TakeoutHubItem's.
 */
package com.pellezo.yijing.data;

import G4.k_2;

import W0.G_2;

import kotlinx.serialization.encoding.CompositeDecoder;

import e5.M_2;
import e5.O_2;
import e5.Z_2;
import e5.c_2;
import e5.q_2;
import e5.w_2;

import java.util.List;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;

import t4.v_2;

public final class TakeoutHubResponse {
    public static final Companion Companion = new Companion();
    public final String notice;
    /**
     * These are raw List fields, so their element types are fixed only by the c_2 serializers in
     * $childSerializers, built from Z_2.a and from TakeoutHubSection's serializer.
     */
    public final List quickClaimKeys;
    public final List sections;
    public final Double updatedAt;
    /**
     * Indexed by element position: slots 0 and 1 stay null because those elements use serializers
     * built directly in childSerializers and in the decode and encode calls, while slots 2 and 3
     * are shared by all three methods.
     */
    public static final KSerializer[] $childSerializers = {null, null, new c_2(Z_2.a), new c_2(TakeoutHubSection.$serializer.INSTANCE)};

    public static final class Companion {
        public final KSerializer<TakeoutHubResponse> serializer() {
            return TakeoutHubResponse.$serializer.INSTANCE;
        }
    }

    // Bit n of seen is set when field n was present in the input; unset fields take their defaults.
    public TakeoutHubResponse(int seen, Double updatedAt, String notice, List quickClaimKeys, List sections) {
        // Example: seen = 8 keeps only sections, so updatedAt and notice become null and
        // quickClaimKeys becomes v_2.a.
        this.updatedAt = (seen & 1) == 0 ? null : updatedAt;
        this.notice = (seen & 2) == 0 ? null : notice;
        this.quickClaimKeys = (seen & 4) == 0 ? v_2.a : quickClaimKeys;
        this.sections = (seen & 8) == 0 ? v_2.a : sections;
    }

    /**
     * Checks updatedAt and notice first, then quickClaimKeys, and compares sections only when all
     * three matched.
     */
    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof TakeoutHubResponse)) {
            return false;
        }
        TakeoutHubResponse takeoutHubResponse = (TakeoutHubResponse) obj;
        if (!k_2.a(this.updatedAt, takeoutHubResponse.updatedAt)) {
            return false;
        }
        if (!k_2.a(this.notice, takeoutHubResponse.notice)) {
            return false;
        }
        if (k_2.a(this.quickClaimKeys, takeoutHubResponse.quickClaimKeys)) {
            return k_2.a(this.sections, takeoutHubResponse.sections);
        }
        return false;
    }

    @Override
    public final int hashCode() {
        Double updatedAt = this.updatedAt;
        // The two nullable fields contribute 0 when null, and each step is multiplied by 31 before
        // the next field is mixed in.
        int updatedAtHash = (updatedAt == null ? 0 : updatedAt.hashCode()) * 31;
        String notice = this.notice;
        int noticeHash = (updatedAtHash + (notice != null ? notice.hashCode() : 0)) * 31;
        int keysHash = G_2.b(this.quickClaimKeys, noticeHash, 31);
        // sections is added last, without a further multiply.
        return this.sections.hashCode() + keysHash;
    }

    @Override
    public final String toString() {
        return "TakeoutHubResponse(updatedAt=" + this.updatedAt + ", notice=" + this.notice + ", quickClaimKeys=" + this.quickClaimKeys + ", sections=" + this.sections + ")";
    }

    @s4.c_2
    public static final class $serializer implements w_2 {
        public static final $serializer INSTANCE;
        public static final int $stable = 8;
        private static final SerialDescriptor descriptor;

        static {
            $serializer serializer = new $serializer();
            INSTANCE = serializer;
            // Four elements are registered, and their order fixes the indices 0 to 3 used by the
            // decode branches, the mask bits and the encode calls.
            O_2 pluginDescriptor = new O_2("com.pellezo.yijing.data.TakeoutHubResponse", serializer, 4);
            pluginDescriptor.m("updatedAt", true);
            pluginDescriptor.m("notice", true);
            pluginDescriptor.m("quickClaimKeys", true);
            pluginDescriptor.m("sections", true);
            descriptor = pluginDescriptor;
        }

        private $serializer() {
        }

        @Override
        public final KSerializer<?>[] childSerializers() {
            KSerializer[] childSerializers = TakeoutHubResponse.$childSerializers;
            // updatedAt and notice are wrapped with a.a_2.N around q_2.a and Z_2.a, the same
            // serializers passed to decodeNullableSerializableElement and
            // encodeNullableSerializableElement.
            return new KSerializer[]{a.a_2.N(q_2.a), a.a_2.N(Z_2.a), childSerializers[2], childSerializers[3]};
        }

        @Override
        public final TakeoutHubResponse deserialize(Decoder decoder) {
            k_2.e(decoder, "decoder");
            SerialDescriptor descriptor = $serializer.descriptor;
            CompositeDecoder input = decoder.beginStructure(descriptor);
            KSerializer[] childSerializers = TakeoutHubResponse.$childSerializers;
            int seen = 0;
            Double updatedAt = null;
            String notice = null;
            List quickClaimKeys = null;
            List sections = null;
            boolean reading = true;
            // Loops until decodeElementIndex returns -1; each branch decodes one element, passing
            // the current local as the old value, and sets its bit, so a repeated element replaces
            // the earlier one.
            while (reading) {
                int index = input.decodeElementIndex(descriptor);
                if (index == -1) {
                    reading = false;
                } else if (index == 0) {
                    updatedAt = (Double) input.decodeNullableSerializableElement(descriptor, 0, q_2.a, updatedAt);
                    seen |= 1;
                } else if (index == 1) {
                    notice = (String) input.decodeNullableSerializableElement(descriptor, 1, Z_2.a, notice);
                    seen |= 2;
                } else if (index == 2) {
                    quickClaimKeys = (List) input.decodeSerializableElement(descriptor, 2, childSerializers[2], quickClaimKeys);
                    seen |= 4;
                } else {
                    // Any index other than -1 or 0 to 3 aborts decoding with a5.c_2 carrying that
                    // index.
                    if (index != 3) {
                        throw new a5.c_2(index);
                    }
                    sections = (List) input.decodeSerializableElement(descriptor, 3, childSerializers[3], sections);
                    seen |= 8;
                }
            }
            input.endStructure(descriptor);
            // Example: an input with only sections gives seen = 8, so the constructor keeps the
            // decoded list and defaults the other three fields.
            return new TakeoutHubResponse(seen, updatedAt, notice, quickClaimKeys, sections);
        }

        @Override
        public final SerialDescriptor getDescriptor() {
            return descriptor;
        }

        // Fields equal to their defaults are skipped unless the format asks for defaults.
        public final void serialize(Encoder encoder, TakeoutHubResponse value) {
            k_2.e(encoder, "encoder");
            k_2.e(value, "value");
            SerialDescriptor descriptor = $serializer.descriptor;
            CompositeEncoder output = encoder.beginStructure(descriptor);
            KSerializer[] childSerializers = TakeoutHubResponse.$childSerializers;
            // Nullable fields are written only when non-null, unless the format requests defaults.
            if (output.shouldEncodeElementDefault(descriptor, 0) || value.updatedAt != null) {
                output.encodeNullableSerializableElement(descriptor, 0, q_2.a, value.updatedAt);
            }
            if (output.shouldEncodeElementDefault(descriptor, 1) || value.notice != null) {
                output.encodeNullableSerializableElement(descriptor, 1, Z_2.a, value.notice);
            }
            // Lists are compared with v_2.a through k_2.a, so a list matching that default is left
            // out as well.
            if (output.shouldEncodeElementDefault(descriptor, 2) || !k_2.a(value.quickClaimKeys, v_2.a)) {
                output.encodeSerializableElement(descriptor, 2, childSerializers[2], value.quickClaimKeys);
            }
            if (output.shouldEncodeElementDefault(descriptor, 3) || !k_2.a(value.sections, v_2.a)) {
                output.encodeSerializableElement(descriptor, 3, childSerializers[3], value.sections);
            }
            output.endStructure(descriptor);
        }

        @Override
        public void serialize(Encoder encoder, Object value) {
            serialize(encoder, (TakeoutHubResponse) value);
        }

        @Override
        public KSerializer<?>[] typeParametersSerializers() {
            return M_2.b;
        }
    }
}
