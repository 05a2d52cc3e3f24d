/*
 * Holds the authUrl string handed back when a binding starts and converts it to and from kotlinx
 * serialization formats. The nested $serializer reads elements by index and records in a bitmask
 * whether authUrl arrived. It passes that mask to the int-taking constructor, which puts an empty
 * string in place of an absent authUrl. Writing mirrors this: the same empty-string literal
 * appears in the write condition, so a default-valued field can be left out of the output.
 */
package com.pellezo.yijing.data;

import G4.Intrinsics;

import W0.IntEventWriter;

import kotlinx.serialization.encoding.CompositeDecoder;

import e5.M_2;
import e5.O_2;
import e5.Z_2;
import e5.w_2;

import kotlinx.serialization.encoding.CompositeEncoder;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;

import s4.c_2;

public final class AlipayBindingStart {

    /**
     * Single shared companion; its serializer method always hands back the one $serializer
     * instance created in that class's static block.
     */
    public static final Companion Companion = new Companion();

    public final String authUrl;

    public static final class Companion {
        public final KSerializer serializer() {
            return $serializer.INSTANCE;
        }
    }

    /**
     * Bit 0 of seen (value 1) says whether authUrl was decoded. With input lacking authUrl,
     * deserialize passes seen 0 and the string argument is ignored, giving "". With authUrl "x",
     * seen is 1 and the field becomes "x".
     */
    public AlipayBindingStart(int seen, String authUrl) {
        if ((seen & 1) == 0) {
            this.authUrl = "";
        } else {
            this.authUrl = authUrl;
        }
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof AlipayBindingStart)) {
            return false;
        }
        if (!Intrinsics.a((Object) this.authUrl, (Object) ((AlipayBindingStart) other).authUrl)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Hashes only authUrl, which keeps it consistent with equals, since equals also looks at
        // nothing else.
        return this.authUrl.hashCode();
    }

    @Override
    public final String toString() {
        return IntEventWriter.appendStringsAndBuild(new StringBuilder("AlipayBindingStart(authUrl="), this.authUrl, ")");
    }

    @c_2
    public static final class $serializer implements w_2 {
        public static final int $stable = 8;

        public static final $serializer INSTANCE;

        private static final SerialDescriptor descriptor;

        static {
            $serializer instance = new $serializer();
            INSTANCE = instance;
            // Declares one element; names are registered in index order, so authUrl is element 0,
            // the only index deserialize and serialize handle.
            O_2 generatedDescriptor = new O_2("com.pellezo.yijing.data.AlipayBindingStart", instance, 1);
            generatedDescriptor.m("authUrl", true);
            descriptor = generatedDescriptor;
        }

        private $serializer() {
        }

        @Override
        public final KSerializer[] childSerializers() {
            // One entry per element index; position 0 pairs with authUrl, which deserialize reads
            // with decodeStringElement.
            return new KSerializer[]{Z_2.a};
        }

        @Override
        public final SerialDescriptor getDescriptor() {
            return descriptor;
        }

        @Override
        public final AlipayBindingStart deserialize(Decoder decoder) {
            Intrinsics.e(decoder, "decoder");
            SerialDescriptor desc = getDescriptor();
            CompositeDecoder input = decoder.beginStructure(desc);
            boolean reading = true;
            String authUrl = null;
            int seen = 0;
            // Runs until decodeElementIndex returns -1, the library's marker for no more elements;
            // if the format repeats authUrl, the later value overwrites the earlier one and seen
            // stays 1.
            while (reading) {
                int index = input.decodeElementIndex(desc);
                if (index == -1) {
                    reading = false;
                } else if (index == 0) {
                    authUrl = input.decodeStringElement(desc, 0);
                    seen = 1;
                } else {
                    // Any index other than 0 or -1 aborts decoding by throwing, so no element is
                    // dropped without notice.
                    throw new a5.c_2(index);
                }
            }
            // endStructure must follow the loop so the decoder closes the structure it opened with
            // beginStructure before the object is built.
            input.endStructure(desc);
            return new AlipayBindingStart(seen, authUrl);
        }

        public final void serialize(Encoder encoder, AlipayBindingStart value) {
            Intrinsics.e(encoder, "encoder");
            Intrinsics.e(value, "value");
            SerialDescriptor desc = getDescriptor();
            CompositeEncoder output = encoder.beginStructure(desc);
            // The field is only written when it differs from its default or defaults are forced.
            if (output.shouldEncodeElementDefault(desc, 0) || !Intrinsics.a((Object) value.authUrl, (Object) "")) {
                output.encodeStringElement(desc, 0, value.authUrl);
            }
            output.endStructure(desc);
        }

        @Override
        public void serialize(Encoder encoder, Object value) {
            // Untyped overload the serializer interface calls; it casts and defers to the typed
            // method, so any other type throws ClassCastException.
            serialize(encoder, (AlipayBindingStart) value);
        }

        @Override
        public KSerializer[] typeParametersSerializers() {
            return M_2.b;
        }
    }
}
