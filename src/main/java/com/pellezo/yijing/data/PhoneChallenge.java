/*
 * Holds a four-value phone challenge record and converts it to and from kotlinx.serialization
 * formats. The nested serializer reads the encoded elements by index and records each one it sees
 * in a bit mask. It then passes the values and the mask to the constructor, which uses a default
 * for every field whose bit is clear. Serializing works the other way: it skips any field equal to
 * that same default unless the format forces defaults, so decoding the output rebuilds an equal
 * object. Companion.serializer hands out the one shared serializer instance.
 */
package com.pellezo.yijing.data;

import stdlib.Intrinsics;

import kotlinx.serialization.encoding.CompositeDecoder;

import internal.DoubleSerializer;
import internal.GeneratedSerializer;
import internal.GeneratedSerializerDefaults;
import internal.IntSerializer;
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

public final class PhoneChallenge {
    /**
     * When a key is missing from the encoded form, challengeId and maskedPhone become the empty
     * string, expiresAt becomes 0.0 and resendAfter becomes 60.
     */
    public final String challengeId;
    public final String maskedPhone;
    public final double expiresAt;
    public final int resendAfter;

    public static final Companion Companion = new Companion();

    // Each bit of mask tells whether the matching property was present; absent ones take their defaults.
    public PhoneChallenge(int mask, String challengeId, String maskedPhone, double expiresAt, int resendAfter) {
        // Bits 1, 2, 4 and 8 match descriptor indices 0 to 3. Example: mask 5 (1|4) keeps the
        // passed challengeId and expiresAt, but sets maskedPhone to "" and resendAfter to 60
        // whatever was passed for them.
        if ((mask & 1) == 0) {
            this.challengeId = "";
        } else {
            this.challengeId = challengeId;
        }
        if ((mask & 2) == 0) {
            this.maskedPhone = "";
        } else {
            this.maskedPhone = maskedPhone;
        }
        if ((mask & 4) == 0) {
            this.expiresAt = 0.0d;
        } else {
            this.expiresAt = expiresAt;
        }
        if ((mask & 8) == 0) {
            this.resendAfter = 60;
        } else {
            this.resendAfter = resendAfter;
        }
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof PhoneChallenge)) {
            return false;
        }
        PhoneChallenge phoneChallenge = (PhoneChallenge) obj;
        // expiresAt is compared with Double.compare, so two NaN values count as equal and 0.0
        // differs from -0.0. This matches Double.hashCode in hashCode.
        if (!Intrinsics.areEqual(this.challengeId, phoneChallenge.challengeId) || !Intrinsics.areEqual(this.maskedPhone, phoneChallenge.maskedPhone) || Double.compare(this.expiresAt, phoneChallenge.expiresAt) != 0 || this.resendAfter != phoneChallenge.resendAfter) {
            return false;
        }
        return true;
    }

    public final int hashCode() {
        // Folds the same four fields that equals compares, using a multiplier of 31. challengeId
        // goes in first and resendAfter is added last, with no trailing multiply.
        return Integer.hashCode(this.resendAfter) + ((Double.hashCode(this.expiresAt) + ComposerEffects.mixHash(this.challengeId.hashCode() * 31, 31, this.maskedPhone)) * 31);
    }

    public final String toString() {
        StringBuilder sb = new StringBuilder("PhoneChallenge(challengeId=");
        sb.append(this.challengeId);
        sb.append(", maskedPhone=");
        sb.append(this.maskedPhone);
        sb.append(", expiresAt=");
        sb.append(this.expiresAt);
        sb.append(", resendAfter=");
        return ComposerEffects.appendToString(sb, this.resendAfter, ")");
    }

    @c_2
    public static final class $serializer implements GeneratedSerializer {
        public static final $serializer INSTANCE;
        private static final SerialDescriptor descriptor;
        public static final int $stable = 8;

        static {
            $serializer $serializer = new $serializer();
            INSTANCE = $serializer;
            // The order of these elements fixes the indices that deserialize dispatches on, and
            // index i pairs with mask bit 1 << i. Passing true marks each element optional, so a
            // missing key falls back to the constructor default instead of failing.
            PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor = new PluginGeneratedSerialDescriptor("com.pellezo.yijing.data.PhoneChallenge", $serializer, 4);
            pluginGeneratedSerialDescriptor.addElement("challengeId", true);
            pluginGeneratedSerialDescriptor.addElement("maskedPhone", true);
            pluginGeneratedSerialDescriptor.addElement("expiresAt", true);
            pluginGeneratedSerialDescriptor.addElement("resendAfter", true);
            descriptor = pluginGeneratedSerialDescriptor;
        }

        private $serializer() {
        }

        @Override
        public final KSerializer[] childSerializers() {
            StringSerializer stringSerializer = StringSerializer.INSTANCE;
            // These entries must follow the descriptor indices: two strings, then the double, then
            // the int.
            return new KSerializer[]{stringSerializer, stringSerializer, DoubleSerializer.INSTANCE, IntSerializer.INSTANCE};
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
        public final PhoneChallenge deserialize(Decoder decoder) {
            SerialDescriptor serialDescriptor = $serializer.descriptor;
            CompositeDecoder composite = decoder.beginStructure(serialDescriptor);
            String challengeId = null;
            String maskedPhone = null;
            double expiresAt = 0.0d;
            int running = 1;
            int resendAfter = 0;
            int mask = 0;
            while (running != 0) {
                // A return of -1 means no elements remain and ends the loop. If a key repeats, the
                // later value overwrites the earlier one and its bit is simply set again.
                int index = composite.decodeElementIndex(serialDescriptor);
                if (index != -1) {
                    if (index == 0) {
                        challengeId = composite.decodeStringElement(serialDescriptor, 0);
                        mask |= 1;
                    } else if (index == 1) {
                        maskedPhone = composite.decodeStringElement(serialDescriptor, 1);
                        mask |= 2;
                    } else if (index == 2) {
                        expiresAt = composite.decodeDoubleElement(serialDescriptor, 2);
                        mask |= 4;
                    } else {
                        if (index != 3) {
                            // Indices above 3 are rejected with an exception rather than skipped.
                            throw new UnknownFieldException(index);
                        }
                        resendAfter = composite.decodeIntElement(serialDescriptor, 3);
                        mask |= 8;
                    }
                } else {
                    running = 0;
                }
            }
            composite.endStructure(serialDescriptor);
            // challengeId or maskedPhone can still be null here, but only when its bit is clear,
            // and then the constructor replaces it with "".
            return new PhoneChallenge(mask, challengeId, maskedPhone, expiresAt, resendAfter);
        }

        // A property is written only when defaults are forced or its value differs from the default.
        public final void serialize(Encoder encoder, PhoneChallenge phoneChallenge) {
            SerialDescriptor serialDescriptor = $serializer.descriptor;
            CompositeEncoder composite = encoder.beginStructure(serialDescriptor);
            if (composite.shouldEncodeElementDefault(serialDescriptor, 0) || !Intrinsics.areEqual(phoneChallenge.challengeId, "")) {
                composite.encodeStringElement(serialDescriptor, 0, phoneChallenge.challengeId);
            }
            if (composite.shouldEncodeElementDefault(serialDescriptor, 1) || !Intrinsics.areEqual(phoneChallenge.maskedPhone, "")) {
                composite.encodeStringElement(serialDescriptor, 1, phoneChallenge.maskedPhone);
            }
            // Double.compare treats -0.0 as different from the 0.0 default, so a -0.0 expiresAt is
            // written out.
            if (composite.shouldEncodeElementDefault(serialDescriptor, 2) || Double.compare(phoneChallenge.expiresAt, 0.0d) != 0) {
                composite.encodeDoubleElement(serialDescriptor, 2, phoneChallenge.expiresAt);
            }
            // resendAfter is left out when it equals 60, the constructor default, so an omitted
            // value decodes back to 60.
            if (composite.shouldEncodeElementDefault(serialDescriptor, 3) || phoneChallenge.resendAfter != 60) {
                composite.encodeIntElement(serialDescriptor, 3, phoneChallenge.resendAfter);
            }
            composite.endStructure(serialDescriptor);
        }

        @Override
        public void serialize(Encoder encoder, Object obj) {
            // This bridges the untyped interface method to the typed one; an argument that is not
            // a PhoneChallenge fails here with a ClassCastException.
            serialize(encoder, (PhoneChallenge) obj);
        }
    }

    public static final class Companion {

        public final KSerializer serializer() {
            // Each call returns the single stateless instance created in the serializer's static
            // initializer.
            return $serializer.INSTANCE;
        }
    }
}
