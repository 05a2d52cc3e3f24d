/*
 * Holds one item record as thirteen immutable public fields and carries its own
 * kotlinx.serialization serializer. Decoding goes through $serializer.deserialize, which reads
 * elements in whatever order the decoder yields them and records each one read as a bit in an int
 * mask. It then hands the values and the mask to the constructor, which fills in a fixed default
 * for every bit left unset. Encoding through serialize writes a field only when it differs from
 * that same default or the format requests defaults, so the default literals in the constructor
 * and in serialize must match. Element positions 0 to 12 tie together the descriptor, the decode
 * switch, the mask bits and the encode calls.
 */
package com.pellezo.yijing.data;

import A.n_2;

import G4.k_2;

import e5.M_2;
import e5.O_2;
import e5.Z_2;
import e5.f_2;
import e5.w_2;

import kotlinx.serialization.encoding.CompositeEncoder;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;

import l3.a_2;

import s4.c_2;

public final class TakeoutHubItem {
    public static final Companion Companion = new Companion();
    public final String actionLabel;
    public final String activityId;
    public final String badge;
    public final String id;
    public final boolean isPush;
    public final String key;
    public final String kind;
    public final String platform;
    public final boolean quickClaim;
    public final String section;
    public final String shortTitle;
    public final String subtitle;
    public final String title;

    /**
     * Static entry point that hands out the single shared $serializer instance rather than
     * building a serializer per call.
     */
    public static final class Companion {
        public final KSerializer<TakeoutHubItem> serializer() {
            return TakeoutHubItem.$serializer.INSTANCE;
        }
    }

    // Bit n of seen is set when field n was present in the input; unset fields take their defaults.
    public TakeoutHubItem(int seen, String id, String kind, String key, String section, String title, String shortTitle, String subtitle, String badge, String actionLabel, String platform, String activityId, boolean quickClaim, boolean isPush) {
        // Example: seen = 5 (bits 0 and 2) keeps the passed id and key, while kind takes its fixed
        // literal and every other field takes its default, whatever was passed for it.
        this.id = (seen & 1) == 0 ? "" : id;
        this.kind = (seen & 2) == 0 ? "jutuike_takeout" : kind;
        this.key = (seen & 4) == 0 ? "" : key;
        this.section = (seen & 8) == 0 ? "" : section;
        this.title = (seen & 16) == 0 ? "" : title;
        // shortTitle and activityId are the only fields that default to null, and they are the two
        // elements decoded and encoded as nullable.
        this.shortTitle = (seen & 32) == 0 ? null : shortTitle;
        this.subtitle = (seen & 64) == 0 ? "" : subtitle;
        this.badge = (seen & 128) == 0 ? "" : badge;
        // The default label literal here must stay identical to the one compared in serialize, or
        // an unchanged label would be written out and a missing one read back differently.
        this.actionLabel = (seen & 256) == 0 ? "立即领" : actionLabel;
        this.platform = (seen & 512) == 0 ? "" : platform;
        this.activityId = (seen & 1024) == 0 ? null : activityId;
        this.quickClaim = (seen & 2048) == 0 ? false : quickClaim;
        this.isPush = (seen & 4096) == 0 ? false : isPush;
    }

    /**
     * Compares all thirteen fields in declaration order, using k_2.a for the strings and == for
     * the two booleans, and returns false at the first mismatch.
     */
    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof TakeoutHubItem)) {
            return false;
        }
        TakeoutHubItem takeoutHubItem = (TakeoutHubItem) obj;
        if (!k_2.a(this.id, takeoutHubItem.id)) {
            return false;
        }
        if (!k_2.a(this.kind, takeoutHubItem.kind)) {
            return false;
        }
        if (!k_2.a(this.key, takeoutHubItem.key)) {
            return false;
        }
        if (!k_2.a(this.section, takeoutHubItem.section)) {
            return false;
        }
        if (!k_2.a(this.title, takeoutHubItem.title)) {
            return false;
        }
        if (!k_2.a(this.shortTitle, takeoutHubItem.shortTitle)) {
            return false;
        }
        if (!k_2.a(this.subtitle, takeoutHubItem.subtitle)) {
            return false;
        }
        if (!k_2.a(this.badge, takeoutHubItem.badge)) {
            return false;
        }
        if (!k_2.a(this.actionLabel, takeoutHubItem.actionLabel)) {
            return false;
        }
        if (!k_2.a(this.platform, takeoutHubItem.platform)) {
            return false;
        }
        if (!k_2.a(this.activityId, takeoutHubItem.activityId)) {
            return false;
        }
        return this.quickClaim == takeoutHubItem.quickClaim && this.isPush == takeoutHubItem.isPush;
    }

    @Override
    public final int hashCode() {
        // Folds the first five strings, in declaration order, through nested a_2.a calls with 31,
        // starting from id's hash times 31; any field added to equals needs a place in this chain
        // too.
        int headHash = a_2.a(a_2.a(a_2.a(a_2.a(this.id.hashCode() * 31, 31, this.kind), 31, this.key), 31, this.section), 31, this.title);
        // shortTitle may be null, so it is read into a local and contributes 0 instead of having
        // hashCode called on null; activityId below is handled the same way.
        String shortTitle = this.shortTitle;
        int middleHash = a_2.a(a_2.a(a_2.a(a_2.a((headHash + (shortTitle == null ? 0 : shortTitle.hashCode())) * 31, 31, this.subtitle), 31, this.badge), 31, this.actionLabel), 31, this.platform);
        String activityId = this.activityId;
        // The two booleans come last: quickClaim goes through n_2.g, and isPush is added on top as
        // Boolean.hashCode.
        int flagHash = n_2.g((middleHash + (activityId != null ? activityId.hashCode() : 0)) * 31, 31, this.quickClaim);
        return Boolean.hashCode(this.isPush) + flagHash;
    }

    @Override
    public final String toString() {
        // Prints every field by name in declaration order; a null nullable field appears as the
        // text null.
        return "TakeoutHubItem(id=" + this.id + ", kind=" + this.kind + ", key=" + this.key + ", section=" + this.section + ", title=" + this.title + ", shortTitle=" + this.shortTitle + ", subtitle=" + this.subtitle + ", badge=" + this.badge + ", actionLabel=" + this.actionLabel + ", platform=" + this.platform + ", activityId=" + this.activityId + ", quickClaim=" + this.quickClaim + ", isPush=" + this.isPush + ")";
    }

    /**
     * Stateless singleton serializer; the descriptor is built once in the static block and shared
     * by every call.
     */
    @c_2
    public static final class $serializer implements w_2 {
        public static final $serializer INSTANCE;
        public static final int $stable = 8;
        private static final SerialDescriptor descriptor;

        static {
            $serializer serializer = new $serializer();
            INSTANCE = serializer;
            // Thirteen elements are registered, and the order of the m calls below fixes each
            // element's index: the case number in deserialize, the bit 1 << index in the mask and
            // the index passed to each encode call.
            O_2 pluginDescriptor = new O_2("com.pellezo.yijing.data.TakeoutHubItem", serializer, 13);
            pluginDescriptor.m("id", true);
            pluginDescriptor.m("kind", true);
            pluginDescriptor.m("key", true);
            pluginDescriptor.m("section", true);
            pluginDescriptor.m("title", true);
            pluginDescriptor.m("shortTitle", true);
            pluginDescriptor.m("subtitle", true);
            pluginDescriptor.m("badge", true);
            pluginDescriptor.m("actionLabel", true);
            pluginDescriptor.m("platform", true);
            pluginDescriptor.m("activityId", true);
            pluginDescriptor.m("quickClaim", true);
            pluginDescriptor.m("isPush", true);
            descriptor = pluginDescriptor;
        }

        private $serializer() {
        }

        /**
         * Returns one serializer per element in descriptor order; only positions 5 and 10 are
         * wrapped with a.a_2.N, matching the two fields read with
         * decodeNullableSerializableElement.
         */
        @Override
        public final KSerializer<?>[] childSerializers() {
            Z_2 stringSerializer = Z_2.a;
            KSerializer<?> nullableShortTitle = a.a_2.N(stringSerializer);
            KSerializer<?> nullableActivityId = a.a_2.N(stringSerializer);
            return new KSerializer[]{stringSerializer, stringSerializer, stringSerializer, stringSerializer, stringSerializer, nullableShortTitle, stringSerializer, stringSerializer, stringSerializer, stringSerializer, nullableActivityId, f_2.a, f_2.a};
        }

        @Override
        public final TakeoutHubItem deserialize(Decoder decoder) {
            k_2.e(decoder, "decoder");
            SerialDescriptor descriptor = $serializer.descriptor;
            CompositeDecoder input = decoder.beginStructure(descriptor);
            // Locals start as null or false; any element that never appears leaves its mask bit at
            // 0, so the constructor swaps in the default instead of this placeholder.
            String activityId = null;
            String id = null;
            String kind = null;
            String key = null;
            String section = null;
            String title = null;
            String shortTitle = null;
            String subtitle = null;
            String badge = null;
            String actionLabel = null;
            String platform = null;
            boolean reading = true;
            int seen = 0;
            boolean quickClaim = false;
            boolean isPush = false;
            // decodeElementIndex returns -1 (CompositeDecoder.DECODE_DONE) once the structure is
            // exhausted; until then elements arrive in input order, and a repeated element
            // overwrites the earlier value while its bit is simply set again.
            while (reading) {
                int index = input.decodeElementIndex(descriptor);
                switch (index) {
                    case -1:
                        reading = false;
                        continue;
                    case 0:
                        id = input.decodeStringElement(descriptor, 0);
                        seen |= 1;
                        continue;
                    case 1:
                        kind = input.decodeStringElement(descriptor, 1);
                        seen |= 2;
                        continue;
                    case 2:
                        key = input.decodeStringElement(descriptor, 2);
                        seen |= 4;
                        continue;
                    case 3:
                        section = input.decodeStringElement(descriptor, 3);
                        seen |= 8;
                        continue;
                    case 4:
                        title = input.decodeStringElement(descriptor, 4);
                        seen |= 16;
                        continue;
                    case 5:
                        // A present but null shortTitle still sets bit 5, and because the default
                        // is also null the result is the same either way.
                        shortTitle = (String) input.decodeNullableSerializableElement(descriptor, 5, Z_2.a, shortTitle);
                        seen |= 32;
                        continue;
                    case 6:
                        subtitle = input.decodeStringElement(descriptor, 6);
                        seen |= 64;
                        continue;
                    case 7:
                        badge = input.decodeStringElement(descriptor, 7);
                        seen |= 128;
                        continue;
                    case 8:
                        actionLabel = input.decodeStringElement(descriptor, 8);
                        seen |= 256;
                        continue;
                    case 9:
                        platform = input.decodeStringElement(descriptor, 9);
                        seen |= 512;
                        continue;
                    case 10:
                        activityId = (String) input.decodeNullableSerializableElement(descriptor, 10, Z_2.a, activityId);
                        seen |= 1024;
                        continue;
                    case 11:
                        quickClaim = input.decodeBooleanElement(descriptor, 11);
                        seen |= 2048;
                        continue;
                    case 12:
                        isPush = input.decodeBooleanElement(descriptor, 12);
                        seen |= 4096;
                        continue;
                    default:
                        // Any index outside 0 to 12 aborts decoding by throwing a5.c_2 with that
                        // index.
                        throw new a5.c_2(index);
                }
            }
            // endStructure closes the structure opened by beginStructure before the object is
            // built, as the decoder protocol requires.
            input.endStructure(descriptor);
            // Example: input holding only title = A gives seen = 16, so title is A, kind and
            // actionLabel take their literals, shortTitle and activityId are null, and the rest
            // are empty strings or false.
            return new TakeoutHubItem(seen, id, kind, key, section, title, shortTitle, subtitle, badge, actionLabel, platform, activityId, quickClaim, isPush);
        }

        @Override
        public final SerialDescriptor getDescriptor() {
            return descriptor;
        }

        // Fields equal to their defaults are skipped unless the format asks for defaults.
        public final void serialize(Encoder encoder, TakeoutHubItem value) {
            k_2.e(encoder, "encoder");
            k_2.e(value, "value");
            SerialDescriptor descriptor = $serializer.descriptor;
            CompositeEncoder output = encoder.beginStructure(descriptor);
            // Example: an item equal to the defaults except for quickClaim = true writes only
            // element 11, unless shouldEncodeElementDefault returns true for the others.
            if (output.shouldEncodeElementDefault(descriptor, 0) || !k_2.a(value.id, "")) {
                output.encodeStringElement(descriptor, 0, value.id);
            }
            if (output.shouldEncodeElementDefault(descriptor, 1) || !k_2.a(value.kind, "jutuike_takeout")) {
                output.encodeStringElement(descriptor, 1, value.kind);
            }
            if (output.shouldEncodeElementDefault(descriptor, 2) || !k_2.a(value.key, "")) {
                output.encodeStringElement(descriptor, 2, value.key);
            }
            if (output.shouldEncodeElementDefault(descriptor, 3) || !k_2.a(value.section, "")) {
                output.encodeStringElement(descriptor, 3, value.section);
            }
            if (output.shouldEncodeElementDefault(descriptor, 4) || !k_2.a(value.title, "")) {
                output.encodeStringElement(descriptor, 4, value.title);
            }
            // The nullable fields default to null, so they are written only when set or when
            // defaults are requested.
            if (output.shouldEncodeElementDefault(descriptor, 5) || value.shortTitle != null) {
                output.encodeNullableSerializableElement(descriptor, 5, Z_2.a, value.shortTitle);
            }
            if (output.shouldEncodeElementDefault(descriptor, 6) || !k_2.a(value.subtitle, "")) {
                output.encodeStringElement(descriptor, 6, value.subtitle);
            }
            if (output.shouldEncodeElementDefault(descriptor, 7) || !k_2.a(value.badge, "")) {
                output.encodeStringElement(descriptor, 7, value.badge);
            }
            if (output.shouldEncodeElementDefault(descriptor, 8) || !k_2.a(value.actionLabel, "立即领")) {
                output.encodeStringElement(descriptor, 8, value.actionLabel);
            }
            if (output.shouldEncodeElementDefault(descriptor, 9) || !k_2.a(value.platform, "")) {
                output.encodeStringElement(descriptor, 9, value.platform);
            }
            if (output.shouldEncodeElementDefault(descriptor, 10) || value.activityId != null) {
                output.encodeNullableSerializableElement(descriptor, 10, Z_2.a, value.activityId);
            }
            // Booleans default to false, so only a true value is written unless defaults are
            // requested.
            if (output.shouldEncodeElementDefault(descriptor, 11) || value.quickClaim) {
                output.encodeBooleanElement(descriptor, 11, value.quickClaim);
            }
            if (output.shouldEncodeElementDefault(descriptor, 12) || value.isPush) {
                output.encodeBooleanElement(descriptor, 12, value.isPush);
            }
            output.endStructure(descriptor);
        }

        /**
         * Untyped bridge for callers holding the serializer as a raw type; a value of another
         * class fails the cast with ClassCastException.
         */
        @Override
        public void serialize(Encoder encoder, Object value) {
            serialize(encoder, (TakeoutHubItem) value);
        }

        /**
         * The class declares no type parameters; all three serializers in these files return the
         * same M_2.b value here.
         */
        @Override
        public KSerializer<?>[] typeParametersSerializers() {
            return M_2.b;
        }
    }
}
