/*
 * Holds a withdrawal summary: an available amount, minimum and maximum limits in cents, a total,
 * and a list of WithdrawalRow values. The nested $serializer singleton converts it to and from
 * kotlinx.serialization formats. Decoding records the fields present in a bit mask, and the
 * constructor supplies defaults for the rest: 1000 and 500000 for the limits, 0 for the other
 * ints, and an empty list for rows. Encoding skips fields equal to those defaults unless the
 * format asks for them. The rows list goes through an ArrayListSerializer built once in
 * $childSerializers and shared by both directions.
 */
package com.pellezo.yijing.data;

import kotlinx.serialization.encoding.CompositeDecoder;

import e5.M_2;

import kotlinx.serialization.encoding.CompositeEncoder;

import java.util.List;

import kotlin.collections.EmptyList;
import kotlin.jvm.internal.Intrinsics;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.UnknownFieldException;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.ArrayListSerializer;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.IntSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;

import s4.c_2;

import util.ComposeGroupUtil;

public final class WithdrawalSummary {

    /**
     * One slot per element in descriptor order. Only index 4 (rows) holds a serializer, since the
     * four int fields are decoded and encoded directly.
     */
    public static final KSerializer[] $childSerializers;
    public static final Companion Companion = new Companion();
    public final int availableCents;
    public final int minCents;
    public final int maxCents;
    public final int total;
    public final List rows;

    static {
        $childSerializers = new KSerializer[]{null, null, null, null, new ArrayListSerializer(WithdrawalRow.$serializer.INSTANCE)};
    }

    // Each bit of seen marks a field that was present; missing fields take their defaults.
    public WithdrawalSummary(int seen, int availableCents, int minCents, int maxCents, int total, List rows) {
        // Example: seen = 17 (bits 1 and 16) keeps availableCents and rows, giving minCents 1000,
        // maxCents 500000 and total 0.
        if ((seen & 1) == 0) {
            this.availableCents = 0;
        } else {
            this.availableCents = availableCents;
        }
        this.minCents = (seen & 2) == 0 ? 1000 : minCents;
        this.maxCents = (seen & 4) == 0 ? 500000 : maxCents;
        this.total = (seen & 8) == 0 ? 0 : total;
        // Serialize compares rows against this same EmptyList.INSTANCE to decide whether to omit
        // them.
        this.rows = (seen & 16) == 0 ? EmptyList.INSTANCE : rows;
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof WithdrawalSummary)) {
            return false;
        }
        WithdrawalSummary withdrawalSummary = (WithdrawalSummary) obj;
        // rows are compared with List equality, which checks elements in order using
        // WithdrawalRow.equals.
        if (this.availableCents != withdrawalSummary.availableCents || this.minCents != withdrawalSummary.minCents || this.maxCents != withdrawalSummary.maxCents || this.total != withdrawalSummary.total || !Intrinsics.areEqual(this.rows, withdrawalSummary.rows)) {
            return false;
        }
        return true;
    }

    public int hashCode() {
        // Chains availableCents, minCents, maxCents and total through mixHash with factor 31, then
        // adds the list's hash, over the same fields equals uses.
        return this.rows.hashCode() + ComposeGroupUtil.mixHash(this.total, ComposeGroupUtil.mixHash(this.maxCents, ComposeGroupUtil.mixHash(this.minCents, Integer.hashCode(this.availableCents) * 31, 31), 31), 31);
    }

    public String toString() {
        // The rows list prints through its own toString, which shows each row's toString.
        return "WithdrawalSummary(availableCents=" + this.availableCents + ", minCents=" + this.minCents + ", maxCents=" + this.maxCents + ", total=" + this.total + ", rows=" + ((Object) this.rows) + ')';
    }

    @c_2
    public static final class $serializer implements GeneratedSerializer {

        public static final $serializer INSTANCE;
        public static final int $stable = 8;

        static {
            INSTANCE = new $serializer();
            PluginGeneratedSerialDescriptor classDesc = new PluginGeneratedSerialDescriptor("com.pellezo.yijing.data.WithdrawalSummary", INSTANCE, 5);
            classDesc.addElement("availableCents", true);
            classDesc.addElement("minCents", true);
            classDesc.addElement("maxCents", true);
            classDesc.addElement("total", true);
            classDesc.addElement("rows", true);
            descriptor = classDesc;
        }

        private static final SerialDescriptor descriptor;

        public WithdrawalSummary deserialize(Decoder decoder) {
            SerialDescriptor desc = descriptor;
            CompositeDecoder input = decoder.beginStructure(desc);
            // The shared array supplies the list serializer for index 4.
            KSerializer[] serializers = WithdrawalSummary.$childSerializers;
            int availableCents = 0;
            List rows = null;
            boolean reading = true;
            int seen = 0;
            // These 0 placeholders are not the real limit defaults. If minCents or maxCents never
            // appears, its bit stays clear and the constructor substitutes 1000 or 500000.
            int minCents = 0;
            int maxCents = 0;
            int total = 0;
            while (reading) {
                int index = input.decodeElementIndex(desc);
                if (index != -1) {
                    if (index == 0) {
                        availableCents = input.decodeIntElement(desc, 0);
                        seen |= 1;
                    } else if (index == 1) {
                        minCents = input.decodeIntElement(desc, 1);
                        seen |= 2;
                    } else if (index == 2) {
                        maxCents = input.decodeIntElement(desc, 2);
                        seen |= 4;
                    } else if (index == 3) {
                        total = input.decodeIntElement(desc, 3);
                        seen |= 8;
                    } else if (index == 4) {
                        // Passes the rows decoded so far as the previous value, which is null on
                        // the first occurrence.
                        rows = (List) input.decodeSerializableElement(desc, 4, serializers[4], rows);
                        seen |= 16;
                    } else {
                        throw new UnknownFieldException(index);
                    }
                    continue;
                }
                reading = false;
            }
            input.endStructure(desc);
            // The structure is closed before the summary is built.
            return new WithdrawalSummary(seen, availableCents, minCents, maxCents, total, rows);
        }

        public void serialize(Encoder encoder, WithdrawalSummary withdrawalSummary) {
            SerialDescriptor desc = descriptor;
            CompositeEncoder output = encoder.beginStructure(desc);
            if (output.shouldEncodeElementDefault(desc, 0) || withdrawalSummary.availableCents != 0) {
                output.encodeIntElement(desc, 0, withdrawalSummary.availableCents);
            }
            // A minCents of 1000 is omitted unless the format forces defaults. Decoding then
            // leaves bit 2 clear and restores 1000, so the value round-trips.
            if (output.shouldEncodeElementDefault(desc, 1) || withdrawalSummary.minCents != 1000) {
                output.encodeIntElement(desc, 1, withdrawalSummary.minCents);
            }
            if (output.shouldEncodeElementDefault(desc, 2) || withdrawalSummary.maxCents != 500000) {
                output.encodeIntElement(desc, 2, withdrawalSummary.maxCents);
            }
            if (output.shouldEncodeElementDefault(desc, 3) || withdrawalSummary.total != 0) {
                output.encodeIntElement(desc, 3, withdrawalSummary.total);
            }
            // The check uses list equality against the empty list, so any empty rows list is
            // omitted, not only the EmptyList instance. It decodes back as EmptyList.INSTANCE.
            if (output.shouldEncodeElementDefault(desc, 4) || !Intrinsics.areEqual(withdrawalSummary.rows, EmptyList.INSTANCE)) {
                output.encodeSerializableElement(desc, 4, WithdrawalSummary.$childSerializers[4], withdrawalSummary.rows);
            }
            output.endStructure(desc);
        }

        @Override
        public void serialize(Encoder encoder, Object value) {
            // Bridge for the raw interface signature, which casts and delegates to the typed
            // overload.
            serialize(encoder, (WithdrawalSummary) value);
        }

        private $serializer() {
        }

        public KSerializer[] childSerializers() {
            KSerializer[] serializers = WithdrawalSummary.$childSerializers;
            IntSerializer intSerializer = IntSerializer.INSTANCE;
            // Four int serializers followed by the shared list serializer, in descriptor element
            // order.
            return new KSerializer[]{intSerializer, intSerializer, intSerializer, intSerializer, serializers[4]};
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
