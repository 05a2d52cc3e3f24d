/*
 * Holds a six-property record that is read and written through the nested $serializer using
 * kotlinx.serialization. On decoding, the code walks property indexes 0 to 5 and collects each
 * value along with a bitmask of the indexes that appeared. It then hands both to the mask
 * constructor, so absent properties fall back to false, the empty string, 0 or the fixed scope
 * label literal. Encoding mirrors this: it skips any property that still equals that same default
 * unless the output's x check holds, so a round trip reproduces an equal object. The descriptor
 * built in the static block fixes the property names and their index order, and both directions
 * depend on it.
 */
package com.pellezo.yijing.data;

import A.n_2;

import G4.k_2;

import e5.H_2;
import e5.M_2;
import e5.O_2;
import e5.Z_2;
import e5.f_2;
import e5.w_2;

import kotlinx.serialization.encoding.CompositeEncoder;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;

import l3.a_2;

import s4.c_2;

public final class QrAuthTicketInfo {
   public static final QrAuthTicketInfo.Companion Companion = new QrAuthTicketInfo.Companion();
   public final boolean ok;
   public final String status;
   public final long expiresAt;
   public final String publicUserId;
   public final boolean registered;
   public final String scopeLabel;

   // Each bit of seen marks a property that was present in the input; missing ones take their defaults.
   public QrAuthTicketInfo(int seen, boolean ok, String status, long expiresAt, String publicUserId, boolean registered, String scopeLabel) {
      // Bit values follow the descriptor's index order: ok is 1, status 2, expiresAt 4,
      // publicUserId 8, registered 16 and scopeLabel 32. For example, seen = 10 (8 + 2) keeps the
      // status and publicUserId arguments and gives the other four their defaults, whatever was
      // passed for them.
      if ((seen & 1) == 0) {
         this.ok = false;
      } else {
         this.ok = ok;
      }
      if ((seen & 2) == 0) {
         this.status = "";
      } else {
         this.status = status;
      }
      if ((seen & 4) == 0) {
         this.expiresAt = 0L;
      } else {
         this.expiresAt = expiresAt;
      }
      if ((seen & 8) == 0) {
         this.publicUserId = "";
      } else {
         this.publicUserId = publicUserId;
      }
      if ((seen & 16) == 0) {
         this.registered = false;
      } else {
         this.registered = registered;
      }
      if ((seen & 32) == 0) {
         // The scope label defaults to a fixed non-empty literal rather than the empty string.
         // serialize compares against the same literal to decide whether to omit the property, so
         // the two must always change together.
         this.scopeLabel = "\u4ec5\u540c\u6b65\u516c\u5f00\u7528\u6237 ID";
      } else {
         this.scopeLabel = scopeLabel;
      }
   }

   /**
    * Only publicUserId has an accessor; the other properties are read directly as public final
    * fields.
    */
   public final String getPublicUserId() {
      return this.publicUserId;
   }

   @Override
   public final boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof QrAuthTicketInfo)) {
         return false;
      } else {
         QrAuthTicketInfo info = (QrAuthTicketInfo)other;
         // Compares all six properties in declaration order and stops at the first mismatch.
         // Primitives use != and the three strings go through k_2.a.
         if (this.ok != info.ok) {
            return false;
         } else if (!k_2.a(this.status, info.status)) {
            return false;
         } else if (this.expiresAt != info.expiresAt) {
            return false;
         } else if (!k_2.a(this.publicUserId, info.publicUserId)) {
            return false;
         } else if (this.registered != info.registered) {
            return false;
         } else {
            return k_2.a(this.scopeLabel, info.scopeLabel);
         }
      }
   }

   @Override
   public final int hashCode() {
      // Folds ok, status, expiresAt, publicUserId and registered into a running value with the
      // factor 31 through the n_2 and a_2 helpers, then adds scopeLabel's hash last. This way
      // every property that equals compares also feeds the hash.
      int hash = n_2.g(a_2.a(n_2.f(a_2.a(Boolean.hashCode(this.ok) * 31, 31, this.status), 31, this.expiresAt), 31, this.publicUserId), 31, this.registered);
      return this.scopeLabel.hashCode() + hash;
   }

   @Override
   public final String toString() {
      return "QrAuthTicketInfo(ok=" + this.ok + ", status=" + this.status + ", expiresAt=" + this.expiresAt + ", publicUserId=" + this.publicUserId + ", registered=" + this.registered + ", scopeLabel=" + this.scopeLabel + ")";
   }

   public static final class Companion {
      /**
       * Always returns the single $serializer instance created in that class's static block.
       */
      public final KSerializer serializer() {
         return QrAuthTicketInfo.$serializer.INSTANCE;
      }
   }

   @c_2
   public static final class $serializer implements w_2 {
      public static final QrAuthTicketInfo.$serializer INSTANCE;
      /**
       * Built once in the static block; every element read and write passes it so that indexes
       * line up with the registered names.
       */
      private static final SerialDescriptor descriptor;
      public static final int $stable;

      private $serializer() {
      }

      @Override
      public final QrAuthTicketInfo deserialize(Decoder decoder) {
         k_2.e(decoder, "decoder");
         SerialDescriptor descriptor = this.getDescriptor();
         // The composite returned for the descriptor is used for every element read below, and h
         // is called on it once the loop ends.
         CompositeDecoder composite = decoder.beginStructure(descriptor);
         boolean ok = false;
         boolean registered = false;
         String status = null;
         String publicUserId = null;
         String scopeLabel = null;
         long expiresAt = 0L;
         // seen starts at 0, so a property never read keeps its bit clear. The constructor then
         // ignores the placeholder in the local (null, false or 0) and uses the default.
         boolean running = true;
         int seen = 0;

         while(running) {
            // Indexes come from the descriptor's order, and -1 ends the loop. If an index arrives
            // twice, the later value overwrites the earlier one and the same bit is set again.
            int index = composite.decodeElementIndex(descriptor);
            switch (index) {
               case -1:
                  running = false;
                  break;
               case 0:
                  ok = composite.decodeBooleanElement(descriptor, 0);
                  seen |= 1;
                  break;
               case 1:
                  status = composite.decodeStringElement(descriptor, 1);
                  seen |= 2;
                  break;
               case 2:
                  expiresAt = composite.decodeLongElement(descriptor, 2);
                  seen |= 4;
                  break;
               case 3:
                  publicUserId = composite.decodeStringElement(descriptor, 3);
                  seen |= 8;
                  break;
               case 4:
                  registered = composite.decodeBooleanElement(descriptor, 4);
                  seen |= 16;
                  break;
               case 5:
                  scopeLabel = composite.decodeStringElement(descriptor, 5);
                  seen |= 32;
                  break;
               default:
                  // Any index outside 0 to 5 aborts decoding with a5.c_2, which carries the
                  // offending index.
                  throw new a5.c_2(index);
            }
         }

         composite.endStructure(descriptor);
         // The mask constructor, not this method, resolves the defaults, so the locals' initial
         // values never leak into the result.
         return new QrAuthTicketInfo(seen, ok, status, expiresAt, publicUserId, registered, scopeLabel);
      }

      // Properties still at their default value are only written when the format asks for defaults.
      public final void serialize(Encoder encoder, QrAuthTicketInfo value) {
         k_2.e(encoder, "encoder");
         k_2.e(value, "value");
         SerialDescriptor descriptor = this.getDescriptor();
         CompositeEncoder output = encoder.beginStructure(descriptor);
         // false is the constructor default for ok, so it is written only when ok is true or the
         // output's x check holds.
         if (output.shouldEncodeElementDefault(descriptor, 0) || value.ok) {
            output.encodeBooleanElement(descriptor, 0, value.ok);
         }

         if (output.shouldEncodeElementDefault(descriptor, 1) || !k_2.a(value.status, "")) {
            output.encodeStringElement(descriptor, 1, value.status);
         }

         if (output.shouldEncodeElementDefault(descriptor, 2) || value.expiresAt != 0L) {
            // A value of 0 matches the default and is skipped.
            output.encodeLongElement(descriptor, 2, value.expiresAt);
         }

         if (output.shouldEncodeElementDefault(descriptor, 3) || !k_2.a(value.publicUserId, "")) {
            output.encodeStringElement(descriptor, 3, value.publicUserId);
         }

         if (output.shouldEncodeElementDefault(descriptor, 4) || value.registered) {
            output.encodeBooleanElement(descriptor, 4, value.registered);
         }

         // An unchanged scope label is omitted because it equals the constructor's default
         // literal; any other text, including the empty string, is written.
         if (output.shouldEncodeElementDefault(descriptor, 5) || !k_2.a(value.scopeLabel, "\u4ec5\u540c\u6b65\u516c\u5f00\u7528\u6237 ID")) {
            output.encodeStringElement(descriptor, 5, value.scopeLabel);
         }

         // Called after every element call so that the composite write started with encoder.a is
         // finished.
         output.endStructure(descriptor);
      }

      @Override
      public void serialize(Encoder encoder, Object value) {
         serialize(encoder, (QrAuthTicketInfo)value);
      }

      @Override
      public final KSerializer[] childSerializers() {
         // Entries must follow element indexes 0 to 5: Z_2.a appears for the three string
         // properties and f_2.a for both booleans.
         return new KSerializer[]{f_2.a, Z_2.a, H_2.a, Z_2.a, f_2.a, Z_2.a};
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
         QrAuthTicketInfo.$serializer serializer = new QrAuthTicketInfo.$serializer();
         INSTANCE = serializer;
         $stable = 8;
         // The name, the count 6 and the order of the m calls below define the element indexes
         // that deserialize and serialize switch on. Each property is registered with the flag
         // true, and each has a default in the constructor.
         O_2 pluginDescriptor = new O_2("com.pellezo.yijing.data.QrAuthTicketInfo", serializer, 6);
         pluginDescriptor.m("ok", true);
         pluginDescriptor.m("status", true);
         pluginDescriptor.m("expiresAt", true);
         pluginDescriptor.m("publicUserId", true);
         pluginDescriptor.m("registered", true);
         pluginDescriptor.m("scopeLabel", true);
         descriptor = pluginDescriptor;
      }
   }
}
