/*
 * Holds one day's check-in snapshot (a day key, login and check-in flags, a streak count and two
 * reward flags) and converts it to and from a kotlinx.serialization format. deserialize reads
 * elements in whatever order the decoder reports them and records each index it sees as a bit in
 * seenMask. It then hands the raw values and the mask to the masked constructor, which uses
 * defaults for fields whose bit is clear. serialize visits the same six indices in fixed order and
 * leaves out fields that hold their default unless the encoder asks for defaults.
 */
package com.pellezo.yijing.data;

import A.n_2;

import G4.k_2;

import kotlinx.serialization.encoding.CompositeDecoder;

import e5.B_2;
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

public final class CheckinState {
    /**
     * Static entry point whose serializer() hands out the shared $serializer instance.
     */
    public static final Companion Companion = new Companion();
    /**
     * Day identifier; it is "" when built by the no-argument constructor or when element 0 was not
     * decoded.
     */
    public final String dayKey;
    public final boolean loggedIn;
    public final boolean checkedIn;
    public final int streak;
    public final boolean rewardUnlocked;
    public final boolean rewardEnabled;

    // Each bit of seenMask marks a decoded field; fields without their bit take the default value.
    public CheckinState(int seenMask, String dayKey, boolean loggedIn, boolean checkedIn, int streak, boolean rewardUnlocked, boolean rewardEnabled) {
        // Bit value 1 pairs with element index 0, and each later field doubles it (2, 4, 8, 16 and
        // 32 for indices 1 to 5). For example, a mask of 9 (1 + 8) keeps dayKey and streak from
        // the arguments and sets the four flags to false, whatever was passed for them.
        this.dayKey = (seenMask & 1) == 0 ? "" : dayKey;
        if ((seenMask & 2) == 0) {
            this.loggedIn = false;
        } else {
            this.loggedIn = loggedIn;
        }
        if ((seenMask & 4) == 0) {
            this.checkedIn = false;
        } else {
            this.checkedIn = checkedIn;
        }
        if ((seenMask & 8) == 0) {
            this.streak = 0;
        } else {
            this.streak = streak;
        }
        if ((seenMask & 16) == 0) {
            this.rewardUnlocked = false;
        } else {
            this.rewardUnlocked = rewardUnlocked;
        }
        if ((seenMask & 32) == 0) {
            this.rewardEnabled = false;
        } else {
            this.rewardEnabled = rewardEnabled;
        }
    }

    public CheckinState() {
        this.dayKey = "";
        this.loggedIn = false;
        this.checkedIn = false;
        this.streak = 0;
        this.rewardUnlocked = false;
        this.rewardEnabled = false;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof CheckinState)) {
            return false;
        }
        CheckinState checkinState = (CheckinState) obj;
        String otherDayKey = checkinState.dayKey;
        // dayKey is compared through k_2.a and the five primitive fields with !=; the first
        // mismatch returns false.
        if (!k_2.a(this.dayKey, otherDayKey)) {
            return false;
        }
        if (this.loggedIn != checkinState.loggedIn || this.checkedIn != checkinState.checkedIn || this.streak != checkinState.streak || this.rewardUnlocked != checkinState.rewardUnlocked || this.rewardEnabled != checkinState.rewardEnabled) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // The hash starts from dayKey's hashCode times 31, folds in each later field in
        // declaration order through n_2.g and n_2.e with multiplier 31, and adds rewardEnabled's
        // Boolean hash last. Any field added to equals needs to join this chain so that equal
        // objects keep equal hashes.
        int headHash = n_2.g(n_2.g(this.dayKey.hashCode() * 31, 31, this.loggedIn), 31, this.checkedIn);
        int tailHash = n_2.g(n_2.e(this.streak, headHash, 31), 31, this.rewardUnlocked);
        return Boolean.hashCode(this.rewardEnabled) + tailHash;
    }

    @Override
    public final String toString() {
        return "CheckinState(dayKey=" + this.dayKey + ", loggedIn=" + this.loggedIn + ", checkedIn=" + this.checkedIn + ", streak=" + this.streak + ", rewardUnlocked=" + this.rewardUnlocked + ", rewardEnabled=" + this.rewardEnabled + ")";
    }

    @c_2
    public static final class $serializer implements w_2 {
        public static final int $stable;
        public static final $serializer INSTANCE;
        private static final SerialDescriptor descriptor;

        /**
         * Entries follow element indices 0 to 5: Z_2.a for dayKey, B_2.a in streak's slot at index
         * 3, and the one shared f_2.a object for the four boolean slots.
         */
        @Override
        public final KSerializer[] childSerializers() {
            f_2 booleanSerializer = f_2.a;
            return new KSerializer[]{Z_2.a, booleanSerializer, booleanSerializer, B_2.a, booleanSerializer, booleanSerializer};
        }

        @Override
        public final SerialDescriptor getDescriptor() {
            return descriptor;
        }

        @Override
        public KSerializer[] typeParametersSerializers() {
            return M_2.b;
        }

        /**
         * Opens a structure, visits indices 0 to 5 in order and writes each element that passes
         * its check, then closes the structure, so the output can hold anywhere from none to all
         * six elements.
         */
        public final void serialize(Encoder encoder, CheckinState value) {
            k_2.e(encoder, "encoder");
            k_2.e(value, "value");
            SerialDescriptor serialDesc = descriptor;
            CompositeEncoder output = encoder.beginStructure(serialDesc);
            // A field holding its default value is written only when the format asks for defaults.
            boolean shouldEncodeElementDefault = output.shouldEncodeElementDefault(serialDesc, 0);
            String dayKey = value.dayKey;
            if (shouldEncodeElementDefault || !k_2.a(dayKey, "")) {
                output.encodeStringElement(serialDesc, 0, dayKey);
            }
            boolean shouldEncodeElementDefault2 = output.shouldEncodeElementDefault(serialDesc, 1);
            boolean loggedIn = value.loggedIn;
            // A false flag is left out unless defaults are requested; deserialize then leaves bit
            // 2 clear and the constructor restores false, so the decoded object matches.
            if (shouldEncodeElementDefault2 || loggedIn) {
                output.encodeBooleanElement(serialDesc, 1, loggedIn);
            }
            boolean shouldEncodeElementDefault3 = output.shouldEncodeElementDefault(serialDesc, 2);
            boolean checkedIn = value.checkedIn;
            if (shouldEncodeElementDefault3 || checkedIn) {
                output.encodeBooleanElement(serialDesc, 2, checkedIn);
            }
            boolean shouldEncodeElementDefault4 = output.shouldEncodeElementDefault(serialDesc, 3);
            int streak = value.streak;
            // A streak of 0 is omitted the same way, while any other value, negative ones
            // included, is written.
            if (shouldEncodeElementDefault4 || streak != 0) {
                output.encodeIntElement(serialDesc, 3, streak);
            }
            boolean shouldEncodeElementDefault5 = output.shouldEncodeElementDefault(serialDesc, 4);
            boolean rewardUnlocked = value.rewardUnlocked;
            if (shouldEncodeElementDefault5 || rewardUnlocked) {
                output.encodeBooleanElement(serialDesc, 4, rewardUnlocked);
            }
            boolean shouldEncodeElementDefault6 = output.shouldEncodeElementDefault(serialDesc, 5);
            boolean rewardEnabled = value.rewardEnabled;
            if (shouldEncodeElementDefault6 || rewardEnabled) {
                output.encodeBooleanElement(serialDesc, 5, rewardEnabled);
            }
            output.endStructure(serialDesc);
        }

        /**
         * Untyped entry point from the serializer interface; the cast throws ClassCastException
         * for any value that is not a CheckinState.
         */
        @Override
        public void serialize(Encoder encoder, Object value) {
            serialize(encoder, (CheckinState) value);
        }

        private $serializer() {
        }

        static {
            $serializer instance = new $serializer();
            INSTANCE = instance;
            $stable = 8;
            // Descriptor for six elements under the class's qualified name; the count must stay
            // equal to the number of names added below.
            O_2 pluginGeneratedSerialDescriptor = new O_2("com.pellezo.yijing.data.CheckinState", instance, 6);
            // Names are added in the order of the indices 0 to 5 used by serialize and
            // deserialize, so moving one here without changing the matching index there would pair
            // names with the wrong values.
            pluginGeneratedSerialDescriptor.m("dayKey", true);
            pluginGeneratedSerialDescriptor.m("loggedIn", true);
            pluginGeneratedSerialDescriptor.m("checkedIn", true);
            pluginGeneratedSerialDescriptor.m("streak", true);
            pluginGeneratedSerialDescriptor.m("rewardUnlocked", true);
            pluginGeneratedSerialDescriptor.m("rewardEnabled", true);
            descriptor = pluginGeneratedSerialDescriptor;
        }

        @Override
        public final CheckinState deserialize(Decoder decoder) {
            k_2.e(decoder, "decoder");
            SerialDescriptor serialDesc = descriptor;
            CompositeDecoder input = decoder.beginStructure(serialDesc);
            // Locals start at the field defaults except dayKey, which starts as null; that null
            // never reaches the object, because bit 1 stays clear until element 0 is read.
            int seenMask = 0;
            boolean loggedIn = false;
            boolean checkedIn = false;
            int streak = 0;
            boolean rewardUnlocked = false;
            boolean rewardEnabled = false;
            String dayKey = null;
            boolean reading = true;
            while (reading) {
                // Indices may arrive in any order; if one repeats, the later value overwrites the
                // earlier one and its bit is simply set again, while -1 is the end-of-structure
                // signal that stops the loop.
                int decodeElementIndex = input.decodeElementIndex(serialDesc);
                switch (decodeElementIndex) {
                    case -1:
                        reading = false;
                        break;
                    case 0:
                        dayKey = input.decodeStringElement(serialDesc, 0);
                        seenMask |= 1;
                        break;
                    case 1:
                        loggedIn = input.decodeBooleanElement(serialDesc, 1);
                        seenMask |= 2;
                        break;
                    case 2:
                        checkedIn = input.decodeBooleanElement(serialDesc, 2);
                        seenMask |= 4;
                        break;
                    case 3:
                        streak = input.decodeIntElement(serialDesc, 3);
                        seenMask |= 8;
                        break;
                    case 4:
                        rewardUnlocked = input.decodeBooleanElement(serialDesc, 4);
                        seenMask |= 16;
                        break;
                    case 5:
                        rewardEnabled = input.decodeBooleanElement(serialDesc, 5);
                        seenMask |= 32;
                        break;
                    default:
                        // Any index outside 0 to 5 aborts decoding with a5.c_2 carrying that
                        // index.
                        throw new a5.c_2(decodeElementIndex);
                }
            }
            input.endStructure(serialDesc);
            // For input holding only checkedIn=true and streak=3, seenMask is 4 | 8 = 12, giving
            // dayKey "", loggedIn false, checkedIn true, streak 3 and both reward flags false.
            return new CheckinState(seenMask, dayKey, loggedIn, checkedIn, streak, rewardUnlocked, rewardEnabled);
        }
    }

    public static final class Companion {
        public final KSerializer serializer() {
            return $serializer.INSTANCE;
        }
    }
}
