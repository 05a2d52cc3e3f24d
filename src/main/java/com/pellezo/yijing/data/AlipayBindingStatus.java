/*
 * Wraps one nested AlipayBindingInfo value and converts it with kotlinx serialization, handing
 * that value to AlipayBindingInfo's own $serializer for both reading and writing. Decoding notes
 * in a one-bit mask whether the alipay element arrived. The mask-taking constructor builds a fresh
 * AlipayBindingInfo when it did not. Encoding compares the field with another freshly built
 * instance to decide whether it may be left out. What counts as the default therefore rests on how
 * AlipayBindingInfo compares itself.
 */
package com.pellezo.yijing.data;

import G4.Intrinsics;

import kotlinx.serialization.encoding.CompositeDecoder;

import e5.M_2;
import e5.O_2;
import e5.w_2;

import kotlinx.serialization.encoding.CompositeEncoder;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;

import s4.c_2;

public final class AlipayBindingStatus {

    /**
     * Companion gives callers the shared serializer without reaching into the nested class.
     */
    public static final Companion Companion = new Companion();

    public final AlipayBindingInfo alipay;

    public static final class Companion {
        public final KSerializer serializer() {
            return $serializer.INSTANCE;
        }
    }

    /**
     * Bit 0 of seen (value 1) marks alipay as decoded. With seen 0 the argument, which deserialize
     * leaves null, is ignored and a no-argument AlipayBindingInfo takes its place, so input
     * lacking alipay still yields a non-null field.
     */
    public AlipayBindingStatus(int seen, AlipayBindingInfo alipayBindingInfo) {
        if ((seen & 1) == 0) {
            this.alipay = new AlipayBindingInfo();
        } else {
            this.alipay = alipayBindingInfo;
        }
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof AlipayBindingStatus)) {
            return false;
        }
        if (!Intrinsics.a((Object) this.alipay, (Object) ((AlipayBindingStatus) other).alipay)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Delegates to AlipayBindingInfo's hash, in step with equals, which compares only alipay.
        return this.alipay.hashCode();
    }

    @Override
    public final String toString() {
        return "AlipayBindingStatus(alipay=" + this.alipay + ")";
    }

    @c_2
    public static final class $serializer implements w_2 {
        public static final int $stable = 8;

        public static final $serializer INSTANCE;

        private static final SerialDescriptor descriptor;

        static {
            $serializer instance = new $serializer();
            INSTANCE = instance;
            // One element, alipay, registered first and so at index 0, the only index deserialize
            // accepts.
            O_2 generatedDescriptor = new O_2("com.pellezo.yijing.data.AlipayBindingStatus", instance, 1);
            generatedDescriptor.m("alipay", true);
            descriptor = generatedDescriptor;
        }

        private $serializer() {
        }

        @Override
        public final KSerializer[] childSerializers() {
            // Index 0 is a nested structure, so its child is AlipayBindingInfo's serializer, the
            // same instance used in deserialize and serialize.
            return new KSerializer[]{AlipayBindingInfo.$serializer.INSTANCE};
        }

        @Override
        public final SerialDescriptor getDescriptor() {
            return descriptor;
        }

        @Override
        public final AlipayBindingStatus deserialize(Decoder decoder) {
            Intrinsics.e(decoder, "decoder");
            SerialDescriptor desc = getDescriptor();
            CompositeDecoder input = decoder.beginStructure(desc);
            boolean reading = true;
            AlipayBindingInfo alipayBindingInfo = null;
            int seen = 0;
            while (reading) {
                int index = input.decodeElementIndex(desc);
                if (index == -1) {
                    reading = false;
                } else if (index == 0) {
                    // The value read so far is passed back as the previous value. If the format
                    // delivers alipay more than once, the decoder is handed the earlier result; on
                    // the first read it receives null.
                    alipayBindingInfo = (AlipayBindingInfo) input.decodeSerializableElement(desc, 0, AlipayBindingInfo.$serializer.INSTANCE, alipayBindingInfo);
                    seen = 1;
                } else {
                    // Indexes other than 0 and -1 stop decoding with a thrown exception rather
                    // than skipping data.
                    throw new a5.c_2(index);
                }
            }
            // Closes the structure opened by beginStructure; it must come after the loop and
            // before the object is built.
            input.endStructure(desc);
            return new AlipayBindingStatus(seen, alipayBindingInfo);
        }

        public final void serialize(Encoder encoder, AlipayBindingStatus value) {
            Intrinsics.e(encoder, "encoder");
            Intrinsics.e(value, "value");
            SerialDescriptor desc = getDescriptor();
            CompositeEncoder output = encoder.beginStructure(desc);
            // The field is only written when it differs from its default or defaults are forced.
            if (output.shouldEncodeElementDefault(desc, 0) || !Intrinsics.a((Object) value.alipay, (Object) new AlipayBindingInfo())) {
                output.encodeSerializableElement(desc, 0, AlipayBindingInfo.$serializer.INSTANCE, value.alipay);
            }
            output.endStructure(desc);
        }

        @Override
        public void serialize(Encoder encoder, Object value) {
            // Untyped overload; casts and reuses the typed version, so passing another type throws
            // ClassCastException.
            serialize(encoder, (AlipayBindingStatus) value);
        }

        @Override
        public KSerializer[] typeParametersSerializers() {
            return M_2.b;
        }
    }
}
