/*
 * Carries the six optional values of a destination response, five strings and a nullable Boolean,
 * and converts them with kotlinx.serialization through the nested serializer singleton. Decoding
 * walks the elements the input provides, sets one bit per element in a mask, and passes the mask
 * with the values to the constructor. The constructor stores null for every element whose bit is
 * clear. Encoding leaves out null elements unless the format asks for defaults, and a missing
 * element decodes back to null, so absent and explicit null look the same after a round trip. The
 * descriptor order url, shortUrl, mobileUrl, schemaUrl, rebateTracked, notice fixes the index and
 * bit each field uses.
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

import uievents.IntEventWriter;

public final class PddDestinationResponse {
    public static final Companion Companion = new Companion();
    public final String url;
    public final String shortUrl;
    public final String mobileUrl;
    public final String schemaUrl;
    /**
     * A nullable Boolean, so it has three states: null when missing, or true or false when sent.
     * False is not the default, so the serializer writes it out.
     */
    public final Boolean rebateTracked;
    public final String notice;

    // Bit n of seen is set when element n was present in the decoded input.
    public PddDestinationResponse(int seen, String url, String shortUrl, String mobileUrl, String schemaUrl, Boolean rebateTracked, String notice) {
        // Bit values follow the element index: url 1, shortUrl 2, mobileUrl 4, schemaUrl 8,
        // rebateTracked 0x10, notice 0x20. Example: seen = 0x11 keeps url and rebateTracked and
        // stores null in the other four fields, even if values were passed for them.
        if ((seen & 1) == 0) {
            this.url = null;
        } else {
            this.url = url;
        }
        if ((seen & 2) == 0) {
            this.shortUrl = null;
        } else {
            this.shortUrl = shortUrl;
        }
        if ((seen & 4) == 0) {
            this.mobileUrl = null;
        } else {
            this.mobileUrl = mobileUrl;
        }
        if ((seen & 8) == 0) {
            this.schemaUrl = null;
        } else {
            this.schemaUrl = schemaUrl;
        }
        if ((seen & 0x10) == 0) {
            this.rebateTracked = null;
        } else {
            this.rebateTracked = rebateTracked;
        }
        if ((seen & 0x20) == 0) {
            this.notice = null;
        } else {
            this.notice = notice;
        }
    }

    /**
     * Null-aware comparison of each field in descriptor order; the first mismatch returns false.
     */
    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof PddDestinationResponse)) {
            return false;
        }
        PddDestinationResponse response = (PddDestinationResponse) o;
        String url = response.url;
        if (!Intrinsics.areEqual(this.url, url)) {
            return false;
        }
        if (!Intrinsics.areEqual(shortUrl, response.shortUrl)) {
            return false;
        }
        if (!Intrinsics.areEqual(mobileUrl, response.mobileUrl)) {
            return false;
        }
        if (!Intrinsics.areEqual(schemaUrl, response.schemaUrl)) {
            return false;
        }
        if (!Intrinsics.areEqual(rebateTracked, response.rebateTracked)) {
            return false;
        }
        if (!Intrinsics.areEqual(notice, response.notice)) {
            return false;
        }
        return true;
    }

    /**
     * A 31-multiplier fold over the six fields in declaration order, each null adding 0, which
     * keeps it consistent with equals; int overflow simply wraps. Example: only shortUrl = "a" set
     * gives 97 * 31^4 = 89581537, because three more multiplications follow shortUrl and notice
     * adds 0.
     */
    @Override
    public final int hashCode() {
        String url = this.url;
        int hashUrl = (url == null ? 0 : url.hashCode()) * 31;
        String shortUrl = this.shortUrl;
        int hashShortUrl = (hashUrl + (shortUrl == null ? 0 : shortUrl.hashCode())) * 31;
        String mobileUrl = this.mobileUrl;
        int hashMobileUrl = (hashShortUrl + (mobileUrl == null ? 0 : mobileUrl.hashCode())) * 31;
        String schemaUrl = this.schemaUrl;
        int hashSchemaUrl = (hashMobileUrl + (schemaUrl == null ? 0 : schemaUrl.hashCode())) * 31;
        Boolean rebateTracked = this.rebateTracked;
        int hashRebateTracked = (hashSchemaUrl + (rebateTracked == null ? 0 : rebateTracked.hashCode())) * 31;
        String notice = this.notice;
        return hashRebateTracked + (notice != null ? notice.hashCode() : 0);
    }

    /**
     * The builder stops after ", notice="; the notice value and the closing ")" are handed to
     * IntEventWriter.finishString, and its result is returned.
     */
    @Override
    public final String toString() {
        return IntEventWriter.finishString(new StringBuilder("PddDestinationResponse(url=").append(url).append(", shortUrl=").append(shortUrl)
                .append(", mobileUrl=").append(mobileUrl).append(", schemaUrl=").append(schemaUrl).append(", rebateTracked=").append(rebateTracked)
                .append(", notice="), notice, ")");
    }

    /**
     * Stateless singleton. All six descriptor elements are marked optional, which lets an input
     * omit any of them.
     */
    @SynthesizedDeclaration
    public static final class $serializer implements GeneratedSerializer {
        public static final $serializer INSTANCE = new $serializer();
        public static final int $stable;
        private static final SerialDescriptor descriptor;

        static {
            $stable = 8;
            PluginGeneratedSerialDescriptor serialDescriptor = new PluginGeneratedSerialDescriptor("com.pellezo.yijing.data.PddDestinationResponse", INSTANCE, 6);
            serialDescriptor.addElement("url", true);
            serialDescriptor.addElement("shortUrl", true);
            serialDescriptor.addElement("mobileUrl", true);
            serialDescriptor.addElement("schemaUrl", true);
            serialDescriptor.addElement("rebateTracked", true);
            serialDescriptor.addElement("notice", true);
            descriptor = serialDescriptor;
        }

        /**
         * Loops until decodeElementIndex returns -1. Each known index decodes a nullable element
         * with the matching serializer, passes the value read so far as the previous value, and
         * ORs its bit into seen. Indices outside 0..5 throw UnknownFieldException. Locals start at
         * null, so a field the input never names stays null.
         */
        @Override
        public final PddDestinationResponse deserialize(Decoder decoder) {
            Intrinsics.checkNotNullParameter(decoder, "decoder");
            SerialDescriptor descriptor = $serializer.descriptor;
            CompositeDecoder composite = decoder.beginStructure(descriptor);
            int seen = 0;
            String url = null;
            String shortUrl = null;
            String mobileUrl = null;
            String schemaUrl = null;
            Boolean rebateTracked = null;
            String notice = null;
            int running = 1;
            while (running != 0) {
                int index = composite.decodeElementIndex(descriptor);
                switch (index) {
                    case -1:
                        running = 0;
                        continue;
                    case 0:
                        url = (String) composite.decodeNullableSerializableElement(descriptor, 0, StringSerializer.INSTANCE, url);
                        seen |= 1;
                        continue;
                    case 1:
                        shortUrl = (String) composite.decodeNullableSerializableElement(descriptor, 1, StringSerializer.INSTANCE, shortUrl);
                        seen |= 2;
                        continue;
                    case 2:
                        mobileUrl = (String) composite.decodeNullableSerializableElement(descriptor, 2, StringSerializer.INSTANCE, mobileUrl);
                        seen |= 4;
                        continue;
                    case 3:
                        schemaUrl = (String) composite.decodeNullableSerializableElement(descriptor, 3, StringSerializer.INSTANCE, schemaUrl);
                        seen |= 8;
                        continue;
                    case 4:
                        // rebateTracked uses the Boolean serializer, so an explicit false stays
                        // Boolean.FALSE rather than becoming null.
                        rebateTracked = (Boolean) composite.decodeNullableSerializableElement(descriptor, 4, BooleanSerializer.INSTANCE, rebateTracked);
                        seen |= 0x10;
                        continue;
                    case 5:
                        notice = (String) composite.decodeNullableSerializableElement(descriptor, 5, StringSerializer.INSTANCE, notice);
                        seen |= 0x20;
                        continue;
                    default:
                        throw new UnknownFieldException(index);
                }
            }
            // The structure is closed before construction so the format finishes consuming the
            // object.
            composite.endStructure(descriptor);
            return new PddDestinationResponse(seen, url, shortUrl, mobileUrl, schemaUrl, rebateTracked, notice);
        }

        /**
         * Writes indices 0..5 in order; each element is written when its value is non-null or when
         * shouldEncodeElementDefault returns true for that index. With defaults off, a response
         * holding only url and rebateTracked = false emits exactly those two elements.
         */
        public final void serialize(Encoder encoder, PddDestinationResponse value) {
            Intrinsics.checkNotNullParameter(encoder, "encoder");
            Intrinsics.checkNotNullParameter(value, "value");
            SerialDescriptor descriptor = $serializer.descriptor;
            CompositeEncoder composite = encoder.beginStructure(descriptor);
            boolean writeUrl = composite.shouldEncodeElementDefault(descriptor, 0);
            String url = value.url;
            if (writeUrl || url != null) {
                composite.encodeNullableSerializableElement(descriptor, 0, StringSerializer.INSTANCE, url);
            }
            boolean writeShortUrl = composite.shouldEncodeElementDefault(descriptor, 1);
            String shortUrl = value.shortUrl;
            if (writeShortUrl || shortUrl != null) {
                composite.encodeNullableSerializableElement(descriptor, 1, StringSerializer.INSTANCE, shortUrl);
            }
            boolean writeMobileUrl = composite.shouldEncodeElementDefault(descriptor, 2);
            String mobileUrl = value.mobileUrl;
            if (writeMobileUrl || mobileUrl != null) {
                composite.encodeNullableSerializableElement(descriptor, 2, StringSerializer.INSTANCE, mobileUrl);
            }
            boolean writeSchemaUrl = composite.shouldEncodeElementDefault(descriptor, 3);
            String schemaUrl = value.schemaUrl;
            if (writeSchemaUrl || schemaUrl != null) {
                composite.encodeNullableSerializableElement(descriptor, 3, StringSerializer.INSTANCE, schemaUrl);
            }
            boolean writeRebateTracked = composite.shouldEncodeElementDefault(descriptor, 4);
            Boolean rebateTracked = value.rebateTracked;
            if (writeRebateTracked || rebateTracked != null) {
                composite.encodeNullableSerializableElement(descriptor, 4, BooleanSerializer.INSTANCE, rebateTracked);
            }
            boolean writeNotice = composite.shouldEncodeElementDefault(descriptor, 5);
            String notice = value.notice;
            if (writeNotice || notice != null) {
                composite.encodeNullableSerializableElement(descriptor, 5, StringSerializer.INSTANCE, notice);
            }
            composite.endStructure(descriptor);
        }

        /**
         * Untyped bridge for the interface; any other type fails the cast with ClassCastException.
         */
        @Override
        public void serialize(Encoder encoder, Object o) {
            serialize(encoder, (PddDestinationResponse) o);
        }

        private $serializer() {}

        /**
         * Six nullable serializers in descriptor order, Boolean at index 4 and String elsewhere.
         * This order must match the indices used in deserialize and serialize.
         */
        @Override
        public final KSerializer[] childSerializers() {
            StringSerializer strings = StringSerializer.INSTANCE;
            return new KSerializer[]{BuiltinSerializersKt.getNullable(strings), BuiltinSerializersKt.getNullable(strings), BuiltinSerializersKt.getNullable(strings), BuiltinSerializersKt.getNullable(strings), BuiltinSerializersKt.getNullable(BooleanSerializer.INSTANCE), BuiltinSerializersKt.getNullable(strings)};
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
     * serializer() hands out the shared serializer instance.
     */
    public static final class Companion {
        public final KSerializer serializer() {
            return $serializer.INSTANCE;
        }
    }
}
