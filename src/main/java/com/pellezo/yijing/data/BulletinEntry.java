/*
 * Holds one bulletin entry as an immutable value with eighteen properties and converts it to and
 * from a kotlinx.serialization format. The nested $serializer owns one shared descriptor that
 * gives each property a fixed element index. deserialize accepts elements in any order and records
 * each one it sees as a bit in a mask. The mask constructor then keeps the decoded values and
 * fills every unseen property with its default. serialize writes elements in index order and
 * leaves out any property still equal to that same default unless the format asks for defaults, so
 * a default value survives a round trip by being absent. equals, hashCode and toString cover all
 * eighteen properties.
 */
package com.pellezo.yijing.data;

import jvm.Intrinsics;

import hashing.IntEventWriter;

import internals.ArrayListSerializer;
import internals.DoubleSerializer;
import internals.GeneratedSerializer;
import internals.IntSerializer;
import internals.PluginGeneratedSerialDescriptor;
import internals.PluginHelperInterfacesKt;
import internals.StringSerializer;

import jsonsupport.JsonElementSerializer;

import kotlinx.serialization.encoding.CompositeEncoder;

import kotlinx.serialization.encoding.CompositeDecoder;

import errors.UnknownFieldException;

import builtins.BuiltinSerializers;

import annotations.Synthesized;

import java.util.List;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.json.JsonElement;

import effects.ComposerEffects;

import collections.EmptyList;

public final class BulletinEntry {
    public static final Companion Companion = new Companion();
    /**
     * Indexed by element index, not by field order; only the list elements 7 (images), 11 (tags),
     * 16 (purchaseTargets) and 17 (purchaseSections) have an entry. childSerializers, deserialize
     * and serialize all read from this one array, so moving an element in the descriptor means
     * moving its entry here to the same position.
     */
    public static final KSerializer[] fieldSerializers = {null, null, null, null, null, null, null, new ArrayListSerializer(StringSerializer.INSTANCE), null, null, null, new ArrayListSerializer(StringSerializer.INSTANCE), null, null, null, null, new ArrayListSerializer(BulletinPurchaseTarget.$serializer.INSTANCE), new ArrayListSerializer(BulletinStepSection.$serializer.INSTANCE)};
    /**
     * Fields are declared alphabetically, but the element order that serialization, equals,
     * hashCode and toString follow is the order of the addElement calls in the serializer's static
     * block.
     */
    public final String id;
    public final String kind;
    public final String mallName;
    public final String notice;
    /**
     * A null price means the element was absent or explicitly null; null is also the value that
     * makes serialize skip it.
     */
    public final Integer pagePriceCents;
    public final BulletinPurchasePlan purchasePlan;
    public final List purchaseSections;
    public final List purchaseTargets;
    public final Integer referencePriceCents;
    public final String sourceName;
    public final String summary;
    public final JsonElement body;
    public final List images;
    public final String productID;
    /**
     * Both timestamps default to 0.0 when absent, and serialize treats exactly 0.0 as the value to
     * omit.
     */
    public final double publishedAt;
    public final double updatedAt;
    public final String title;
    public final List tags;

    public static final class Companion {
        /**
         * Entry point for callers that need the serializer; it always returns the single shared
         * $serializer instance.
         */
        public final KSerializer serializer() {
            return $serializer.INSTANCE;
        }
    }

    @Synthesized
    public static final class $serializer implements GeneratedSerializer {
        public static final $serializer INSTANCE;
        public static final int $stable;
        private static final SerialDescriptor descriptor;

        private $serializer() {
        }

        static {
            $serializer instance = new $serializer();
            INSTANCE = instance;
            $stable = 8;
            // The serial name is the fully qualified class name and the element count is 18. Every
            // addElement passes true, marking the element optional so input may leave it out. The
            // call order assigns indices 0 to 17; those indices must stay in step with the switch
            // cases in deserialize, the mask bits in the constructor, the positions in
            // childSerializers and fieldSerializers, and the element numbers passed in serialize.
            PluginGeneratedSerialDescriptor generatedDescriptor = new PluginGeneratedSerialDescriptor("com.pellezo.yijing.data.BulletinEntry", instance, 18);
            generatedDescriptor.addElement("id", true);
            generatedDescriptor.addElement("kind", true);
            generatedDescriptor.addElement("title", true);
            generatedDescriptor.addElement("body", true);
            generatedDescriptor.addElement("summary", true);
            generatedDescriptor.addElement("mallName", true);
            generatedDescriptor.addElement("sourceName", true);
            generatedDescriptor.addElement("images", true);
            generatedDescriptor.addElement("publishedAt", true);
            generatedDescriptor.addElement("updatedAt", true);
            generatedDescriptor.addElement("productID", true);
            generatedDescriptor.addElement("tags", true);
            generatedDescriptor.addElement("notice", true);
            generatedDescriptor.addElement("referencePriceCents", true);
            generatedDescriptor.addElement("pagePriceCents", true);
            generatedDescriptor.addElement("purchasePlan", true);
            generatedDescriptor.addElement("purchaseTargets", true);
            generatedDescriptor.addElement("purchaseSections", true);
            descriptor = generatedDescriptor;
        }

        @Override
        public KSerializer[] typeParametersSerializers() {
            // BulletinEntry has no type parameters, so the shared empty array is returned.
            return PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;
        }

        @Override
        public KSerializer[] childSerializers() {
            // Position i of the result must be the serializer for element i. id, kind, title and
            // summary use the plain String serializer because they are never null. The nullable
            // wrappers cover body, mallName, sourceName, productID, notice, both prices and
            // purchasePlan. The four list positions reuse the entries from fieldSerializers.
            KSerializer[] serializers = BulletinEntry.fieldSerializers;
            StringSerializer stringSerializer = StringSerializer.INSTANCE;
            KSerializer nullableBody = BuiltinSerializers.nullable(JsonElementSerializer.INSTANCE);
            KSerializer nullableMallName = BuiltinSerializers.nullable(stringSerializer);
            KSerializer nullableSourceName = BuiltinSerializers.nullable(stringSerializer);
            KSerializer imagesSerializer = serializers[7];
            KSerializer nullableProductID = BuiltinSerializers.nullable(stringSerializer);
            KSerializer tagsSerializer = serializers[11];
            KSerializer nullableNotice = BuiltinSerializers.nullable(stringSerializer);
            IntSerializer intSerializer = IntSerializer.INSTANCE;
            return new KSerializer[]{stringSerializer, stringSerializer, stringSerializer, nullableBody, stringSerializer, nullableMallName, nullableSourceName, imagesSerializer, DoubleSerializer.INSTANCE, DoubleSerializer.INSTANCE, nullableProductID, tagsSerializer, nullableNotice, BuiltinSerializers.nullable(intSerializer), BuiltinSerializers.nullable(intSerializer), BuiltinSerializers.nullable(BulletinPurchasePlan.$serializer.INSTANCE), serializers[16], serializers[17]};
        }

        @Override
        public BulletinEntry deserialize(Decoder decoder) {
            // Cases 1 to 17 put the updated mask here and break to the assignment after the
            // switch. Case 0 ORs into mask directly and continues. Both paths set bit 1 << index.
            int nextMask;
            SerialDescriptor serialDescriptor = getDescriptor();
            CompositeDecoder input = decoder.beginStructure(serialDescriptor);
            KSerializer[] serializers = BulletinEntry.fieldSerializers;
            // These start at null or 0.0. A value for an element that never appears is still
            // passed to the constructor, but it is ignored there because that element's mask bit
            // stays clear.
            String id = null;
            String kind = null;
            String title = null;
            String summary = null;
            String mallName = null;
            String sourceName = null;
            String productID = null;
            List images = null;
            Integer referencePriceCents = null;
            JsonElement body = null;
            Integer pagePriceCents = null;
            BulletinPurchasePlan bulletinPurchasePlan = null;
            List tags = null;
            List purchaseTargets = null;
            double publishedAt = 0.0d;
            double updatedAt = 0.0d;
            String notice = null;
            List purchaseSections = null;
            // Bit i is set once element i has been read. For example, input carrying only id and
            // title yields 1 | 4 = 5, so the constructor keeps those two values and defaults the
            // other sixteen.
            int mask = 0;
            boolean reading = true;
            while (reading) {
                // CompositeDecoder returns -1 once the structure has no more elements, which ends
                // the loop. A repeated element is decoded again and overwrites the local, so the
                // last occurrence wins.
                int index = input.decodeElementIndex(serialDescriptor);
                switch (index) {
                    case -1:
                        reading = false;
                        continue;
                    case 0:
                        id = input.decodeStringElement(serialDescriptor, 0);
                        mask |= 1;
                        continue;
                    case 1:
                        kind = input.decodeStringElement(serialDescriptor, 1);
                        nextMask = mask | 2;
                        break;
                    case 2:
                        title = input.decodeStringElement(serialDescriptor, 2);
                        nextMask = mask | 4;
                        break;
                    case 3:
                        // The current local is passed as the previous value. An explicit null in
                        // the input still sets bit 8, and the constructor stores that null.
                        body = (JsonElement) input.decodeNullableSerializableElement(serialDescriptor, 3, JsonElementSerializer.INSTANCE, body);
                        nextMask = mask | 8;
                        break;
                    case 4:
                        summary = input.decodeStringElement(serialDescriptor, 4);
                        nextMask = mask | 16;
                        break;
                    case 5:
                        mallName = (String) input.decodeNullableSerializableElement(serialDescriptor, 5, StringSerializer.INSTANCE, mallName);
                        nextMask = mask | 32;
                        break;
                    case 6:
                        sourceName = (String) input.decodeNullableSerializableElement(serialDescriptor, 6, StringSerializer.INSTANCE, sourceName);
                        nextMask = mask | 64;
                        break;
                    case 7:
                        // images is a non-nullable list read through the shared list-of-String
                        // serializer at fieldSerializers[7].
                        images = (List) input.decodeSerializableElement(serialDescriptor, 7, serializers[7], images);
                        nextMask = mask | 128;
                        break;
                    case 8:
                        // Timestamps are read as primitive doubles with no nullable wrapper, so
                        // the 0.0 placeholder is replaced only when the element is present.
                        publishedAt = input.decodeDoubleElement(serialDescriptor, 8);
                        nextMask = mask | 256;
                        break;
                    case 9:
                        updatedAt = input.decodeDoubleElement(serialDescriptor, 9);
                        nextMask = mask | 512;
                        break;
                    case 10:
                        productID = (String) input.decodeNullableSerializableElement(serialDescriptor, 10, StringSerializer.INSTANCE, productID);
                        nextMask = mask | 1024;
                        break;
                    case 11:
                        tags = (List) input.decodeSerializableElement(serialDescriptor, 11, serializers[11], tags);
                        nextMask = mask | 2048;
                        break;
                    case 12:
                        notice = (String) input.decodeNullableSerializableElement(serialDescriptor, 12, StringSerializer.INSTANCE, notice);
                        nextMask = mask | 4096;
                        break;
                    case 13:
                        referencePriceCents = (Integer) input.decodeNullableSerializableElement(serialDescriptor, 13, IntSerializer.INSTANCE, referencePriceCents);
                        nextMask = mask | 8192;
                        break;
                    case 14:
                        pagePriceCents = (Integer) input.decodeNullableSerializableElement(serialDescriptor, 14, IntSerializer.INSTANCE, pagePriceCents);
                        nextMask = mask | 16384;
                        break;
                    case 15:
                        bulletinPurchasePlan = (BulletinPurchasePlan) input.decodeNullableSerializableElement(serialDescriptor, 15, BulletinPurchasePlan.$serializer.INSTANCE, bulletinPurchasePlan);
                        nextMask = 32768 | mask;
                        break;
                    case 16:
                        purchaseTargets = (List) input.decodeSerializableElement(serialDescriptor, 16, serializers[16], purchaseTargets);
                        nextMask = 65536 | mask;
                        break;
                    case 17:
                        purchaseSections = (List) input.decodeSerializableElement(serialDescriptor, 17, serializers[17], purchaseSections);
                        nextMask = 131072 | mask;
                        break;
                    default:
                        // Any index outside 0 to 17 aborts decoding with the offending index.
                        throw new UnknownFieldException(index);
                }
                mask = nextMask;
            }
            // The structure is closed after the loop and before the object is built, so a failure
            // while closing means no object is returned.
            input.endStructure(serialDescriptor);
            // Arguments follow element order with the mask first, not field declaration order.
            // Keep this call aligned with the constructor signature when adding an element.
            return new BulletinEntry(mask, id, kind, title, body, summary, mallName, sourceName, images, publishedAt, updatedAt, productID, tags, notice, referencePriceCents, pagePriceCents, bulletinPurchasePlan, purchaseTargets, purchaseSections);
        }

        @Override
        public SerialDescriptor getDescriptor() {
            return descriptor;
        }

        // Properties still holding their default value are skipped unless the format asks for defaults.
        public void serialize(Encoder encoder, BulletinEntry bulletinEntry) {
            SerialDescriptor serialDescriptor = getDescriptor();
            CompositeEncoder output = encoder.beginStructure(serialDescriptor);
            KSerializer[] serializers = fieldSerializers;
            // Each test writes the element when the format encodes defaults or the value differs
            // from the default that the constructor would fill in. An id of "" is therefore
            // omitted, and decoding the result restores "" through a clear mask bit.
            if (output.shouldEncodeElementDefault(serialDescriptor, 0) || !Intrinsics.areEqual(bulletinEntry.id, "")) {
                output.encodeStringElement(serialDescriptor, 0, bulletinEntry.id);
            }
            if (output.shouldEncodeElementDefault(serialDescriptor, 1) || !Intrinsics.areEqual(bulletinEntry.kind, "")) {
                output.encodeStringElement(serialDescriptor, 1, bulletinEntry.kind);
            }
            if (output.shouldEncodeElementDefault(serialDescriptor, 2) || !Intrinsics.areEqual(bulletinEntry.title, "")) {
                output.encodeStringElement(serialDescriptor, 2, bulletinEntry.title);
            }
            // For nullable elements the default is null, so only a non-null body is written unless
            // defaults are forced.
            if (output.shouldEncodeElementDefault(serialDescriptor, 3) || bulletinEntry.body != null) {
                output.encodeNullableSerializableElement(serialDescriptor, 3, JsonElementSerializer.INSTANCE, bulletinEntry.body);
            }
            if (output.shouldEncodeElementDefault(serialDescriptor, 4) || !Intrinsics.areEqual(bulletinEntry.summary, "")) {
                output.encodeStringElement(serialDescriptor, 4, bulletinEntry.summary);
            }
            if (output.shouldEncodeElementDefault(serialDescriptor, 5) || bulletinEntry.mallName != null) {
                output.encodeNullableSerializableElement(serialDescriptor, 5, StringSerializer.INSTANCE, bulletinEntry.mallName);
            }
            if (output.shouldEncodeElementDefault(serialDescriptor, 6) || bulletinEntry.sourceName != null) {
                output.encodeNullableSerializableElement(serialDescriptor, 6, StringSerializer.INSTANCE, bulletinEntry.sourceName);
            }
            // Lists are compared by equals against EmptyList.INSTANCE, the same instance the
            // constructor uses as the default, so a list equal to it is skipped.
            if (output.shouldEncodeElementDefault(serialDescriptor, 7) || !Intrinsics.areEqual(bulletinEntry.images, EmptyList.INSTANCE)) {
                output.encodeSerializableElement(serialDescriptor, 7, serializers[7], bulletinEntry.images);
            }
            // Double.compare treats -0.0 as different from 0.0, and NaN as different from 0.0, so
            // both of those are written; only positive zero is omitted.
            if (output.shouldEncodeElementDefault(serialDescriptor, 8) || Double.compare(bulletinEntry.publishedAt, 0.0d) != 0) {
                output.encodeDoubleElement(serialDescriptor, 8, bulletinEntry.publishedAt);
            }
            if (output.shouldEncodeElementDefault(serialDescriptor, 9) || Double.compare(bulletinEntry.updatedAt, 0.0d) != 0) {
                output.encodeDoubleElement(serialDescriptor, 9, bulletinEntry.updatedAt);
            }
            if (output.shouldEncodeElementDefault(serialDescriptor, 10) || bulletinEntry.productID != null) {
                output.encodeNullableSerializableElement(serialDescriptor, 10, StringSerializer.INSTANCE, bulletinEntry.productID);
            }
            if (output.shouldEncodeElementDefault(serialDescriptor, 11) || !Intrinsics.areEqual(bulletinEntry.tags, EmptyList.INSTANCE)) {
                output.encodeSerializableElement(serialDescriptor, 11, serializers[11], bulletinEntry.tags);
            }
            if (output.shouldEncodeElementDefault(serialDescriptor, 12) || bulletinEntry.notice != null) {
                output.encodeNullableSerializableElement(serialDescriptor, 12, StringSerializer.INSTANCE, bulletinEntry.notice);
            }
            if (output.shouldEncodeElementDefault(serialDescriptor, 13) || bulletinEntry.referencePriceCents != null) {
                output.encodeNullableSerializableElement(serialDescriptor, 13, IntSerializer.INSTANCE, bulletinEntry.referencePriceCents);
            }
            if (output.shouldEncodeElementDefault(serialDescriptor, 14) || bulletinEntry.pagePriceCents != null) {
                output.encodeNullableSerializableElement(serialDescriptor, 14, IntSerializer.INSTANCE, bulletinEntry.pagePriceCents);
            }
            if (output.shouldEncodeElementDefault(serialDescriptor, 15) || bulletinEntry.purchasePlan != null) {
                output.encodeNullableSerializableElement(serialDescriptor, 15, BulletinPurchasePlan.$serializer.INSTANCE, bulletinEntry.purchasePlan);
            }
            if (output.shouldEncodeElementDefault(serialDescriptor, 16) || !Intrinsics.areEqual(bulletinEntry.purchaseTargets, EmptyList.INSTANCE)) {
                output.encodeSerializableElement(serialDescriptor, 16, serializers[16], bulletinEntry.purchaseTargets);
            }
            if (output.shouldEncodeElementDefault(serialDescriptor, 17) || !Intrinsics.areEqual(bulletinEntry.purchaseSections, EmptyList.INSTANCE)) {
                output.encodeSerializableElement(serialDescriptor, 17, serializers[17], bulletinEntry.purchaseSections);
            }
            // Closing the structure after the last element completes the encoded object.
            output.endStructure(serialDescriptor);
        }

        @Override
        public void serialize(Encoder encoder, Object value) {
            // Object overload required by the serializer interface; any value that is not a
            // BulletinEntry fails with ClassCastException at the cast.
            serialize(encoder, (BulletinEntry) value);
        }
    }

    // Each bit of mask marks a property read from the input; the others take their defaults.
    public BulletinEntry(int mask, String id, String kind, String title, JsonElement body, String summary, String mallName, String sourceName, List images, double publishedAt, double updatedAt, String productID, List tags, String notice, Integer referencePriceCents, Integer pagePriceCents, BulletinPurchasePlan purchasePlan, List purchaseTargets, List purchaseSections) {
        // Bit 1 << i controls element i. With mask 5, id and title keep their arguments and kind
        // becomes "" even though a non-null kind might be passed.
        this.id = (mask & 1) == 0 ? "" : id;
        this.kind = (mask & 2) == 0 ? "" : kind;
        this.title = (mask & 4) == 0 ? "" : title;
        // Nullable elements default to null, so a clear bit and a decoded explicit null end up the
        // same.
        this.body = (mask & 8) == 0 ? null : body;
        this.summary = (mask & 16) == 0 ? "" : summary;
        this.mallName = (mask & 32) == 0 ? null : mallName;
        this.sourceName = (mask & 64) == 0 ? null : sourceName;
        // Empty list defaults share the single EmptyList.INSTANCE, which is also what serialize
        // compares against when deciding to omit.
        this.images = (mask & 128) == 0 ? EmptyList.INSTANCE : images;
        // A clear bit 256 means publishedAt was absent, and the double argument is ignored in
        // favour of 0.0.
        if ((mask & 256) == 0) {
            this.publishedAt = 0.0d;
        } else {
            this.publishedAt = publishedAt;
        }
        if ((mask & 512) == 0) {
            this.updatedAt = 0.0d;
        } else {
            this.updatedAt = updatedAt;
        }
        this.productID = (mask & 1024) == 0 ? null : productID;
        this.tags = (mask & 2048) == 0 ? EmptyList.INSTANCE : tags;
        this.notice = (mask & 4096) == 0 ? null : notice;
        this.referencePriceCents = (mask & 8192) == 0 ? null : referencePriceCents;
        this.pagePriceCents = (mask & 16384) == 0 ? null : pagePriceCents;
        // 32768 is 1 << 15, the bit for purchasePlan, the element at index 15.
        if ((32768 & mask) == 0) {
            this.purchasePlan = null;
        } else {
            this.purchasePlan = purchasePlan;
        }
        if ((65536 & mask) == 0) {
            this.purchaseTargets = EmptyList.INSTANCE;
        } else {
            this.purchaseTargets = purchaseTargets;
        }
        if ((mask & 131072) == 0) {
            this.purchaseSections = EmptyList.INSTANCE;
        } else {
            this.purchaseSections = purchaseSections;
        }
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof BulletinEntry)) {
            return false;
        }
        BulletinEntry bulletinEntry = (BulletinEntry) obj;
        // Compares all eighteen properties in element order. Doubles go through Double.compare, so
        // two NaN values count as equal and 0.0 differs from -0.0. This matches Double.hashCode,
        // which hashCode uses.
        return Intrinsics.areEqual(this.id, bulletinEntry.id) && Intrinsics.areEqual(this.kind, bulletinEntry.kind) && Intrinsics.areEqual(this.title, bulletinEntry.title) && Intrinsics.areEqual(this.body, bulletinEntry.body) && Intrinsics.areEqual(this.summary, bulletinEntry.summary) && Intrinsics.areEqual(this.mallName, bulletinEntry.mallName) && Intrinsics.areEqual(this.sourceName, bulletinEntry.sourceName) && Intrinsics.areEqual(this.images, bulletinEntry.images) && Double.compare(this.publishedAt, bulletinEntry.publishedAt) == 0 && Double.compare(this.updatedAt, bulletinEntry.updatedAt) == 0 && Intrinsics.areEqual(this.productID, bulletinEntry.productID) && Intrinsics.areEqual(this.tags, bulletinEntry.tags) && Intrinsics.areEqual(this.notice, bulletinEntry.notice) && Intrinsics.areEqual(this.referencePriceCents, bulletinEntry.referencePriceCents) && Intrinsics.areEqual(this.pagePriceCents, bulletinEntry.pagePriceCents) && Intrinsics.areEqual(this.purchasePlan, bulletinEntry.purchasePlan) && Intrinsics.areEqual(this.purchaseTargets, bulletinEntry.purchaseTargets) && Intrinsics.areEqual(this.purchaseSections, bulletinEntry.purchaseSections);
    }

    @Override
    public int hashCode() {
        // Folds the properties in element order, passing the running value and the multiplier 31
        // to the helpers together with the next property. Nullable properties contribute 0 when
        // null, so an absent body and an explicit null body hash alike.
        int titleHash = ComposerEffects.stringHash(ComposerEffects.stringHash(this.id.hashCode() * 31, 31, this.kind), 31, this.title);
        JsonElement body = this.body;
        int summaryHash = ComposerEffects.stringHash((titleHash + (body == null ? 0 : body.hashCode())) * 31, 31, this.summary);
        String mallName = this.mallName;
        int mallNameHash = (summaryHash + (mallName == null ? 0 : mallName.hashCode())) * 31;
        String sourceName = this.sourceName;
        int imagesHash = IntEventWriter.listHash(this.images, (mallNameHash + (sourceName == null ? 0 : sourceName.hashCode())) * 31, 31);
        // publishedAt is folded in before updatedAt, following element order; swapping them would
        // change every hash but not equality.
        int updatedAtHash = (Double.hashCode(this.updatedAt) + ((Double.hashCode(this.publishedAt) + imagesHash) * 31)) * 31;
        String productID = this.productID;
        int tagsHash = IntEventWriter.listHash(this.tags, (updatedAtHash + (productID == null ? 0 : productID.hashCode())) * 31, 31);
        String notice = this.notice;
        int noticeHash = (tagsHash + (notice == null ? 0 : notice.hashCode())) * 31;
        Integer referencePriceCents = this.referencePriceCents;
        int referencePriceHash = (noticeHash + (referencePriceCents == null ? 0 : referencePriceCents.hashCode())) * 31;
        Integer pagePriceCents = this.pagePriceCents;
        int pagePriceHash = (referencePriceHash + (pagePriceCents == null ? 0 : pagePriceCents.hashCode())) * 31;
        BulletinPurchasePlan bulletinPurchasePlan = this.purchasePlan;
        // The final step adds purchaseSections.hashCode() with no trailing multiply by 31, so
        // purchaseSections is the last property to reach the result.
        return this.purchaseSections.hashCode() + IntEventWriter.listHash(this.purchaseTargets, (pagePriceHash + (bulletinPurchasePlan != null ? bulletinPurchasePlan.hashCode() : 0)) * 31, 31);
    }

    @Override
    public String toString() {
        String id = this.id;
        String kind = this.kind;
        String title = this.title;
        JsonElement body = this.body;
        String summary = this.summary;
        String mallName = this.mallName;
        String sourceName = this.sourceName;
        List images = this.images;
        double publishedAt = this.publishedAt;
        double updatedAt = this.updatedAt;
        String productID = this.productID;
        List tags = this.tags;
        String notice = this.notice;
        Integer referencePriceCents = this.referencePriceCents;
        Integer pagePriceCents = this.pagePriceCents;
        BulletinPurchasePlan bulletinPurchasePlan = this.purchasePlan;
        List purchaseTargets = this.purchaseTargets;
        List purchaseSections = this.purchaseSections;
        // Prints every property in element order as BulletinEntry(id=..., kind=..., ...).
        // StringBuilder.append writes null references as the text null.
        StringBuilder builder = new StringBuilder("BulletinEntry(id=");
        builder.append(id);
        builder.append(", kind=");
        builder.append(kind);
        builder.append(", title=");
        builder.append(title);
        builder.append(", body=");
        builder.append(body);
        builder.append(", summary=");
        builder.append(summary);
        builder.append(", mallName=");
        builder.append(mallName);
        builder.append(", sourceName=");
        builder.append(sourceName);
        builder.append(", images=");
        builder.append(images);
        builder.append(", publishedAt=");
        builder.append(publishedAt);
        builder.append(", updatedAt=");
        builder.append(updatedAt);
        builder.append(", productID=");
        builder.append(productID);
        builder.append(", tags=");
        builder.append(tags);
        builder.append(", notice=");
        builder.append(notice);
        builder.append(", referencePriceCents=");
        builder.append(referencePriceCents);
        builder.append(", pagePriceCents=");
        builder.append(pagePriceCents);
        builder.append(", purchasePlan=");
        builder.append(bulletinPurchasePlan);
        builder.append(", purchaseTargets=");
        builder.append(purchaseTargets);
        builder.append(", purchaseSections=");
        builder.append(purchaseSections);
        builder.append(")");
        return builder.toString();
    }
}
