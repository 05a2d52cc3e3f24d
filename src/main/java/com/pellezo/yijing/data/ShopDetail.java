/*
 * Pairs a required ShopProduct item with an optional merchant detail URL and converts the pair
 * with kotlinx.serialization. Decoding reads elements into locals, marks each seen one in a bit
 * mask, and passes both to the mask constructor. That constructor rejects input lacking "item"
 * with MissingFieldException and leaves the URL null when it is absent. Encoding always writes the
 * item through ShopProduct's own serializer, and writes the URL only when it is non-null or
 * x(serialDescriptor) is true.
 */
package com.pellezo.yijing.data;

import java.util.ArrayList;

import kotlin.jvm.internal.Intrinsics;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.MissingFieldException;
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
 * Both properties are final and set only by the mask constructor; construction either completes
 * with an item or throws.
 */
public final class ShopDetail {
    public static final Companion Companion = new Companion();
    /**
     * Never null on a built instance, because the constructor throws when bit 1 is clear.
     */
    public final ShopProduct item;
    /**
     * Null when the element was absent or held an explicit null.
     */
    public final String merchantDetailURL;

    // Each bit of seenFields marks a property present in the decoded input; "item" is required.
    public ShopDetail(int seenFields, ShopProduct item, String merchantDetailURL) {
        // Bit 1 stands for element 0, "item". Example: mask 1 builds a detail with a null URL,
        // mask 3 keeps both values, and mask 2 (URL only) falls through to the error path.
        if (1 == (seenFields & 1)) {
            this.item = item;
            if ((seenFields & 2) == 0) {
                this.merchantDetailURL = null;
            } else {
                this.merchantDetailURL = merchantDetailURL;
            }
            // Returning here skips the exception path below, which runs only when item was not
            // seen.
            return;
        }
        // Collect the names of the required properties that were not decoded.
        SerialDescriptor descriptor = $serializer.INSTANCE.getDescriptor();
        Intrinsics.checkNotNullParameter(descriptor, "descriptor");
        ArrayList<String> missingFields = new ArrayList<>();
        // Masks the inverted bits with 1, the set of required elements, so the result is 1 exactly
        // when item is missing and 0 otherwise.
        int missingBits = ~seenFields & 1;
        int index = 0;
        while (index < 32) {
            // Since item is the only required element, the list ends up as just "item" whenever
            // this path is reached.
            if ((missingBits & 1) != 0) {
                missingFields.add(descriptor.getElementName(index));
            }
            index++;
            missingBits = 0;
        }
        String serialName = descriptor.getSerialName();
        Intrinsics.checkNotNullParameter(serialName, "serialName");
        // One missing name selects the singular message, for example "Field 'item' is required for
        // type with serial name 'com.pellezo.yijing.data.ShopDetail', but it was missing".
        String message = missingFields.size() == 1
                ? "Field '" + missingFields.get(0) + "' is required for type with serial name '" + serialName
                + "', but it was missing"
                : "Fields " + missingFields + " are required for type with serial name '" + serialName + "', but they were missing";
        // Thrown from inside the constructor, so no ShopDetail without an item is ever returned.
        throw new MissingFieldException(missingFields, message, null);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ShopDetail)) {
            return false;
        }
        ShopDetail shopDetail = (ShopDetail) obj;
        // URL comparison treats two nulls as equal; item equality depends on ShopProduct.equals.
        if (Intrinsics.areEqual(this.item, shopDetail.item) && Intrinsics.areEqual(this.merchantDetailURL, shopDetail.merchantDetailURL)) {
            return true;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Calls item.hashCode() without a null check, relying on the constructor's guarantee that
        // item is set.
        int itemHash = this.item.hashCode() * 31;
        String merchantDetailURL = this.merchantDetailURL;
        // A null URL contributes 0, which keeps hashes consistent with equals for absent URLs.
        return itemHash + (merchantDetailURL == null ? 0 : merchantDetailURL.hashCode());
    }

    @Override
    public final String toString() {
        // The item part of the output comes from ShopProduct's own toString.
        return "ShopDetail(item=" + this.item + ", merchantDetailURL=" + this.merchantDetailURL + ")";
    }

    @c_2
    public static final class $serializer implements GeneratedSerializer<ShopDetail> {
        public static final $serializer INSTANCE;
        private static final SerialDescriptor descriptor;
        public static final int $stable = 8;

        static {
            $serializer serializer = new $serializer();
            INSTANCE = serializer;
            PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor = new PluginGeneratedSerialDescriptor("com.pellezo.yijing.data.ShopDetail", serializer, 2);
            // false marks item as required, which matches the constructor check on bit 1.
            pluginGeneratedSerialDescriptor.addElement("item", false);
            // true marks the URL as optional, which matches its null default.
            pluginGeneratedSerialDescriptor.addElement("merchantDetailURL", true);
            descriptor = pluginGeneratedSerialDescriptor;
        }

        private $serializer() {
        }

        @Override
        public final KSerializer<?>[] childSerializers() {
            // Order follows element indices. Item uses ShopProduct's serializer as non-null, and
            // the URL is wrapped as nullable.
            return new KSerializer[]{ShopProduct.$serializer.INSTANCE, BuiltinSerializersKt.getNullable(StringSerializer.INSTANCE)};
        }

        @Override
        public final ShopDetail deserialize(Decoder decoder) {
            Intrinsics.checkNotNullParameter(decoder, "decoder");
            SerialDescriptor serialDescriptor = getDescriptor();
            CompositeDecoder composite = decoder.beginStructure(serialDescriptor);
            boolean running = true;
            int seenFields = 0;
            String merchantDetailURL = null;
            ShopProduct item = null;
            while (running) {
                int index = composite.decodeElementIndex(serialDescriptor);
                if (index == -1) {
                    running = false;
                } else if (index == 0) {
                    // The nested object is read whole by ShopProduct's serializer, with any
                    // earlier value passed as the old value.
                    item = (ShopProduct) composite.decodeSerializableElement(serialDescriptor, 0, ShopProduct.$serializer.INSTANCE, item);
                    seenFields |= 1;
                } else if (index == 1) {
                    merchantDetailURL = (String) composite.decodeNullableSerializableElement(serialDescriptor, 1, StringSerializer.INSTANCE, merchantDetailURL);
                    seenFields |= 2;
                } else {
                    // An index other than 0 or 1 aborts with UnknownFieldException.
                    throw new UnknownFieldException(index);
                }
            }
            composite.endStructure(serialDescriptor);
            // If item never appeared, seenFields lacks bit 1 and this constructor call throws
            // MissingFieldException.
            return new ShopDetail(seenFields, item, merchantDetailURL);
        }

        @Override
        public final SerialDescriptor getDescriptor() {
            return descriptor;
        }

        @Override
        public final void serialize(Encoder encoder, ShopDetail shopDetail) {
            Intrinsics.checkNotNullParameter(encoder, "encoder");
            Intrinsics.checkNotNullParameter(shopDetail, "value");
            SerialDescriptor serialDescriptor = getDescriptor();
            CompositeEncoder composite = encoder.beginStructure(serialDescriptor);
            // Item is written every time, with no default check, because it is required and never
            // null.
            composite.encodeSerializableElement(serialDescriptor, 0, ShopProduct.$serializer.INSTANCE, shopDetail.item);
            // A null URL is written only when x(serialDescriptor) is true.
            if (composite.shouldEncodeElementDefault(serialDescriptor, 1) || shopDetail.merchantDetailURL != null) {
                composite.encodeNullableSerializableElement(serialDescriptor, 1, StringSerializer.INSTANCE, shopDetail.merchantDetailURL);
            }
            // Pairs with beginStructure so the format can close the object.
            composite.endStructure(serialDescriptor);
        }

        @Override
        public KSerializer<?>[] typeParametersSerializers() {
            // No type parameters, so the array is empty.
            return PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;
        }
    }

    public static final class Companion {
        /**
         * Always returns the single INSTANCE, the usual way to obtain this type's serializer.
         */
        public final KSerializer<ShopDetail> serializer() {
            return $serializer.INSTANCE;
        }
    }
}
