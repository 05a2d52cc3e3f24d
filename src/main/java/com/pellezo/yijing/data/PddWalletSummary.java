/*
 * Holds wallet figures, two flags and three int counters, and converts them with
 * kotlinx.serialization through the nested serializer singleton. Decoding gathers each element
 * present in the input, tracks presence in a bit mask, and passes everything to the constructor.
 * The constructor uses false or 0 for any element whose bit is clear. Encoding drops elements
 * equal to false or 0 unless the format asks for defaults, so a missing element and a zero value
 * decode the same way. The descriptor order enabled, bound, pendingCents, enteredCents, orderCount
 * fixes the index and mask bit for each field.
 */
package com.pellezo.yijing.data;

import composegroup.ComposeGroupUtil;

import composer.ComposerEffects;

import generated.SynthesizedDeclaration;

import kotlin.jvm.internal.Intrinsics;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.UnknownFieldException;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.BooleanSerializer;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.IntSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.PluginHelperInterfacesKt;

public final class PddWalletSummary {
    public static final Companion Companion = new Companion();
    public final boolean enabled;
    public final boolean bound;
    /**
     * Plain int, so the three counters are limited to the int range; decoding accepts whatever int
     * the input holds, negatives included, with no check here.
     */
    public final int pendingCents;
    public final int enteredCents;
    public final int orderCount;

    // Bit n of seen is set when element n was present in the decoded input.
    public PddWalletSummary(boolean enabled, boolean bound, int seen, int pendingCents, int enteredCents, int orderCount) {
        // Here seen is the third argument, after the two flags. Bits: enabled 1, bound 2,
        // pendingCents 4, enteredCents 8, orderCount 0x10. Example: seen = 0x0C keeps pendingCents
        // and enteredCents and sets both flags to false and orderCount to 0.
        if ((seen & 1) == 0) {
            this.enabled = false;
        } else {
            this.enabled = enabled;
        }
        if ((seen & 2) == 0) {
            this.bound = false;
        } else {
            this.bound = bound;
        }
        if ((seen & 4) == 0) {
            this.pendingCents = 0;
        } else {
            this.pendingCents = pendingCents;
        }
        if ((seen & 8) == 0) {
            this.enteredCents = 0;
        } else {
            this.enteredCents = enteredCents;
        }
        if ((seen & 0x10) == 0) {
            this.orderCount = 0;
        } else {
            this.orderCount = orderCount;
        }
    }

    /**
     * Compares the primitives directly in field order and returns false at the first difference.
     */
    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof PddWalletSummary)) {
            return false;
        }
        PddWalletSummary summary = (PddWalletSummary) o;
        boolean enabled = summary.enabled;
        if (this.enabled != enabled) {
            return false;
        }
        if (bound != summary.bound) {
            return false;
        }
        if (pendingCents != summary.pendingCents) {
            return false;
        }
        if (enteredCents != summary.enteredCents) {
            return false;
        }
        return orderCount == summary.orderCount;
    }

    /**
     * Starts from 31 times the enabled hash, folds in bound, pendingCents and enteredCents through
     * the ComposeGroupUtil helpers, and adds the orderCount hash last without a further
     * multiplication.
     */
    @Override
    public final int hashCode() {
        int hashBound = ComposeGroupUtil.mixBooleanHash(Boolean.hashCode(enabled) * 31, 31, bound);
        int hashPending = ComposeGroupUtil.mixIntHash(pendingCents, hashBound, 31);
        int hashEntered = ComposeGroupUtil.mixIntHash(enteredCents, hashPending, 31);
        return Integer.hashCode(this.orderCount) + hashEntered;
    }

    /**
     * The builder stops after ", orderCount="; orderCount and ")" are passed to
     * ComposerEffects.finishString, and its result is returned.
     */
    @Override
    public final String toString() {
        return ComposerEffects.finishString(new StringBuilder("PddWalletSummary(enabled=").append(enabled).append(", bound=").append(bound)
                .append(", pendingCents=").append(pendingCents).append(", enteredCents=").append(enteredCents).append(", orderCount="), orderCount,
                ")");
    }

    /**
     * Stateless singleton. Every element is marked optional, which lets inputs leave out any of
     * the five.
     */
    @SynthesizedDeclaration
    public static final class $serializer implements GeneratedSerializer {
        public static final $serializer INSTANCE = new $serializer();
        public static final int $stable;
        private static final SerialDescriptor descriptor;

        static {
            $stable = 8;
            PluginGeneratedSerialDescriptor serialDescriptor = new PluginGeneratedSerialDescriptor("com.pellezo.yijing.data.PddWalletSummary", INSTANCE, 5);
            serialDescriptor.addElement("enabled", true);
            serialDescriptor.addElement("bound", true);
            serialDescriptor.addElement("pendingCents", true);
            serialDescriptor.addElement("enteredCents", true);
            serialDescriptor.addElement("orderCount", true);
            descriptor = serialDescriptor;
        }

        /**
         * Loops until decodeElementIndex returns -1. Indices 0 and 1 read booleans, 2 through 4
         * read ints, and each ORs its bit into seen; any other index throws UnknownFieldException.
         * Primitive reads take no previous value, so a repeated element simply overwrites the
         * earlier one.
         */
        @Override
        public final PddWalletSummary deserialize(Decoder decoder) {
            Intrinsics.checkNotNullParameter(decoder, "decoder");
            SerialDescriptor descriptor = $serializer.descriptor;
            CompositeDecoder composite = decoder.beginStructure(descriptor);
            int running = 1;
            boolean enabled = false;
            boolean bound = false;
            int seen = 0;
            int pendingCents = 0;
            int enteredCents = 0;
            int orderCount = 0;
            while (running != 0) {
                int index = composite.decodeElementIndex(descriptor);
                if (index != -1) {
                    if (index != 0) {
                        if (index != 1) {
                            if (index != 2) {
                                if (index != 3) {
                                    if (index != 4) {
                                        throw new UnknownFieldException(index);
                                    }
                                    orderCount = composite.decodeIntElement(descriptor, 4);
                                    seen |= 0x10;
                                    continue;
                                }
                                enteredCents = composite.decodeIntElement(descriptor, 3);
                                seen |= 8;
                                continue;
                            }
                            pendingCents = composite.decodeIntElement(descriptor, 2);
                            seen |= 4;
                            continue;
                        }
                        bound = composite.decodeBooleanElement(descriptor, 1);
                        seen |= 2;
                        continue;
                    }
                    enabled = composite.decodeBooleanElement(descriptor, 0);
                    seen |= 1;
                    continue;
                }
                running = 0;
            }
            composite.endStructure(descriptor);
            // seen goes third to match the constructor's parameter order; swapping it with a flag
            // would treat that boolean's position as the mask.
            return new PddWalletSummary(enabled, bound, seen, pendingCents, enteredCents, orderCount);
        }

        /**
         * Writes indices 0..4 in order, each when the value is not false or 0 or when
         * shouldEncodeElementDefault asks for it. Example: enabled = true with everything else
         * false or 0, under a format that drops defaults, emits only enabled.
         */
        public final void serialize(Encoder encoder, PddWalletSummary value) {
            Intrinsics.checkNotNullParameter(encoder, "encoder");
            Intrinsics.checkNotNullParameter(value, "value");
            SerialDescriptor descriptor = $serializer.descriptor;
            CompositeEncoder composite = encoder.beginStructure(descriptor);
            boolean writeEnabled = composite.shouldEncodeElementDefault(descriptor, 0);
            boolean enabled = value.enabled;
            if (writeEnabled || enabled) {
                composite.encodeBooleanElement(descriptor, 0, enabled);
            }
            boolean writeBound = composite.shouldEncodeElementDefault(descriptor, 1);
            boolean bound = value.bound;
            if (writeBound || bound) {
                composite.encodeBooleanElement(descriptor, 1, bound);
            }
            boolean writePending = composite.shouldEncodeElementDefault(descriptor, 2);
            int pendingCents = value.pendingCents;
            if (writePending || pendingCents != 0) {
                composite.encodeIntElement(descriptor, 2, pendingCents);
            }
            boolean writeEntered = composite.shouldEncodeElementDefault(descriptor, 3);
            int enteredCents = value.enteredCents;
            if (writeEntered || enteredCents != 0) {
                composite.encodeIntElement(descriptor, 3, enteredCents);
            }
            boolean writeOrderCount = composite.shouldEncodeElementDefault(descriptor, 4);
            int orderCount = value.orderCount;
            if (writeOrderCount || orderCount != 0) {
                composite.encodeIntElement(descriptor, 4, orderCount);
            }
            composite.endStructure(descriptor);
        }

        /**
         * Untyped bridge; a value of another type fails the cast with ClassCastException.
         */
        @Override
        public void serialize(Encoder encoder, Object o) {
            serialize(encoder, (PddWalletSummary) o);
        }

        private $serializer() {}

        /**
         * Two Boolean serializers and then three Int serializers, filled by index in descriptor
         * order; the chained assignment sets both index 0 and index 1.
         */
        @Override
        public final KSerializer[] childSerializers() {
            KSerializer[] serializers = new KSerializer[5];
            serializers[1] = serializers[0] = BooleanSerializer.INSTANCE;
            IntSerializer ints = IntSerializer.INSTANCE;
            serializers[2] = ints;
            serializers[3] = ints;
            serializers[4] = ints;
            return serializers;
        }

        @Override
        public final SerialDescriptor getDescriptor() {
            return descriptor;
        }

        /**
         * The type has no type parameters, so the array is empty.
         */
        @Override
        public KSerializer[] typeParametersSerializers() {
            return PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;
        }
    }

    /**
     * serializer() returns the shared serializer instance.
     */
    public static final class Companion {
        public final KSerializer serializer() {
            return $serializer.INSTANCE;
        }
    }
}
