/*
 * Holds a bound flag and two optional links, url and schemaUrl, with a generated
 * kotlinx.serialization serializer that uses the indices bound 0, url 1 and schemaUrl 2.
 * deserialize records the keys it finds in a bit mask and then calls the constructor. The
 * constructor's parameters come in the order url, schemaUrl, mask, bound, so every caller must
 * follow that order rather than the key order. Missing keys fall back to false or null. serialize
 * omits fields at those values unless the encoder is set to write defaults.
 */
package com.pellezo.yijing.data;

import kotlin.jvm.internal.Intrinsics;

import util.IntEventWriter;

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

public final class PddAuthorityStart {
    public static final Companion Companion = new Companion();
    public final boolean bound;
    public final String schemaUrl;
    public final String url;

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
                            "com.pellezo.yijing.data.PddAuthorityStart", $serializer, 3);
            // All three keys are optional, so an empty object decodes to bound false with both
            // links null.
            pluginGeneratedSerialDescriptor.addElement("bound", true);
            pluginGeneratedSerialDescriptor.addElement("url", true);
            pluginGeneratedSerialDescriptor.addElement("schemaUrl", true);
            descriptor = pluginGeneratedSerialDescriptor;
        }

        private $serializer() {
        }

        @Override
        public KSerializer[] childSerializers() {
            StringSerializer stringSerializer = StringSerializer.INSTANCE;
            // bound is a primitive boolean with a plain serializer, while both link strings are
            // nullable.
            return new KSerializer[]{BooleanSerializer.INSTANCE, BuiltinSerializersKt.getNullable(stringSerializer), BuiltinSerializersKt.getNullable(stringSerializer)};
        }

        @Override
        public PddAuthorityStart deserialize(Decoder decoder) {
            Intrinsics.checkNotNullParameter(decoder, "decoder");
            SerialDescriptor descriptor2 = getDescriptor();
            CompositeDecoder state = decoder.beginStructure(descriptor2);
            String url = null;
            boolean running = true;
            // bound starts false so that a missing key leaves the primitive default in place.
            boolean bound = false;
            int i = 0;
            String schemaUrl = null;
            while (running) {
                final int s = state.decodeElementIndex(descriptor2);
                if (s == -1) {
                    running = false;
                }
                else if (s == 0) {
                    bound = state.decodeBooleanElement(descriptor2, 0);
                    i |= 1;
                } else if (s == 1) {
                    // A repeated key overwrites the earlier local value, and the mask bit ends up
                    // set either way.
                    url = (String) state.decodeNullableSerializableElement(descriptor2, 1, StringSerializer.INSTANCE, url);
                    i |= 2;
                } else {
                    // Indices other than 0, 1 and 2 abort decoding with UnknownFieldException.
                    if (s != 2) {
                        throw new kotlinx.serialization.UnknownFieldException(s);
                    }
                    schemaUrl = (String) state.decodeNullableSerializableElement(descriptor2, 2, StringSerializer.INSTANCE, schemaUrl);
                    i |= 4;
                }
            }
            state.endStructure(descriptor2);
            // Both String arguments share a type, so swapping url and schemaUrl here or at any
            // other call site would still compile and silently exchange the two links.
            return new PddAuthorityStart(url, schemaUrl, i, bound);
        }

        @Override
        public SerialDescriptor getDescriptor() {
            return descriptor;
        }

        /**
         * Writes the three elements in index order within one structure, and endStructure has to
         * come after the last element.
         */
        public void serialize(Encoder encoder, PddAuthorityStart value) {
            Intrinsics.checkNotNullParameter(encoder, "encoder");
            Intrinsics.checkNotNullParameter(value, "value");
            SerialDescriptor descriptor2 = getDescriptor();
            CompositeEncoder state = encoder.beginStructure(descriptor2);
            // Fields are skipped while they hold their defaults (false, null).
            if (state.shouldEncodeElementDefault(descriptor2, 0) || value.bound) {
                state.encodeBooleanElement(descriptor2, 0, value.bound);
            }
            if (state.shouldEncodeElementDefault(descriptor2, 1) || value.url != null) {
                state.encodeNullableSerializableElement(descriptor2, 1, StringSerializer.INSTANCE, value.url);
            }
            if (state.shouldEncodeElementDefault(descriptor2, 2) || value.schemaUrl != null) {
                state.encodeNullableSerializableElement(descriptor2, 2, StringSerializer.INSTANCE, value.schemaUrl);
            }
            state.endStructure(descriptor2);
        }

        /**
         * Type-erased bridge. Any argument that is not a PddAuthorityStart fails with
         * ClassCastException at the cast.
         */
        @Override
        public void serialize(Encoder encoder, Object o) {
            serialize(encoder, (PddAuthorityStart) o);
        }

        @Override
        public KSerializer[] typeParametersSerializers() {
            return PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;
        }
    }

    public static final class Companion {
        public final KSerializer serializer() {
            return PddAuthorityStart.$serializer.INSTANCE;
        }
    }

    // Each bit of the mask marks a field that was present; absent fields keep their defaults.
    public PddAuthorityStart(String url, String schemaUrl, int i, boolean bound) {
        // For example, input holding bound true and url "u" gives i = 1 | 2 = 3. bound is then
        // true, url is "u", and schemaUrl is null because bit 4 is clear.
        this.bound = (i & 1) == 0 ? false : bound;
        if ((i & 2) == 0) {
            this.url = null;
        } else {
            this.url = url;
        }
        if ((i & 4) == 0) {
            this.schemaUrl = null;
        } else {
            this.schemaUrl = schemaUrl;
        }
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof PddAuthorityStart)) {
            return false;
        }
        PddAuthorityStart pddAuthorityStart = (PddAuthorityStart) obj;
        // bound is compared with == because it is primitive, and the two links go through the
        // null-safe areEqual.
        return this.bound == pddAuthorityStart.bound && Intrinsics.areEqual(this.url, pddAuthorityStart.url) && Intrinsics.areEqual(this.schemaUrl, pddAuthorityStart.schemaUrl);
    }

    @Override
    public int hashCode() {
        // A false bound with both links null hashes to 1237 * 31 * 31 = 1188757, since each null
        // link adds 0.
        int hashCode = Boolean.hashCode(this.bound) * 31;
        String str = this.url;
        int hashCode2 = (hashCode + (str == null ? 0 : str.hashCode())) * 31;
        String str2 = this.schemaUrl;
        return hashCode2 + (str2 != null ? str2.hashCode() : 0);
    }

    @Override
    public String toString() {
        // The text lists bound, url and schemaUrl in index order and ends with the schemaUrl value
        // and a closing parenthesis, which are passed with the builder to
        // IntEventWriter.appendAndBuild.
        StringBuilder sb = new StringBuilder("PddAuthorityStart(bound=");
        sb.append(this.bound);
        sb.append(", url=");
        sb.append(this.url);
        sb.append(", schemaUrl=");
        return IntEventWriter.appendAndBuild(sb, this.schemaUrl, ")");
    }
}
