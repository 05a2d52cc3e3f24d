/*
 * Carries update settings for a client platform (a platform name, latest and minimum version
 * strings, a download link and notes) and converts them to and from a kotlinx.serialization
 * format. All five fields are strings; platform defaults to "android" and the other four default
 * to "". deserialize collects whichever elements appear, together with a bitmask of the indices
 * seen, and passes both to the masked constructor, which fills the rest with defaults. serialize
 * writes elements in index order and drops those matching their default unless the encoder asks
 * for defaults.
 */
package com.pellezo.yijing.data;

import G4.k_2;

import W0.G_2;

import e5.M_2;
import e5.O_2;
import e5.Z_2;
import e5.w_2;

import kotlinx.serialization.encoding.CompositeEncoder;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;

import l3.a_2;

import s4.c_2;

public final class ClientUpdateConfig {
    public static final Companion Companion = new Companion();
    public final String platform;
    public final String latestVersion;
    public final String minVersion;
    public final String downloadUrl;
    public final String updateNotes;

    // Each bit of seenMask marks a decoded field; fields without their bit take the default value.
    public ClientUpdateConfig(String platform, String latestVersion, int seenMask, String minVersion, String downloadUrl, String updateNotes) {
        // Here the mask is the third argument, after platform and latestVersion, and deserialize
        // passes its arguments in that same order. Bit 1 pairs with platform, so a mask of 6 (2 +
        // 4) keeps latestVersion and minVersion, resets platform to "android" and sets the last
        // two fields to "".
        this.platform = (seenMask & 1) == 0 ? "android" : platform;
        if ((seenMask & 2) == 0) {
            this.latestVersion = "";
        } else {
            this.latestVersion = latestVersion;
        }
        if ((seenMask & 4) == 0) {
            this.minVersion = "";
        } else {
            this.minVersion = minVersion;
        }
        if ((seenMask & 8) == 0) {
            this.downloadUrl = "";
        } else {
            this.downloadUrl = downloadUrl;
        }
        if ((seenMask & 16) == 0) {
            this.updateNotes = "";
        } else {
            this.updateNotes = updateNotes;
        }
    }

    /**
     * Builds the default object, with the same values as the masked constructor given mask 0.
     */
    public ClientUpdateConfig() {
        this.platform = "android";
        this.latestVersion = "";
        this.minVersion = "";
        this.downloadUrl = "";
        this.updateNotes = "";
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ClientUpdateConfig)) {
            return false;
        }
        ClientUpdateConfig clientUpdateConfig = (ClientUpdateConfig) obj;
        String otherPlatform = clientUpdateConfig.platform;
        // Each of the five strings is compared through k_2.a in declaration order, returning false
        // at the first mismatch.
        if (!k_2.a(this.platform, otherPlatform)) {
            return false;
        }
        if (!k_2.a(this.latestVersion, clientUpdateConfig.latestVersion)) {
            return false;
        }
        if (!k_2.a(this.minVersion, clientUpdateConfig.minVersion)) {
            return false;
        }
        if (!k_2.a(this.downloadUrl, clientUpdateConfig.downloadUrl)) {
            return false;
        }
        if (!k_2.a(this.updateNotes, clientUpdateConfig.updateNotes)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // updateNotes' hashCode is added to a chain that starts at platform's hashCode times 31
        // and passes latestVersion, minVersion and downloadUrl through a_2.a with 31; keep it in
        // step with equals.
        return this.updateNotes.hashCode() + a_2.a(a_2.a(a_2.a(this.platform.hashCode() * 31, 31, this.latestVersion), 31, this.minVersion), 31, this.downloadUrl);
    }

    @Override
    public final String toString() {
        // Builds the text field by field; G_2.m receives the builder, updateNotes and the closing
        // parenthesis for the final step.
        StringBuilder sb = new StringBuilder("ClientUpdateConfig(platform=");
        sb.append(this.platform);
        sb.append(", latestVersion=");
        sb.append(this.latestVersion);
        sb.append(", minVersion=");
        sb.append(this.minVersion);
        sb.append(", downloadUrl=");
        sb.append(this.downloadUrl);
        sb.append(", updateNotes=");
        return G_2.m(sb, this.updateNotes, ")");
    }

    @c_2
    public static final class $serializer implements w_2 {
        public static final int $stable;
        public static final $serializer INSTANCE;
        private static final SerialDescriptor descriptor;

        @Override
        public final KSerializer[] childSerializers() {
            // One Z_2.a object fills all five slots, one per element index.
            Z_2 stringSerializer = Z_2.a;
            return new KSerializer[]{stringSerializer, stringSerializer, stringSerializer, stringSerializer, stringSerializer};
        }

        @Override
        public final SerialDescriptor getDescriptor() {
            return descriptor;
        }

        @Override
        public KSerializer[] typeParametersSerializers() {
            return M_2.b;
        }

        public final void serialize(Encoder encoder, ClientUpdateConfig value) {
            k_2.e(encoder, "encoder");
            k_2.e(value, "value");
            SerialDescriptor serialDesc = descriptor;
            CompositeEncoder output = encoder.beginStructure(serialDesc);
            // A field holding its default value is written only when the format asks for defaults.
            boolean shouldEncodeElementDefault = output.shouldEncodeElementDefault(serialDesc, 0);
            String platform = value.platform;
            // platform is left out when k_2.a matches it with "android" and defaults are not
            // requested, so the default platform is normally absent from the output and is
            // restored by the constructor on decoding.
            if (shouldEncodeElementDefault || !k_2.a(platform, "android")) {
                output.encodeStringElement(serialDesc, 0, platform);
            }
            boolean shouldEncodeElementDefault2 = output.shouldEncodeElementDefault(serialDesc, 1);
            String latestVersion = value.latestVersion;
            // The remaining strings use "" as their default in the same test.
            if (shouldEncodeElementDefault2 || !k_2.a(latestVersion, "")) {
                output.encodeStringElement(serialDesc, 1, latestVersion);
            }
            boolean shouldEncodeElementDefault3 = output.shouldEncodeElementDefault(serialDesc, 2);
            String minVersion = value.minVersion;
            if (shouldEncodeElementDefault3 || !k_2.a(minVersion, "")) {
                output.encodeStringElement(serialDesc, 2, minVersion);
            }
            boolean shouldEncodeElementDefault4 = output.shouldEncodeElementDefault(serialDesc, 3);
            String downloadUrl = value.downloadUrl;
            if (shouldEncodeElementDefault4 || !k_2.a(downloadUrl, "")) {
                output.encodeStringElement(serialDesc, 3, downloadUrl);
            }
            boolean shouldEncodeElementDefault5 = output.shouldEncodeElementDefault(serialDesc, 4);
            String updateNotes = value.updateNotes;
            if (shouldEncodeElementDefault5 || !k_2.a(updateNotes, "")) {
                output.encodeStringElement(serialDesc, 4, updateNotes);
            }
            output.endStructure(serialDesc);
        }

        @Override
        public void serialize(Encoder encoder, Object value) {
            // Untyped entry point from the serializer interface; the cast throws
            // ClassCastException for any other type.
            serialize(encoder, (ClientUpdateConfig) value);
        }

        private $serializer() {
        }

        static {
            $serializer instance = new $serializer();
            INSTANCE = instance;
            $stable = 8;
            // Five elements under the qualified class name; the count and the order of the names
            // below must match the indices 0 to 4 used in serialize and deserialize.
            O_2 pluginGeneratedSerialDescriptor = new O_2("com.pellezo.yijing.data.ClientUpdateConfig", instance, 5);
            pluginGeneratedSerialDescriptor.m("platform", true);
            pluginGeneratedSerialDescriptor.m("latestVersion", true);
            pluginGeneratedSerialDescriptor.m("minVersion", true);
            pluginGeneratedSerialDescriptor.m("downloadUrl", true);
            pluginGeneratedSerialDescriptor.m("updateNotes", true);
            descriptor = pluginGeneratedSerialDescriptor;
        }

        @Override
        public final ClientUpdateConfig deserialize(Decoder decoder) {
            k_2.e(decoder, "decoder");
            SerialDescriptor serialDesc = descriptor;
            CompositeDecoder input = decoder.beginStructure(serialDesc);
            // seenMask starts at 0 and every String local starts at null; a null left in a local
            // is never stored, because that index's bit stays clear and the constructor
            // substitutes the default.
            int seenMask = 0;
            String platform = null;
            String latestVersion = null;
            String minVersion = null;
            String downloadUrl = null;
            String updateNotes = null;
            boolean reading = true;
            while (reading) {
                int decodeElementIndex = input.decodeElementIndex(serialDesc);
                // -1 is the decoder's end-of-structure signal; indices 0 to 3 are handled in the
                // chain and everything else falls to the final branch.
                if (decodeElementIndex == -1) {
                    reading = false;
                } else if (decodeElementIndex == 0) {
                    platform = input.decodeStringElement(serialDesc, 0);
                    seenMask |= 1;
                } else if (decodeElementIndex == 1) {
                    latestVersion = input.decodeStringElement(serialDesc, 1);
                    seenMask |= 2;
                } else if (decodeElementIndex == 2) {
                    minVersion = input.decodeStringElement(serialDesc, 2);
                    seenMask |= 4;
                } else if (decodeElementIndex == 3) {
                    downloadUrl = input.decodeStringElement(serialDesc, 3);
                    seenMask |= 8;
                } else {
                    // Only index 4 is accepted here; any other index throws a5.c_2 with that
                    // index.
                    if (decodeElementIndex != 4) {
                        throw new a5.c_2(decodeElementIndex);
                    }
                    updateNotes = input.decodeStringElement(serialDesc, 4);
                    seenMask |= 16;
                }
            }
            input.endStructure(serialDesc);
            // Input holding only downloadUrl gives mask 8, so the result has platform "android",
            // the given downloadUrl and "" for the other three strings.
            return new ClientUpdateConfig(platform, latestVersion, seenMask, minVersion, downloadUrl, updateNotes);
        }
    }

    public static final class Companion {
        public final KSerializer serializer() {
            return $serializer.INSTANCE;
        }
    }
}
