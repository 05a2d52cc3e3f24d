/*
 * Immutable holder of a single url string, with value-based equality and a kotlinx.serialization
 * serializer. Decoding records in a one-bit mask whether the url element appeared. The constructor
 * then keeps the decoded url or falls back to an empty string. Encoding skips an empty url unless
 * the encoder asks for defaults, so both defaults must stay the same for round-trips to hold.
 */
package com.pellezo.yijing.data;

import G4.Intrinsics;

import W0.G_2;

import e5.GeneratedSerializer;
import e5.M_2;
import e5.PluginGeneratedSerialDescriptor;
import e5.StringSerializer;

import kotlinx.serialization.encoding.CompositeEncoder;

import kotlinx.serialization.encoding.CompositeDecoder;

import a5.UnknownFieldException;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;

import s4.c_2;

public final class AffiliateAuthorization {

    public static final Companion Companion = new Companion();
    /**
     * Never null after decoding: absent input yields an empty string.
     */
    public final String url;

    // Bit 0 of the mask marks the url as present; otherwise it stays empty.
    public AffiliateAuthorization(int mask, String url) {
        if ((mask & 1) == 0) {
            this.url = "";
        } else {
            this.url = url;
        }
    }

    @Override
    public final int hashCode() {
        // Only url takes part, matching equals.
        return this.url.hashCode();
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof AffiliateAuthorization)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.url, ((AffiliateAuthorization) obj).url)) {
            return false;
        }
        return true;
    }

    @Override
    public final String toString() {
        return G_2.m(new StringBuilder("AffiliateAuthorization(url="), this.url, ")");
    }

    @c_2
    public static final class $serializer implements GeneratedSerializer {
        public static final $serializer INSTANCE = new $serializer();
        public static final int $stable;
        private static final SerialDescriptor descriptor;

        static {
            $stable = 8;
            // One element at index 0, marked optional by true, so input without url is accepted.
            PluginGeneratedSerialDescriptor builder = new PluginGeneratedSerialDescriptor("com.pellezo.yijing.data.AffiliateAuthorization", INSTANCE, 1);
            builder.addElement("url", true);
            descriptor = builder;
        }

        @Override
        public final AffiliateAuthorization deserialize(Decoder decoder) {
            Intrinsics.checkNotNullParameter(decoder, "decoder");
            SerialDescriptor descriptor = $serializer.descriptor;
            CompositeDecoder input = decoder.beginStructure(descriptor);
            String url = null;
            int reading = 1;
            int mask = 0;
            while (reading != 0) {
                int index = input.decodeElementIndex(descriptor);
                // The loop ends when the decoder returns -1. Index 0 reads the url, and any other
                // index throws UnknownFieldException. The mask is assigned 1 rather than or-ed
                // because there is only one bit.
                if (index != -1) {
                    if (index != 0) {
                        throw new UnknownFieldException(index);
                    }
                    url = input.decodeStringElement(descriptor, 0);
                    mask = 1;
                    continue;
                }
                reading = 0;
            }
            input.endStructure(descriptor);
            // Example: input with no elements leaves mask 0 and url null, which the constructor
            // turns into an empty url.
            return new AffiliateAuthorization(mask, url);
        }

        public final void serialize(Encoder encoder, AffiliateAuthorization value) {
            Intrinsics.checkNotNullParameter(encoder, "encoder");
            Intrinsics.checkNotNullParameter(value, "value");
            SerialDescriptor descriptor = $serializer.descriptor;
            CompositeEncoder output = encoder.beginStructure(descriptor);
            boolean always = output.shouldEncodeElementDefault(descriptor, 0);
            String url = value.url;
            // An empty url is written only if the encoder requests defaults; otherwise the
            // structure stays empty.
            if (always || !Intrinsics.areEqual(url, "")) {
                output.encodeStringElement(descriptor, 0, url);
            }
            output.endStructure(descriptor);
        }

        @Override
        public void serialize(Encoder encoder, Object value) {
            // Bridge for the untyped interface; other types fail at the cast.
            serialize(encoder, (AffiliateAuthorization) value);
        }

        private $serializer() {
        }

        @Override
        public final KSerializer[] childSerializers() {
            // Single entry for index 0, non-nullable to match decodeStringElement.
            return new KSerializer[]{StringSerializer.INSTANCE};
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
