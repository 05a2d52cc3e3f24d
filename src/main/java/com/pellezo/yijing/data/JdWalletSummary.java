/*
 * Holds an immutable snapshot of two flags and three integer amounts or counts, and converts it to
 * and from kotlinx.serialization formats. The nested $serializer singleton, reached through
 * Companion.serializer(), describes five elements in a fixed order. deserialize reads elements in
 * whatever order the decoder yields them, records which ones arrived in a bit mask, and hands that
 * mask to the constructor, which fills in false or 0 for the rest. serialize skips any field still
 * at that default unless the encoder asks for defaults, so the two paths round-trip.
 */
package com.pellezo.yijing.data;

import A.ComposeGroupUtil;

import G4.Intrinsics;

import e5.B_2;
import e5.M_2;
import e5.O_2;
import e5.f_2;
import e5.w_2;

import kotlinx.serialization.encoding.CompositeEncoder;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;

import l3.ComposerEffects;

import s4.c_2;

public final class JdWalletSummary {
    public static final Companion Companion = new Companion();
    public final boolean enabled;
    public final boolean consumerRebatesOpen;
    /**
     * The three int fields are elements 2, 3 and 4 in descriptor order and default to 0. No range
     * check is made, so a negative value decoded from input is kept as is.
     */
    public final int pendingCents;
    public final int enteredCents;
    public final int orderCount;

    // Each bit of mask marks a field that was present; absent fields take their defaults.
    public JdWalletSummary(boolean enabled, boolean consumerRebatesOpen, int mask, int pendingCents, int enteredCents, int orderCount) {
        if ((mask & 1) == 0) {
            this.enabled = false;
        } else {
            this.enabled = enabled;
        }
        if ((mask & 2) == 0) {
            this.consumerRebatesOpen = false;
        } else {
            this.consumerRebatesOpen = consumerRebatesOpen;
        }
        if ((mask & 4) == 0) {
            this.pendingCents = 0;
        } else {
            this.pendingCents = pendingCents;
        }
        if ((mask & 8) == 0) {
            this.enteredCents = 0;
        } else {
            this.enteredCents = enteredCents;
        }
        if ((mask & 16) == 0) {
            this.orderCount = 0;
        } else {
            this.orderCount = orderCount;
        }
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof JdWalletSummary)) {
            return false;
        }
        JdWalletSummary jdWalletSummary = (JdWalletSummary) obj;
        if (this.enabled != jdWalletSummary.enabled) {
            return false;
        }
        if (this.consumerRebatesOpen != jdWalletSummary.consumerRebatesOpen) {
            return false;
        }
        if (this.pendingCents != jdWalletSummary.pendingCents) {
            return false;
        }
        if (this.enteredCents != jdWalletSummary.enteredCents) {
            return false;
        }
        if (this.orderCount != jdWalletSummary.orderCount) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Starts from Boolean.hashCode(enabled) * 31 and folds in consumerRebatesOpen,
        // pendingCents and enteredCents through the ComposeGroupUtil helpers with multiplier 31,
        // then adds Integer.hashCode(orderCount). A field added to equals must be added here too.
        return Integer.hashCode(this.orderCount) + ComposeGroupUtil.e(this.enteredCents, ComposeGroupUtil.e(this.pendingCents, ComposeGroupUtil.g(Boolean.hashCode(this.enabled) * 31, 31, this.consumerRebatesOpen), 31), 31);
    }

    @Override
    public final String toString() {
        // Builds text of the form JdWalletSummary(enabled=..., ...). The last field and the
        // closing parenthesis are handed with the builder to ComposerEffects.c, whose return value
        // is the result.
        StringBuilder sb = new StringBuilder("JdWalletSummary(enabled=");
        sb.append(this.enabled);
        sb.append(", consumerRebatesOpen=");
        sb.append(this.consumerRebatesOpen);
        sb.append(", pendingCents=");
        sb.append(this.pendingCents);
        sb.append(", enteredCents=");
        sb.append(this.enteredCents);
        sb.append(", orderCount=");
        return ComposerEffects.c(sb, this.orderCount, ")");
    }

    public static final class Companion {
        /**
         * Returns the shared $serializer instance rather than a new one.
         */
        public final KSerializer serializer() {
            return $serializer.INSTANCE;
        }
    }

    @c_2
    public static final class $serializer implements w_2 {
        public static final $serializer INSTANCE;
        public static final int $stable;
        private static final SerialDescriptor descriptor;

        static {
            $stable = 8;
            $serializer serializer = new $serializer();
            INSTANCE = serializer;
            // The element names and their order here fix the indices 0 to 4 used by
            // childSerializers, deserialize and serialize. Reordering one without the others would
            // pair values with the wrong fields.
            O_2 o_ = new O_2("com.pellezo.yijing.data.JdWalletSummary", serializer, 5);
            o_.m("enabled", true);
            o_.m("consumerRebatesOpen", true);
            o_.m("pendingCents", true);
            o_.m("enteredCents", true);
            o_.m("orderCount", true);
            descriptor = o_;
        }

        private $serializer() {
        }

        @Override
        public final KSerializer[] childSerializers() {
            // One serializer per element in descriptor order: two booleans, then three ints.
            f_2 booleanSerializer = f_2.a;
            B_2 intSerializer = B_2.a;
            return new KSerializer[]{booleanSerializer, booleanSerializer, intSerializer, intSerializer, intSerializer};
        }

        @Override
        public final KSerializer[] typeParametersSerializers() {
            return M_2.b;
        }

        @Override
        public final SerialDescriptor getDescriptor() {
            return descriptor;
        }

        @Override
        public final JdWalletSummary deserialize(Decoder decoder) {
            int bit;
            Intrinsics.e(decoder, "decoder");
            SerialDescriptor serialDescriptor = descriptor;
            CompositeDecoder input = decoder.beginStructure(serialDescriptor);
            boolean enabled = false;
            boolean consumerRebatesOpen = false;
            int pendingCents = 0;
            int enteredCents = 0;
            int orderCount = 0;
            int mask = 0;
            boolean reading = true;
            // decodeElementIndex returns -1 (CompositeDecoder.DECODE_DONE) when no elements
            // remain; every other index is read and its bit set.
            while (reading) {
                int index = input.decodeElementIndex(serialDescriptor);
                switch (index) {
                    case -1:
                        reading = false;
                        // continue leaves the loop body here, so the shared mask update below is
                        // not reached for the end marker.
                        continue;
                    case 0:
                        enabled = input.decodeBooleanElement(serialDescriptor, 0);
                        // Element 0 sets its bit here and continues past the shared update at the
                        // loop end, with the same effect as the other cases.
                        mask |= 1;
                        continue;
                    case 1:
                        consumerRebatesOpen = input.decodeBooleanElement(serialDescriptor, 1);
                        bit = 2;
                        break;
                    case 2:
                        bit = 4;
                        pendingCents = input.decodeIntElement(serialDescriptor, 2);
                        break;
                    case 3:
                        bit = 8;
                        enteredCents = input.decodeIntElement(serialDescriptor, 3);
                        break;
                    case 4:
                        bit = 16;
                        orderCount = input.decodeIntElement(serialDescriptor, 4);
                        break;
                    default:
                        // Any index other than -1 and 0 to 4 aborts decoding by throwing a5.c_2
                        // with that index.
                        throw new a5.c_2(index);
                }
                // A key seen twice overwrites the earlier value, and OR-ing the same bit again
                // leaves mask unchanged.
                mask |= bit;
            }
            input.endStructure(serialDescriptor);
            // With empty input, mask stays 0 and the result equals a summary of all defaults.
            return new JdWalletSummary(enabled, consumerRebatesOpen, mask, pendingCents, enteredCents, orderCount);
        }

        public final void serialize(Encoder encoder, JdWalletSummary jdWalletSummary) {
            Intrinsics.e(encoder, "encoder");
            Intrinsics.e(jdWalletSummary, "value");
            SerialDescriptor serialDescriptor = descriptor;
            CompositeEncoder output = encoder.beginStructure(serialDescriptor);
            // Fields equal to their defaults are written only when the format asks for them.
            boolean enabled = jdWalletSummary.enabled;
            // Booleans count as default when false and ints when 0, matching the constructor. For
            // example, a summary with only orderCount=2 set writes element 4 alone unless the
            // encoder requests defaults.
            if (output.shouldEncodeElementDefault(serialDescriptor, 0) || enabled) {
                output.encodeBooleanElement(serialDescriptor, 0, enabled);
            }
            boolean consumerRebatesOpen = jdWalletSummary.consumerRebatesOpen;
            if (output.shouldEncodeElementDefault(serialDescriptor, 1) || consumerRebatesOpen) {
                output.encodeBooleanElement(serialDescriptor, 1, consumerRebatesOpen);
            }
            int pendingCents = jdWalletSummary.pendingCents;
            if (output.shouldEncodeElementDefault(serialDescriptor, 2) || pendingCents != 0) {
                output.encodeIntElement(serialDescriptor, 2, pendingCents);
            }
            int enteredCents = jdWalletSummary.enteredCents;
            if (output.shouldEncodeElementDefault(serialDescriptor, 3) || enteredCents != 0) {
                output.encodeIntElement(serialDescriptor, 3, enteredCents);
            }
            int orderCount = jdWalletSummary.orderCount;
            if (output.shouldEncodeElementDefault(serialDescriptor, 4) || orderCount != 0) {
                output.encodeIntElement(serialDescriptor, 4, orderCount);
            }
            // Closes the structure opened by beginStructure after the last element write.
            output.endStructure(serialDescriptor);
        }

        @Override
        public void serialize(Encoder encoder, Object value) {
            // Bridge for the untyped interface; a value of another type fails with
            // ClassCastException at the cast.
            serialize(encoder, (JdWalletSummary) value);
        }
    }
}
