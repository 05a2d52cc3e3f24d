/*
 * Holds the five string fields of a red packet open reply and maps them to and from a
 * kotlinx.serialization structure. The nested $serializer singleton, returned by
 * Companion.serializer(), describes five optional elements in index order: url, shortUrl,
 * schemaUrl, taoword, notice. serialize writes an element only when it differs from its default or
 * the encoder asks for defaults. deserialize reads elements in whatever order the decoder yields
 * them, marks each one seen in a bit mask, and passes that mask to the mask constructor, which
 * fills every unseen field with its default. The default tests in serialize and the defaults in
 * the constructor must match, or a round trip would change values.
 */
package com.pellezo.yijing.data;

import kotlin.jvm.internal.Intrinsics;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.UnknownFieldException;
import kotlinx.serialization.builtins.BuiltinSerializersKt;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.PluginHelperInterfacesKt;
import kotlinx.serialization.internal.StringSerializer;

import s4.c_2;

/**
 * Immutable holder whose fields are set once by the mask constructor. url defaults to "" and is
 * hashed without a null check, so it must not be null; the other four default to null and are
 * null-checked wherever they are used.
 */
public final class RedPacketOpenResponse {
    public static final Companion Companion = new Companion();
    public final String notice;
    public final String schemaUrl;
    public final String shortUrl;
    public final String taoword;
    public final String url;

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof RedPacketOpenResponse)) {
            return false;
        }
        RedPacketOpenResponse redPacketOpenResponse = (RedPacketOpenResponse) other;
        // Intrinsics.areEqual is null-safe, so two null fields count as equal, and every one of
        // the five fields must match.
        return Intrinsics.areEqual(this.url, redPacketOpenResponse.url) && Intrinsics.areEqual(this.shortUrl, redPacketOpenResponse.shortUrl) && Intrinsics.areEqual(this.schemaUrl, redPacketOpenResponse.schemaUrl) && Intrinsics.areEqual(this.taoword, redPacketOpenResponse.taoword) && Intrinsics.areEqual(this.notice, redPacketOpenResponse.notice);
    }

    @Override
    public final int hashCode() {
        // The hash folds the fields in declaration order with factor 31: ((((h(url)*31 +
        // h(shortUrl))*31 + h(schemaUrl))*31 + h(taoword))*31 + h(notice)), where a null field
        // adds 0, keeping it consistent with equals.
        int result = this.url.hashCode() * 31;
        String shortUrlValue = this.shortUrl;
        int result2 = (result + (shortUrlValue == null ? 0 : shortUrlValue.hashCode())) * 31;
        String schemaUrlValue = this.schemaUrl;
        int result3 = (result2 + (schemaUrlValue == null ? 0 : schemaUrlValue.hashCode())) * 31;
        String taowordValue = this.taoword;
        int result4 = (result3 + (taowordValue == null ? 0 : taowordValue.hashCode())) * 31;
        String noticeValue = this.notice;
        return result4 + (noticeValue != null ? noticeValue.hashCode() : 0);
    }

    @Override
    public final String toString() {
        // Null fields print as the text "null", so the output cannot tell a null field from one
        // holding that word.
        return "RedPacketOpenResponse(url=" + this.url + ", shortUrl=" + this.shortUrl + ", schemaUrl=" + this.schemaUrl + ", taoword=" + this.taoword + ", notice=" + this.notice + ")";
    }

    @c_2
    public static final class $serializer implements GeneratedSerializer {
        public static final int $stable = 8;
        /**
         * One shared serializer per class; the static block below builds it and its descriptor
         * once, when the class is first loaded.
         */
        public static final $serializer INSTANCE;
        private static final SerialDescriptor descriptor;

        private $serializer() {
        }

        static {
            $serializer serializer = new $serializer();
            INSTANCE = serializer;
            // The descriptor carries the fully qualified class name and five elements, and the
            // true flag marks each element optional, so a missing key is not an error and that
            // field falls back to its default.
            PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor = new PluginGeneratedSerialDescriptor("com.pellezo.yijing.data.RedPacketOpenResponse", serializer, 5);
            pluginGeneratedSerialDescriptor.addElement("url", true);
            pluginGeneratedSerialDescriptor.addElement("shortUrl", true);
            pluginGeneratedSerialDescriptor.addElement("schemaUrl", true);
            pluginGeneratedSerialDescriptor.addElement("taoword", true);
            pluginGeneratedSerialDescriptor.addElement("notice", true);
            descriptor = pluginGeneratedSerialDescriptor;
        }

        @Override // kotlinx.serialization.internal.GeneratedSerializer
        public final KSerializer[] childSerializers() {
            StringSerializer stringSerializer = StringSerializer.INSTANCE;
            // The order here must match the element indexes 0 to 4; url uses the plain string
            // serializer because it cannot be null, and the other four use nullable wrappers.
            return new KSerializer[]{stringSerializer, BuiltinSerializersKt.getNullable(stringSerializer), BuiltinSerializersKt.getNullable(stringSerializer), BuiltinSerializersKt.getNullable(stringSerializer), BuiltinSerializersKt.getNullable(stringSerializer)};
        }

        @Override // kotlinx.serialization.KSerializer, kotlinx.serialization.SerializationStrategy, kotlinx.serialization.DeserializationStrategy
        public final SerialDescriptor getDescriptor() {
            return descriptor;
        }

        @Override // kotlinx.serialization.internal.GeneratedSerializer
        public KSerializer[] typeParametersSerializers() {
            // The class has no type parameters, so the shared empty array is returned.
            return PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;
        }

        public final void serialize(Encoder encoder, RedPacketOpenResponse value) {
            Intrinsics.checkNotNullParameter(encoder, "encoder");
            Intrinsics.checkNotNullParameter(value, "value");
            SerialDescriptor serialDescriptor = descriptor;
            CompositeEncoder compositeEncoderBeginStructure = encoder.beginStructure(serialDescriptor);
            // With defaults not requested, a url equal to "" is left out entirely; on reading, its
            // mask bit stays clear and the constructor restores "" again, so the value survives
            // the round trip.
            if (compositeEncoderBeginStructure.shouldEncodeElementDefault(serialDescriptor, 0) || !Intrinsics.areEqual(value.url, "")) {
                compositeEncoderBeginStructure.encodeStringElement(serialDescriptor, 0, value.url);
            }
            // A null nullable field is skipped unless defaults are requested, in which case an
            // explicit null is written through the nullable element call.
            if (compositeEncoderBeginStructure.shouldEncodeElementDefault(serialDescriptor, 1) || value.shortUrl != null) {
                compositeEncoderBeginStructure.encodeNullableSerializableElement(serialDescriptor, 1, StringSerializer.INSTANCE, value.shortUrl);
            }
            if (compositeEncoderBeginStructure.shouldEncodeElementDefault(serialDescriptor, 2) || value.schemaUrl != null) {
                compositeEncoderBeginStructure.encodeNullableSerializableElement(serialDescriptor, 2, StringSerializer.INSTANCE, value.schemaUrl);
            }
            if (compositeEncoderBeginStructure.shouldEncodeElementDefault(serialDescriptor, 3) || value.taoword != null) {
                compositeEncoderBeginStructure.encodeNullableSerializableElement(serialDescriptor, 3, StringSerializer.INSTANCE, value.taoword);
            }
            if (compositeEncoderBeginStructure.shouldEncodeElementDefault(serialDescriptor, 4) || value.notice != null) {
                compositeEncoderBeginStructure.encodeNullableSerializableElement(serialDescriptor, 4, StringSerializer.INSTANCE, value.notice);
            }
            // endStructure closes the object and must follow the last element written through this
            // composite encoder.
            compositeEncoderBeginStructure.endStructure(serialDescriptor);
        }

        @Override // kotlinx.serialization.SerializationStrategy
        public void serialize(Encoder encoder, Object value) {
            serialize(encoder, (RedPacketOpenResponse) value);
        }

        @Override // kotlinx.serialization.DeserializationStrategy
        public final RedPacketOpenResponse deserialize(Decoder decoder) {
            Intrinsics.checkNotNullParameter(decoder, "decoder");
            SerialDescriptor serialDescriptor = descriptor;
            CompositeDecoder compositeDecoderBeginStructure = decoder.beginStructure(serialDescriptor);
            // Each local stays null until its element is read, and the mask records which were
            // read, with bit 1 << index for each element.
            String url = null;
            boolean decoding = true;
            int mask = 0;
            String shortUrl = null;
            String schemaUrl = null;
            String taoword = null;
            String notice = null;
            while (decoding) {
                int index = compositeDecoderBeginStructure.decodeElementIndex(serialDescriptor);
                // -1 is CompositeDecoder.DECODE_DONE, meaning no elements remain and the loop
                // ends.
                if (index == -1) {
                    decoding = false;
                } else if (index == 0) {
                    url = compositeDecoderBeginStructure.decodeStringElement(serialDescriptor, 0);
                    mask |= 1;
                } else if (index == 1) {
                    // The earlier value is passed as the old value, and a repeated key simply
                    // overwrites the local and sets the same bit again.
                    shortUrl = (String) compositeDecoderBeginStructure.decodeNullableSerializableElement(serialDescriptor, 1, StringSerializer.INSTANCE, shortUrl);
                    mask |= 2;
                } else if (index == 2) {
                    schemaUrl = (String) compositeDecoderBeginStructure.decodeNullableSerializableElement(serialDescriptor, 2, StringSerializer.INSTANCE, schemaUrl);
                    mask |= 4;
                } else if (index == 3) {
                    taoword = (String) compositeDecoderBeginStructure.decodeNullableSerializableElement(serialDescriptor, 3, StringSerializer.INSTANCE, taoword);
                    mask |= 8;
                } else {
                    // Any index outside 0 to 4 cannot belong to this descriptor and aborts
                    // decoding with UnknownFieldException.
                    if (index != 4) {
                        throw new UnknownFieldException(index);
                    }
                    notice = (String) compositeDecoderBeginStructure.decodeNullableSerializableElement(serialDescriptor, 4, StringSerializer.INSTANCE, notice);
                    mask |= 16;
                }
            }
            compositeDecoderBeginStructure.endStructure(serialDescriptor);
            // Example: input with only url and notice gives mask 1 | 16 = 17, so the constructor
            // keeps those two and sets shortUrl, schemaUrl and taoword to null.
            return new RedPacketOpenResponse(url, shortUrl, mask, schemaUrl, taoword, notice);
        }
    }

    public static final class Companion {
        /**
         * Returns the same singleton on every call.
         */
        public final KSerializer serializer() {
            return $serializer.INSTANCE;
        }
    }

    // Fields whose bit is not set in mask take their default values.
    public RedPacketOpenResponse(String url, String shortUrl, int mask, String schemaUrl, String taoword, String notice) {
        // Bit 1 stands for element 0; when it is clear, the url argument is ignored even if
        // non-null and url becomes "".
        if ((mask & 1) == 0) {
            this.url = "";
        } else {
            this.url = url;
        }
        if ((mask & 2) == 0) {
            this.shortUrl = null;
        } else {
            this.shortUrl = shortUrl;
        }
        if ((mask & 4) == 0) {
            this.schemaUrl = null;
        } else {
            this.schemaUrl = schemaUrl;
        }
        if ((mask & 8) == 0) {
            this.taoword = null;
        } else {
            this.taoword = taoword;
        }
        if ((mask & 16) == 0) {
            this.notice = null;
        } else {
            this.notice = notice;
        }
    }
}
