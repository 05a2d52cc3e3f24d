/*
 * Represents one step entry with six text fields: three with empty-string defaults and three
 * nullable ones. It comes with its own kotlinx.serialization serializer. Decoding collects the
 * fields in whatever order their indices arrive, marks each in an int mask, and passes everything
 * to a constructor that fills in defaults for unmarked fields. Encoding omits any field still
 * equal to that default unless the format asks for defaults, so the constructor defaults and the
 * serialize checks form one contract. The element order id, title, detail, actionURL,
 * targetProductID, actionLabel is shared by the descriptor, childSerializers, deserialize,
 * serialize and the mask bits.
 */
package com.pellezo.yijing.data;

import events.IntEventWriter;

import e5.M_2;
import e5.O_2;
import e5.Z_2;
import e5.w_2;

import kotlinx.serialization.encoding.CompositeEncoder;

import kotlin.jvm.internal.Intrinsics;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.builtins.BuiltinSerializersKt;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;

import effects.ComposerEffects;

import s4.c_2;

public final class BulletinStepItem {
    public static final Companion Companion = new Companion();
    public final String actionLabel;
    public final String actionURL;
    public final String detail;
    /**
     * id, title and detail default to empty strings and use non-nullable slots. hashCode calls
     * id.hashCode() directly, so id must not be null.
     */
    public final String id;
    /**
     * targetProductID is kept as a plain string, and nothing in this class checks it against any
     * other object.
     */
    public final String targetProductID;
    public final String title;

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof BulletinStepItem)) {
            return false;
        }
        BulletinStepItem bulletinStepItem = (BulletinStepItem) obj;
        // Returns true only when all six fields match under null-tolerant comparison.
        if (Intrinsics.areEqual(this.id, bulletinStepItem.id) && Intrinsics.areEqual(this.title, bulletinStepItem.title) && Intrinsics.areEqual(this.detail, bulletinStepItem.detail) && Intrinsics.areEqual(this.actionURL, bulletinStepItem.actionURL) && Intrinsics.areEqual(this.targetProductID, bulletinStepItem.targetProductID) && Intrinsics.areEqual(this.actionLabel, bulletinStepItem.actionLabel)) {
            return true;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // id, title and detail go through two nested ComposerEffects.addHash calls with multiplier
        // 31. The three nullable fields then follow inline, with 0 standing for null.
        int baseHash = ComposerEffects.addHash(ComposerEffects.addHash(this.id.hashCode() * 31, 31, this.title), 31, this.detail);
        String actionURL = this.actionURL;
        int actionLabelHash = 0;
        int hashCode = (baseHash + (actionURL == null ? 0 : actionURL.hashCode())) * 31;
        String targetProductID = this.targetProductID;
        int hashCode2 = (hashCode + (targetProductID == null ? 0 : targetProductID.hashCode())) * 31;
        String actionLabel = this.actionLabel;
        if (actionLabel != null) {
            actionLabelHash = actionLabel.hashCode();
        }
        // actionLabel is the last field, so its hash is added without a further multiply.
        return hashCode2 + actionLabelHash;
    }

    @Override
    public final String toString() {
        // Prints the fields in serial order, and a null field shows as the text null.
        StringBuilder sb = new StringBuilder("BulletinStepItem(id=");
        sb.append(this.id);
        sb.append(", title=");
        sb.append(this.title);
        sb.append(", detail=");
        sb.append(this.detail);
        sb.append(", actionURL=");
        sb.append(this.actionURL);
        sb.append(", targetProductID=");
        sb.append(this.targetProductID);
        sb.append(", actionLabel=");
        return IntEventWriter.appendAndBuild(sb, this.actionLabel, ")");
    }


    @c_2
    public static final class $serializer implements w_2 {
        public static final $serializer INSTANCE = new $serializer();
        public static final int $stable = 8;
        private static final SerialDescriptor descriptor;

        @Override
        public SerialDescriptor getDescriptor() {
            return descriptor;
        }

        private $serializer() {
        }

        @Override
        public KSerializer[] typeParametersSerializers() {
            return M_2.b;
        }

        @Override
        public KSerializer[] childSerializers() {
            Z_2 stringSerializer = Z_2.a;
            // Follows index order: the first three slots take the bare stringSerializer for id,
            // title and detail, while slots 3 to 5 are wrapped by getNullable.
            return new KSerializer[]{stringSerializer, stringSerializer, stringSerializer, BuiltinSerializersKt.getNullable(stringSerializer), BuiltinSerializersKt.getNullable(stringSerializer), BuiltinSerializersKt.getNullable(stringSerializer)};
        }

        @Override
        public BulletinStepItem deserialize(Decoder decoder) {
            SerialDescriptor serialDescriptor = descriptor;
            CompositeDecoder composite = decoder.beginStructure(serialDescriptor);
            // Bit n of mask is set when element n is read. For example, input with only id, title
            // and actionURL gives 1 | 2 | 8 = 11.
            int mask = 0;
            boolean running = true;
            Object id = null;
            Object title = null;
            Object detail = null;
            Object actionURL = null;
            Object targetProductID = null;
            Object actionLabel = null;
            while (running) {
                int index = composite.decodeElementIndex(serialDescriptor);
                // -1 ends the loop, and any index outside 0 to 5 reaches the throw below.
                if (index == -1) {
                    running = false;
                } else if (index == 0) {
                    id = composite.decodeStringElement(serialDescriptor, 0);
                    mask |= 1;
                } else if (index == 1) {
                    title = composite.decodeStringElement(serialDescriptor, 1);
                    mask |= 2;
                } else if (index == 2) {
                    detail = composite.decodeStringElement(serialDescriptor, 2);
                    mask |= 4;
                } else if (index == 3) {
                    // Nullable elements are read with t, which is given the serializer and the
                    // value decoded so far.
                    actionURL = composite.decodeNullableSerializableElement(serialDescriptor, 3, Z_2.a, actionURL);
                    mask |= 8;
                } else if (index == 4) {
                    targetProductID = composite.decodeNullableSerializableElement(serialDescriptor, 4, Z_2.a, targetProductID);
                    mask |= 16;
                } else if (index != 5) {
                    // An unknown index aborts decoding with a5.c_2 carrying that index.
                    throw new a5.c_2(index);
                } else {
                    actionLabel = composite.decodeNullableSerializableElement(serialDescriptor, 5, Z_2.a, actionLabel);
                    mask |= 32;
                }
            }
            composite.endStructure(serialDescriptor);
            // The constructor takes mask as its fifth argument, between actionURL and
            // targetProductID, so the argument order here must match that signature. With mask 11,
            // detail becomes empty and targetProductID and actionLabel become null.
            return new BulletinStepItem((String) id, (String) title, (String) detail, (String) actionURL, mask, (String) targetProductID, (String) actionLabel);
        }

        /**
         * Each default tested here matches the constructor's: an empty string for the first three
         * fields and null for the last three.
         */
        public void serialize(Encoder encoder, BulletinStepItem value) {
            SerialDescriptor serialDescriptor = descriptor;
            CompositeEncoder output = encoder.beginStructure(serialDescriptor);
            // Fields still at their default value are written only when the format asks for defaults.
            if (output.shouldEncodeElementDefault(serialDescriptor, 0) || !Intrinsics.areEqual(value.id, "")) {
                output.encodeStringElement(serialDescriptor, 0, value.id);
            }
            if (output.shouldEncodeElementDefault(serialDescriptor, 1) || !Intrinsics.areEqual(value.title, "")) {
                output.encodeStringElement(serialDescriptor, 1, value.title);
            }
            if (output.shouldEncodeElementDefault(serialDescriptor, 2) || !Intrinsics.areEqual(value.detail, "")) {
                output.encodeStringElement(serialDescriptor, 2, value.detail);
            }
            if (output.shouldEncodeElementDefault(serialDescriptor, 3) || value.actionURL != null) {
                output.encodeNullableSerializableElement(serialDescriptor, 3, Z_2.a, value.actionURL);
            }
            if (output.shouldEncodeElementDefault(serialDescriptor, 4) || value.targetProductID != null) {
                output.encodeNullableSerializableElement(serialDescriptor, 4, Z_2.a, value.targetProductID);
            }
            if (output.shouldEncodeElementDefault(serialDescriptor, 5) || value.actionLabel != null) {
                output.encodeNullableSerializableElement(serialDescriptor, 5, Z_2.a, value.actionLabel);
            }
            output.endStructure(serialDescriptor);
        }

        @Override
        public void serialize(Encoder encoder, Object value) {
            serialize(encoder, (BulletinStepItem) value);
        }

        static {
            // The element count 6 must match the six m registrations, and their order fixes
            // indices 0 to 5.
            O_2 pluginDescriptor = new O_2("com.pellezo.yijing.data.BulletinStepItem", INSTANCE, 6);
            pluginDescriptor.m("id", true);
            pluginDescriptor.m("title", true);
            pluginDescriptor.m("detail", true);
            pluginDescriptor.m("actionURL", true);
            pluginDescriptor.m("targetProductID", true);
            pluginDescriptor.m("actionLabel", true);
            descriptor = pluginDescriptor;
        }
    }

    public static final class Companion {
        public final KSerializer serializer() {
            return $serializer.INSTANCE;
        }
    }

    // Each bit of mask marks a field that was present; absent fields take their defaults.
    public BulletinStepItem(String id, String title, String detail, String actionURL, int mask, String targetProductID, String actionLabel) {
        // Bits are 1 id, 2 title, 4 detail, 8 actionURL, 16 targetProductID and 32 actionLabel. A
        // direct caller must set the bit for each argument it wants kept, because an unset bit
        // discards that argument in favour of the default.
        if ((mask & 1) == 0) {
            this.id = "";
        } else {
            this.id = id;
        }
        if ((mask & 2) == 0) {
            this.title = "";
        } else {
            this.title = title;
        }
        if ((mask & 4) == 0) {
            this.detail = "";
        } else {
            this.detail = detail;
        }
        if ((mask & 8) == 0) {
            this.actionURL = null;
        } else {
            this.actionURL = actionURL;
        }
        if ((mask & 16) == 0) {
            this.targetProductID = null;
        } else {
            this.targetProductID = targetProductID;
        }
        if ((mask & 32) == 0) {
            this.actionLabel = null;
        } else {
            this.actionLabel = actionLabel;
        }
    }
}
