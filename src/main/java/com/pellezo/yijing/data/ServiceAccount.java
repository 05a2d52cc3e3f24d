/*
 * Holds an account record as an immutable object: an id string, an int credit count, an optional
 * token, an optional nested AccountIdentity and an optional publicUserId. The nested $serializer
 * converts it through kotlinx.serialization, with AccountIdentity's own serializer handling the
 * nested value. Decoding collects elements in any order and records each in a bit mask, and the
 * constructor turns unset bits into defaults. Encoding skips any value that equals its default
 * unless the encoder asks for defaults.
 */
package com.pellezo.yijing.data;

import G4.k_2;

import kotlinx.serialization.encoding.CompositeDecoder;

import e5.B_2;
import e5.M_2;
import e5.O_2;
import e5.Z_2;
import e5.w_2;

import kotlinx.serialization.encoding.CompositeEncoder;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;

import s4.c_2;

/**
 * Every field is public and final; equals, hashCode and toString cover all five in declaration
 * order.
 */
public final class ServiceAccount {
    public static final Companion Companion = new Companion();

    public final String accountId;
    public final int credits;
    public final String token;
    /**
     * Read and written through AccountIdentity.$serializer.INSTANCE; it is null when the input
     * omits it or sends an explicit null.
     */
    public final AccountIdentity identity;
    public final String publicUserId;

    // Each bit of seen marks a field that was present; absent fields take their defaults.
    public ServiceAccount(int seen, String accountId, int credits, String token, AccountIdentity identity, String publicUserId) {
        // The bits run 1 accountId, 2 credits, 4 token, 8 identity, 16 publicUserId. For example
        // seen = 3 keeps accountId and credits and leaves token, identity and publicUserId null.
        // Unset accountId becomes "" and unset credits 0.
        this.accountId = (seen & 1) == 0 ? "" : accountId;
        if ((seen & 2) == 0) {
            this.credits = 0;
        } else {
            this.credits = credits;
        }
        if ((seen & 4) == 0) {
            this.token = null;
        } else {
            this.token = token;
        }
        if ((seen & 8) == 0) {
            this.identity = null;
        } else {
            this.identity = identity;
        }
        if ((seen & 16) == 0) {
            this.publicUserId = null;
        } else {
            this.publicUserId = publicUserId;
        }
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ServiceAccount)) {
            return false;
        }
        ServiceAccount serviceAccount = (ServiceAccount) obj;
        // Stops at the first differing field. The instanceof test also makes equals(null) return
        // false.
        return k_2.a(this.accountId, serviceAccount.accountId) && this.credits == serviceAccount.credits && k_2.a(this.token, serviceAccount.token) && k_2.a(this.identity, serviceAccount.identity) && k_2.a(this.publicUserId, serviceAccount.publicUserId);
    }

    @Override
    public final int hashCode() {
        // Multiplies the running value by 31 between fields; each null token, identity or
        // publicUserId adds 0.
        int hash = this.accountId.hashCode() * 31;
        int hash2 = (hash + Integer.hashCode(this.credits)) * 31;
        String token = this.token;
        int hash3 = (hash2 + (token == null ? 0 : token.hashCode())) * 31;
        AccountIdentity accountIdentity = this.identity;
        int hash4 = (hash3 + (accountIdentity == null ? 0 : accountIdentity.hashCode())) * 31;
        String publicUserId = this.publicUserId;
        return hash4 + (publicUserId != null ? publicUserId.hashCode() : 0);
    }

    @Override
    public final String toString() {
        // Builds ServiceAccount(accountId=..., credits=..., token=..., identity=...,
        // publicUserId=...). StringBuilder prints null fields as "null", and identity appears
        // through its own toString.
        StringBuilder sb = new StringBuilder("ServiceAccount(accountId=");
        sb.append(this.accountId);
        sb.append(", credits=");
        sb.append(this.credits);
        sb.append(", token=");
        sb.append(this.token);
        sb.append(", identity=");
        sb.append(this.identity);
        sb.append(", publicUserId=");
        sb.append(this.publicUserId);
        sb.append(")");
        return sb.toString();
    }

    @c_2
    public static final class $serializer implements w_2 {
        public static final $serializer INSTANCE = new $serializer();
        public static final int $stable;
        private static final SerialDescriptor descriptor;

        static {
            $stable = 8;
            // The count 5 must match the m calls below; their order fixes indices 0 to 4, which
            // childSerializers, deserialize and serialize share.
            O_2 serialDescriptor = new O_2("com.pellezo.yijing.data.ServiceAccount", INSTANCE, 5);
            serialDescriptor.m("accountId", true);
            serialDescriptor.m("credits", true);
            serialDescriptor.m("token", true);
            serialDescriptor.m("identity", true);
            serialDescriptor.m("publicUserId", true);
            descriptor = serialDescriptor;
        }

        @Override
        public final SerialDescriptor getDescriptor() {
            return descriptor;
        }

        @Override
        public final KSerializer[] childSerializers() {
            Z_2 stringSerializer = Z_2.a;
            // Slot i holds the serializer for descriptor index i. Slots 2, 3 and 4 are wrapped by
            // a.a_2.N, which matches the nullable token, identity and publicUserId.
            return new KSerializer[]{stringSerializer, B_2.a, a.a_2.N(stringSerializer), a.a_2.N(AccountIdentity.$serializer.INSTANCE), a.a_2.N(stringSerializer)};
        }

        @Override
        public final ServiceAccount deserialize(Decoder decoder) {
            SerialDescriptor descriptor = $serializer.descriptor;
            CompositeDecoder compositeDecoder = decoder.beginStructure(descriptor);
            int seen = 0;
            boolean doNotStop = true;
            String accountId = null;
            String token = null;
            AccountIdentity accountIdentity = null;
            String publicUserId = null;
            int credits = 0;
            while (doNotStop) {
                int index = compositeDecoder.decodeElementIndex(descriptor);
                // -1 ends the loop. The other indices may arrive in any order, and any value other
                // than 0 to 4 falls through to the throw below.
                if (index == -1) {
                    doNotStop = false;
                } else if (index == 0) {
                    accountId = compositeDecoder.decodeStringElement(descriptor, 0);
                    seen |= 1;
                } else if (index == 1) {
                    credits = compositeDecoder.decodeIntElement(descriptor, 1);
                    seen |= 2;
                } else if (index == 2) {
                    token = (String) compositeDecoder.decodeNullableSerializableElement(descriptor, 2, Z_2.a, token);
                    seen |= 4;
                } else if (index == 3) {
                    // The current accountIdentity is passed as the previous value. An explicit
                    // null in the input still sets bit 8.
                    accountIdentity = (AccountIdentity) compositeDecoder.decodeNullableSerializableElement(descriptor, 3, AccountIdentity.$serializer.INSTANCE, accountIdentity);
                    seen |= 8;
                } else {
                    if (index != 4) {
                        throw new a5.c_2(index);
                    }
                    publicUserId = (String) compositeDecoder.decodeNullableSerializableElement(descriptor, 4, Z_2.a, publicUserId);
                    seen |= 16;
                }
            }
            compositeDecoder.endStructure(descriptor);
            return new ServiceAccount(seen, accountId, credits, token, accountIdentity, publicUserId);
        }

        public final void serialize(Encoder encoder, ServiceAccount obj) {
            SerialDescriptor descriptor = $serializer.descriptor;
            CompositeEncoder compositeEncoder = encoder.beginStructure(descriptor);
            // Each element is written only when defaults are requested or it differs from its
            // constructor default ("" for accountId, 0 for credits, null for the rest), so skipped
            // fields decode back to the same values.
            if (compositeEncoder.shouldEncodeElementDefault(descriptor, 0) || !k_2.a(obj.accountId, "")) {
                compositeEncoder.encodeStringElement(descriptor, 0, obj.accountId);
            }
            if (compositeEncoder.shouldEncodeElementDefault(descriptor, 1) || obj.credits != 0) {
                compositeEncoder.encodeIntElement(descriptor, 1, obj.credits);
            }
            if (compositeEncoder.shouldEncodeElementDefault(descriptor, 2) || obj.token != null) {
                compositeEncoder.encodeNullableSerializableElement(descriptor, 2, Z_2.a, obj.token);
            }
            if (compositeEncoder.shouldEncodeElementDefault(descriptor, 3) || obj.identity != null) {
                compositeEncoder.encodeNullableSerializableElement(descriptor, 3, AccountIdentity.$serializer.INSTANCE, obj.identity);
            }
            if (compositeEncoder.shouldEncodeElementDefault(descriptor, 4) || obj.publicUserId != null) {
                compositeEncoder.encodeNullableSerializableElement(descriptor, 4, Z_2.a, obj.publicUserId);
            }
            compositeEncoder.endStructure(descriptor);
        }

        @Override
        public void serialize(Encoder encoder, Object obj) {
            // Bridge for the untyped interface method; any argument that is not a ServiceAccount
            // fails at the cast with ClassCastException.
            serialize(encoder, (ServiceAccount) obj);
        }

        @Override
        public KSerializer[] typeParametersSerializers() {
            return M_2.b;
        }

        private $serializer() {
        }
    }

    public static final class Companion {
        public final KSerializer serializer() {
            // Returns the same INSTANCE on every call; no new serializer is created.
            return $serializer.INSTANCE;
        }
    }
}
