/*
 * Holds a product response, a nested ShopProduct plus four optional strings, and converts it with
 * kotlinx.serialization through the nested serializer singleton. The item element goes through
 * ShopProduct's own serializer, so decoding and encoding recurse into that type, while the strings
 * use the String serializer. Decoding records in a bit mask which of the five elements arrived,
 * and the constructor uses that mask to null out the rest. Encoding omits null elements unless the
 * format asks for defaults. The descriptor order item, url, mobileUrl, schemaUrl, notice fixes the
 * index and mask bit for each field.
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
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.PluginHelperInterfacesKt;
import kotlinx.serialization.internal.StringSerializer;

import uievents.IntEventWriter;

public final class PddProductResponse {
    public static final Companion Companion = new Companion();
    /**
     * Null when the input has no item element or sends it as null.
     */
    public final ShopProduct item;
    public final String url;
    public final String mobileUrl;
    public final String schemaUrl;
    public final String notice;

    // Bit n of seen is set when element n was present in the decoded input.
    public PddProductResponse(int seen, ShopProduct item, String url, String mobileUrl, String schemaUrl, String notice) {
        // Bits by element index: item 1, url 2, mobileUrl 4, schemaUrl 8, notice 0x10, so all five
        // present gives 0x1F. Example: seen = 0x06 keeps url and mobileUrl and sets item,
        // schemaUrl and notice to null.
        if ((seen & 1) == 0) {
            this.item = null;
        } else {
            this.item = item;
        }
        if ((seen & 2) == 0) {
            this.url = null;
        } else {
            this.url = url;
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
            this.notice = null;
        } else {
            this.notice = notice;
        }
    }

    /**
     * Null-aware comparison of all five fields in order; whether two items match depends on
     * ShopProduct.equals.
     */
    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof PddProductResponse)) {
            return false;
        }
        PddProductResponse response = (PddProductResponse) o;
        ShopProduct item = response.item;
        if (!Intrinsics.areEqual(this.item, item)) {
            return false;
        }
        if (!Intrinsics.areEqual(url, response.url)) {
            return false;
        }
        if (!Intrinsics.areEqual(mobileUrl, response.mobileUrl)) {
            return false;
        }
        if (!Intrinsics.areEqual(schemaUrl, response.schemaUrl)) {
            return false;
        }
        if (!Intrinsics.areEqual(notice, response.notice)) {
            return false;
        }
        return true;
    }

    /**
     * A 31-multiplier fold in declaration order with nulls as 0, consistent with equals; item adds
     * whatever ShopProduct.hashCode returns. Example: only notice = "a" set stays 0 through the
     * four multiplications and then adds 97 at the end, giving 97.
     */
    @Override
    public final int hashCode() {
        ShopProduct item = this.item;
        int hashItem = (item == null ? 0 : item.hashCode()) * 31;
        String url = this.url;
        int hashUrl = (hashItem + (url == null ? 0 : url.hashCode())) * 31;
        String mobileUrl = this.mobileUrl;
        int hashMobileUrl = (hashUrl + (mobileUrl == null ? 0 : mobileUrl.hashCode())) * 31;
        String schemaUrl = this.schemaUrl;
        int hashSchemaUrl = (hashMobileUrl + (schemaUrl == null ? 0 : schemaUrl.hashCode())) * 31;
        String notice = this.notice;
        return hashSchemaUrl + (notice != null ? notice.hashCode() : 0);
    }

    /**
     * The builder stops after ", notice="; notice and ")" are passed to
     * IntEventWriter.finishString, and its result is returned.
     */
    @Override
    public final String toString() {
        return IntEventWriter.finishString(new StringBuilder("PddProductResponse(item=").append(item).append(", url=").append(url)
                .append(", mobileUrl=").append(mobileUrl).append(", schemaUrl=").append(schemaUrl).append(", notice="), notice, ")");
    }

    /**
     * Stateless singleton. All five elements are marked optional, so any of them may be missing
     * from the input.
     */
    @SynthesizedDeclaration
    public static final class $serializer implements GeneratedSerializer {
        public static final $serializer INSTANCE = new $serializer();
        public static final int $stable;
        private static final SerialDescriptor descriptor;

        static {
            $stable = 8;
            PluginGeneratedSerialDescriptor serialDescriptor = new PluginGeneratedSerialDescriptor("com.pellezo.yijing.data.PddProductResponse", INSTANCE, 5);
            serialDescriptor.addElement("item", true);
            serialDescriptor.addElement("url", true);
            serialDescriptor.addElement("mobileUrl", true);
            serialDescriptor.addElement("schemaUrl", true);
            serialDescriptor.addElement("notice", true);
            descriptor = serialDescriptor;
        }

        /**
         * Dispatches on the element index with nested tests: -1 ends the loop, 0 through 4 decode
         * the matching field and OR in its bit, and anything else throws UnknownFieldException.
         * Each nullable decode gets the value read so far as its previous value, so a repeated
         * element replaces the earlier one.
         */
        @Override
        public final PddProductResponse deserialize(Decoder decoder) {
            Intrinsics.checkNotNullParameter(decoder, "decoder");
            SerialDescriptor descriptor = $serializer.descriptor;
            CompositeDecoder composite = decoder.beginStructure(descriptor);
            int seen = 0;
            ShopProduct product = null;
            String url = null;
            String mobileUrl = null;
            String schemaUrl = null;
            String notice = null;
            int running = 1;
            while (running != 0) {
                int index = composite.decodeElementIndex(descriptor);
                if (index != -1) {
                    if (index != 0) {
                        if (index != 1) {
                            if (index != 2) {
                                if (index != 3) {
                                    if (index != 4) {
                                        throw new UnknownFieldException(index);
                                    }
                                    notice = (String) composite.decodeNullableSerializableElement(descriptor, 4, StringSerializer.INSTANCE, notice);
                                    seen |= 0x10;
                                    continue;
                                }
                                schemaUrl = (String) composite.decodeNullableSerializableElement(descriptor, 3, StringSerializer.INSTANCE, schemaUrl);
                                seen |= 8;
                                continue;
                            }
                            mobileUrl = (String) composite.decodeNullableSerializableElement(descriptor, 2, StringSerializer.INSTANCE, mobileUrl);
                            seen |= 4;
                            continue;
                        }
                        url = (String) composite.decodeNullableSerializableElement(descriptor, 1, StringSerializer.INSTANCE, url);
                        seen |= 2;
                        continue;
                    }
                    // ShopProduct's serializer decodes the product as a nested structure. Bit 1 is
                    // set even when the decoded value is null, and the constructor then stores
                    // that same null.
                    product = (ShopProduct) composite.decodeNullableSerializableElement(descriptor, 0, ShopProduct.$serializer.INSTANCE, product);
                    seen |= 1;
                    continue;
                }
                running = 0;
            }
            // The structure is closed before the instance is built so the format finishes the
            // object.
            composite.endStructure(descriptor);
            return new PddProductResponse(seen, product, url, mobileUrl, schemaUrl, notice);
        }

        /**
         * Writes indices 0..4 in order, each when its value is non-null or when
         * shouldEncodeElementDefault asks for defaults at that index.
         */
        public final void serialize(Encoder encoder, PddProductResponse value) {
            Intrinsics.checkNotNullParameter(encoder, "encoder");
            Intrinsics.checkNotNullParameter(value, "value");
            SerialDescriptor descriptor = $serializer.descriptor;
            CompositeEncoder composite = encoder.beginStructure(descriptor);
            boolean writeItem = composite.shouldEncodeElementDefault(descriptor, 0);
            ShopProduct item = value.item;
            // A non-null item is written as a nested structure through ShopProduct's serializer,
            // so an exception raised there propagates out of this call.
            if (writeItem || item != null) {
                composite.encodeNullableSerializableElement(descriptor, 0, ShopProduct.$serializer.INSTANCE, item);
            }
            boolean writeUrl = composite.shouldEncodeElementDefault(descriptor, 1);
            String url = value.url;
            if (writeUrl || url != null) {
                composite.encodeNullableSerializableElement(descriptor, 1, StringSerializer.INSTANCE, url);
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
            boolean writeNotice = composite.shouldEncodeElementDefault(descriptor, 4);
            String notice = value.notice;
            if (writeNotice || notice != null) {
                composite.encodeNullableSerializableElement(descriptor, 4, StringSerializer.INSTANCE, notice);
            }
            composite.endStructure(descriptor);
        }

        /**
         * Untyped bridge; a value of another type fails the cast with ClassCastException.
         */
        @Override
        public void serialize(Encoder encoder, Object o) {
            serialize(encoder, (PddProductResponse) o);
        }

        private $serializer() {}

        /**
         * Nullable serializers in descriptor order: ShopProduct for item, then String for the four
         * text fields, matching the indices used above.
         */
        @Override
        public final KSerializer[] childSerializers() {
            KSerializer itemSerializer = BuiltinSerializersKt.getNullable(ShopProduct.$serializer.INSTANCE);
            StringSerializer strings = StringSerializer.INSTANCE;
            return new KSerializer[]{itemSerializer, BuiltinSerializersKt.getNullable(strings), BuiltinSerializersKt.getNullable(strings), BuiltinSerializersKt.getNullable(strings), BuiltinSerializersKt.getNullable(strings)};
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
     * serializer() returns the shared serializer instance.
     */
    public static final class Companion {
        public final KSerializer serializer() {
            return $serializer.INSTANCE;
        }
    }
}
