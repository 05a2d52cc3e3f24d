/*
 * Holds fourteen status values (strings, flags, a streak count and a nullable Double) as an
 * immutable object, and converts it to and from kotlinx.serialization formats through the nested
 * $serializer. Decoding reads elements in whatever order the decoder reports them, records each
 * one it sees as a bit in a mask, and passes that mask to the constructor, which fills every unset
 * field with its default. Encoding skips an element when the encoder does not ask for defaults and
 * the value equals that default, so a skipped field decodes back to the same value. The
 * descriptor's element order fixes the indices that childSerializers, deserialize and serialize
 * share.
 */
package com.pellezo.yijing.data;

import G4.k_2;

import kotlinx.serialization.encoding.CompositeDecoder;

import e5.B_2;
import e5.M_2;
import e5.O_2;
import e5.Z_2;
import e5.f_2;
import e5.q_2;
import e5.w_2;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;

import s4.c_2;

/**
 * Every field is public and final and is set once by the bit-mask constructor; equals, hashCode
 * and toString all cover the same fourteen fields in declaration order.
 */
public final class RewardCheckinStatus {
    public static final Companion Companion = new Companion();

    public final String dayKey;
    public final boolean loggedIn;
    /**
     * publicUserId, rewardUnlockedAt and rewardTransId are the nullable fields: the serializer
     * reads and writes only these three through the nullable element calls, and hashCode checks
     * only these three for null.
     */
    public final String publicUserId;
    public final boolean checkedIn;
    public final int streak;
    public final boolean rewardUnlocked;
    public final Double rewardUnlockedAt;
    public final String rewardTransId;
    public final boolean rewardEnabled;
    /**
     * When absent, this defaults to "ecpm_bidding" rather than "", so an empty strategy appears
     * only if the input carried one.
     */
    public final String rewardStrategy;
    public final String rewardSlotID;
    public final String csjRewardAppID;
    public final String csjRewardSlotID;
    public final boolean ylhPersonalized;

    // Each bit of seen marks a field that was present; absent fields take their defaults.
    public RewardCheckinStatus(int seen, String dayKey, boolean loggedIn, String publicUserId, boolean checkedIn,
                               int streak, boolean rewardUnlocked, Double rewardUnlockedAt, String rewardTransId,
                               boolean rewardEnabled, String rewardStrategy, String rewardSlotID, String csjRewardAppID,
                               String csjRewardSlotID, boolean ylhPersonalized) {
        // Bit n stands for descriptor index n, so the bits run from 1 for dayKey to 8192 for
        // ylhPersonalized; for example seen = 17 (1 + 16) keeps the passed dayKey and streak and
        // resets every other field to its default, whatever the other arguments hold.
        if ((seen & 1) == 0) {
            this.dayKey = "";
        } else {
            this.dayKey = dayKey;
        }
        if ((seen & 2) == 0) {
            this.loggedIn = false;
        } else {
            this.loggedIn = loggedIn;
        }
        if ((seen & 4) == 0) {
            this.publicUserId = null;
        } else {
            this.publicUserId = publicUserId;
        }
        if ((seen & 8) == 0) {
            this.checkedIn = false;
        } else {
            this.checkedIn = checkedIn;
        }
        if ((seen & 16) == 0) {
            this.streak = 0;
        } else {
            this.streak = streak;
        }
        if ((seen & 32) == 0) {
            this.rewardUnlocked = false;
        } else {
            this.rewardUnlocked = rewardUnlocked;
        }
        if ((seen & 64) == 0) {
            this.rewardUnlockedAt = null;
        } else {
            this.rewardUnlockedAt = rewardUnlockedAt;
        }
        if ((seen & 128) == 0) {
            this.rewardTransId = null;
        } else {
            this.rewardTransId = rewardTransId;
        }
        if ((seen & 256) == 0) {
            this.rewardEnabled = false;
        } else {
            this.rewardEnabled = rewardEnabled;
        }
        if ((seen & 512) == 0) {
            this.rewardStrategy = "ecpm_bidding";
        } else {
            this.rewardStrategy = rewardStrategy;
        }
        if ((seen & 1024) == 0) {
            this.rewardSlotID = "";
        } else {
            this.rewardSlotID = rewardSlotID;
        }
        if ((seen & 2048) == 0) {
            this.csjRewardAppID = "";
        } else {
            this.csjRewardAppID = csjRewardAppID;
        }
        if ((seen & 4096) == 0) {
            this.csjRewardSlotID = "";
        } else {
            this.csjRewardSlotID = csjRewardSlotID;
        }
        // This is the only boolean whose default is true, so a mask without bit 8192 yields true
        // even though deserialize passes false for this argument.
        if ((seen & 8192) == 0) {
            this.ylhPersonalized = true;
        } else {
            this.ylhPersonalized = ylhPersonalized;
        }
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) return true;
        // The instanceof test also rejects null, so equals(null) returns false without reading any
        // field.
        if (!(o instanceof RewardCheckinStatus)) return false;
        RewardCheckinStatus other = (RewardCheckinStatus) o;
        // Fields are compared in declaration order and the first mismatch returns false; object
        // fields go through k_2.a, primitives through !=.
        if (!k_2.a(this.dayKey, other.dayKey)) return false;
        if (this.loggedIn != other.loggedIn) return false;
        if (!k_2.a(this.publicUserId, other.publicUserId)) return false;
        if (this.checkedIn != other.checkedIn) return false;
        if (this.streak != other.streak) return false;
        if (this.rewardUnlocked != other.rewardUnlocked) return false;
        if (!k_2.a(this.rewardUnlockedAt, other.rewardUnlockedAt)) return false;
        if (!k_2.a(this.rewardTransId, other.rewardTransId)) return false;
        if (this.rewardEnabled != other.rewardEnabled) return false;
        if (!k_2.a(this.rewardStrategy, other.rewardStrategy)) return false;
        if (!k_2.a(this.rewardSlotID, other.rewardSlotID)) return false;
        if (!k_2.a(this.csjRewardAppID, other.csjRewardAppID)) return false;
        if (!k_2.a(this.csjRewardSlotID, other.csjRewardSlotID)) return false;
        if (this.ylhPersonalized != other.ylhPersonalized) return false;
        return true;
    }

    @Override
    public final int hashCode() {
        // Folds the same fields that equals compares, in the same order, multiplying the running
        // value by 31 before adding each field's hash.
        int result = dayKey.hashCode();
        result = result * 31 + (Boolean.hashCode(loggedIn));
        // A null publicUserId adds nothing, so the running value is only multiplied;
        // rewardUnlockedAt and rewardTransId below follow the same rule.
        if (this.publicUserId == null) {
            result = result * 31;
        } else {
            result = result * 31 + (this.publicUserId.hashCode());
        }
        result = result * 31 + (Boolean.hashCode(checkedIn));
        result = result * 31 + (Integer.hashCode(streak));
        result = result * 31 + (Boolean.hashCode(rewardUnlocked));
        if (this.rewardUnlockedAt == null) {
            result = result * 31;
        } else {
            result = result * 31 + (this.rewardUnlockedAt.hashCode());
        }
        if (this.rewardTransId == null) {
            result = result * 31;
        } else {
            result = result * 31 + (this.rewardTransId.hashCode());
        }
        result = result * 31 + (Boolean.hashCode(rewardEnabled));
        result = result * 31 + (rewardStrategy.hashCode());
        result = result * 31 + (rewardSlotID.hashCode());
        result = result * 31 + (csjRewardAppID.hashCode());
        result = result * 31 + (csjRewardSlotID.hashCode());
        result = result * 31 + (Boolean.hashCode(ylhPersonalized));
        return result;
    }

    @Override
    public final String toString() {
        // Lists every field as name=value; string concatenation prints null fields as "null".
        return "RewardCheckinStatus(dayKey=" + dayKey + ", loggedIn=" + loggedIn +
                ", publicUserId=" + publicUserId + ", checkedIn=" + checkedIn +
                ", streak=" + streak + ", rewardUnlocked=" + rewardUnlocked +
                ", rewardUnlockedAt=" + rewardUnlockedAt + ", rewardTransId=" + rewardTransId +
                ", rewardEnabled=" + rewardEnabled + ", rewardStrategy=" + rewardStrategy +
                ", rewardSlotID=" + rewardSlotID + ", csjRewardAppID=" + csjRewardAppID +
                ", csjRewardSlotID=" + csjRewardSlotID + ", " +
                "ylhPersonalized=" + ylhPersonalized + ")";
    }

    @c_2
    public static final class $serializer implements w_2 {
        public static final $serializer INSTANCE = new $serializer();
        public static final int $stable;
        private static final SerialDescriptor descriptor;

        static {
            $stable = 8;
            // The count 14 must equal the number of m calls below. The order of those calls fixes
            // indices 0 to 13 for childSerializers, deserialize and serialize, so adding or
            // reordering a field means changing all four places together.
            O_2 serialDescriptor = new O_2("com.pellezo.yijing.data.RewardCheckinStatus", INSTANCE, 14);
            serialDescriptor.m("dayKey", true);
            serialDescriptor.m("loggedIn", true);
            serialDescriptor.m("publicUserId", true);
            serialDescriptor.m("checkedIn", true);
            serialDescriptor.m("streak", true);
            serialDescriptor.m("rewardUnlocked", true);
            serialDescriptor.m("rewardUnlockedAt", true);
            serialDescriptor.m("rewardTransId", true);
            serialDescriptor.m("rewardEnabled", true);
            serialDescriptor.m("rewardStrategy", true);
            serialDescriptor.m("rewardSlotID", true);
            serialDescriptor.m("csjRewardAppID", true);
            serialDescriptor.m("csjRewardSlotID", true);
            serialDescriptor.m("ylhPersonalized", true);
            descriptor = serialDescriptor;
        }

        @Override
        public final SerialDescriptor getDescriptor() {
            return descriptor;
        }

        @Override
        public final KSerializer[] childSerializers() {
            // Slot i holds the serializer for descriptor index i. Slots 2, 6 and 7 are wrapped by
            // a.a_2.N, which matches the three nullable fields that deserialize and serialize
            // handle with the nullable element calls.
            Z_2 stringSerializer = Z_2.a;
            KSerializer[] childSerializers = new KSerializer[14];
            childSerializers[0] = stringSerializer;
            f_2 booleanSerializer = f_2.a;
            childSerializers[1] = booleanSerializer;
            childSerializers[2] = a.a_2.N(stringSerializer);
            childSerializers[3] = booleanSerializer;
            childSerializers[4] = B_2.a;
            childSerializers[5] = booleanSerializer;
            childSerializers[6] = a.a_2.N(q_2.a);
            childSerializers[7] = a.a_2.N(Z_2.a);
            childSerializers[8] = booleanSerializer;
            childSerializers[9] = stringSerializer;
            childSerializers[10] = stringSerializer;
            childSerializers[11] = stringSerializer;
            childSerializers[12] = stringSerializer;
            childSerializers[13] = booleanSerializer;
            return childSerializers;
        }

        @Override
        public final RewardCheckinStatus deserialize(Decoder decoder) {
            SerialDescriptor descriptor = $serializer.descriptor;
            CompositeDecoder compositeDecoder = decoder.beginStructure(descriptor);
            boolean doNotStop = true;
            // The locals start at null, false or 0 only as placeholders. The constructor discards
            // any value whose bit is unset in seen, so an element missing from the input gets the
            // class default instead of these values.
            int seen = 0;
            String dayKey = null;
            String publicUserId = null;
            String rewardTransId = null;
            boolean loggedIn = false;
            boolean checkedIn = false;
            boolean rewardUnlocked = false;
            boolean rewardEnabled = false;
            boolean ylhPersonalized = false;
            String rewardStrategy = null;
            String rewardSlotID = null;
            String csjRewardAppID = null;
            String csjRewardSlotID = null;
            Double rewardUnlockedAt = null;
            int streak = 0;
            while (doNotStop) {
                // -1 ends the structure. Indices come in whatever order the decoder reports, so
                // fields may appear in any order, and a repeated index overwrites the earlier
                // value and sets the same bit again.
                int index = compositeDecoder.decodeElementIndex(descriptor);
                switch (index) {
                    case -1:
                        doNotStop = false;
                        break;
                    case 0:
                        dayKey = compositeDecoder.decodeStringElement(descriptor, 0);
                        seen |= 1;
                        break;
                    case 1:
                        loggedIn = compositeDecoder.decodeBooleanElement(descriptor, 1);
                        seen |= 2;
                        break;
                    case 2:
                        // The current value is passed as the previous value. An explicit null in
                        // the input still sets bit 4, which gives a null publicUserId, the same as
                        // the default.
                        publicUserId = (String) compositeDecoder.decodeNullableSerializableElement(descriptor, 2, Z_2.a, publicUserId);
                        seen |= 4;
                        break;
                    case 3:
                        checkedIn = compositeDecoder.decodeBooleanElement(descriptor, 3);
                        seen |= 8;
                        break;
                    case 4:
                        streak = compositeDecoder.decodeIntElement(descriptor, 4);
                        seen |= 16;
                        break;
                    case 5:
                        rewardUnlocked = compositeDecoder.decodeBooleanElement(descriptor, 5);
                        seen |= 32;
                        break;
                    case 6:
                        rewardUnlockedAt = (Double) compositeDecoder.decodeNullableSerializableElement(descriptor, 6, q_2.a, rewardUnlockedAt);
                        seen |= 64;
                        break;
                    case 7:
                        rewardTransId = (String) compositeDecoder.decodeNullableSerializableElement(descriptor, 7, Z_2.a, rewardTransId);
                        seen |= 128;
                        break;
                    case 8:
                        rewardEnabled = compositeDecoder.decodeBooleanElement(descriptor, 8);
                        seen |= 256;
                        break;
                    case 9:
                        rewardStrategy = compositeDecoder.decodeStringElement(descriptor, 9);
                        seen |= 512;
                        break;
                    case 10:
                        rewardSlotID = compositeDecoder.decodeStringElement(descriptor, 10);
                        seen |= 1024;
                        break;
                    case 11:
                        csjRewardAppID = compositeDecoder.decodeStringElement(descriptor, 11);
                        seen |= 2048;
                        break;
                    case 12:
                        csjRewardSlotID = compositeDecoder.decodeStringElement(descriptor, 12);
                        seen |= 4096;
                        break;
                    case 13:
                        ylhPersonalized = compositeDecoder.decodeBooleanElement(descriptor, 13);
                        seen |= 8192;
                        break;
                    default:
                        // Any index outside 0 to 13 stops decoding by throwing a5.c_2 with that
                        // index; endStructure is not reached.
                        throw new a5.c_2(index);
                }
            }
            // Closes the structure after the loop has consumed every element and before the object
            // is built from the collected locals and mask.
            compositeDecoder.endStructure(descriptor);
            return new RewardCheckinStatus(seen, dayKey, loggedIn, publicUserId, checkedIn, streak, rewardUnlocked,
                    rewardUnlockedAt, rewardTransId, rewardEnabled, rewardStrategy, rewardSlotID, csjRewardAppID, csjRewardSlotID, ylhPersonalized);
        }

        public final void serialize(Encoder encoder, RewardCheckinStatus obj) {
            SerialDescriptor descriptor = $serializer.descriptor;
            CompositeEncoder compositeEncoder = encoder.beginStructure(descriptor);
            // Each element is written when shouldEncodeElementDefault is true for its index or the
            // value differs from the constructor's default for that field. Skipped elements depend
            // on the constructor restoring the same default on decode, so the literals compared
            // here must stay in step with the constructor's defaults.
            if (compositeEncoder.shouldEncodeElementDefault(descriptor, 0) || !k_2.a(obj.dayKey, "")) {
                compositeEncoder.encodeStringElement(descriptor, 0, obj.dayKey);
            }
            if (compositeEncoder.shouldEncodeElementDefault(descriptor, 1) || obj.loggedIn) {
                compositeEncoder.encodeBooleanElement(descriptor, 1, obj.loggedIn);
            }
            if (compositeEncoder.shouldEncodeElementDefault(descriptor, 2) || obj.publicUserId != null) {
                compositeEncoder.encodeNullableSerializableElement(descriptor, 2, Z_2.a, obj.publicUserId);
            }
            if (compositeEncoder.shouldEncodeElementDefault(descriptor, 3) || obj.checkedIn) {
                compositeEncoder.encodeBooleanElement(descriptor, 3, obj.checkedIn);
            }
            if (compositeEncoder.shouldEncodeElementDefault(descriptor, 4) || obj.streak != 0) {
                compositeEncoder.encodeIntElement(descriptor, 4, obj.streak);
            }
            if (compositeEncoder.shouldEncodeElementDefault(descriptor, 5) || obj.rewardUnlocked) {
                compositeEncoder.encodeBooleanElement(descriptor, 5, obj.rewardUnlocked);
            }
            if (compositeEncoder.shouldEncodeElementDefault(descriptor, 6) || obj.rewardUnlockedAt != null) {
                compositeEncoder.encodeNullableSerializableElement(descriptor, 6, q_2.a, obj.rewardUnlockedAt);
            }
            if (compositeEncoder.shouldEncodeElementDefault(descriptor, 7) || obj.rewardTransId != null) {
                compositeEncoder.encodeNullableSerializableElement(descriptor, 7, Z_2.a, obj.rewardTransId);
            }
            if (compositeEncoder.shouldEncodeElementDefault(descriptor, 8) || obj.rewardEnabled) {
                compositeEncoder.encodeBooleanElement(descriptor, 8, obj.rewardEnabled);
            }
            // This compares against "ecpm_bidding", not "", because that is this field's
            // constructor default. An empty strategy is therefore written out, while
            // "ecpm_bidding" can be skipped.
            if (compositeEncoder.shouldEncodeElementDefault(descriptor, 9) || !k_2.a(obj.rewardStrategy, "ecpm_bidding")) {
                compositeEncoder.encodeStringElement(descriptor, 9, obj.rewardStrategy);
            }
            if (compositeEncoder.shouldEncodeElementDefault(descriptor, 10) || !k_2.a(obj.rewardSlotID, "")) {
                compositeEncoder.encodeStringElement(descriptor, 10, obj.rewardSlotID);
            }
            if (compositeEncoder.shouldEncodeElementDefault(descriptor, 11) || !k_2.a(obj.csjRewardAppID, "")) {
                compositeEncoder.encodeStringElement(descriptor, 11, obj.csjRewardAppID);
            }
            if (compositeEncoder.shouldEncodeElementDefault(descriptor, 12) || !k_2.a(obj.csjRewardSlotID, "")) {
                compositeEncoder.encodeStringElement(descriptor, 12, obj.csjRewardSlotID);
            }
            // The test is inverted because the default is true: the field is written when it is
            // false, or when defaults are requested.
            if (compositeEncoder.shouldEncodeElementDefault(descriptor, 13) || !obj.ylhPersonalized) {
                compositeEncoder.encodeBooleanElement(descriptor, 13, obj.ylhPersonalized);
            }
            compositeEncoder.endStructure(descriptor);
        }

        @Override
        public void serialize(Encoder encoder, Object obj) {
            // Bridge for the untyped interface method; any argument that is not a
            // RewardCheckinStatus fails at the cast with ClassCastException.
            serialize(encoder, (RewardCheckinStatus) obj);
        }

        @Override
        public KSerializer[] typeParametersSerializers() {
            return M_2.b;
        }

        private $serializer() {
        }
    }

    public static final class Companion {
        /**
         * Returns the same INSTANCE on every call; no new serializer is created.
         */
        public final KSerializer serializer() {
            return $serializer.INSTANCE;
        }
    }
}
