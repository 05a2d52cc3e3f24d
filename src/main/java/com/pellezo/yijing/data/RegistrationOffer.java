/*
 * Holds an offer identifier, a message and a paused flag, and maps them to and from a
 * kotlinx.serialization structure through the nested $serializer singleton that
 * Companion.serializer() returns. All three elements are optional. serialize writes an element
 * only when it differs from its default ("" or false) or the encoder asks for defaults.
 * deserialize records in a bit mask which elements appeared, and the mask constructor fills the
 * rest with those same defaults, so an omitted element reads back unchanged.
 */
package com.pellezo.yijing.data;

import effects.ComposerEffects;

import kotlin.jvm.internal.Intrinsics;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.UnknownFieldException;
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

import s4.c_2;

/**
 * Immutable holder set once by the mask constructor; offerId is hashed without a null check, so it
 * must not be null.
 */
public final class RegistrationOffer {
    public static final Companion Companion = new Companion();
    public final String message;
    public final String offerId;
    public final boolean paused;

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof RegistrationOffer)) {
            return false;
        }
        RegistrationOffer registrationOffer = (RegistrationOffer) other;
        // All three fields must match; the strings are compared null-safely and the flag by value.
        return Intrinsics.areEqual(this.offerId, registrationOffer.offerId) && Intrinsics.areEqual(this.message, registrationOffer.message) && this.paused == registrationOffer.paused;
    }

    @Override
    public final int hashCode() {
        // Boolean.hashCode yields 1231 for true and 1237 for false, so two offers differing only
        // in paused have hashes 6 apart.
        return Boolean.hashCode(this.paused) + ComposerEffects.combineHash(this.offerId.hashCode() * 31, 31, this.message);
    }

    @Override
    public final String toString() {
        return "RegistrationOffer(offerId=" + this.offerId + ", message=" + this.message + ", paused=" + this.paused + ")";
    }

    @c_2
    public static final class $serializer implements GeneratedSerializer {
        public static final int $stable = 8;
        public static final $serializer INSTANCE;
        private static final SerialDescriptor descriptor;

        private $serializer() {
        }

        static {
            $serializer serializer = new $serializer();
            INSTANCE = serializer;
            // Three elements, each flagged optional, so a missing key falls back to its default
            // instead of failing.
            PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor = new PluginGeneratedSerialDescriptor("com.pellezo.yijing.data.RegistrationOffer", serializer, 3);
            pluginGeneratedSerialDescriptor.addElement("offerId", true);
            pluginGeneratedSerialDescriptor.addElement("message", true);
            pluginGeneratedSerialDescriptor.addElement("paused", true);
            descriptor = pluginGeneratedSerialDescriptor;
        }

        @Override // kotlinx.serialization.internal.GeneratedSerializer
        public final KSerializer[] childSerializers() {
            // The order must match the element indexes 0 to 2.
            return new KSerializer[]{StringSerializer.INSTANCE, StringSerializer.INSTANCE, BooleanSerializer.INSTANCE};
        }

        @Override // kotlinx.serialization.KSerializer, kotlinx.serialization.SerializationStrategy, kotlinx.serialization.DeserializationStrategy
        public final SerialDescriptor getDescriptor() {
            return descriptor;
        }

        @Override // kotlinx.serialization.internal.GeneratedSerializer
        public KSerializer[] typeParametersSerializers() {
            return PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;
        }

        public final void serialize(Encoder encoder, RegistrationOffer value) {
            Intrinsics.checkNotNullParameter(encoder, "encoder");
            Intrinsics.checkNotNullParameter(value, "value");
            SerialDescriptor serialDescriptor = descriptor;
            CompositeEncoder compositeEncoderBeginStructure = encoder.beginStructure(serialDescriptor);
            // With defaults not requested, an offerId equal to "" is left out, and reading it back
            // leaves bit 1 clear, so the constructor restores "".
            if (compositeEncoderBeginStructure.shouldEncodeElementDefault(serialDescriptor, 0) || !Intrinsics.areEqual(value.offerId, "")) {
                compositeEncoderBeginStructure.encodeStringElement(serialDescriptor, 0, value.offerId);
            }
            if (compositeEncoderBeginStructure.shouldEncodeElementDefault(serialDescriptor, 1) || !Intrinsics.areEqual(value.message, "")) {
                compositeEncoderBeginStructure.encodeStringElement(serialDescriptor, 1, value.message);
            }
            // paused is written only when true unless defaults are requested; a false flag is
            // omitted and comes back as false because bit 4 stays clear.
            if (compositeEncoderBeginStructure.shouldEncodeElementDefault(serialDescriptor, 2) || value.paused) {
                compositeEncoderBeginStructure.encodeBooleanElement(serialDescriptor, 2, value.paused);
            }
            compositeEncoderBeginStructure.endStructure(serialDescriptor);
        }

        @Override // kotlinx.serialization.SerializationStrategy
        public void serialize(Encoder encoder, Object value) {
            serialize(encoder, (RegistrationOffer) value);
        }

        @Override // kotlinx.serialization.DeserializationStrategy
        public final RegistrationOffer deserialize(Decoder decoder) {
            Intrinsics.checkNotNullParameter(decoder, "decoder");
            SerialDescriptor serialDescriptor = descriptor;
            CompositeDecoder compositeDecoderBeginStructure = decoder.beginStructure(serialDescriptor);
            String offerId = null;
            int mask = 0;
            boolean paused = false;
            String message = null;
            boolean decoding = true;
            while (decoding) {
                int index = compositeDecoderBeginStructure.decodeElementIndex(serialDescriptor);
                // -1 is CompositeDecoder.DECODE_DONE; a repeated key overwrites its local and sets
                // the same bit again.
                if (index == -1) {
                    decoding = false;
                } else if (index == 0) {
                    offerId = compositeDecoderBeginStructure.decodeStringElement(serialDescriptor, 0);
                    mask |= 1;
                } else if (index == 1) {
                    message = compositeDecoderBeginStructure.decodeStringElement(serialDescriptor, 1);
                    mask |= 2;
                } else {
                    // An index outside 0 to 2 cannot come from this descriptor and aborts decoding
                    // with UnknownFieldException.
                    if (index != 2) {
                        throw new UnknownFieldException(index);
                    }
                    paused = compositeDecoderBeginStructure.decodeBooleanElement(serialDescriptor, 2);
                    mask |= 4;
                }
            }
            compositeDecoderBeginStructure.endStructure(serialDescriptor);
            // The mask sits third in the parameter list, after both strings. Example: input
            // {"paused":true} gives mask 4, so offerId and message become "" and paused stays
            // true.
            return new RegistrationOffer(offerId, message, mask, paused);
        }
    }

    public static final class Companion {
        public final KSerializer serializer() {
            return $serializer.INSTANCE;
        }
    }

    // Fields whose bit is not set in mask take their default values.
    public RegistrationOffer(String offerId, String message, int mask, boolean paused) {
        // Bit 1 stands for element 0; when it is clear, the offerId argument is ignored and
        // offerId becomes "".
        if ((mask & 1) == 0) {
            this.offerId = "";
        } else {
            this.offerId = offerId;
        }
        if ((mask & 2) == 0) {
            this.message = "";
        } else {
            this.message = message;
        }
        if ((mask & 4) == 0) {
            this.paused = false;
        } else {
            this.paused = paused;
        }
    }
}
