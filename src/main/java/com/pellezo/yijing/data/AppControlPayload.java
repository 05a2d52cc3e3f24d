/*
 * Bundles a version string with three nested sections, namely app settings (AppConfigApp), ads
 * settings and client update settings, and maps the bundle to and from kotlinx.serialization
 * formats. Deserialization decodes each present element through the nested type's own serializer
 * and tracks presence in a bit mask. The mask constructor then builds a fresh default object for
 * every absent section. Serialization skips a section whose value equals a newly built default
 * instance, so omission depends on each nested type's equals and no-argument constructor.
 */
package com.pellezo.yijing.data;

import G4.Intrinsics;

import kotlinx.serialization.encoding.CompositeDecoder;

import e5.GeneratedSerializer;
import e5.PluginGeneratedSerialDescriptor;
import e5.PluginHelperInterfacesKt;
import e5.StringSerializer;

import kotlinx.serialization.encoding.CompositeEncoder;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;

import a5.UnknownFieldException;

import s4.c_2;

public final class AppControlPayload {
    public static final Companion Companion = new Companion();

    public final String version;
    public final AppConfigApp app;
    public final AppConfigAds ads;
    public final ClientUpdateConfig client;

    // Each bit of mask marks a field present in the decoded input; absent fields take their defaults.
    public AppControlPayload(int mask, String version, AppConfigApp app, AppConfigAds ads,
            ClientUpdateConfig client) {
        // Bit 1<<i marks element i as present. Example: input with only app and client gives mask
        // 2|8 = 10. Version then becomes the empty string and ads a new AppConfigAds, while app
        // and client keep their decoded objects.
        this.version = (mask & 1) == 0 ? "" : version;
        this.app = (mask & 2) == 0 ? new AppConfigApp() : app;
        this.ads = (mask & 4) == 0 ? new AppConfigAds() : ads;
        this.client = (mask & 8) == 0 ? new ClientUpdateConfig() : client;
    }

    /**
     * Each section gets its own new default instance, created per payload.
     */
    public AppControlPayload() {
        this.version = "";
        this.app = new AppConfigApp();
        this.ads = new AppConfigAds();
        this.client = new ClientUpdateConfig();
    }

    @Override
    public final String toString() {
        return "AppControlPayload(version=" + this.version + ", app=" + this.app + ", ads=" + this.ads
                + ", client=" + this.client + ")";
    }

    @Override
    public final int hashCode() {
        // Combines version, app, ads and client in that order with multiplier 31, delegating to
        // the nested hashCode methods. This matches the fields equals compares.
        return this.client.hashCode() + ((this.ads.hashCode() + ((this.app.hashCode() + (this.version.hashCode() * 31)) * 31)) * 31);
    }

    @Override
    public final boolean equals(Object output) {
        if (this == output) return true;
        if (!(output instanceof AppControlPayload)) return false;
        AppControlPayload other = (AppControlPayload) output;
        // Nested sections compare through their own equals, so two payloads are equal only when
        // every setting inside matches.
        return Intrinsics.areEqual(this.version, other.version)
                && Intrinsics.areEqual(this.app, other.app)
                && Intrinsics.areEqual(this.ads, other.ads)
                && Intrinsics.areEqual(this.client, other.client);
    }

    @c_2
    public static final class $serializer implements GeneratedSerializer {
        private static final SerialDescriptor descriptor;

        public static final $serializer INSTANCE = new $serializer();
        public static final int $stable = 8;

        private $serializer() {
        }

        @Override
        public final KSerializer[] childSerializers() {
            // Order matches element indices 0 to 3; the three sections reuse the nested singleton
            // serializers.
            return new KSerializer[]{StringSerializer.INSTANCE, AppConfigApp.$serializer.INSTANCE,
                    AppConfigAds.$serializer.INSTANCE, ClientUpdateConfig.$serializer.INSTANCE};
        }

        @Override
        public final SerialDescriptor getDescriptor() {
            return descriptor;
        }

        static {
            PluginGeneratedSerialDescriptor serialDescriptor = new PluginGeneratedSerialDescriptor(
                    "com.pellezo.yijing.data.AppControlPayload",
                    INSTANCE, 4);
            // All four elements are optional, so an empty object decodes to the all-default
            // payload.
            serialDescriptor.addElement("version", true);
            serialDescriptor.addElement("app", true);
            serialDescriptor.addElement("ads", true);
            serialDescriptor.addElement("client", true);
            descriptor = serialDescriptor;
        }

        @Override
        public KSerializer[] typeParametersSerializers() {
            return PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;
        }

        @Override
        public final AppControlPayload deserialize(Decoder decoder) {
            Intrinsics.checkNotNullParameter(decoder, "decoder");
            SerialDescriptor desc = getDescriptor();
            CompositeDecoder beginStructure = decoder.beginStructure(desc);
            boolean continueLoop = true;
            // Here index accumulates the presence mask, and number holds the element index read in
            // each round.
            int index = 0;
            String version = null;
            AppConfigApp app = null;
            AppConfigAds ads = null;
            ClientUpdateConfig client = null;
            while (continueLoop) {
                int number = beginStructure.decodeElementIndex(desc);
                switch (number) {
                    case -1:
                        continueLoop = false;
                        break;
                    case 0:
                        version = beginStructure.decodeStringElement(desc, 0);
                        index |= 1;
                        break;
                    case 1:
                        // The last argument is the value from an earlier occurrence of the same
                        // element, or null the first time; the result replaces it.
                        app = (AppConfigApp) beginStructure.decodeSerializableElement(desc, 1,
                                AppConfigApp.$serializer.INSTANCE, app);
                        index |= 2;
                        break;
                    case 2:
                        ads = (AppConfigAds) beginStructure.decodeSerializableElement(desc, 2,
                                AppConfigAds.$serializer.INSTANCE, ads);
                        index |= 4;
                        break;
                    case 3:
                        client = (ClientUpdateConfig) beginStructure.decodeSerializableElement(desc, 3,
                                ClientUpdateConfig.$serializer.INSTANCE, client);
                        index |= 8;
                        break;
                    default:
                        // Indices outside 0 to 3 abort decoding.
                        throw new UnknownFieldException(number);
                }
            }
            beginStructure.endStructure(desc);
            return new AppControlPayload(index, version, app, ads, client);
        }

        public final void serialize(Encoder encoder, AppControlPayload value) {
            Intrinsics.checkNotNullParameter(encoder, "encoder");
            Intrinsics.checkNotNullParameter(value, "value");
            SerialDescriptor desc = getDescriptor();
            CompositeEncoder beginStructure = encoder.beginStructure(desc);
            if (beginStructure.shouldEncodeElementDefault(desc, 0) || !Intrinsics.areEqual(value.version, "")) {
                beginStructure.encodeStringElement(desc, 0, value.version);
            }
            // Builds a temporary default instance for comparison. AppConfigApp equals checks all
            // six settings, so a section left fully at defaults is omitted.
            if (beginStructure.shouldEncodeElementDefault(desc, 1) || !Intrinsics.areEqual(value.app, new AppConfigApp())) {
                beginStructure.encodeSerializableElement(desc, 1, AppConfigApp.$serializer.INSTANCE, value.app);
            }
            if (beginStructure.shouldEncodeElementDefault(desc, 2) || !Intrinsics.areEqual(value.ads, new AppConfigAds())) {
                beginStructure.encodeSerializableElement(desc, 2, AppConfigAds.$serializer.INSTANCE, value.ads);
            }
            if (beginStructure.shouldEncodeElementDefault(desc, 3) || !Intrinsics.areEqual(value.client, new ClientUpdateConfig())) {
                beginStructure.encodeSerializableElement(desc, 3, ClientUpdateConfig.$serializer.INSTANCE, value.client);
            }
            beginStructure.endStructure(desc);
        }

        @Override
        public void serialize(Encoder encoder, Object value) {
            // Bridges the untyped interface method; a value of another type fails with
            // ClassCastException.
            serialize(encoder, (AppControlPayload) value);
        }
    }

    public static final class Companion {
        /**
         * Returns the shared serializer instance.
         */
        public final KSerializer serializer() {
            return $serializer.INSTANCE;
        }
    }

}
