/*
 * Holds one shop listing in the form it is serialized and derives display strings from it. The
 * nested serializer reads elements in whatever order the decoder yields them. It sets one bit in a
 * mask for each element it sees and passes the mask to the constructor, which gives every unseen
 * field its default. serialize mirrors this by leaving out fields that equal those same defaults.
 * The static serializers array, filled by ShopProduct's static initializer, supplies the list
 * serializers that childSerializers, deserialize and serialize all index into. The display getters
 * prefer the cent amounts in pricing and fall back to the plain string fields.
 */
package com.pellezo.yijing.data;

import units.TextUnits;

import jvm.Intrinsics;

import strings.StringUtils;

import util.IntEventWriter;

import app.scan.ScanHelpers;

import serializers.GeneratedSerializer;
import serializers.GeneratedSerializers;
import serializers.ListSerializer;
import serializers.PluginGeneratedSerialDescriptor;
import serializers.StringSerializer;

import json.JsonHelpers;
import json.JsonElementSerializer;

import kotlinx.serialization.encoding.CompositeEncoder;

import java.util.List;
import java.util.Locale;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.json.JsonElement;
import kotlinx.serialization.json.JsonPrimitive;

import effects.ComposerEffects;

import collections.EmptyList;

import kotlinx.serialization.encoding.CompositeDecoder;

import errors.UnknownFieldException;

/**
 * Every field is final and is assigned exactly once, in the mask constructor, so an instance never
 * changes after decoding.
 */
public final class ShopProduct {
    /**
     * Gives access to the singleton serializer through serializer().
     */
    public static final Companion Companion = new Companion();
    /**
     * Indexed by element position. Only positions 3, 10 and 11 hold list serializers; the others
     * are null because those elements are read and written with direct calls such as
     * decodeStringElement.
     */
    public static final KSerializer[] serializers;

    public final String id;
    public final List<String> images;
    /**
     * The default used when the key is absent is the same literal that serialize compares against.
     * getPlatformName maps this value to a label without regard to case.
     */
    public final String platform;
    /**
     * Optional amounts in cents. When they are present and pass the checks in the getters, they
     * take precedence over price and originalPrice.
     */
    public final ProductPricing pricing;
    public final String shop;
    public final String title;
    public final String cover;
    /**
     * Kept as an untyped JSON element. getCouponPrice uses it only when it is a primitive, and any
     * other shape gives null.
     */
    public final JsonElement coupon;
    /**
     * Text fallback that getDisplayOriginalPrice uses when pricing has no positive originalCents.
     */
    public final String originalPrice;
    /**
     * Text fallback that getDisplayPrice uses when pricing is absent, unconfirmed or has no
     * non-negative paymentCents.
     */
    public final String price;
    /**
     * Null rather than empty when absent, unlike images, so callers must check for null.
     */
    public final List<ShopCouponOffer> couponOffers;
    public final List<String> detailImages;

    // Each bit of i marks a field that was present when decoding; absent fields take their defaults.
    public ShopProduct(int i, String id, String title, String cover, List images, String price, String originalPrice, JsonElement coupon, String shop, String platform, ProductPricing pricing, List detailImages, List couponOffers) {
        // Example: a mask of 9 (bits 1 and 8) keeps the passed id and images and resets the other
        // ten fields to their defaults, whatever values were passed for them.
        if ((i & 1) == 0) {
            this.id = "";
        } else {
            this.id = id;
        }
        if ((i & 2) == 0) {
            this.title = "";
        } else {
            this.title = title;
        }
        if ((i & 4) == 0) {
            this.cover = "";
        } else {
            this.cover = cover;
        }
        if ((i & 8) == 0) {
            this.images = EmptyList.INSTANCE;
        } else {
            this.images = images;
        }
        if ((i & 16) == 0) {
            this.price = null;
        } else {
            this.price = price;
        }
        if ((i & 32) == 0) {
            this.originalPrice = null;
        } else {
            this.originalPrice = originalPrice;
        }
        if ((i & 64) == 0) {
            this.coupon = null;
        } else {
            this.coupon = coupon;
        }
        if ((i & 128) == 0) {
            this.shop = "";
        } else {
            this.shop = shop;
        }
        if ((i & 256) == 0) {
            // This literal must stay identical to the one checked in serialize. Otherwise a value
            // equal to one default is left out on write and replaced by the other default on read.
            this.platform = "taobao";
        } else {
            this.platform = platform;
        }
        if ((i & 512) == 0) {
            this.pricing = null;
        } else {
            this.pricing = pricing;
        }
        if ((i & 1024) == 0) {
            this.detailImages = null;
        } else {
            this.detailImages = detailImages;
        }
        if ((i & 2048) == 0) {
            this.couponOffers = null;
        } else {
            this.couponOffers = couponOffers;
        }
    }

    /**
     * Singleton serializer. The order of the addElement calls in its static block fixes the
     * element index of each field, and childSerializers, deserialize and serialize all depend on
     * that order.
     */
    @s4.c_2
    public static final class $serializer implements GeneratedSerializer<ShopProduct> {
        public static final $serializer INSTANCE;
        public static final int $stable;
        private static final SerialDescriptor descriptor;

        private $serializer() {
        }

        static {
            $serializer serializer = new $serializer();
            INSTANCE = serializer;
            $stable = 8;
            // The 12 here must equal the number of addElement calls that follow.
            PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor = new PluginGeneratedSerialDescriptor("com.pellezo.yijing.data.ShopProduct", serializer, 12);
            // The true flag marks each element as optional, so input that lacks any key still
            // decodes and the constructor supplies the default.
            pluginGeneratedSerialDescriptor.addElement("id", true);
            pluginGeneratedSerialDescriptor.addElement("title", true);
            pluginGeneratedSerialDescriptor.addElement("cover", true);
            pluginGeneratedSerialDescriptor.addElement("images", true);
            pluginGeneratedSerialDescriptor.addElement("price", true);
            pluginGeneratedSerialDescriptor.addElement("originalPrice", true);
            pluginGeneratedSerialDescriptor.addElement("coupon", true);
            pluginGeneratedSerialDescriptor.addElement("shop", true);
            pluginGeneratedSerialDescriptor.addElement("platform", true);
            pluginGeneratedSerialDescriptor.addElement("pricing", true);
            pluginGeneratedSerialDescriptor.addElement("detailImages", true);
            pluginGeneratedSerialDescriptor.addElement("couponOffers", true);
            descriptor = pluginGeneratedSerialDescriptor;
        }

        @Override
        public KSerializer[] childSerializers() {
            KSerializer[] elementSerializers = ShopProduct.serializers;
            StringSerializer stringSerializer = StringSerializer.INSTANCE;
            // One entry per element index, in descriptor order. The nullable elements (price,
            // originalPrice, coupon, pricing, detailImages and couponOffers) get wrapped
            // serializers so that null is accepted for them.
            return new KSerializer[]{stringSerializer, stringSerializer, stringSerializer, elementSerializers[3], ScanHelpers.asNullableSerializer(stringSerializer), ScanHelpers.asNullableSerializer(stringSerializer), ScanHelpers.asNullableSerializer(JsonElementSerializer.INSTANCE), stringSerializer, stringSerializer, ScanHelpers.asNullableSerializer(ProductPricing.$serializer.INSTANCE), ScanHelpers.asNullableSerializer(elementSerializers[10]), ScanHelpers.asNullableSerializer(elementSerializers[11])};
        }

        @Override
        public ShopProduct deserialize(Decoder decoder) {
            Intrinsics.checkNotNullParameter(decoder, "decoder");
            SerialDescriptor desc = descriptor;
            // Every beginStructure here is matched by the endStructure after the loop, which
            // closes the object in the decoder.
            CompositeDecoder composite = decoder.beginStructure(desc);
            KSerializer[] elementSerializers = ShopProduct.serializers;
            // These starting values only reach a field when the matching bit in i is set, because
            // the constructor ignores the arguments of unseen elements.
            String title = null;
            List images = null;
            JsonElement coupon = null;
            String price = null;
            List couponOffers = null;
            String originalPrice = null;
            ProductPricing pricing = null;
            String id = null;
            String shop = null;
            String platform = null;
            String cover = null;
            List detailImages = null;
            int i = 0;
            boolean reading = true;
            while (reading) {
                // Returns the index of the next element present in the input, or -1 once none are
                // left, which ends the loop.
                int index = composite.decodeElementIndex(desc);
                switch (index) {
                    case -1:
                        reading = false;
                        break;
                    case 0:
                        id = composite.decodeStringElement(desc, 0);
                        // If a key repeats, the same bit is set again and the later string simply
                        // overwrites the earlier one.
                        i |= 1;
                        break;
                    case 1:
                        title = composite.decodeStringElement(desc, 1);
                        i |= 2;
                        break;
                    case 2:
                        cover = composite.decodeStringElement(desc, 2);
                        i |= 4;
                        break;
                    case 3:
                        // The current local is passed as the previous value, so the serializer has
                        // the earlier value available if the key appears twice.
                        images = (List) composite.decodeSerializableElement(desc, 3, elementSerializers[3], images);
                        i |= 8;
                        break;
                    case 4:
                        price = (String) composite.decodeNullableSerializableElement(desc, 4, StringSerializer.INSTANCE, price);
                        i |= 16;
                        break;
                    case 5:
                        originalPrice = (String) composite.decodeNullableSerializableElement(desc, 5, StringSerializer.INSTANCE, originalPrice);
                        i |= 32;
                        break;
                    case 6:
                        coupon = (JsonElement) composite.decodeNullableSerializableElement(desc, 6, JsonElementSerializer.INSTANCE, coupon);
                        i |= 64;
                        break;
                    case 7:
                        shop = composite.decodeStringElement(desc, 7);
                        i |= 128;
                        break;
                    case 8:
                        platform = composite.decodeStringElement(desc, 8);
                        i |= 256;
                        break;
                    case 9:
                        pricing = (ProductPricing) composite.decodeNullableSerializableElement(desc, 9, ProductPricing.$serializer.INSTANCE, pricing);
                        i |= 512;
                        break;
                    case 10:
                        detailImages = (List) composite.decodeNullableSerializableElement(desc, 10, elementSerializers[10], detailImages);
                        i |= 1024;
                        break;
                    case 11:
                        couponOffers = (List) composite.decodeNullableSerializableElement(desc, 11, elementSerializers[11], couponOffers);
                        i |= 2048;
                        break;
                    default:
                        // An index with no case here throws. Adding an element to the descriptor
                        // therefore needs a matching case, a new bit and a new constructor branch.
                        throw new UnknownFieldException(index);
                }
            }
            composite.endStructure(desc);
            // The mask i determines which arguments the constructor actually uses.
            return new ShopProduct(i, id, title, cover, images, price, originalPrice, coupon, shop, platform, pricing, detailImages, couponOffers);
        }

        @Override
        public SerialDescriptor getDescriptor() {
            return descriptor;
        }

        @Override
        public void serialize(Encoder encoder, ShopProduct value) {
            Intrinsics.checkNotNullParameter(encoder, "encoder");
            Intrinsics.checkNotNullParameter(value, "value");
            SerialDescriptor desc = descriptor;
            CompositeEncoder output = encoder.beginStructure(desc);
            Companion companion = ShopProduct.Companion;
            // Each field is written when output.shouldEncodeElementDefault(desc, 0) returns true or when the value differs
            // from its constructor default. Otherwise it is left out and restored from that
            // default on read, so a default changed here but not in the constructor breaks round
            // trips.
            if (output.shouldEncodeElementDefault(desc, 0) || !Intrinsics.areEqual(value.id, "")) {
                output.encodeStringElement(desc, 0, value.id);
            }
            if (output.shouldEncodeElementDefault(desc, 1) || !Intrinsics.areEqual(value.title, "")) {
                output.encodeStringElement(desc, 1, value.title);
            }
            if (output.shouldEncodeElementDefault(desc, 2) || !Intrinsics.areEqual(value.cover, "")) {
                output.encodeStringElement(desc, 2, value.cover);
            }
            // Whether the encoder asks for default values is checked for each element, so the
            // result can differ from one element to the next.
            boolean encodeImages = output.shouldEncodeElementDefault(desc, 3);
            KSerializer[] elementSerializers = ShopProduct.serializers;
            if (encodeImages || !Intrinsics.areEqual(value.images, EmptyList.INSTANCE)) {
                output.encodeSerializableElement(desc, 3, elementSerializers[3], value.images);
            }
            // For nullable fields the default is null. A non-null value is always written, and
            // null is written only when output.shouldEncodeElementDefault(desc, 4) returns true.
            if (output.shouldEncodeElementDefault(desc, 4) || value.price != null) {
                output.encodeNullableSerializableElement(desc, 4, StringSerializer.INSTANCE, value.price);
            }
            if (output.shouldEncodeElementDefault(desc, 5) || value.originalPrice != null) {
                output.encodeNullableSerializableElement(desc, 5, StringSerializer.INSTANCE, value.originalPrice);
            }
            if (output.shouldEncodeElementDefault(desc, 6) || value.coupon != null) {
                output.encodeNullableSerializableElement(desc, 6, JsonElementSerializer.INSTANCE, value.coupon);
            }
            if (output.shouldEncodeElementDefault(desc, 7) || !Intrinsics.areEqual(value.shop, "")) {
                output.encodeStringElement(desc, 7, value.shop);
            }
            // Compared against the same literal the constructor uses, so a default platform is
            // left out and comes back as that default when read.
            if (output.shouldEncodeElementDefault(desc, 8) || !Intrinsics.areEqual(value.platform, "taobao")) {
                output.encodeStringElement(desc, 8, value.platform);
            }
            if (output.shouldEncodeElementDefault(desc, 9) || value.pricing != null) {
                output.encodeNullableSerializableElement(desc, 9, ProductPricing.$serializer.INSTANCE, value.pricing);
            }
            if (output.shouldEncodeElementDefault(desc, 10) || value.detailImages != null) {
                output.encodeNullableSerializableElement(desc, 10, elementSerializers[10], value.detailImages);
            }
            if (output.shouldEncodeElementDefault(desc, 11) || value.couponOffers != null) {
                output.encodeNullableSerializableElement(desc, 11, elementSerializers[11], value.couponOffers);
            }
            // Closes the structure opened by beginStructure. Skipping this call would leave the
            // encoder's output unfinished.
            output.endStructure(desc);
        }

        @Override
        public KSerializer[] typeParametersSerializers() {
            // ShopProduct has no type parameters, so this returns the shared array from
            // GeneratedSerializers.
            return GeneratedSerializers.typeParameterSerializers;
        }
    }

    static {
        StringSerializer stringSerializer = StringSerializer.INSTANCE;
        // Entries 10 and 11 belong to nullable elements. childSerializers wraps them, while
        // deserialize and serialize pass them unwrapped to the nullable element calls, which
        // handle null themselves.
        serializers = new KSerializer[]{null, null, null, new ListSerializer(stringSerializer), null, null, null, null, null, null, new ListSerializer(stringSerializer), new ListSerializer(ShopCouponOffer.$serializer.INSTANCE)};
    }

    /**
     * Returns the coupon's primitive content. It returns null when coupon is absent or not a
     * primitive, when contentOrNull gives null, or when the text is blank or exactly "0" or
     * "0.00". For example, "5" is returned, and "0.0" is also returned because only those two zero
     * spellings are filtered out.
     */
    public final String getCouponPrice() {
        String result;
        JsonElement jsonElement = this.coupon;
        String content = null;
        JsonPrimitive jsonPrimitive = jsonElement instanceof JsonPrimitive ? (JsonPrimitive) jsonElement : null;
        // The assignment inside the condition runs only after the primitive check passes, and each
        // later test reads content only once it is known to be non-null.
        if (jsonPrimitive != null && (content = JsonHelpers.contentOrNull(jsonPrimitive)) != null && !StringUtils.isBlank(content) && !content.equals("0") && !content.equals("0.00")) {
            result = content;
        } else {
            result = null;
        }
        return result;
    }

    /**
     * Returns TextUnits.formatCents of cashRebateCents only when pricing exists, rebateStatus
     * equals "estimated" and the amount is above zero. Zero, negative or missing amounts, and any
     * other status, give null.
     */
    public final String getEstimatedDays() {
        ProductPricing productPricing = this.pricing;
        if (productPricing == null) {
            return null;
        }
        String result = null;
        if (Intrinsics.areEqual(productPricing.rebateStatus, "estimated")) {
            Integer cents = productPricing.cashRebateCents;
            if (cents != null && cents.intValue() > 0) {
                result = TextUnits.formatCents(cents);
            }
        }
        return result;
    }

    /**
     * Prefers pricing.originalCents when it is positive, then a non-blank originalPrice, then
     * null. For example, originalCents 0 with originalPrice "12.90" gives "12.90".
     */
    public final String getDisplayOriginalPrice() {
        Integer cents;
        ProductPricing productPricing = this.pricing;
        if (productPricing != null) {
            cents = productPricing.originalCents;
        } else {
            cents = null;
        }
        if (cents != null && cents.intValue() > 0) {
            return TextUnits.formatCents(cents);
        }
        String originalPrice = this.originalPrice;
        if (originalPrice != null && !StringUtils.isBlank(originalPrice)) {
            return originalPrice;
        }
        return null;
    }

    /**
     * Uses paymentCents unless paymentStatus equals "unconfirmed". A null status does not equal it
     * and so passes. Unlike getDisplayOriginalPrice, zero cents is accepted (>= 0), so a payment
     * of 0 is formatted instead of falling back to price.
     */
    public final String getDisplayPrice() {
        ProductPricing productPricing = this.pricing;
        if (productPricing != null && !Intrinsics.areEqual(productPricing.paymentStatus, "unconfirmed")) {
            Integer cents = productPricing.paymentCents;
            if (cents != null && cents.intValue() >= 0) {
                return TextUnits.formatCents(cents);
            }
        }
        String price = this.price;
        return price != null && !StringUtils.isBlank(price) ? price : null;
    }

    public final String getPlatformName() {
        // Locale.ROOT keeps the lowercasing independent of the device locale, so mixed-case input
        // matches in every locale.
        String lowerCase = this.platform.toLowerCase(Locale.ROOT);
        Intrinsics.checkNotNullExpressionValue(lowerCase, "toLowerCase(...)");
        int hash = lowerCase.hashCode();
        // Each hash comparison is followed by an equals check, so only the exact lowercase strings
        // "tmall", "pdd" and "jd" reach their labels. Every other value, including the default,
        // gets the final label.
        if (hash != 3386) {
            if (hash != 110832) {
                if (hash == 110472328 && lowerCase.equals("tmall")) {
                    return "天猫";
                }
            } else if (lowerCase.equals("pdd")) {
                return "拼多多";
            }
        } else if (lowerCase.equals("jd")) {
            return "京东";
        }
        return "淘宝";
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ShopProduct)) {
            return false;
        }
        ShopProduct shopProduct = (ShopProduct) other;
        // Compares all twelve fields in declaration order of the constructor. Intrinsics.areEqual
        // treats two nulls as equal, so absent optional fields match.
        return Intrinsics.areEqual(this.id, shopProduct.id) && Intrinsics.areEqual(this.title, shopProduct.title) && Intrinsics.areEqual(this.cover, shopProduct.cover) && Intrinsics.areEqual(this.images, shopProduct.images) && Intrinsics.areEqual(this.price, shopProduct.price) && Intrinsics.areEqual(this.originalPrice, shopProduct.originalPrice) && Intrinsics.areEqual(this.coupon, shopProduct.coupon) && Intrinsics.areEqual(this.shop, shopProduct.shop) && Intrinsics.areEqual(this.platform, shopProduct.platform) && Intrinsics.areEqual(this.pricing, shopProduct.pricing) && Intrinsics.areEqual(this.detailImages, shopProduct.detailImages) && Intrinsics.areEqual(this.couponOffers, shopProduct.couponOffers);
    }

    @Override
    public final int hashCode() {
        int elementHash;
        // Folds the fields with multiplier 31 in the same order as equals, so objects that are
        // equal hash equally.
        int withCover = ComposerEffects.addHash(ComposerEffects.addHash(this.id.hashCode() * 31, 31, this.title), 31, this.cover);
        int withImages = IntEventWriter.addListHash(this.images, withCover, 31);
        String price = this.price;
        // Stays 0 when couponOffers is null, just as the other nullable fields contribute 0
        // through elementHash.
        int lastHash = 0;
        if (price == null) {
            elementHash = 0;
        } else {
            elementHash = price.hashCode();
        }
        int withPrice = (withImages + elementHash) * 31;
        String originalPrice = this.originalPrice;
        if (originalPrice == null) {
            elementHash = 0;
        } else {
            elementHash = originalPrice.hashCode();
        }
        int withOriginalPrice = (withPrice + elementHash) * 31;
        JsonElement coupon = this.coupon;
        if (coupon == null) {
            elementHash = 0;
        } else {
            elementHash = coupon.hashCode();
        }
        int withPlatform = ComposerEffects.addHash(ComposerEffects.addHash((withOriginalPrice + elementHash) * 31, 31, this.shop), 31, this.platform);
        ProductPricing productPricing = this.pricing;
        if (productPricing == null) {
            elementHash = 0;
        } else {
            elementHash = productPricing.hashCode();
        }
        int withPricing = (withPlatform + elementHash) * 31;
        List<String> detailImages = this.detailImages;
        if (detailImages == null) {
            elementHash = 0;
        } else {
            elementHash = detailImages.hashCode();
        }
        int withDetailImages = (withPricing + elementHash) * 31;
        List<ShopCouponOffer> couponOffers = this.couponOffers;
        if (couponOffers != null) {
            lastHash = couponOffers.hashCode();
        }
        return withDetailImages + lastHash;
    }

    @Override
    public final String toString() {
        // Lists all twelve fields, including nulls, as literal "null" text.
        return "ShopProduct(id=" + this.id + ", title=" + this.title + ", cover=" + this.cover + ", images=" + this.images + ", price=" + this.price + ", originalPrice=" + this.originalPrice + ", coupon=" + this.coupon + ", shop=" + this.shop + ", platform=" + this.platform + ", pricing=" + this.pricing + ", detailImages=" + this.detailImages + ", couponOffers=" + this.couponOffers + ")";
    }

    public static final class Companion {
        /**
         * Returns the singleton $serializer; the Companion holds no other state.
         */
        public final KSerializer serializer() {
            return $serializer.INSTANCE;
        }
    }
}
