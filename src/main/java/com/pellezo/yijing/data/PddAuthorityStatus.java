/*
 * Holds a two-field record, a bound flag and a nullable uid, and converts it to and from
 * kotlinx.serialization formats through the nested serializer singleton reached via
 * Companion.serializer(). Decoding collects each element the input supplies and records which ones
 * arrived in a bit mask. It then hands the values and the mask to the mask-taking constructor,
 * which falls back to false or null for anything missing. Encoding skips an element holding that
 * same default unless the format asks for defaults, so a round trip keeps equals true. The order
 * of elements in the descriptor fixes the indices and mask bits that every method here uses.
 */
package com.pellezo.yijing.data;

import generated.SynthesizedDeclaration;

import kotlin.jvm.internal.Intrinsics;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.UnknownFieldException;
import kotlinx.serialization.builtins.BuiltinSerializersKt;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.BooleanSerializer;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.PluginHelperInterfacesKt;
import kotlinx.serialization.internal.StringSerializer;

public final class PddAuthorityStatus {
    public static final Companion Companion = new Companion();
    public final boolean bound;
    public final String uid;

    // Bit n of seen is set when element n was present in the decoded input.
    public PddAuthorityStatus(int seen, String uid, boolean bound) {
        // Example: seen = 2 keeps the passed uid but forces bound to false whatever was passed in,
        // and seen = 0 gives the same state as the no-argument constructor.
        this.bound = (seen & 1) == 0 ? false : bound;
        if ((seen & 2) == 0) {
            this.uid = null;
        } else {
            this.uid = uid;
        }
    }

    /**
     * Both fields take the same defaults that the serializer omits on output and restores on
     * input.
     */
    public PddAuthorityStatus() {
        bound = false;
        uid = null;
    }

    /**
     * Compares bound and then uid; uid goes through a null-aware comparison, so two null uids
     * count as equal.
     */
    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof PddAuthorityStatus)) {
            return false;
        }
        PddAuthorityStatus status = (PddAuthorityStatus) o;
        boolean bound = status.bound;
        if (this.bound != bound) {
            return false;
        }
        if (!Intrinsics.areEqual(uid, status.uid)) {
            return false;
        }
        return true;
    }

    /**
     * Consistent with equals: 31 times the bound hash plus the uid hash, with a null uid counting
     * as 0. Example: bound = true and uid = null give 1231 * 31 = 38161.
     */
    @Override
    public final int hashCode() {
        int hashBound = Boolean.hashCode(bound) * 31;
        String uid = this.uid;
        return hashBound + (uid == null ? 0 : uid.hashCode());
    }

    @Override
    public final String toString() {
        return "PddAuthorityStatus(bound=" + bound + ", uid=" + uid + ")";
    }

    /**
     * Single stateless serializer instance. Its descriptor lists bound at index 0 and uid at index
     * 1, both marked optional, which is what lets the input leave either of them out.
     */
    @SynthesizedDeclaration
    public static final class $serializer implements GeneratedSerializer {
        public static final $serializer INSTANCE = new $serializer();
        public static final int $stable;
        private static final SerialDescriptor descriptor;

        static {
            $stable = 8;
            PluginGeneratedSerialDescriptor serialDescriptor = new PluginGeneratedSerialDescriptor("com.pellezo.yijing.data.PddAuthorityStatus", INSTANCE, 2);
            serialDescriptor.addElement("bound", true);
            serialDescriptor.addElement("uid", true);
            descriptor = serialDescriptor;
        }

        /**
         * Reads elements in whatever order the decoder reports them until it returns -1, the end
         * marker. Index 0 sets bit 1 and index 1 sets bit 2 of seen, and any other index throws
         * UnknownFieldException. A repeated element overwrites the earlier value and leaves the
         * mask as it was.
         */
        @Override
        public final PddAuthorityStatus deserialize(Decoder decoder) {
            Intrinsics.checkNotNullParameter(decoder, "decoder");
            SerialDescriptor descriptor = $serializer.descriptor;
            CompositeDecoder composite = decoder.beginStructure(descriptor);
            String uid = null;
            int running = 1;
            int seen = 0;
            boolean bound = false;
            while (running != 0) {
                int index = composite.decodeElementIndex(descriptor);
                if (index != -1) {
                    if (index != 0) {
                        if (index != 1) {
                            throw new UnknownFieldException(index);
                        }
                        uid = (String) composite.decodeNullableSerializableElement(descriptor, 1, StringSerializer.INSTANCE, uid);
                        seen |= 2;
                        continue;
                    }
                    bound = composite.decodeBooleanElement(descriptor, 0);
                    seen |= 1;
                    continue;
                }
                running = 0;
            }
            // The structure is closed before the instance is built so the format can finish
            // reading the object first.
            composite.endStructure(descriptor);
            return new PddAuthorityStatus(seen, uid, bound);
        }

        /**
         * Each element is written only when it differs from its default (false, null) or when
         * shouldEncodeElementDefault reports that the format wants defaults. For example, bound =
         * false with uid = "x", under a format that drops defaults, writes only uid.
         */
        public final void serialize(Encoder encoder, PddAuthorityStatus value) {
            Intrinsics.checkNotNullParameter(encoder, "encoder");
            Intrinsics.checkNotNullParameter(value, "value");
            SerialDescriptor descriptor = $serializer.descriptor;
            CompositeEncoder composite = encoder.beginStructure(descriptor);
            boolean writeBound = composite.shouldEncodeElementDefault(descriptor, 0);
            boolean bound = value.bound;
            if (writeBound || bound) {
                composite.encodeBooleanElement(descriptor, 0, bound);
            }
            boolean writeUid = composite.shouldEncodeElementDefault(descriptor, 1);
            String uid = value.uid;
            if (writeUid || uid != null) {
                composite.encodeNullableSerializableElement(descriptor, 1, StringSerializer.INSTANCE, uid);
            }
            composite.endStructure(descriptor);
        }

        /**
         * Untyped bridge for the KSerializer interface; a value of any other type fails the cast
         * with ClassCastException.
         */
        @Override
        public void serialize(Encoder encoder, Object o) {
            serialize(encoder, (PddAuthorityStatus) o);
        }

        private $serializer() {}

        /**
         * Per-element serializers in descriptor order; uid is wrapped as nullable because the
         * field may hold null.
         */
        @Override
        public final KSerializer[] childSerializers() {
            KSerializer uidSerializer = BuiltinSerializersKt.getNullable(StringSerializer.INSTANCE);
            return new KSerializer[]{BooleanSerializer.INSTANCE, uidSerializer};
        }

        @Override
        public final SerialDescriptor getDescriptor() {
            return descriptor;
        }

        /**
         * The type has no type parameters, so the array is empty.
         */
        @Override
        public KSerializer[] typeParametersSerializers() {
            return PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;
        }
    }

    /**
     * Entry point for callers: serializer() returns the shared serializer instance.
     */
    public static final class Companion {
        public final KSerializer serializer() {
            return $serializer.INSTANCE;
        }
    }
}
