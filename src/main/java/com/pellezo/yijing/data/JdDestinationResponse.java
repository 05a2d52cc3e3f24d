/*
 * Holds a url string and an optional notice string and converts them to and from a
 * kotlinx.serialization format. url defaults to "" and notice to null, and the only constructor is
 * the masked one, so instances come from deserialize or from a caller passing a mask. deserialize
 * marks each element index it reads in seenMask. serialize omits url when it matches "" and notice
 * when it is null, unless the encoder asks for defaults.
 */
package com.pellezo.yijing.data;

import G4.k_2;

import W0.G_2;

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

public final class JdDestinationResponse {
    public static final Companion Companion = new Companion();
    public final String url;
    /**
     * May be null, both when element 1 is absent and when the input holds an explicit null for it.
     */
    public final String notice;

    // Each bit of seenMask marks a decoded field; fields without their bit take the default value.
    public JdDestinationResponse(int seenMask, String url, String notice) {
        // Bit 1 pairs with url and bit 2 with notice; a mask of 1 keeps url and forces notice to
        // null, and a mask of 0 gives url "" and notice null.
        this.url = (seenMask & 1) == 0 ? "" : url;
        if ((seenMask & 2) == 0) {
            this.notice = null;
        } else {
            this.notice = notice;
        }
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof JdDestinationResponse)) {
            return false;
        }
        JdDestinationResponse jdDestinationResponse = (JdDestinationResponse) obj;
        String otherUrl = jdDestinationResponse.url;
        if (!k_2.a(this.url, otherUrl)) {
            return false;
        }
        // notice is compared through k_2.a, which receives null whenever either side has no
        // notice.
        if (!k_2.a(this.notice, jdDestinationResponse.notice)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        int hashCode = this.url.hashCode() * 31;
        String notice = this.notice;
        // A null notice contributes 0, so the hash is then just url's hashCode times 31.
        return hashCode + (notice == null ? 0 : notice.hashCode());
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("JdDestinationResponse(url=");
        sb.append(this.url);
        sb.append(", notice=");
        return G_2.m(sb, this.notice, ")");
    }

    @c_2
    public static final class $serializer implements w_2 {
        public static final int $stable;
        public static final $serializer INSTANCE;
        private static final SerialDescriptor descriptor;

        @Override
        public final KSerializer[] childSerializers() {
            Z_2 stringSerializer = Z_2.a;
            // Slot 0 is Z_2.a for url; slot 1 passes the same Z_2.a through a.a_2.N.
            return new KSerializer[]{stringSerializer, a.a_2.N(stringSerializer)};
        }

        @Override
        public final SerialDescriptor getDescriptor() {
            return descriptor;
        }

        @Override
        public KSerializer[] typeParametersSerializers() {
            return M_2.b;
        }

        public final void serialize(Encoder encoder, JdDestinationResponse value) {
            k_2.e(encoder, "encoder");
            k_2.e(value, "value");
            SerialDescriptor serialDesc = descriptor;
            CompositeEncoder output = encoder.beginStructure(serialDesc);
            // A field holding its default value is written only when the format asks for defaults.
            boolean shouldEncodeElementDefault = output.shouldEncodeElementDefault(serialDesc, 0);
            String url = value.url;
            if (shouldEncodeElementDefault || !k_2.a(url, "")) {
                output.encodeStringElement(serialDesc, 0, url);
            }
            boolean shouldEncodeElementDefault2 = output.shouldEncodeElementDefault(serialDesc, 1);
            String notice = value.notice;
            // notice is skipped when null unless defaults are requested; in that case a null is
            // handed to encodeNullableSerializableElement, which writes it as a null element.
            if (shouldEncodeElementDefault2 || notice != null) {
                output.encodeNullableSerializableElement(serialDesc, 1, Z_2.a, notice);
            }
            output.endStructure(serialDesc);
        }

        @Override
        public void serialize(Encoder encoder, Object value) {
            serialize(encoder, (JdDestinationResponse) value);
        }

        private $serializer() {
        }

        static {
            $serializer instance = new $serializer();
            INSTANCE = instance;
            $stable = 8;
            // Two elements, url then notice, matching indices 0 and 1.
            O_2 pluginGeneratedSerialDescriptor = new O_2("com.pellezo.yijing.data.JdDestinationResponse", instance, 2);
            pluginGeneratedSerialDescriptor.m("url", true);
            pluginGeneratedSerialDescriptor.m("notice", true);
            descriptor = pluginGeneratedSerialDescriptor;
        }

        @Override
        public final JdDestinationResponse deserialize(Decoder decoder) {
            k_2.e(decoder, "decoder");
            SerialDescriptor serialDesc = descriptor;
            CompositeDecoder input = decoder.beginStructure(serialDesc);
            String url = null;
            String notice = null;
            boolean reading = true;
            // Starts at 0, so a field counts as present only after its element is read.
            int seenMask = 0;
            while (reading) {
                int decodeElementIndex = input.decodeElementIndex(serialDesc);
                if (decodeElementIndex == -1) {
                    reading = false;
                } else if (decodeElementIndex == 0) {
                    url = input.decodeStringElement(serialDesc, 0);
                    seenMask |= 1;
                } else {
                    if (decodeElementIndex != 1) {
                        // Indices other than -1, 0 and 1 throw a5.c_2.
                        throw new a5.c_2(decodeElementIndex);
                    }
                    // Decodes through the nullable path, so an explicit null sets bit 2 yet leaves
                    // notice null, giving the same object as input without notice.
                    notice = (String) input.decodeNullableSerializableElement(serialDesc, 1, Z_2.a, notice);
                    seenMask |= 2;
                }
            }
            input.endStructure(serialDesc);
            return new JdDestinationResponse(seenMask, url, notice);
        }
    }

    public static final class Companion {
        public final KSerializer serializer() {
            // Returns the single $serializer instance created in its static initializer.
            return $serializer.INSTANCE;
        }
    }
}
