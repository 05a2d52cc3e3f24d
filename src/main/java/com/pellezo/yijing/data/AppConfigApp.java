/*
 * Holds the app section of the control payload: a display name, a search box placeholder, an
 * announcement toggle with its text, and a maintenance toggle with its message. It converts these
 * to and from kotlinx.serialization formats. The nested serializer reads elements in any order
 * into locals, records which ones arrived in a bit mask, and passes that mask to the mask
 * constructor, which fills each missing field with its default. Serializing goes the other way and
 * omits each field that still equals its default unless the encoder asks for defaults. For that
 * reason the default literals must stay identical in both constructors and in serialize.
 */
package com.pellezo.yijing.data;

import G4.Intrinsics;

import kotlinx.serialization.encoding.CompositeDecoder;

import e5.BooleanSerializer;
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

public final class AppConfigApp {
    public static final Companion Companion = new Companion();

    public final String displayName;
    public final String searchPlaceholder;
    public final boolean announcementEnabled;
    public final String announcement;
    public final boolean maintenance;
    public final String maintenanceMessage;

    // Each bit of mask marks a field present in the decoded input; absent fields take their defaults.
    public AppConfigApp(int mask, String displayName, String searchPlaceholder, boolean announcementEnabled,
            String announcement, boolean maintenance, String maintenanceMessage) {
        // Element i sets bit 1<<i. For example, input carrying only displayName and
        // announcementEnabled gives mask 1|4 = 5, so those two keep their decoded values and the
        // other four get defaults. This also replaces the nulls that deserialize passes for absent
        // strings.
        this.displayName = (mask & 1) == 0 ? "衣镜" : displayName;
        this.searchPlaceholder = (mask & 2) == 0 ? "搜索商品 / 粘贴链接" : searchPlaceholder;
        this.announcementEnabled = (mask & 4) == 0 ? false : announcementEnabled;
        this.announcement = (mask & 8) == 0 ? "" : announcement;
        this.maintenance = (mask & 16) == 0 ? false : maintenance;
        this.maintenanceMessage = (mask & 32) == 0 ? "" : maintenanceMessage;
    }

    /**
     * Uses the same defaults as the mask constructor with mask 0. Serialize and AppControlPayload
     * compare against these values, so changing one set without the other makes omitted fields
     * decode to different values.
     */
    public AppConfigApp() {
        this.displayName = "衣镜";
        this.searchPlaceholder = "搜索商品 / 粘贴链接";
        this.announcementEnabled = false;
        this.announcement = "";
        this.maintenance = false;
        this.maintenanceMessage = "";
    }

    @Override
    public final String toString() {
        return "AppConfigApp(displayName=" + this.displayName + ", searchPlaceholder=" + this.searchPlaceholder
                + ", announcementEnabled=" + this.announcementEnabled + ", announcement=" + this.announcement
                + ", maintenance=" + this.maintenance + ", maintenanceMessage=" + this.maintenanceMessage + ")";
    }

    @Override
    public final int hashCode() {
        // Folds the six fields in declaration order, starting from displayName, with the usual
        // multiply-by-31 step. It covers the same fields as equals, so equal instances hash alike.
        return ((Boolean.hashCode(this.maintenance)
                + ((((Boolean.hashCode(this.announcementEnabled)
                        + ((this.searchPlaceholder.hashCode() + (this.displayName.hashCode() * 31)) * 31)) * 31)
                        + this.announcement.hashCode()) * 31)) * 31)
                + this.maintenanceMessage.hashCode();
    }

    @Override
    public final boolean equals(Object output) {
        if (this == output) return true;
        if (!(output instanceof AppConfigApp)) return false;
        AppConfigApp other = (AppConfigApp) output;
        // Strings compare by content and booleans compare directly; all six fields must match.
        return Intrinsics.areEqual(this.displayName, other.displayName)
                && Intrinsics.areEqual(this.searchPlaceholder, other.searchPlaceholder)
                && this.announcementEnabled == other.announcementEnabled
                && Intrinsics.areEqual(this.announcement, other.announcement)
                && this.maintenance == other.maintenance
                && Intrinsics.areEqual(this.maintenanceMessage, other.maintenanceMessage);
    }

    /**
     * Singleton serializer in which element indices 0 to 5 map to the six fields in declaration
     * order. The descriptor, childSerializers, deserialize and serialize all rely on that same
     * order.
     */
    @c_2
    public static final class $serializer implements GeneratedSerializer {
        private static final SerialDescriptor descriptor;

        /**
         * Declared before the static block so it is already set when the descriptor is built with
         * it as owner. Moving it below the block would hand the descriptor a null serializer.
         */
        public static final $serializer INSTANCE = new $serializer();
        public static final int $stable = 8;

        private $serializer() {
        }

        @Override
        public final KSerializer[] childSerializers() {
            // Types by element index: strings at 0, 1, 3 and 5, booleans at 2 and 4.
            StringSerializer stringSerializer = StringSerializer.INSTANCE;
            return new KSerializer[]{stringSerializer, stringSerializer, BooleanSerializer.INSTANCE, stringSerializer,
                    BooleanSerializer.INSTANCE, stringSerializer};
        }

        @Override
        public final SerialDescriptor getDescriptor() {
            return descriptor;
        }

        static {
            PluginGeneratedSerialDescriptor serialDescriptor = new PluginGeneratedSerialDescriptor(
                    "com.pellezo.yijing.data.AppConfigApp", INSTANCE,
                    6);
            // The true flag marks each element optional, so input lacking it is accepted and the
            // constructor default applies instead.
            serialDescriptor.addElement("displayName", true);
            serialDescriptor.addElement("searchPlaceholder", true);
            serialDescriptor.addElement("announcementEnabled", true);
            serialDescriptor.addElement("announcement", true);
            serialDescriptor.addElement("maintenance", true);
            serialDescriptor.addElement("maintenanceMessage", true);
            descriptor = serialDescriptor;
        }

        @Override
        public KSerializer[] typeParametersSerializers() {
            return PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;
        }

        @Override
        public final AppConfigApp deserialize(Decoder decoder) {
            Intrinsics.checkNotNullParameter(decoder, "decoder");
            SerialDescriptor desc = getDescriptor();
            CompositeDecoder beginStructure = decoder.beginStructure(desc);
            int mask = 0;
            boolean announcementEnabled = false;
            boolean maintenance = false;
            String displayName = null;
            String searchPlaceholder = null;
            String announcement = null;
            String maintenanceMessage = null;
            boolean continueLoop = true;
            // decodeElementIndex returns the next element present in the input, or -1 when the
            // structure ends. A repeated element overwrites the earlier value and leaves its bit
            // set.
            while (continueLoop) {
                int index = beginStructure.decodeElementIndex(desc);
                switch (index) {
                    case -1:
                        continueLoop = false;
                        break;
                    case 0:
                        displayName = beginStructure.decodeStringElement(desc, 0);
                        mask |= 1;
                        break;
                    case 1:
                        searchPlaceholder = beginStructure.decodeStringElement(desc, 1);
                        mask |= 2;
                        break;
                    case 2:
                        announcementEnabled = beginStructure.decodeBooleanElement(desc, 2);
                        mask |= 4;
                        break;
                    case 3:
                        announcement = beginStructure.decodeStringElement(desc, 3);
                        mask |= 8;
                        break;
                    case 4:
                        maintenance = beginStructure.decodeBooleanElement(desc, 4);
                        mask |= 16;
                        break;
                    case 5:
                        maintenanceMessage = beginStructure.decodeStringElement(desc, 5);
                        mask |= 32;
                        break;
                    default:
                        // Any index outside 0 to 5 is rejected rather than skipped.
                        throw new UnknownFieldException(index);
                }
            }
            // Closes the structure opened above; this must happen after the loop and before the
            // object is built.
            beginStructure.endStructure(desc);
            return new AppConfigApp(mask, displayName, searchPlaceholder, announcementEnabled, announcement,
                    maintenance, maintenanceMessage);
        }

        public final void serialize(Encoder encoder, AppConfigApp value) {
            Intrinsics.checkNotNullParameter(encoder, "encoder");
            Intrinsics.checkNotNullParameter(value, "value");
            SerialDescriptor desc = getDescriptor();
            CompositeEncoder beginStructure = encoder.beginStructure(desc);
            // Each field is written only when the encoder wants defaults or the value differs from
            // the default. A default-valued instance can therefore encode to an empty structure
            // and still decode back equal, because the missing bits restore the same values.
            if (beginStructure.shouldEncodeElementDefault(desc, 0) || !Intrinsics.areEqual(value.displayName, "衣镜")) {
                beginStructure.encodeStringElement(desc, 0, value.displayName);
            }
            if (beginStructure.shouldEncodeElementDefault(desc, 1) || !Intrinsics.areEqual(value.searchPlaceholder, "搜索商品 / 粘贴链接")) {
                beginStructure.encodeStringElement(desc, 1, value.searchPlaceholder);
            }
            // For booleans the default is false, so only a true value forces the write.
            if (beginStructure.shouldEncodeElementDefault(desc, 2) || value.announcementEnabled) {
                beginStructure.encodeBooleanElement(desc, 2, value.announcementEnabled);
            }
            if (beginStructure.shouldEncodeElementDefault(desc, 3) || !Intrinsics.areEqual(value.announcement, "")) {
                beginStructure.encodeStringElement(desc, 3, value.announcement);
            }
            if (beginStructure.shouldEncodeElementDefault(desc, 4) || value.maintenance) {
                beginStructure.encodeBooleanElement(desc, 4, value.maintenance);
            }
            if (beginStructure.shouldEncodeElementDefault(desc, 5) || !Intrinsics.areEqual(value.maintenanceMessage, "")) {
                beginStructure.encodeStringElement(desc, 5, value.maintenanceMessage);
            }
            beginStructure.endStructure(desc);
        }

        @Override
        public void serialize(Encoder encoder, Object value) {
            // Bridges the untyped interface method to the typed one; a value of another type fails
            // with ClassCastException.
            serialize(encoder, (AppConfigApp) value);
        }
    }

    public static final class Companion {
        /**
         * Returns the shared serializer instance rather than a new one.
         */
        public final KSerializer serializer() {
            return $serializer.INSTANCE;
        }
    }

}
