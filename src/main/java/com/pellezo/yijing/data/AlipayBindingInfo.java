/*
 * Immutable pair of a bound flag and an optional masked string, with value equality and a
 * kotlinx.serialization serializer. Decoding marks each element found as a mask bit (bound is 1,
 * masked is 2), and the mask constructor uses false or null for the rest. The no-argument
 * constructor yields that same all-default state. Encoding omits a false bound and a null masked
 * unless the encoder asks for defaults, so omitted values decode back to an equal object.
 */
package com.pellezo.yijing.data;

import G4.Intrinsics;

import a5.UnknownFieldException;

import kotlinx.serialization.encoding.CompositeDecoder;

import e5.BooleanSerializer;
import e5.GeneratedSerializer;
import e5.M_2;
import e5.PluginGeneratedSerialDescriptor;
import e5.StringSerializer;

import kotlinx.serialization.encoding.CompositeEncoder;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;

import s4.c_2;

public final class AlipayBindingInfo {

    public static final Companion Companion = new Companion();
    public final boolean bound;
    public final String masked;

    // Bit n of the mask marks element n as present; missing elements take their defaults.
    public AlipayBindingInfo(int mask, String masked, boolean bound) {
        // Parameters come as masked then bound, the reverse of element order, while bits follow
        // element order. Example: mask 2 keeps masked and forces bound to false.
        this.bound = (mask & 1) == 0 ? false : bound;
        if ((mask & 2) == 0) {
            this.masked = null;
        } else {
            this.masked = masked;
        }
    }

    /**
     * Same state as a decode with mask 0, so new AlipayBindingInfo() equals a decoded empty
     * structure.
     */
    public AlipayBindingInfo() {
        this.bound = false;
        this.masked = null;
    }

    @Override
    public final int hashCode() {
        // bound's hash times 31, plus masked's hash, or 0 when masked is null.
        int result = Boolean.hashCode(this.bound) * 31;
        String masked = this.masked;
        return result + (masked == null ? 0 : masked.hashCode());
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof AlipayBindingInfo)) {
            return false;
        }
        // bound is compared directly and masked through Intrinsics.areEqual, so two nulls match.
        AlipayBindingInfo other = (AlipayBindingInfo) obj;
        if (this.bound != other.bound) {
            return false;
        }
        if (!Intrinsics.areEqual(this.masked, other.masked)) {
            return false;
        }
        return true;
    }

    @Override
    public final String toString() {
        return "AlipayBindingInfo(bound=" + this.bound + ", masked=" + this.masked + ")";
    }

    @c_2
    public static final class $serializer implements GeneratedSerializer {
        public static final $serializer INSTANCE = new $serializer();
        public static final int $stable;
        private static final SerialDescriptor descriptor;

        static {
            $stable = 8;
            PluginGeneratedSerialDescriptor builder = new PluginGeneratedSerialDescriptor("com.pellezo.yijing.data.AlipayBindingInfo", INSTANCE, 2);
            // Element order here fixes bound at index 0 and masked at index 1; both are optional.
            builder.addElement("bound", true);
            builder.addElement("masked", true);
            descriptor = builder;
        }

        @Override
        public final AlipayBindingInfo deserialize(Decoder decoder) {
            Intrinsics.checkNotNullParameter(decoder, "decoder");
            SerialDescriptor descriptor = $serializer.descriptor;
            CompositeDecoder input = decoder.beginStructure(descriptor);
            String masked = null;
            int reading = 1;
            int mask = 0;
            boolean bound = false;
            while (reading != 0) {
                int index = input.decodeElementIndex(descriptor);
                // -1 ends the loop, 0 reads bound, and 1 reads masked with its previous value
                // passed in; anything else throws UnknownFieldException.
                if (index != -1) {
                    if (index != 0) {
                        if (index != 1) {
                            throw new UnknownFieldException(index);
                        }
                        masked = (String) input.decodeNullableSerializableElement(descriptor, 1, StringSerializer.INSTANCE, masked);
                        mask |= 2;
                        continue;
                    }
                    bound = input.decodeBooleanElement(descriptor, 0);
                    mask |= 1;
                    continue;
                }
                reading = 0;
            }
            input.endStructure(descriptor);
            // Arguments go in constructor order, masked before bound, not element order.
            return new AlipayBindingInfo(mask, masked, bound);
        }

        public final void serialize(Encoder encoder, AlipayBindingInfo value) {
            Intrinsics.checkNotNullParameter(encoder, "encoder");
            Intrinsics.checkNotNullParameter(value, "value");
            SerialDescriptor descriptor = $serializer.descriptor;
            CompositeEncoder output = encoder.beginStructure(descriptor);
            boolean always0 = output.shouldEncodeElementDefault(descriptor, 0);
            boolean bound = value.bound;
            // A false bound is left out unless defaults are requested; a true one is always
            // written.
            if (always0 || bound) {
                output.encodeBooleanElement(descriptor, 0, bound);
            }
            boolean always1 = output.shouldEncodeElementDefault(descriptor, 1);
            String masked = value.masked;
            if (always1 || masked != null) {
                output.encodeNullableSerializableElement(descriptor, 1, StringSerializer.INSTANCE, masked);
            }
            output.endStructure(descriptor);
        }

        @Override
        public void serialize(Encoder encoder, Object value) {
            // Bridge for the untyped interface; other types fail at the cast.
            serialize(encoder, (AlipayBindingInfo) value);
        }

        private $serializer() {
        }

        @Override
        public final KSerializer[] childSerializers() {
            // Array order follows element indices: bound first, then masked, which passes through
            // a.a_2.N because it is nullable.
            KSerializer nullableMasked = a.a_2.N(StringSerializer.INSTANCE);
            return new KSerializer[]{BooleanSerializer.INSTANCE, nullableMasked};
        }

        @Override
        public final SerialDescriptor getDescriptor() {
            return descriptor;
        }

        @Override
        public KSerializer[] typeParametersSerializers() {
            return M_2.b;
        }
    }

    public static final class Companion {
        public final KSerializer serializer() {
            return $serializer.INSTANCE;
        }
    }
}
