/*
 * Models a record of a string id, a string state and two int amounts in cents. Absent strings
 * default to "" and absent amounts to 0. A kotlinx.serialization serializer decodes elements by
 * index, flags each one seen in a bitmask, and passes locals plus mask to the constructor, which
 * fills unflagged fields with defaults. Encoding omits default-valued fields unless the encoder
 * requests defaults, so a decoded copy matches the original.
 */
package com.pellezo.yijing.data;

import A.ComposeGroupUtil;

import G4.Intrinsics;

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

import l3.ComposerEffects;

import s4.c_2;

/**
 * Every field is final; a constructed instance keeps its values.
 */
public final class WithdrawalCreated {
   public static final Companion Companion = new Companion();
   public final String id;
   public final String state;
   /**
    * Whole cents as an int, so amounts are exact integers and limited to the int range.
    */
   public final int amountCents;
   public final int availableCents;

   // Each bit of seen marks a field present in the input; absent fields take their defaults.
   public WithdrawalCreated(String id, String state, int seen, int amountCents, int availableCents) {
      // Here seen is the third argument, after id and state, unlike the other types. With seen = 1
      // | 4 = 5, id and amountCents are kept while state becomes "" and availableCents 0.
      if ((seen & 1) == 0) {
         this.id = "";
      } else {
         this.id = id;
      }

      if ((seen & 2) == 0) {
         this.state = "";
      } else {
         this.state = state;
      }

      if ((seen & 4) == 0) {
         this.amountCents = 0;
      } else {
         this.amountCents = amountCents;
      }

      if ((seen & 8) == 0) {
         this.availableCents = 0;
      } else {
         this.availableCents = availableCents;
      }
   }

   @Override
   public final boolean equals(Object other) {
      if (this == other) {
         return true;
      }
      if (!(other instanceof WithdrawalCreated)) {
         return false;
      }
      WithdrawalCreated created = (WithdrawalCreated)other;
      if (!Intrinsics.areEqual(this.id, created.id)) {
         return false;
      }
      if (!Intrinsics.areEqual(this.state, created.state)) {
         return false;
      }
      // The amounts are primitives and are compared directly with != and ==.
      if (this.amountCents != created.amountCents) {
         return false;
      }
      return this.availableCents == created.availableCents;
   }

   @Override
   public final int hashCode() {
      // id's hash times 31 is folded with state, then with amountCents through
      // ComposeGroupUtil.combineHash, and Integer.hashCode of availableCents, which is the value
      // itself, is added last.
      int result = ComposerEffects.combineHash(this.id.hashCode() * 31, 31, this.state);
      result = ComposeGroupUtil.combineHash(this.amountCents, result, 31);
      return Integer.hashCode(this.availableCents) + result;
   }

   @Override
   public final String toString() {
      // availableCents and the closing parenthesis go through ComposerEffects.appendIntAndBuild
      // instead of being appended inline.
      return ComposerEffects.appendIntAndBuild(new StringBuilder("WithdrawalCreated(id=").append(this.id).append(", state=").append(this.state)
              .append(", amountCents=").append(this.amountCents).append(", availableCents="), this.availableCents, ")");
   }

   public static final class Companion {
      public final KSerializer serializer() {
         return WithdrawalCreated.$serializer.INSTANCE;
      }
   }

   @c_2
   public static final class $serializer implements w_2 {
      public static final WithdrawalCreated.$serializer INSTANCE = new WithdrawalCreated.$serializer();
      public static final int $stable;
      private static final SerialDescriptor descriptor;

      static {
         $stable = 8;
         // Name order fixes indices 0 to 3 for id, state, amountCents and availableCents, matching
         // the index checks in deserialize and serialize.
         O_2 elements = new O_2("com.pellezo.yijing.data.WithdrawalCreated", INSTANCE, 4);
         elements.m("id", true);
         elements.m("state", true);
         elements.m("amountCents", true);
         elements.m("availableCents", true);
         descriptor = elements;
      }

      private $serializer() {
      }

      @Override
      public final KSerializer[] childSerializers() {
         // String serializers for the two text fields, then B_2.a for both amounts, matching the
         // decodeIntElement reads.
         return new KSerializer[]{Z_2.a, Z_2.a, B_2.a, B_2.a};
      }

      @Override
      public final SerialDescriptor getDescriptor() {
         return descriptor;
      }

      @Override
      public final WithdrawalCreated deserialize(Decoder decoder) {
         Intrinsics.checkNotNullParameter(decoder, "decoder");
         SerialDescriptor descriptor = this.getDescriptor();
         CompositeDecoder input = decoder.beginStructure(descriptor);
         boolean reading = true;
         int seen = 0;
         int amountCents = 0;
         int availableCents = 0;
         String state = null;
         String id = null;

         // -1 ends the loop and 0 to 3 fill their locals. Any other index throws a5.c_2 with that
         // index; a repeated index overwrites the earlier value.
         while(reading) {
            int index = input.decodeElementIndex(descriptor);
            if (index != -1) {
               if (index != 0) {
                  if (index != 1) {
                     if (index != 2) {
                        if (index != 3) {
                           throw new a5.c_2(index);
                        }

                        availableCents = input.decodeIntElement(descriptor, 3);
                        seen |= 8;
                     } else {
                        amountCents = input.decodeIntElement(descriptor, 2);
                        seen |= 4;
                     }
                  } else {
                     state = input.decodeStringElement(descriptor, 1);
                     seen |= 2;
                  }
               } else {
                  id = input.decodeStringElement(descriptor, 0);
                  seen |= 1;
               }
            } else {
               reading = false;
            }
         }

         input.endStructure(descriptor);
         // Arguments follow the constructor's own order, with seen in third place rather than
         // first.
         return new WithdrawalCreated(id, state, seen, amountCents, availableCents);
      }

      public final void serialize(Encoder encoder, WithdrawalCreated value) {
         Intrinsics.checkNotNullParameter(encoder, "encoder");
         Intrinsics.checkNotNullParameter(value, "value");
         SerialDescriptor descriptor = this.getDescriptor();
         CompositeEncoder output = encoder.beginStructure(descriptor);
         // An empty id or state is skipped unless output.shouldEncodeElementDefault(descriptor, 0) is true. Decoding then
         // gives "" again through the cleared bit.
         if (output.shouldEncodeElementDefault(descriptor, 0) || !Intrinsics.areEqual(value.id, "")) {
            output.encodeStringElement(descriptor, 0, value.id);
         }

         if (output.shouldEncodeElementDefault(descriptor, 1) || !Intrinsics.areEqual(value.state, "")) {
            output.encodeStringElement(descriptor, 1, value.state);
         }

         // An amount of 0 is omitted unless output.shouldEncodeElementDefault(descriptor, 2) is true, and decoding restores 0.
         // A negative amount is non-zero, so it is always written.
         if (output.shouldEncodeElementDefault(descriptor, 2) || value.amountCents != 0) {
            output.encodeIntElement(descriptor, 2, value.amountCents);
         }

         // Same rule as amountCents: only availableCents equal to 0 can be left out.
         if (output.shouldEncodeElementDefault(descriptor, 3) || value.availableCents != 0) {
            output.encodeIntElement(descriptor, 3, value.availableCents);
         }

         output.endStructure(descriptor);
      }

      @Override
      public void serialize(Encoder encoder, Object value) {
         // Bridge that casts to WithdrawalCreated and delegates to the typed serialize; another
         // type fails the cast.
         this.serialize(encoder, (WithdrawalCreated)value);
      }

      @Override
      public KSerializer[] typeParametersSerializers() {
         return M_2.b;
      }
   }
}
