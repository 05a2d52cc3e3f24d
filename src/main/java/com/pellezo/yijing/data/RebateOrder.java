/*
 * Holds one order record of ten properties, with a kotlinx.serialization serializer nested inside.
 * id, orderSuffix, title and status default to the empty string and enteredCents to 0; the
 * remaining five are nullable and default to null. Deserialize gathers values plus a bitmask of
 * seen indexes, then the mask constructor fills the gaps. Serialize drops any property equal to
 * that same default unless the output's x check holds. Nullable properties go through the t read
 * and write calls with Z_2.a or B_2.a, while the others use q, v, j and s; RebateOrders lists
 * these records through this serializer.
 */
package com.pellezo.yijing.data;

import A.n_2;

import G4.k_2;

import e5.B_2;
import e5.M_2;
import e5.O_2;
import e5.Z_2;
import e5.w_2;

import kotlinx.serialization.encoding.CompositeEncoder;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;

import l3.a_2;

import s4.c_2;

public final class RebateOrder {
   public static final RebateOrder.Companion Companion = new RebateOrder.Companion();
   public final String id;
   public final String platform;
   public final String orderSuffix;
   public final String title;
   public final String image;
   public final String status;
   public final Integer userRebateCents;
   public final int enteredCents;
   public final String rewardMode;
   public final Integer paymentCents;

   // Each bit of seen marks a property that was present in the input; missing ones take their defaults.
   public RebateOrder(int seen, String id, String platform, String orderSuffix, String title, String image, String status, Integer userRebateCents, int enteredCents, String rewardMode, Integer paymentCents) {
      // Bits follow descriptor indexes: id 1, platform 2, orderSuffix 4, title 8, image 16, status
      // 32, userRebateCents 64, enteredCents 128, rewardMode 256, paymentCents 512. For example,
      // with seen = 129 (128 + 1) only id and enteredCents keep their arguments.
      if ((seen & 1) == 0) {
         this.id = "";
      } else {
         this.id = id;
      }
      if ((seen & 2) == 0) {
         // platform, image, userRebateCents, rewardMode and paymentCents default to null rather
         // than an empty value, and serialize omits each of them only while it is null.
         this.platform = null;
      } else {
         this.platform = platform;
      }
      if ((seen & 4) == 0) {
         this.orderSuffix = "";
      } else {
         this.orderSuffix = orderSuffix;
      }
      if ((seen & 8) == 0) {
         this.title = "";
      } else {
         this.title = title;
      }
      if ((seen & 16) == 0) {
         this.image = null;
      } else {
         this.image = image;
      }
      if ((seen & 32) == 0) {
         this.status = "";
      } else {
         this.status = status;
      }
      // userRebateCents is a boxed Integer that may stay null, whereas enteredCents below is a
      // primitive int whose default is 0.
      if ((seen & 64) == 0) {
         this.userRebateCents = null;
      } else {
         this.userRebateCents = userRebateCents;
      }
      if ((seen & 128) == 0) {
         this.enteredCents = 0;
      } else {
         this.enteredCents = enteredCents;
      }
      if ((seen & 256) == 0) {
         this.rewardMode = null;
      } else {
         this.rewardMode = rewardMode;
      }
      if ((seen & 512) == 0) {
         this.paymentCents = null;
      } else {
         this.paymentCents = paymentCents;
      }
   }

   @Override
   public final boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof RebateOrder)) {
         return false;
      } else {
         RebateOrder order = (RebateOrder)other;
         // Walks all ten properties in declaration order and stops at the first mismatch.
         // Everything goes through k_2.a except enteredCents, which as a primitive is compared
         // with !=; nullable properties are passed to k_2.a as they are.
         if (!k_2.a(this.id, order.id)) {
            return false;
         } else if (!k_2.a(this.platform, order.platform)) {
            return false;
         } else if (!k_2.a(this.orderSuffix, order.orderSuffix)) {
            return false;
         } else if (!k_2.a(this.title, order.title)) {
            return false;
         } else if (!k_2.a(this.image, order.image)) {
            return false;
         } else if (!k_2.a(this.status, order.status)) {
            return false;
         } else if (!k_2.a(this.userRebateCents, order.userRebateCents)) {
            return false;
         } else if (this.enteredCents != order.enteredCents) {
            return false;
         } else if (!k_2.a(this.rewardMode, order.rewardMode)) {
            return false;
         } else {
            return k_2.a(this.paymentCents, order.paymentCents);
         }
      }
   }

   @Override
   public final int hashCode() {
      // Builds a 31-multiplier chain over all ten properties in declaration order, with 0 standing
      // in for each null nullable property. id, orderSuffix, title and status are hashed without a
      // null branch. For example, with platform null the chain starts as id.hashCode() * 31 + 0
      // before orderSuffix folds in.
      int hash = this.id.hashCode();
      // Stays 0 and is used only when paymentCents is null, so that property contributes nothing,
      // like the other null properties.
      int nullHash = 0;
      int result = hash * 31;
      String text = this.platform;
      if (text == null) {
         hash = 0;
      } else {
         hash = text.hashCode();
      }

      // Adds platform's hash, multiplies by 31, then folds in orderSuffix and title through a_2.a
      // with the same factor.
      result = a_2.a(a_2.a((result + hash) * 31, 31, this.orderSuffix), 31, this.title);
      text = this.image;
      if (text == null) {
         hash = 0;
      } else {
         hash = text.hashCode();
      }

      // image's hash, or 0, is added before the shift by 31, and status follows through a_2.a.
      result = a_2.a((result + hash) * 31, 31, this.status);
      Integer number = this.userRebateCents;
      if (number == null) {
         hash = 0;
      } else {
         hash = number.hashCode();
      }

      // Adds the userRebateCents hash and shifts by 31 so that enteredCents can join next.
      result = (result + hash) * 31;
      int entered = this.enteredCents;
      String mode = this.rewardMode;
      if (mode == null) {
         hash = 0;
      } else {
         hash = mode.hashCode();
      }

      // n_2.e combines enteredCents with the running result and 31. rewardMode's hash is then
      // added and the total multiplied once more, leaving room for paymentCents to be added last.
      result = (n_2.e(entered, result, 31) + hash) * 31;
      number = this.paymentCents;
      if (number == null) {
         hash = nullHash;
      } else {
         hash = number.hashCode();
      }

      return result + hash;
   }

   @Override
   public final String toString() {
      // Copies each property to a local and appends them in declaration order; a null property
      // appears as the text null.
      String id = this.id;
      String platform = this.platform;
      String orderSuffix = this.orderSuffix;
      String title = this.title;
      String image = this.image;
      String status = this.status;
      Integer userRebateCents = this.userRebateCents;
      int enteredCents = this.enteredCents;
      String rewardMode = this.rewardMode;
      Integer paymentCents = this.paymentCents;
      StringBuilder sb = new StringBuilder();
      sb.append("RebateOrder(id=");
      sb.append(id);
      sb.append(", platform=");
      sb.append(platform);
      sb.append(", orderSuffix=");
      sb.append(orderSuffix);
      sb.append(", title=");
      sb.append(title);
      sb.append(", image=");
      sb.append(image);
      sb.append(", status=");
      sb.append(status);
      sb.append(", userRebateCents=");
      sb.append(userRebateCents);
      sb.append(", enteredCents=");
      sb.append(enteredCents);
      sb.append(", rewardMode=");
      sb.append(rewardMode);
      sb.append(", paymentCents=");
      sb.append(paymentCents);
      sb.append(")");
      return sb.toString();
   }

   public static final class Companion {
      public final KSerializer serializer() {
         return RebateOrder.$serializer.INSTANCE;
      }
   }

   @c_2
   public static final class $serializer implements w_2 {
      public static final RebateOrder.$serializer INSTANCE;
      private static final SerialDescriptor descriptor;
      public static final int $stable;

      private $serializer() {
      }

      @Override
      public final RebateOrder deserialize(Decoder decoder) {
         k_2.e(decoder, "decoder");
         SerialDescriptor descriptor = this.getDescriptor();
         // The composite returned for the descriptor serves every element read, and h is called on
         // it after the loop.
         CompositeDecoder composite = decoder.beginStructure(descriptor);
         String id = null;
         String platform = null;
         String orderSuffix = null;
         String title = null;
         String image = null;
         String status = null;
         Integer userRebateCents = null;
         String rewardMode = null;
         Integer paymentCents = null;
         boolean running = true;
         int seen = 0;
         // enteredCents starts at 0 like the other placeholders; its value only matters if bit 128
         // ends up set in seen.
         int enteredCents = 0;

         while(running) {
            // -1 ends the loop and indexes 0 to 9 follow the descriptor order. A repeated index
            // overwrites the earlier value and sets the same bit again.
            int index = composite.decodeElementIndex(descriptor);
            switch (index) {
               case -1:
                  running = false;
                  break;
               case 0:
                  id = composite.decodeStringElement(descriptor, 0);
                  seen |= 1;
                  break;
               case 1:
                  // Nullable properties are read through t with Z_2.a or B_2.a, and the value read
                  // so far is passed as the last argument. Non-null strings use q, and
                  // enteredCents uses j.
                  platform = (String)composite.decodeNullableSerializableElement(descriptor, 1, Z_2.a, platform);
                  seen |= 2;
                  break;
               case 2:
                  orderSuffix = composite.decodeStringElement(descriptor, 2);
                  seen |= 4;
                  break;
               case 3:
                  title = composite.decodeStringElement(descriptor, 3);
                  seen |= 8;
                  break;
               case 4:
                  image = (String)composite.decodeNullableSerializableElement(descriptor, 4, Z_2.a, image);
                  seen |= 16;
                  break;
               case 5:
                  status = composite.decodeStringElement(descriptor, 5);
                  seen |= 32;
                  break;
               case 6:
                  userRebateCents = (Integer)composite.decodeNullableSerializableElement(descriptor, 6, B_2.a, userRebateCents);
                  seen |= 64;
                  break;
               case 7:
                  enteredCents = composite.decodeIntElement(descriptor, 7);
                  seen |= 128;
                  break;
               case 8:
                  rewardMode = (String)composite.decodeNullableSerializableElement(descriptor, 8, Z_2.a, rewardMode);
                  seen |= 256;
                  break;
               case 9:
                  paymentCents = (Integer)composite.decodeNullableSerializableElement(descriptor, 9, B_2.a, paymentCents);
                  seen |= 512;
                  break;
               default:
                  // Any index beyond 9 aborts decoding with a5.c_2, which carries that index.
                  throw new a5.c_2(index);
            }
         }

         composite.endStructure(descriptor);
         return new RebateOrder(seen, id, platform, orderSuffix, title, image, status, userRebateCents, enteredCents, rewardMode, paymentCents);
      }

      // Properties still at their default value are only written when the format asks for defaults.
      public final void serialize(Encoder encoder, RebateOrder value) {
         k_2.e(encoder, "encoder");
         k_2.e(value, "value");
         SerialDescriptor descriptor = this.getDescriptor();
         CompositeEncoder output = encoder.beginStructure(descriptor);
         // Each condition pairs the output's x check with a test against that index's constructor
         // default (empty string, null or 0), so defaults are left out unless x holds.
         if (output.shouldEncodeElementDefault(descriptor, 0) || !k_2.a(value.id, "")) {
            output.encodeStringElement(descriptor, 0, value.id);
         }

         if (output.shouldEncodeElementDefault(descriptor, 1) || value.platform != null) {
            // Nullable properties are written through t with the same Z_2.a or B_2.a serializer
            // used when reading. Non-null strings use v, and enteredCents uses s.
            output.encodeNullableSerializableElement(descriptor, 1, Z_2.a, value.platform);
         }

         if (output.shouldEncodeElementDefault(descriptor, 2) || !k_2.a(value.orderSuffix, "")) {
            output.encodeStringElement(descriptor, 2, value.orderSuffix);
         }

         if (output.shouldEncodeElementDefault(descriptor, 3) || !k_2.a(value.title, "")) {
            output.encodeStringElement(descriptor, 3, value.title);
         }

         if (output.shouldEncodeElementDefault(descriptor, 4) || value.image != null) {
            output.encodeNullableSerializableElement(descriptor, 4, Z_2.a, value.image);
         }

         if (output.shouldEncodeElementDefault(descriptor, 5) || !k_2.a(value.status, "")) {
            output.encodeStringElement(descriptor, 5, value.status);
         }

         if (output.shouldEncodeElementDefault(descriptor, 6) || value.userRebateCents != null) {
            output.encodeNullableSerializableElement(descriptor, 6, B_2.a, value.userRebateCents);
         }

         if (output.shouldEncodeElementDefault(descriptor, 7) || value.enteredCents != 0) {
            output.encodeIntElement(descriptor, 7, value.enteredCents);
         }

         if (output.shouldEncodeElementDefault(descriptor, 8) || value.rewardMode != null) {
            output.encodeNullableSerializableElement(descriptor, 8, Z_2.a, value.rewardMode);
         }

         if (output.shouldEncodeElementDefault(descriptor, 9) || value.paymentCents != null) {
            output.encodeNullableSerializableElement(descriptor, 9, B_2.a, value.paymentCents);
         }

         // Runs after all ten conditional writes and finishes the composite write begun with
         // encoder.a.
         output.endStructure(descriptor);
      }

      @Override
      public void serialize(Encoder encoder, Object value) {
         serialize(encoder, (RebateOrder)value);
      }

      @Override
      public final KSerializer[] childSerializers() {
         // One entry per index 0 to 9. The nullable properties wrap their serializer with a.a_2.N,
         // so Z_2.a and B_2.a appear bare only for id, orderSuffix, title, status and
         // enteredCents.
         return new KSerializer[]{Z_2.a, a.a_2.N(Z_2.a), Z_2.a, Z_2.a, a.a_2.N(Z_2.a), Z_2.a, a.a_2.N(B_2.a), B_2.a, a.a_2.N(Z_2.a), a.a_2.N(B_2.a)};
      }

      @Override
      public final SerialDescriptor getDescriptor() {
         return descriptor;
      }

      @Override
      public KSerializer[] typeParametersSerializers() {
         return M_2.b;
      }

      static {
         RebateOrder.$serializer serializer = new RebateOrder.$serializer();
         INSTANCE = serializer;
         $stable = 8;
         // The count 10 and the order of the m calls set the element indexes that deserialize and
         // serialize switch on; reordering these lines would send every value to the wrong
         // property. All ten are registered with the flag true and all have constructor defaults.
         O_2 pluginDescriptor = new O_2("com.pellezo.yijing.data.RebateOrder", serializer, 10);
         pluginDescriptor.m("id", true);
         pluginDescriptor.m("platform", true);
         pluginDescriptor.m("orderSuffix", true);
         pluginDescriptor.m("title", true);
         pluginDescriptor.m("image", true);
         pluginDescriptor.m("status", true);
         pluginDescriptor.m("userRebateCents", true);
         pluginDescriptor.m("enteredCents", true);
         pluginDescriptor.m("rewardMode", true);
         pluginDescriptor.m("paymentCents", true);
         descriptor = pluginDescriptor;
      }
   }
}
