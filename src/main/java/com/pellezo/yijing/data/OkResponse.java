/*
 * Holds a success flag and an optional message, with a generated kotlinx.serialization serializer
 * that maps them to the keys ok (index 0) and message (index 1). deserialize gathers whichever
 * keys are present and tracks them in a bit mask, which it passes to the constructor. The
 * constructor falls back to false for ok and null for message when their keys are missing.
 * serialize writes ok only when it is true and message only when it is non-null, unless the
 * encoder is set to write defaults.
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
import kotlinx.serialization.internal.BooleanSerializer;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.PluginHelperInterfacesKt;
import kotlinx.serialization.internal.StringSerializer;

import s4.c_2;

public final class OkResponse {
    public static final Companion Companion = new Companion();
    public final String message;
    public final boolean ok;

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
                            "com.pellezo.yijing.data.OkResponse", $serializer, 2);
            // Both keys are optional, so an empty object decodes to ok false and message null.
            pluginGeneratedSerialDescriptor.addElement("ok", true);
            pluginGeneratedSerialDescriptor.addElement("message", true);
            descriptor = pluginGeneratedSerialDescriptor;
        }

        private $serializer() {
        }

        @Override
        public KSerializer[] childSerializers() {
            // ok is a primitive boolean, so its serializer is not nullable, while message's
            // serializer is.
            return new KSerializer[]{BooleanSerializer.INSTANCE, BuiltinSerializersKt.getNullable(StringSerializer.INSTANCE)};
        }

        @Override
        public OkResponse deserialize(Decoder decoder) {
            Intrinsics.checkNotNullParameter(decoder, "decoder");
            SerialDescriptor descriptor2 = getDescriptor();
            CompositeDecoder state = decoder.beginStructure(descriptor2);
            String message = null;
            boolean running = true;
            int i = 0;
            // ok starts false so that an absent key leaves the primitive at its default.
            boolean ok = false;
            while (running) {
                final int s = state.decodeElementIndex(descriptor2);
                if (s == -1) {
                    running = false;
                }
                else if (s == 0) {
                    ok = state.decodeBooleanElement(descriptor2, 0);
                    i |= 1;
                } else {
                    // Indices other than 0 and 1 abort decoding with UnknownFieldException.
                    if (s != 1) {
                        throw new kotlinx.serialization.UnknownFieldException(s);
                    }
                    message = (String) state.decodeNullableSerializableElement(descriptor2, 1, StringSerializer.INSTANCE, message);
                    i |= 2;
                }
            }
            state.endStructure(descriptor2);
            // The arguments come in the order mask, message, ok, which differs from the key order.
            // Swapping the last two would not compile, because their types differ.
            return new OkResponse(i, message, ok);
        }

        @Override
        public SerialDescriptor getDescriptor() {
            return descriptor;
        }

        /**
         * Writes the two elements in index order within one structure, and endStructure has to
         * follow the last of them.
         */
        public void serialize(Encoder encoder, OkResponse value) {
            Intrinsics.checkNotNullParameter(encoder, "encoder");
            Intrinsics.checkNotNullParameter(value, "value");
            SerialDescriptor descriptor2 = getDescriptor();
            CompositeEncoder state = encoder.beginStructure(descriptor2);
            // Fields are skipped while they hold their defaults (false, null).
            if (state.shouldEncodeElementDefault(descriptor2, 0) || value.ok) {
                state.encodeBooleanElement(descriptor2, 0, value.ok);
            }
            if (state.shouldEncodeElementDefault(descriptor2, 1) || value.message != null) {
                state.encodeNullableSerializableElement(descriptor2, 1, StringSerializer.INSTANCE, value.message);
            }
            state.endStructure(descriptor2);
        }

        /**
         * Type-erased bridge. Any argument that is not an OkResponse fails with ClassCastException
         * at the cast.
         */
        @Override
        public void serialize(Encoder encoder, Object o) {
            serialize(encoder, (OkResponse) o);
        }

        @Override
        public KSerializer[] typeParametersSerializers() {
            return PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;
        }
    }

    public static final class Companion {
        public final KSerializer serializer() {
            return OkResponse.$serializer.INSTANCE;
        }
    }

    // Each bit of the mask marks a field that was present; absent fields keep their defaults.
    public OkResponse(int i, String message, boolean ok) {
        // For example, input {"message":"x"} gives i = 2, so ok falls back to false and message
        // keeps "x".
        this.ok = (i & 1) == 0 ? false : ok;
        if ((i & 2) == 0) {
            this.message = null;
        } else {
            this.message = message;
        }
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof OkResponse)) {
            return false;
        }
        OkResponse okResponse = (OkResponse) obj;
        // ok is compared with == because it is primitive, and message goes through the null-safe
        // areEqual.
        return this.ok == okResponse.ok && Intrinsics.areEqual(this.message, okResponse.message);
    }

    @Override
    public int hashCode() {
        // Boolean.hashCode gives 1231 for true and 1237 for false. With message null, a false
        // response hashes to 1237 * 31 = 38347.
        int hashCode = Boolean.hashCode(this.ok) * 31;
        String str = this.message;
        return hashCode + (str == null ? 0 : str.hashCode());
    }

    @Override
    public String toString() {
        return "OkResponse(ok=" + this.ok + ", message=" + this.message + ")";
    }
}
