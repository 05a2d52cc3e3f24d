/*
 * Holds one withdrawal record (an id, an amount in cents, a state string, a requested time stored
 * as a double, and an optional reject reason) and converts it to and from kotlinx.serialization
 * formats through the nested $serializer singleton. On decode, fields are collected into locals
 * while a bit mask records which ones appeared. The constructor then fills in defaults for the
 * rest. On encode, a field equal to its default is left out unless the format asks for defaults,
 * so a round trip restores the same values. equals, hashCode and toString cover all five fields.
 */
package com.pellezo.yijing.data;

import compose.ComposerEffects;

import kotlinx.serialization.encoding.CompositeDecoder;

import e5.M_2;

import kotlinx.serialization.encoding.CompositeEncoder;

import kotlin.jvm.internal.Intrinsics;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.UnknownFieldException;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.DoubleSerializer;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.IntSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.StringSerializer;

import s4.c_2;

import util.ComposeGroupUtil;

public final class WithdrawalRow {

    public static final Companion Companion = new Companion();
    public final String id;
    public final int amountCents;
    public final String state;
    public final double requestedMs;
    public final String rejectReason;

    // Each bit of seen marks a field that was present; missing fields take their defaults.
    public WithdrawalRow(int seen, String id, int amountCents, String state, double requestedMs, String rejectReason) {
        // Example: seen = 5 (bits 1 and 4) means only id and state were read, so amountCents
        // becomes 0, requestedMs 0.0 and rejectReason null, whatever values were passed in.
        if ((seen & 1) == 0) {
            this.id = "";
        } else {
            this.id = id;
        }
        this.amountCents = (seen & 2) == 0 ? 0 : amountCents;
        if ((seen & 4) == 0) {
            this.state = "";
        } else {
            this.state = state;
        }
        this.requestedMs = (seen & 8) == 0 ? 0.0d : requestedMs;
        // rejectReason is the only nullable field, and its default is null rather than an empty
        // string.
        this.rejectReason = (seen & 16) == 0 ? null : rejectReason;
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof WithdrawalRow)) {
            return false;
        }
        WithdrawalRow withdrawalRow = (WithdrawalRow) obj;
        // Double.compare is used instead of ==, so two NaN times count as equal while 0.0 and -0.0
        // do not, matching Double.hashCode.
        if (!Intrinsics.areEqual(this.id, withdrawalRow.id) || this.amountCents != withdrawalRow.amountCents || !Intrinsics.areEqual(this.state, withdrawalRow.state) || Double.compare(this.requestedMs, withdrawalRow.requestedMs) != 0 || !Intrinsics.areEqual(this.rejectReason, withdrawalRow.rejectReason)) {
            return false;
        }
        return true;
    }

    public int hashCode() {
        // Folds id, amountCents and state through the helper calls, adds requestedMs's Double
        // hash, multiplies by 31 and adds rejectReason's hash (0 when null), using the same five
        // fields that equals compares.
        int result = (Double.hashCode(this.requestedMs) + ComposerEffects.mixStringHash(ComposeGroupUtil.mixHash(this.amountCents, this.id.hashCode() * 31, 31), 31, this.state)) * 31;
        String str = this.rejectReason;
        return result + (str == null ? 0 : str.hashCode());
    }

    public String toString() {
        // The Object cast lets a null rejectReason print as "null".
        return "WithdrawalRow(id=" + this.id + ", amountCents=" + this.amountCents + ", state=" + this.state + ", requestedMs=" + this.requestedMs + ", rejectReason=" + ((Object) this.rejectReason) + ')';
    }

    @c_2
    public static final class $serializer implements GeneratedSerializer {

        public static final $serializer INSTANCE;
        public static final int $stable = 8;

        static {
            INSTANCE = new $serializer();
            // The order of addElement calls fixes the indices 0 to 4 that deserialize and
            // serialize switch on. Passing true marks each element optional, so input missing any
            // key still decodes.
            PluginGeneratedSerialDescriptor classDesc = new PluginGeneratedSerialDescriptor("com.pellezo.yijing.data.WithdrawalRow", INSTANCE, 5);
            classDesc.addElement("id", true);
            classDesc.addElement("amountCents", true);
            classDesc.addElement("state", true);
            classDesc.addElement("requestedMs", true);
            classDesc.addElement("rejectReason", true);
            descriptor = classDesc;
        }

        private static final SerialDescriptor descriptor;

        public WithdrawalRow deserialize(Decoder decoder) {
            SerialDescriptor desc = descriptor;
            CompositeDecoder input = decoder.beginStructure(desc);
            // These placeholders stay in place for any field absent from the input. The
            // constructor ignores them because that field's bit in seen stays unset.
            String id = null;
            boolean reading = true;
            int seen = 0;
            int amountCents = 0;
            String state = null;
            String rejectReason = null;
            double requestedMs = 0.0d;
            while (reading) {
                // decodeElementIndex returns -1 once the structure has no more elements, which
                // ends the loop. Any index above 4 is rejected with UnknownFieldException.
                int index = input.decodeElementIndex(desc);
                if (index != -1) {
                    if (index == 0) {
                        id = input.decodeStringElement(desc, 0);
                        seen |= 1;
                    } else if (index == 1) {
                        amountCents = input.decodeIntElement(desc, 1);
                        seen |= 2;
                    } else if (index == 2) {
                        state = input.decodeStringElement(desc, 2);
                        seen |= 4;
                    } else if (index == 3) {
                        requestedMs = input.decodeDoubleElement(desc, 3);
                        seen |= 8;
                    } else if (index == 4) {
                        // The nullable decode accepts an explicit null and still sets bit 16, so a
                        // present-but-null reason and a missing one both end up null.
                        rejectReason = (String) input.decodeNullableSerializableElement(desc, 4, StringSerializer.INSTANCE, rejectReason);
                        seen |= 16;
                    } else {
                        throw new UnknownFieldException(index);
                    }
                    continue;
                }
                reading = false;
            }
            input.endStructure(desc);
            // The structure is closed before the row is built, so any format-level check at the
            // end runs first.
            return new WithdrawalRow(seen, id, amountCents, state, requestedMs, rejectReason);
        }

        public void serialize(Encoder encoder, WithdrawalRow withdrawalRow) {
            SerialDescriptor desc = descriptor;
            CompositeEncoder output = encoder.beginStructure(desc);
            // A field is written when the format demands defaults or when it differs from the
            // constructor default. An id of "" is omitted and then restored as "" on decode.
            if (output.shouldEncodeElementDefault(desc, 0) || !Intrinsics.areEqual(withdrawalRow.id, "")) {
                output.encodeStringElement(desc, 0, withdrawalRow.id);
            }
            if (output.shouldEncodeElementDefault(desc, 1) || withdrawalRow.amountCents != 0) {
                output.encodeIntElement(desc, 1, withdrawalRow.amountCents);
            }
            if (output.shouldEncodeElementDefault(desc, 2) || !Intrinsics.areEqual(withdrawalRow.state, "")) {
                output.encodeStringElement(desc, 2, withdrawalRow.state);
            }
            // Double.compare makes -0.0 count as non-default, so it is written and survives the
            // round trip.
            if (output.shouldEncodeElementDefault(desc, 3) || Double.compare(withdrawalRow.requestedMs, 0.0d) != 0) {
                output.encodeDoubleElement(desc, 3, withdrawalRow.requestedMs);
            }
            if (output.shouldEncodeElementDefault(desc, 4) || withdrawalRow.rejectReason != null) {
                output.encodeNullableSerializableElement(desc, 4, StringSerializer.INSTANCE, withdrawalRow.rejectReason);
            }
            output.endStructure(desc);
        }

        @Override
        public void serialize(Encoder encoder, Object value) {
            // Bridge for the raw interface signature, which casts and delegates to the typed
            // overload.
            serialize(encoder, (WithdrawalRow) value);
        }

        private $serializer() {
        }

        public KSerializer[] childSerializers() {
            StringSerializer stringSerializer = StringSerializer.INSTANCE;
            // Returns one serializer per element in descriptor order, and the fifth slot handles
            // the nullable reason.
            return new KSerializer[]{stringSerializer, IntSerializer.INSTANCE, stringSerializer, DoubleSerializer.INSTANCE, a.a_2.N(stringSerializer)};
        }

        public final SerialDescriptor getDescriptor() {
            return descriptor;
        }

        public KSerializer[] typeParametersSerializers() {
            return M_2.b;
        }
    }
    public static final class Companion {
        /**
         * Every call returns the same shared $serializer instance.
         */
        public final KSerializer serializer() {
            return $serializer.INSTANCE;
        }
    }
}
