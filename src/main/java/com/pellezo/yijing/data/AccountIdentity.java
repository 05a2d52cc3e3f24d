/*
 * Immutable account record with value-based equals, hashCode and toString, plus a
 * kotlinx.serialization serializer for its seven elements. Decoding reads elements in whatever
 * order the decoder yields them and records each one found as a bit in an int mask. It hands that
 * mask to the constructor, which keeps the supplied values and uses defaults for the rest.
 * Encoding skips any element still at that same default unless the encoder asks for defaults, so
 * an object round-trips unchanged. Element index n and mask bit n line up, and changing one
 * requires changing the other.
 */
package com.pellezo.yijing.data;

import A.n_2;

import G4.Intrinsics;

import a5.UnknownFieldException;

import kotlinx.serialization.encoding.CompositeDecoder;

import e5.BooleanSerializer;
import e5.GeneratedSerializer;
import e5.M_2;
import e5.PluginGeneratedSerialDescriptor;
import e5.StringSerializer;

import kotlinx.serialization.encoding.CompositeEncoder;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;

import s4.c_2;

public final class AccountIdentity {

    public static final Companion Companion = new Companion();
    /**
     * Empty string when the element is absent; the serializer omits it while it is empty.
     */
    public final String accountId;
    public final String publicUserId;
    public final String phone;
    public final boolean wechatBound;
    public final boolean registered;
    public final boolean deletionRequested;
    /**
     * Three states: null when absent or encoded as null, otherwise true or false; equals and
     * hashCode treat null as distinct from false.
     */
    public final Boolean passwordSet;

    // Bit n of the mask marks element n as present; missing elements take their defaults.
    public AccountIdentity(int mask, String accountId, String publicUserId, String phone, boolean wechatBound, boolean registered, boolean deletionRequested, Boolean passwordSet) {
        // Example: mask 5 (1 | 4) keeps accountId and phone. publicUserId and passwordSet become
        // null and the three flags become false, whatever was passed for them.
        this.accountId = (mask & 1) == 0 ? "" : accountId;
        if ((mask & 2) == 0) {
            this.publicUserId = null;
        } else {
            this.publicUserId = publicUserId;
        }
        if ((mask & 4) == 0) {
            this.phone = null;
        } else {
            this.phone = phone;
        }
        if ((mask & 8) == 0) {
            this.wechatBound = false;
        } else {
            this.wechatBound = wechatBound;
        }
        if ((mask & 0x10) == 0) {
            this.registered = false;
        } else {
            this.registered = registered;
        }
        if ((mask & 0x20) == 0) {
            this.deletionRequested = false;
        } else {
            this.deletionRequested = deletionRequested;
        }
        if ((mask & 0x40) == 0) {
            this.passwordSet = null;
        } else {
            this.passwordSet = passwordSet;
        }
    }

    @Override
    public final int hashCode() {
        // Chains fields in declaration order with multiplier 31, and null fields add 0. The three
        // booleans go through n_2.g in the same order. Every field that equals compares is
        // included, so equal objects hash alike.
        int result = this.accountId.hashCode() * 31;
        String publicUserId = this.publicUserId;
        int withUser = (result + (publicUserId == null ? 0 : publicUserId.hashCode())) * 31;
        String phone = this.phone;
        int withFlags = n_2.g(n_2.g(n_2.g((withUser + (phone == null ? 0 : phone.hashCode())) * 31, 31, this.wechatBound), 31, this.registered), 31, this.deletionRequested);
        Boolean passwordSet = this.passwordSet;
        return withFlags + (passwordSet != null ? passwordSet.hashCode() : 0);
    }

    @Override
    public final boolean equals(Object obj) {
        // Identity shortcut, then type check, then field-by-field comparison; Intrinsics.areEqual
        // handles the nullable fields, so two nulls compare equal.
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof AccountIdentity)) {
            return false;
        }
        AccountIdentity other = (AccountIdentity) obj;
        if (!Intrinsics.areEqual(this.accountId, other.accountId)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.publicUserId, other.publicUserId)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.phone, other.phone)) {
            return false;
        }
        if (this.wechatBound != other.wechatBound) {
            return false;
        }
        if (this.registered != other.registered) {
            return false;
        }
        if (this.deletionRequested != other.deletionRequested) {
            return false;
        }
        if (!Intrinsics.areEqual(this.passwordSet, other.passwordSet)) {
            return false;
        }
        return true;
    }

    @Override
    public final String toString() {
        // Prints every field, with null values shown as the text null.
        return "AccountIdentity(accountId=" + this.accountId + ", publicUserId=" + this.publicUserId + ", phone=" + this.phone + ", wechatBound=" + this.wechatBound
                + ", registered=" + this.registered + ", deletionRequested=" + this.deletionRequested + ", passwordSet=" + this.passwordSet + ")";
    }

    /**
     * Singleton serializer whose descriptor is built once in the static block and shared by both
     * directions.
     */
    @c_2
    public static final class $serializer implements GeneratedSerializer {
        public static final $serializer INSTANCE = new $serializer();
        public static final int $stable;
        private static final SerialDescriptor descriptor;

        static {
            $stable = 8;
            // The order of addElement calls fixes element indices 0 to 6, which the decode switch
            // and the mask bits rely on. true marks each element optional, so input may leave any
            // of them out.
            PluginGeneratedSerialDescriptor builder = new PluginGeneratedSerialDescriptor("com.pellezo.yijing.data.AccountIdentity", INSTANCE, 7);
            builder.addElement("accountId", true);
            builder.addElement("publicUserId", true);
            builder.addElement("phone", true);
            builder.addElement("wechatBound", true);
            builder.addElement("registered", true);
            builder.addElement("deletionRequested", true);
            builder.addElement("passwordSet", true);
            descriptor = builder;
        }

        @Override
        public final AccountIdentity deserialize(Decoder decoder) {
            Intrinsics.checkNotNullParameter(decoder, "decoder");
            SerialDescriptor descriptor = $serializer.descriptor;
            // beginStructure is paired with endStructure after the loop; the decoder reports
            // element indices until it returns -1.
            CompositeDecoder input = decoder.beginStructure(descriptor);
            int mask = 0;
            boolean wechatBound = false;
            boolean registered = false;
            boolean deletionRequested = false;
            String accountId = null;
            String publicUserId = null;
            String phone = null;
            Boolean passwordSet = null;
            int reading = 1;
            while (reading != 0) {
                // An element seen twice keeps the last value, and for nullable ones the earlier
                // value is passed in as the previous one. Example: input with only phone and
                // registered yields mask 4 | 0x10 = 0x14, so the other five take defaults.
                int index = input.decodeElementIndex(descriptor);
                switch (index) {
                    case -1:
                        reading = 0;
                        continue;
                    case 0:
                        accountId = input.decodeStringElement(descriptor, 0);
                        mask |= 1;
                        continue;
                    case 1:
                        publicUserId = (String) input.decodeNullableSerializableElement(descriptor, 1, StringSerializer.INSTANCE, publicUserId);
                        mask |= 2;
                        continue;
                    case 2:
                        phone = (String) input.decodeNullableSerializableElement(descriptor, 2, StringSerializer.INSTANCE, phone);
                        mask |= 4;
                        continue;
                    case 3:
                        wechatBound = input.decodeBooleanElement(descriptor, 3);
                        mask |= 8;
                        continue;
                    case 4:
                        registered = input.decodeBooleanElement(descriptor, 4);
                        mask |= 0x10;
                        continue;
                    case 5:
                        deletionRequested = input.decodeBooleanElement(descriptor, 5);
                        mask |= 0x20;
                        continue;
                    case 6:
                        passwordSet = (Boolean) input.decodeNullableSerializableElement(descriptor, 6, BooleanSerializer.INSTANCE, passwordSet);
                        mask |= 0x40;
                        continue;
                    default:
                        // Indices outside 0 to 6 fail the whole decode rather than being skipped.
                        throw new UnknownFieldException(index);
                }
            }
            input.endStructure(descriptor);
            // accountId is still null here when absent, but bit 0 is then clear, so the
            // constructor uses an empty string instead.
            return new AccountIdentity(mask, accountId, publicUserId, phone, wechatBound, registered, deletionRequested, passwordSet);
        }

        public final void serialize(Encoder encoder, AccountIdentity value) {
            Intrinsics.checkNotNullParameter(encoder, "encoder");
            Intrinsics.checkNotNullParameter(value, "value");
            SerialDescriptor descriptor = $serializer.descriptor;
            CompositeEncoder output = encoder.beginStructure(descriptor);
            // Each element is written only when shouldEncodeElementDefault says so or its value
            // differs from the constructor default (empty string, null or false). An all-default
            // object is therefore encoded as an empty structure and decodes back to an equal
            // object.
            boolean always0 = output.shouldEncodeElementDefault(descriptor, 0);
            String accountId = value.accountId;
            if (always0 || !Intrinsics.areEqual(accountId, "")) {
                output.encodeStringElement(descriptor, 0, accountId);
            }
            boolean always1 = output.shouldEncodeElementDefault(descriptor, 1);
            String publicUserId = value.publicUserId;
            if (always1 || publicUserId != null) {
                output.encodeNullableSerializableElement(descriptor, 1, StringSerializer.INSTANCE, publicUserId);
            }
            boolean always2 = output.shouldEncodeElementDefault(descriptor, 2);
            String phone = value.phone;
            if (always2 || phone != null) {
                output.encodeNullableSerializableElement(descriptor, 2, StringSerializer.INSTANCE, phone);
            }
            boolean always3 = output.shouldEncodeElementDefault(descriptor, 3);
            boolean wechatBound = value.wechatBound;
            if (always3 || wechatBound) {
                output.encodeBooleanElement(descriptor, 3, wechatBound);
            }
            boolean always4 = output.shouldEncodeElementDefault(descriptor, 4);
            boolean registered = value.registered;
            if (always4 || registered) {
                output.encodeBooleanElement(descriptor, 4, registered);
            }
            boolean always5 = output.shouldEncodeElementDefault(descriptor, 5);
            boolean deletionRequested = value.deletionRequested;
            if (always5 || deletionRequested) {
                output.encodeBooleanElement(descriptor, 5, deletionRequested);
            }
            boolean always6 = output.shouldEncodeElementDefault(descriptor, 6);
            Boolean passwordSet = value.passwordSet;
            if (always6 || passwordSet != null) {
                output.encodeNullableSerializableElement(descriptor, 6, BooleanSerializer.INSTANCE, passwordSet);
            }
            output.endStructure(descriptor);
        }

        @Override
        public void serialize(Encoder encoder, Object value) {
            serialize(encoder, (AccountIdentity) value);
        }

        private $serializer() {
        }

        @Override
        public final KSerializer[] childSerializers() {
            StringSerializer stringSerializer = StringSerializer.INSTANCE;
            KSerializer nullablePublicUserId = a.a_2.N(stringSerializer);
            KSerializer nullablePhone = a.a_2.N(stringSerializer);
            BooleanSerializer booleanSerializer = BooleanSerializer.INSTANCE;
            return new KSerializer[]{stringSerializer, nullablePublicUserId, nullablePhone, booleanSerializer, booleanSerializer, booleanSerializer, a.a_2.N(booleanSerializer)};
        }

        @Override
        public final SerialDescriptor getDescriptor() {
            return descriptor;
        }

        @Override
        public KSerializer[] typeParametersSerializers() {
            return M_2.b;
        }
    }

    public static final class Companion {
        /**
         * Returns the shared serializer singleton used for both encoding and decoding.
         */
        public final KSerializer serializer() {
            return $serializer.INSTANCE;
        }
    }
}
