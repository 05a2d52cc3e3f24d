/*
 * Carries three strings that default to "" and a double expiresAt that defaults to 0.0, together
 * with a serializer that reads and writes them by element index. Decoding fills locals, flags each
 * index it meets in a bitmask, and the constructor swaps unflagged fields for their defaults.
 * Encoding leaves out any field equal to its default unless the encoder asks for defaults, so both
 * directions agree on what a missing field means. Absent strings come back as "" rather than null.
 */
package com.pellezo.yijing.data;

import G4.Intrinsics;

import kotlinx.serialization.encoding.CompositeDecoder;

import e5.M_2;
import e5.O_2;
import e5.Z_2;
import e5.w_2;

import kotlinx.serialization.encoding.CompositeEncoder;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;

import l3.ComposerEffects;

import s4.c_2;

/**
 * All four fields are final and set once in the constructor.
 */
public final class WeChatChallenge {
   public static final Companion Companion = new Companion();
   public final String state;
   public final String appId;
   public final String universalLink;
   public final double expiresAt;

   // Each bit of seen marks a field present in the input; absent fields take their defaults.
   public WeChatChallenge(int seen, String state, String appId, String universalLink, double expiresAt) {
      // Input carrying only appId gives seen = 2, so state and universalLink become "" and
      // expiresAt becomes 0.0.
      if ((seen & 1) == 0) {
         this.state = "";
      } else {
         this.state = state;
      }

      if ((seen & 2) == 0) {
         this.appId = "";
      } else {
         this.appId = appId;
      }

      if ((seen & 4) == 0) {
         this.universalLink = "";
      } else {
         this.universalLink = universalLink;
      }

      if ((seen & 8) == 0) {
         this.expiresAt = 0.0;
      } else {
         this.expiresAt = expiresAt;
      }
   }

   @Override
   public final boolean equals(Object other) {
      if (this == other) {
         return true;
      }
      if (!(other instanceof WeChatChallenge)) {
         return false;
      }
      WeChatChallenge challenge = (WeChatChallenge)other;
      if (!Intrinsics.areEqual(this.state, challenge.state)) {
         return false;
      }
      if (!Intrinsics.areEqual(this.appId, challenge.appId)) {
         return false;
      }
      if (!Intrinsics.areEqual(this.universalLink, challenge.universalLink)) {
         return false;
      }
      // Double.compare treats NaN as equal to NaN and 0.0 as different from -0.0, unlike ==, so
      // equals stays consistent with Double.hashCode.
      return Double.compare(this.expiresAt, challenge.expiresAt) == 0;
   }

   @Override
   public final int hashCode() {
      // state's hash times 31 is folded with appId and universalLink through
      // ComposerEffects.combineHash, and then Double.hashCode of expiresAt, taken from its bit
      // pattern, is added.
      int result = ComposerEffects.combineHash(ComposerEffects.combineHash(this.state.hashCode() * 31, 31, this.appId), 31, this.universalLink);
      return Double.hashCode(this.expiresAt) + result;
   }

   @Override
   public final String toString() {
      return "WeChatChallenge(state=" + this.state + ", appId=" + this.appId + ", universalLink=" + this.universalLink + ", expiresAt=" + this.expiresAt + ")";
   }

   public static final class Companion {
      public final KSerializer serializer() {
         return WeChatChallenge.$serializer.INSTANCE;
      }
   }

   @c_2
   public static final class $serializer implements w_2 {
      public static final WeChatChallenge.$serializer INSTANCE = new WeChatChallenge.$serializer();
      public static final int $stable;
      private static final SerialDescriptor descriptor;

      static {
         $stable = 8;
         // The order of these names fixes indices 0 to 3, which deserialize and serialize use for
         // state, appId, universalLink and expiresAt.
         O_2 elements = new O_2("com.pellezo.yijing.data.WeChatChallenge", INSTANCE, 4);
         elements.m("state", true);
         elements.m("appId", true);
         elements.m("universalLink", true);
         elements.m("expiresAt", true);
         descriptor = elements;
      }

      private $serializer() {
      }

      @Override
      public final KSerializer[] childSerializers() {
         // Serializers in index order, one per element and with no nullable wrapping, matching the
         // non-null decodeStringElement and decodeDoubleElement reads.
         return new KSerializer[]{Z_2.a, Z_2.a, Z_2.a, e5.q_2.a};
      }

      @Override
      public final SerialDescriptor getDescriptor() {
         return descriptor;
      }

      @Override
      public final WeChatChallenge deserialize(Decoder decoder) {
         Intrinsics.checkNotNullParameter(decoder, "decoder");
         SerialDescriptor descriptor = this.getDescriptor();
         CompositeDecoder input = decoder.beginStructure(descriptor);
         boolean reading = true;
         // The string locals start as null, but the constructor only keeps one whose bit is set,
         // so an unread string never reaches a field.
         double expiresAt = 0.0;
         String state = null;
         String appId = null;
         String universalLink = null;
         int seen = 0;

         while(reading) {
            int index = input.decodeElementIndex(descriptor);
            // Nested tests send -1 to stop the loop and 0 to 3 to their fields. Anything else
            // throws a5.c_2 with the index, and a repeated index overwrites the earlier value.
            if (index != -1) {
               if (index != 0) {
                  if (index != 1) {
                     if (index != 2) {
                        if (index != 3) {
                           throw new a5.c_2(index);
                        }

                        expiresAt = input.decodeDoubleElement(descriptor, 3);
                        seen |= 8;
                     } else {
                        universalLink = input.decodeStringElement(descriptor, 2);
                        seen |= 4;
                     }
                  } else {
                     appId = input.decodeStringElement(descriptor, 1);
                     seen |= 2;
                  }
               } else {
                  state = input.decodeStringElement(descriptor, 0);
                  seen |= 1;
               }
            } else {
               reading = false;
            }
         }

         input.endStructure(descriptor);
         return new WeChatChallenge(seen, state, appId, universalLink, expiresAt);
      }

      public final void serialize(Encoder encoder, WeChatChallenge value) {
         Intrinsics.checkNotNullParameter(encoder, "encoder");
         Intrinsics.checkNotNullParameter(value, "value");
         SerialDescriptor descriptor = this.getDescriptor();
         CompositeEncoder output = encoder.beginStructure(descriptor);
         // A value equal to its default is skipped unless output.shouldEncodeElementDefault(descriptor, 0) is true. Decoding
         // then supplies the same default, so the round trip keeps the value.
         if (output.shouldEncodeElementDefault(descriptor, 0) || !Intrinsics.areEqual(value.state, "")) {
            output.encodeStringElement(descriptor, 0, value.state);
         }

         if (output.shouldEncodeElementDefault(descriptor, 1) || !Intrinsics.areEqual(value.appId, "")) {
            output.encodeStringElement(descriptor, 1, value.appId);
         }

         if (output.shouldEncodeElementDefault(descriptor, 2) || !Intrinsics.areEqual(value.universalLink, "")) {
            output.encodeStringElement(descriptor, 2, value.universalLink);
         }

         // -0.0 and NaN both compare unequal to 0.0 under Double.compare, so they are written out
         // rather than dropped as the default.
         if (output.shouldEncodeElementDefault(descriptor, 3) || Double.compare(value.expiresAt, 0.0) != 0) {
            output.encodeDoubleElement(descriptor, 3, value.expiresAt);
         }

         output.endStructure(descriptor);
      }

      @Override
      public void serialize(Encoder encoder, Object value) {
         // Bridge that casts to WeChatChallenge and delegates to the typed serialize.
         this.serialize(encoder, (WeChatChallenge)value);
      }

      @Override
      public KSerializer[] typeParametersSerializers() {
         return M_2.b;
      }
   }
}
