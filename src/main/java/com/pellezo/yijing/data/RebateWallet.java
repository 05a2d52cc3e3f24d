/*
 * Holds one wallet snapshot: cent amounts, binding flags, a sync phase string and optional
 * per-platform summaries, and carries its own serializer. Serialization walks the thirteen
 * properties in a fixed index order. It writes each one when it differs from its default or when
 * the encoder asks for defaults. Deserialization accepts elements in whatever order the decoder
 * yields them and records each one it sees as a bit in a mask. The constructor then swaps in
 * defaults for unseen bits. The descriptor, serialize, childSerializers, deserialize and the mask
 * bits all rely on the same index for each property, so they must change together.
 */
package com.pellezo.yijing.data;

import G4.Intrinsics;

import a5.UnknownFieldException;

import kotlinx.serialization.encoding.CompositeDecoder;

import e5.BooleanSerializer;
import e5.GeneratedSerializer;
import e5.IntSerializer;
import e5.M_2;
import e5.PluginGeneratedSerialDescriptor;
import e5.StringSerializer;

import kotlinx.serialization.encoding.CompositeEncoder;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;

import l3.ComposerEffects;

import s4.c_2;

/**
 * Immutable value type: every property is final and set once in the mask-driven constructor, and
 * equals, hashCode and toString cover all thirteen properties.
 */
public final class RebateWallet {
    public static final Companion Companion = new Companion();
    /**
     * Null here means the element was absent or explicitly null, unlike pendingCents and
     * enteredCents, which fall back to zero.
     */
    public final Integer availableCents;
    public final boolean bindingAvailable;
    public final String bindingID;
    public final boolean bound;
    public final Integer bonusCents;
    public final int enteredCents;
    public final JdWalletSummary jd;
    public final PddWalletSummary pdd;
    public final int pendingCents;
    public final Boolean shareBound;
    /**
     * Never left null by an absent element: the constructor substitutes the empty string, which is
     * also the value serialize treats as default.
     */
    public final String syncPhase;
    public final Boolean withdrawalsEnabled;
    public final Integer withdrawnCents;

    @c_2
    public static final class $serializer implements GeneratedSerializer {
        public static final $serializer INSTANCE;
        public static final int $stable;
        private static final SerialDescriptor descriptor;

        static {
            // The instance is created before the descriptor because the descriptor constructor
            // takes the serializer itself as an argument.
            $serializer $serializer = new $serializer();
            INSTANCE = $serializer;
            $stable = 8;
            PluginGeneratedSerialDescriptor generatedDescriptor = new PluginGeneratedSerialDescriptor("com.pellezo.yijing.data.RebateWallet", $serializer, 13);
            // Registration order fixes the element indices 0 to 12 used everywhere else; every
            // element is added with true, matching the fact that each property has a constructor
            // default.
            generatedDescriptor.addElement("pendingCents", true);
            generatedDescriptor.addElement("enteredCents", true);
            generatedDescriptor.addElement("bonusCents", true);
            generatedDescriptor.addElement("availableCents", true);
            generatedDescriptor.addElement("withdrawnCents", true);
            generatedDescriptor.addElement("bound", true);
            generatedDescriptor.addElement("bindingAvailable", true);
            generatedDescriptor.addElement("bindingID", true);
            generatedDescriptor.addElement("shareBound", true);
            generatedDescriptor.addElement("syncPhase", true);
            generatedDescriptor.addElement("withdrawalsEnabled", true);
            generatedDescriptor.addElement("pdd", true);
            generatedDescriptor.addElement("jd", true);
            descriptor = generatedDescriptor;
        }

        @Override
        public KSerializer[] typeParametersSerializers() {
            return M_2.b;
        }

        @Override
        public final SerialDescriptor getDescriptor() {
            return descriptor;
        }

        /**
         * Opens a structure, then checks each property in index order and closes the structure at
         * the end; a property is skipped only when the encoder declines defaults and the value
         * equals its default.
         */
        public final void serialize(Encoder encoder, RebateWallet value) {
            Intrinsics.e(encoder, "encoder");
            Intrinsics.e(value, "value");
            SerialDescriptor descriptor = getDescriptor();
            CompositeEncoder beginStructure = encoder.beginStructure(descriptor);
            // Plain ints are compared with their default 0; for example pendingCents 0 is dropped
            // under a default-skipping encoder, while 250 is written as element 0.
            if (beginStructure.shouldEncodeElementDefault(descriptor, 0) || value.pendingCents != 0) {
                beginStructure.encodeIntElement(descriptor, 0, value.pendingCents);
            }
            if (beginStructure.shouldEncodeElementDefault(descriptor, 1) || value.enteredCents != 0) {
                beginStructure.encodeIntElement(descriptor, 1, value.enteredCents);
            }
            // Nullable properties default to null, so a null bonusCents is skipped unless defaults
            // are requested, and a present one goes through the nullable element path with the int
            // serializer.
            if (beginStructure.shouldEncodeElementDefault(descriptor, 2) || value.bonusCents != null) {
                beginStructure.encodeNullableSerializableElement(descriptor, 2, IntSerializer.INSTANCE, value.bonusCents);
            }
            if (beginStructure.shouldEncodeElementDefault(descriptor, 3) || value.availableCents != null) {
                beginStructure.encodeNullableSerializableElement(descriptor, 3, IntSerializer.INSTANCE, value.availableCents);
            }
            if (beginStructure.shouldEncodeElementDefault(descriptor, 4) || value.withdrawnCents != null) {
                beginStructure.encodeNullableSerializableElement(descriptor, 4, IntSerializer.INSTANCE, value.withdrawnCents);
            }
            // Booleans default to false, so bound is emitted when true or when defaults are
            // requested.
            if (beginStructure.shouldEncodeElementDefault(descriptor, 5) || value.bound) {
                beginStructure.encodeBooleanElement(descriptor, 5, value.bound);
            }
            if (beginStructure.shouldEncodeElementDefault(descriptor, 6) || value.bindingAvailable) {
                beginStructure.encodeBooleanElement(descriptor, 6, value.bindingAvailable);
            }
            if (beginStructure.shouldEncodeElementDefault(descriptor, 7) || value.bindingID != null) {
                beginStructure.encodeNullableSerializableElement(descriptor, 7, StringSerializer.INSTANCE, value.bindingID);
            }
            if (beginStructure.shouldEncodeElementDefault(descriptor, 8) || value.shareBound != null) {
                beginStructure.encodeNullableSerializableElement(descriptor, 8, BooleanSerializer.INSTANCE, value.shareBound);
            }
            // syncPhase is compared with the empty string, the same value the constructor assigns
            // when the element is missing, so an omitted value decodes back unchanged.
            if (beginStructure.shouldEncodeElementDefault(descriptor, 9) || !Intrinsics.areEqual(value.syncPhase, "")) {
                beginStructure.encodeStringElement(descriptor, 9, value.syncPhase);
            }
            if (beginStructure.shouldEncodeElementDefault(descriptor, 10) || value.withdrawalsEnabled != null) {
                beginStructure.encodeNullableSerializableElement(descriptor, 10, BooleanSerializer.INSTANCE, value.withdrawalsEnabled);
            }
            // Nested summaries are delegated to their own generated serializers at indices 11 and
            // 12.
            if (beginStructure.shouldEncodeElementDefault(descriptor, 11) || value.pdd != null) {
                beginStructure.encodeNullableSerializableElement(descriptor, 11, PddWalletSummary.$serializer.INSTANCE, value.pdd);
            }
            if (beginStructure.shouldEncodeElementDefault(descriptor, 12) || value.jd != null) {
                beginStructure.encodeNullableSerializableElement(descriptor, 12, JdWalletSummary.$serializer.INSTANCE, value.jd);
            }
            beginStructure.endStructure(descriptor);
        }

        @Override
        public void serialize(Encoder encoder, Object value) {
            serialize(encoder, (RebateWallet) value);
        }

        private $serializer() {
        }

        @Override
        public final KSerializer[] childSerializers() {
            KSerializer bonusSerializer = a.a_2.N(IntSerializer.INSTANCE);
            KSerializer availableSerializer = a.a_2.N(IntSerializer.INSTANCE);
            KSerializer withdrawnSerializer = a.a_2.N(IntSerializer.INSTANCE);
            BooleanSerializer booleanSerializer = BooleanSerializer.INSTANCE;
            StringSerializer stringSerializer = StringSerializer.INSTANCE;
            return new KSerializer[]{IntSerializer.INSTANCE, IntSerializer.INSTANCE, bonusSerializer, availableSerializer, withdrawnSerializer, booleanSerializer, booleanSerializer, a.a_2.N(stringSerializer), a.a_2.N(booleanSerializer), stringSerializer, a.a_2.N(booleanSerializer), a.a_2.N(PddWalletSummary.$serializer.INSTANCE), a.a_2.N(JdWalletSummary.$serializer.INSTANCE)};
        }

        @Override
        public final RebateWallet deserialize(Decoder decoder) {
            Intrinsics.e(decoder, "decoder");
            SerialDescriptor descriptor = getDescriptor();
            CompositeDecoder beginStructure = decoder.beginStructure(descriptor);
            // Worked example: input with only pendingCents and syncPhase sets bits 1 and 512,
            // giving 513; every other property then takes its default in the constructor.
            int seenMask = 0;
            int pendingCents = 0;
            int enteredCents = 0;
            Integer bonusCents = null;
            Integer availableCents = null;
            Integer withdrawnCents = null;
            boolean bound = false;
            boolean bindingAvailable = false;
            String bindingID = null;
            Boolean shareBound = null;
            // Left null when element 9 is absent; the constructor replaces it with the empty
            // string because bit 512 stays unset.
            String syncPhase = null;
            Boolean withdrawalsEnabled = null;
            PddWalletSummary pdd = null;
            JdWalletSummary jd = null;
            boolean reading = true;
            while (reading) {
                int index = beginStructure.decodeElementIndex(descriptor);
                switch (index) {
                    case -1:
                        reading = false;
                        break;
                    case 0:
                        pendingCents = beginStructure.decodeIntElement(descriptor, 0);
                        seenMask |= 1;
                        break;
                    case 1:
                        enteredCents = beginStructure.decodeIntElement(descriptor, 1);
                        seenMask |= 2;
                        break;
                    case 2:
                        bonusCents = (Integer) beginStructure.decodeNullableSerializableElement(descriptor, 2, IntSerializer.INSTANCE, bonusCents);
                        seenMask |= 4;
                        break;
                    case 3:
                        availableCents = (Integer) beginStructure.decodeNullableSerializableElement(descriptor, 3, IntSerializer.INSTANCE, availableCents);
                        seenMask |= 8;
                        break;
                    case 4:
                        withdrawnCents = (Integer) beginStructure.decodeNullableSerializableElement(descriptor, 4, IntSerializer.INSTANCE, withdrawnCents);
                        seenMask |= 16;
                        break;
                    case 5:
                        bound = beginStructure.decodeBooleanElement(descriptor, 5);
                        seenMask |= 32;
                        break;
                    case 6:
                        bindingAvailable = beginStructure.decodeBooleanElement(descriptor, 6);
                        seenMask |= 64;
                        break;
                    case 7:
                        bindingID = (String) beginStructure.decodeNullableSerializableElement(descriptor, 7, StringSerializer.INSTANCE, bindingID);
                        seenMask |= 128;
                        break;
                    case 8:
                        shareBound = (Boolean) beginStructure.decodeNullableSerializableElement(descriptor, 8, BooleanSerializer.INSTANCE, shareBound);
                        seenMask |= 256;
                        break;
                    case 9:
                        syncPhase = beginStructure.decodeStringElement(descriptor, 9);
                        seenMask |= 512;
                        break;
                    case 10:
                        withdrawalsEnabled = (Boolean) beginStructure.decodeNullableSerializableElement(descriptor, 10, BooleanSerializer.INSTANCE, withdrawalsEnabled);
                        seenMask |= 1024;
                        break;
                    case 11:
                        pdd = (PddWalletSummary) beginStructure.decodeNullableSerializableElement(descriptor, 11, PddWalletSummary.$serializer.INSTANCE, pdd);
                        seenMask |= 2048;
                        break;
                    case 12:
                        jd = (JdWalletSummary) beginStructure.decodeNullableSerializableElement(descriptor, 12, JdWalletSummary.$serializer.INSTANCE, jd);
                        seenMask |= 4096;
                        break;
                    default:
                        // Rejects an index the descriptor does not define, instead of silently
                        // ignoring it.
                        throw new UnknownFieldException(index);
                }
            }
            // The structure is closed before the object is built, so a decoder failure at the end
            // surfaces before any RebateWallet exists.
            beginStructure.endStructure(descriptor);
            // Arguments follow the constructor's parameter order, which here matches index order
            // with the mask first.
            return new RebateWallet(seenMask, pendingCents, enteredCents, bonusCents, availableCents, withdrawnCents, bound, bindingAvailable, bindingID, shareBound, syncPhase, withdrawalsEnabled, pdd, jd);
        }
    }

    // Each bit of seenMask marks a property present in the decoded input; absent ones take their defaults.
    public RebateWallet(int seenMask, int pendingCents, int enteredCents, Integer bonusCents, Integer availableCents, Integer withdrawnCents, boolean bound, boolean bindingAvailable, String bindingID, Boolean shareBound, String syncPhase, Boolean withdrawalsEnabled, PddWalletSummary pdd, JdWalletSummary jd) {
        // Bit k guards the property at index k. With mask 513, pendingCents and syncPhase keep the
        // decoded values. enteredCents becomes 0, bound and bindingAvailable become false, and
        // every Integer, Boolean, String-ID and summary field becomes null.
        if ((seenMask & 1) == 0) {
            this.pendingCents = 0;
        } else {
            this.pendingCents = pendingCents;
        }
        if ((seenMask & 2) == 0) {
            this.enteredCents = 0;
        } else {
            this.enteredCents = enteredCents;
        }
        if ((seenMask & 4) == 0) {
            this.bonusCents = null;
        } else {
            this.bonusCents = bonusCents;
        }
        if ((seenMask & 8) == 0) {
            this.availableCents = null;
        } else {
            this.availableCents = availableCents;
        }
        if ((seenMask & 16) == 0) {
            this.withdrawnCents = null;
        } else {
            this.withdrawnCents = withdrawnCents;
        }
        if ((seenMask & 32) == 0) {
            this.bound = false;
        } else {
            this.bound = bound;
        }
        if ((seenMask & 64) == 0) {
            this.bindingAvailable = false;
        } else {
            this.bindingAvailable = bindingAvailable;
        }
        if ((seenMask & 128) == 0) {
            this.bindingID = null;
        } else {
            this.bindingID = bindingID;
        }
        if ((seenMask & 256) == 0) {
            this.shareBound = null;
        } else {
            this.shareBound = shareBound;
        }
        // The empty-string default matches the comparison in serialize, keeping encode and decode
        // symmetric for this element.
        if ((seenMask & 512) == 0) {
            this.syncPhase = "";
        } else {
            this.syncPhase = syncPhase;
        }
        if ((seenMask & 1024) == 0) {
            this.withdrawalsEnabled = null;
        } else {
            this.withdrawalsEnabled = withdrawalsEnabled;
        }
        if ((seenMask & 2048) == 0) {
            this.pdd = null;
        } else {
            this.pdd = pdd;
        }
        if ((seenMask & 4096) == 0) {
            this.jd = null;
        } else {
            this.jd = jd;
        }
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof RebateWallet)) {
            return false;
        }
        RebateWallet rebateWallet = (RebateWallet) other;
        if (this.pendingCents == rebateWallet.pendingCents && this.enteredCents == rebateWallet.enteredCents && Intrinsics.areEqual(this.bonusCents, rebateWallet.bonusCents) && Intrinsics.areEqual(this.availableCents, rebateWallet.availableCents) && Intrinsics.areEqual(this.withdrawnCents, rebateWallet.withdrawnCents) && this.bound == rebateWallet.bound && this.bindingAvailable == rebateWallet.bindingAvailable && Intrinsics.areEqual(this.bindingID, rebateWallet.bindingID) && Intrinsics.areEqual(this.shareBound, rebateWallet.shareBound) && Intrinsics.areEqual(this.syncPhase, rebateWallet.syncPhase) && Intrinsics.areEqual(this.withdrawalsEnabled, rebateWallet.withdrawalsEnabled) && Intrinsics.areEqual(this.pdd, rebateWallet.pdd) && Intrinsics.areEqual(this.jd, rebateWallet.jd)) {
            return true;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        int afterEntered = ((Integer.hashCode(this.pendingCents) * 31) + Integer.hashCode(this.enteredCents)) * 31;
        Integer bonus = this.bonusCents;
        int jdHash = 0;
        int afterBonus = (afterEntered + (bonus == null ? 0 : bonus.hashCode())) * 31;
        Integer available = this.availableCents;
        int afterAvailable = (afterBonus + (available == null ? 0 : available.hashCode())) * 31;
        Integer withdrawn = this.withdrawnCents;
        int afterBindingAvailable = (((((afterAvailable + (withdrawn == null ? 0 : withdrawn.hashCode())) * 31) + Boolean.hashCode(this.bound)) * 31) + Boolean.hashCode(this.bindingAvailable)) * 31;
        String binding = this.bindingID;
        int afterBindingID = (afterBindingAvailable + (binding == null ? 0 : binding.hashCode())) * 31;
        Boolean share = this.shareBound;
        // syncPhase is mixed in by ComposerEffects.hashString with the running value and 31
        // instead of the inline null-checked pattern used for the nullable properties around it.
        int afterSyncPhase = ComposerEffects.hashString((afterBindingID + (share == null ? 0 : share.hashCode())) * 31, 31, this.syncPhase);
        Boolean withdrawals = this.withdrawalsEnabled;
        int afterWithdrawals = (afterSyncPhase + (withdrawals == null ? 0 : withdrawals.hashCode())) * 31;
        PddWalletSummary pddSummary = this.pdd;
        int afterPdd = (afterWithdrawals + (pddSummary == null ? 0 : pddSummary.hashCode())) * 31;
        JdWalletSummary jdSummary = this.jd;
        // jd is the last term, so it is added without a further multiplication by 31.
        if (jdSummary != null) {
            jdHash = jdSummary.hashCode();
        }
        return afterPdd + jdHash;
    }

    @Override
    public final String toString() {
        return "RebateWallet(pendingCents=" + this.pendingCents + ", enteredCents=" + this.enteredCents + ", bonusCents=" + this.bonusCents + ", availableCents=" + this.availableCents + ", withdrawnCents=" + this.withdrawnCents + ", bound=" + this.bound + ", bindingAvailable=" + this.bindingAvailable + ", bindingID=" + this.bindingID + ", shareBound=" + this.shareBound + ", syncPhase=" + this.syncPhase + ", withdrawalsEnabled=" + this.withdrawalsEnabled + ", pdd=" + this.pdd + ", jd=" + this.jd + ")";
    }

    /**
     * Static entry point that hands out the shared serializer instance.
     */
    public static final class Companion {
        public Companion() {
        }

        public final KSerializer serializer() {
            return $serializer.INSTANCE;
        }
    }
}
