/*
 * Describes one login option as an enabled flag plus a reason string, defaulting to false and the
 * empty string, and converts it through kotlinx.serialization. LoginCapabilities nests it for each
 * provider, building default instances and comparing against them in serialize, so these defaults
 * decide which provider entries that class writes. deserialize reads elements 0 and 1 into locals,
 * records a mask and hands it to the masked constructor. serialize skips fields still at their
 * defaults unless the encoder requests them.
 */
package com.pellezo.yijing.data;

import G4.Intrinsics;

import kotlinx.serialization.encoding.CompositeDecoder;

import e5.M_2;
import e5.O_2;
import e5.Z_2;
import e5.f_2;
import e5.w_2;

import kotlinx.serialization.encoding.CompositeEncoder;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;

import s4.c_2;

public final class LoginProviderCap {
    public static final Companion Companion = new Companion();
    public final boolean enabled;
    public final String reason;

    // Each bit of mask marks a field that was present; absent fields take their defaults.
    public LoginProviderCap(int mask, String reason, boolean enabled) {
        if ((mask & 1) == 0) {
            this.enabled = false;
        } else {
            this.enabled = enabled;
        }
        if ((mask & 2) == 0) {
            this.reason = "";
        } else {
            this.reason = reason;
        }
    }

    /**
     * Same values as the masked constructor with mask 0; LoginCapabilities uses this form for its
     * defaults and comparisons.
     */
    public LoginProviderCap() {
        this.enabled = false;
        this.reason = "";
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof LoginProviderCap)) {
            return false;
        }
        LoginProviderCap loginProviderCap = (LoginProviderCap) obj;
        if (this.enabled != loginProviderCap.enabled) {
            return false;
        }
        if (!Intrinsics.a(this.reason, loginProviderCap.reason)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Worked case for the default instance: Boolean.hashCode(false) is 1237, times 31 gives
        // 38347, plus "".hashCode() of 0 leaves 38347.
        return this.reason.hashCode() + (Boolean.hashCode(this.enabled) * 31);
    }

    @Override
    public final String toString() {
        // An empty reason leaves nothing after reason=, as in LoginProviderCap(enabled=false,
        // reason=).
        return "LoginProviderCap(enabled=" + this.enabled + ", reason=" + this.reason + ")";
    }

    public static final class Companion {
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
            // Two elements: index 0 is enabled and index 1 is reason, matching childSerializers'
            // f_2.a then Z_2.a.
            O_2 o_ = new O_2("com.pellezo.yijing.data.LoginProviderCap", serializer, 2);
            o_.m("enabled", true);
            o_.m("reason", true);
            descriptor = o_;
        }

        private $serializer() {
        }

        @Override
        public final KSerializer[] childSerializers() {
            return new KSerializer[]{f_2.a, Z_2.a};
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
        public final LoginProviderCap deserialize(Decoder decoder) {
            int bit;
            Intrinsics.e(decoder, "decoder");
            SerialDescriptor serialDescriptor = descriptor;
            CompositeDecoder input = decoder.beginStructure(serialDescriptor);
            int mask = 0;
            boolean enabled = false;
            String reason = null;
            boolean reading = true;
            // Index -1 ends the loop; an index other than 0 or 1 throws a5.c_2 carrying that
            // index.
            while (reading) {
                int index = input.decodeElementIndex(serialDescriptor);
                if (index == -1) {
                    reading = false;
                } else if (index == 0) {
                    enabled = input.decodeBooleanElement(serialDescriptor, 0);
                    bit = 1;
                    mask |= bit;
                } else if (index == 1) {
                    reason = input.decodeStringElement(serialDescriptor, 1);
                    bit = 2;
                    mask |= bit;
                } else {
                    throw new a5.c_2(index);
                }
            }
            input.endStructure(serialDescriptor);
            // reason stays null when element 1 never arrived, but mask bit 2 is then clear, so the
            // constructor stores "" instead.
            return new LoginProviderCap(mask, reason, enabled);
        }

        public final void serialize(Encoder encoder, LoginProviderCap loginProviderCap) {
            Intrinsics.e(encoder, "encoder");
            Intrinsics.e(loginProviderCap, "value");
            SerialDescriptor serialDescriptor = descriptor;
            CompositeEncoder output = encoder.beginStructure(serialDescriptor);
            // Fields equal to their defaults are written only when the format asks for them.
            boolean enabled = loginProviderCap.enabled;
            if (output.shouldEncodeElementDefault(serialDescriptor, 0) || enabled) {
                output.encodeBooleanElement(serialDescriptor, 0, enabled);
            }
            String reason = loginProviderCap.reason;
            // An empty reason counts as default and is omitted unless requested. A disabled entry
            // with no reason may therefore encode as an empty structure, which decodes back to the
            // same default.
            if (output.shouldEncodeElementDefault(serialDescriptor, 1) || !Intrinsics.a(reason, "")) {
                output.encodeStringElement(serialDescriptor, 1, reason);
            }
            output.endStructure(serialDescriptor);
        }

        @Override
        public void serialize(Encoder encoder, Object value) {
            // Bridge for the untyped interface; a value of another type fails with
            // ClassCastException at the cast.
            serialize(encoder, (LoginProviderCap) value);
        }
    }
}
