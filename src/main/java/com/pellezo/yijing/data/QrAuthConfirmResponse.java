/*
 * Holds a four-field record (a boolean, two strings and a long) and converts it to and from
 * kotlinx.serialization formats. The nested serializer reads the elements present, notes each
 * index in a bit mask, and calls a constructor that replaces each missing field with false, "", ""
 * or 0. Serializing leaves out any field equal to that default unless the format forces defaults,
 * so decoding the output rebuilds an equal object. Companion.serializer gives access to the one
 * shared serializer.
 */
package com.pellezo.yijing.data;

import stdlib.Intrinsics;

import kotlinx.serialization.encoding.CompositeDecoder;

import internal.BooleanSerializer;
import internal.GeneratedSerializer;
import internal.GeneratedSerializerDefaults;
import internal.LongSerializer;
import internal.PluginGeneratedSerialDescriptor;
import internal.StringSerializer;

import kotlinx.serialization.encoding.CompositeEncoder;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;

import helpers.ComposerEffects;

import exceptions.UnknownFieldException;

import s4.c_2;

public final class QrAuthConfirmResponse {

    public static final Companion Companion = new Companion();
    public final boolean ok;
    public final String publicUserId;
    public final String status;
    public final long confirmedAt;

    // Each bit of mask tells whether the matching property was present; absent ones take their defaults.
    public QrAuthConfirmResponse(String status, int mask, String publicUserId, boolean ok, long confirmedAt) {
        // The parameter order (status, mask, publicUserId, ok, confirmedAt) differs from the field
        // order, and deserialize passes arguments in this order. Swapping the two String
        // parameters in either place would still compile and would quietly exchange status and
        // publicUserId. Bits 1, 2, 4 and 8 cover ok, status, publicUserId and confirmedAt.
        if ((mask & 1) == 0) {
            this.ok = false;
        } else {
            this.ok = ok;
        }
        if ((mask & 2) == 0) {
            this.status = "";
        } else {
            this.status = status;
        }
        if ((mask & 4) == 0) {
            this.publicUserId = "";
        } else {
            this.publicUserId = publicUserId;
        }
        if ((mask & 8) == 0) {
            this.confirmedAt = 0L;
        } else {
            this.confirmedAt = confirmedAt;
        }
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof QrAuthConfirmResponse)) {
            return false;
        }
        QrAuthConfirmResponse qrAuthConfirmResponse = (QrAuthConfirmResponse) obj;
        // All four fields are compared by value: the boolean and the long with ==, and both
        // strings with null-aware equality.
        if (this.ok == qrAuthConfirmResponse.ok && Intrinsics.areEqual(this.status, qrAuthConfirmResponse.status) && Intrinsics.areEqual(this.publicUserId, qrAuthConfirmResponse.publicUserId) && this.confirmedAt == qrAuthConfirmResponse.confirmedAt) {
            return true;
        }
        return false;
    }

    public final int hashCode() {
        // Chains ok, status and publicUserId with a multiplier of 31 through
        // ComposerEffects.mixHash, then adds confirmedAt's hash last without multiplying.
        return Long.hashCode(this.confirmedAt) + ComposerEffects.mixHash(ComposerEffects.mixHash(Boolean.hashCode(this.ok) * 31, 31, this.status), 31, this.publicUserId);
    }

    public final String toString() {
        StringBuilder sb = new StringBuilder("QrAuthConfirmResponse(ok=");
        sb.append(this.ok);
        sb.append(", status=");
        sb.append(this.status);
        sb.append(", publicUserId=");
        sb.append(this.publicUserId);
        sb.append(", confirmedAt=");
        sb.append(this.confirmedAt);
        sb.append(")");
        return sb.toString();
    }

    @c_2
    public static final class $serializer implements GeneratedSerializer {
        public static final $serializer INSTANCE;
        private static final SerialDescriptor descriptor;
        public static final int $stable = 8;

        static {
            $serializer $serializer = new $serializer();
            INSTANCE = $serializer;
            // This element order sets the indices used in deserialize and serialize: 0 ok, 1
            // status, 2 publicUserId, 3 confirmedAt. Every element is optional, so absent keys
            // take their constructor defaults.
            PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor = new PluginGeneratedSerialDescriptor("com.pellezo.yijing.data.QrAuthConfirmResponse", $serializer, 4);
            pluginGeneratedSerialDescriptor.addElement("ok", true);
            pluginGeneratedSerialDescriptor.addElement("status", true);
            pluginGeneratedSerialDescriptor.addElement("publicUserId", true);
            pluginGeneratedSerialDescriptor.addElement("confirmedAt", true);
            descriptor = pluginGeneratedSerialDescriptor;
        }

        private $serializer() {
        }

        @Override
        public final KSerializer[] childSerializers() {
            StringSerializer stringSerializer = StringSerializer.INSTANCE;
            // This array must match the descriptor order: a boolean, two strings, then a long.
            return new KSerializer[]{BooleanSerializer.INSTANCE, stringSerializer, stringSerializer, LongSerializer.INSTANCE};
        }

        @Override
        public final SerialDescriptor getDescriptor() {
            return descriptor;
        }

        @Override
        public KSerializer[] typeParametersSerializers() {
            return GeneratedSerializerDefaults.EMPTY_SERIALIZER_ARRAY;
        }

        @Override
        public final QrAuthConfirmResponse deserialize(Decoder decoder) {
            SerialDescriptor serialDescriptor = $serializer.descriptor;
            CompositeDecoder composite = decoder.beginStructure(serialDescriptor);
            // The locals hold placeholders until their element is read. The constructor ignores
            // any local whose bit stays clear.
            int mask = 0;
            boolean running = true;
            String status = null;
            String publicUserId = null;
            long confirmedAt = 0;
            boolean ok = false;
            while (running) {
                // A return of -1 means no elements remain and ends the loop. If a key repeats, the
                // later value replaces the earlier one.
                int index = composite.decodeElementIndex(serialDescriptor);
                if (index != -1) {
                    if (index == 0) {
                        ok = composite.decodeBooleanElement(serialDescriptor, 0);
                        mask |= 1;
                    } else if (index == 1) {
                        status = composite.decodeStringElement(serialDescriptor, 1);
                        mask |= 2;
                    } else if (index == 2) {
                        publicUserId = composite.decodeStringElement(serialDescriptor, 2);
                        mask |= 4;
                    } else {
                        if (index != 3) {
                            // An index above 3 is rejected rather than skipped.
                            throw new UnknownFieldException(index);
                        }
                        confirmedAt = composite.decodeLongElement(serialDescriptor, 3);
                        mask |= 8;
                    }
                } else {
                    running = false;
                }
            }
            composite.endStructure(serialDescriptor);
            // Arguments are given in constructor parameter order, not in descriptor index order.
            return new QrAuthConfirmResponse(status, mask, publicUserId, ok, confirmedAt);
        }

        // A property is written only when defaults are forced or its value differs from the default.
        public final void serialize(Encoder encoder, QrAuthConfirmResponse qrAuthConfirmResponse) {
            SerialDescriptor serialDescriptor = $serializer.descriptor;
            CompositeEncoder composite = encoder.beginStructure(serialDescriptor);
            // ok is written only when it is true or defaults are forced, because false is its
            // default.
            if (composite.shouldEncodeElementDefault(serialDescriptor, 0) || qrAuthConfirmResponse.ok) {
                composite.encodeBooleanElement(serialDescriptor, 0, qrAuthConfirmResponse.ok);
            }
            if (composite.shouldEncodeElementDefault(serialDescriptor, 1) || !Intrinsics.areEqual(qrAuthConfirmResponse.status, "")) {
                composite.encodeStringElement(serialDescriptor, 1, qrAuthConfirmResponse.status);
            }
            if (composite.shouldEncodeElementDefault(serialDescriptor, 2) || !Intrinsics.areEqual(qrAuthConfirmResponse.publicUserId, "")) {
                composite.encodeStringElement(serialDescriptor, 2, qrAuthConfirmResponse.publicUserId);
            }
            // confirmedAt is left out when it is 0, the constructor default, so an omitted value
            // decodes back to 0.
            if (composite.shouldEncodeElementDefault(serialDescriptor, 3) || qrAuthConfirmResponse.confirmedAt != 0) {
                composite.encodeLongElement(serialDescriptor, 3, qrAuthConfirmResponse.confirmedAt);
            }
            composite.endStructure(serialDescriptor);
        }

        @Override
        public void serialize(Encoder encoder, Object obj) {
            // This bridges the untyped interface method to the typed one; a wrong argument type
            // throws a ClassCastException here.
            serialize(encoder, (QrAuthConfirmResponse) obj);
        }
    }

    public static final class Companion {

        public final KSerializer serializer() {
            // Each call returns the same stateless instance created in the serializer's static
            // initializer.
            return $serializer.INSTANCE;
        }
    }
}
