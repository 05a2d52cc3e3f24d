/*
 * Holds a list of RebateOrder items plus a nullable nextPage value, with a nested
 * kotlinx.serialization serializer. The list is always read and written through slot 0 of the
 * shared itemSerializers array, which wraps RebateOrder's serializer in c_2; nextPage goes through
 * the t calls with B_2.a. As in the element records, decoding tracks seen indexes in a bitmask.
 * The constructor then substitutes v_2.a for a missing list and null for a missing nextPage, and
 * encoding skips either property while it still equals that default.
 */
package com.pellezo.yijing.data;

import G4.k_2;

import kotlinx.serialization.encoding.CompositeDecoder;

import e5.B_2;
import e5.M_2;
import e5.O_2;
import e5.c_2;
import e5.w_2;

import kotlinx.serialization.encoding.CompositeEncoder;

import java.util.List;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;

import t4.v_2;

public final class RebateOrders {
   public static final RebateOrders.Companion Companion = new RebateOrders.Companion();
   /**
    * Indexed by element: slot 0 holds the list serializer built over RebateOrder's serializer, and
    * slot 1 is null because nextPage uses B_2.a directly. deserialize, serialize and
    * childSerializers all read slot 0, so one instance serves every call.
    */
   public static final KSerializer[] itemSerializers = {new c_2(RebateOrder.$serializer.INSTANCE), null};
   public final List<RebateOrder> items;
   public final Integer nextPage;

   // Each bit of seen marks a property that was present in the input; missing ones take their defaults.
   public RebateOrders(int seen, List items, Integer nextPage) {
      // A missing items list becomes the shared v_2.a value rather than null. serialize compares
      // against that same value to decide whether to omit the list.
      this.items = (seen & 1) == 0 ? v_2.a : items;
      if ((seen & 2) == 0) {
         this.nextPage = null;
      } else {
         this.nextPage = nextPage;
      }
   }

   @Override
   public final boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof RebateOrders)) {
         return false;
      } else {
         RebateOrders orders = (RebateOrders)other;
         if (!k_2.a(this.items, orders.items)) {
            return false;
         } else {
            return k_2.a(this.nextPage, orders.nextPage);
         }
      }
   }

   @Override
   public final int hashCode() {
      // Hashes items first, then nextPage with 0 for null. For example, a null nextPage yields
      // items.hashCode() * 31 + 0.
      int itemsHash = this.items.hashCode();
      Integer page = this.nextPage;
      int pageHash;
      if (page == null) {
         pageHash = 0;
      } else {
         pageHash = page.hashCode();
      }

      return itemsHash * 31 + pageHash;
   }

   @Override
   public final String toString() {
      List items = this.items;
      Integer nextPage = this.nextPage;
      StringBuilder sb = new StringBuilder();
      sb.append("RebateOrders(items=");
      sb.append(items);
      sb.append(", nextPage=");
      sb.append(nextPage);
      sb.append(")");
      return sb.toString();
   }

   public static final class Companion {
      public final KSerializer serializer() {
         return RebateOrders.$serializer.INSTANCE;
      }
   }

   @s4.c_2
   public static final class $serializer implements w_2 {
      public static final RebateOrders.$serializer INSTANCE;
      private static final SerialDescriptor descriptor;
      public static final int $stable;

      private $serializer() {
      }

      @Override
      public final RebateOrders deserialize(Decoder decoder) {
         k_2.e(decoder, "decoder");
         SerialDescriptor descriptor = this.getDescriptor();
         CompositeDecoder composite = decoder.beginStructure(descriptor);
         // Uses the shared array so that the list read at index 0 goes through the same serializer
         // instance that serialize writes with.
         KSerializer[] serializers = RebateOrders.itemSerializers;
         List items = null;
         boolean running = true;
         int seen = 0;
         Integer nextPage = null;

         while(running) {
            // -1 ends the loop, 0 reads the list with w, 1 reads the nullable nextPage with t, and
            // any other index aborts with a5.c_2. A repeated index replaces the earlier value.
            int index = composite.decodeElementIndex(descriptor);
            if (index != -1) {
               if (index != 0) {
                  if (index != 1) {
                     throw new a5.c_2(index);
                  }

                  nextPage = (Integer)composite.decodeNullableSerializableElement(descriptor, 1, B_2.a, nextPage);
                  seen |= 2;
               } else {
                  // The previous items value is passed back into w as its last argument, just as
                  // the read at index 1 passes the previous nextPage to t.
                  items = (List)composite.decodeSerializableElement(descriptor, 0, serializers[0], items);
                  seen |= 1;
               }
            } else {
               running = false;
            }
         }

         composite.endStructure(descriptor);
         // Defaults are resolved in the constructor from seen, so items left null here becomes
         // v_2.a.
         return new RebateOrders(seen, items, nextPage);
      }

      // Properties still at their default value are only written when the format asks for defaults.
      public final void serialize(Encoder encoder, RebateOrders value) {
         k_2.e(encoder, "encoder");
         k_2.e(value, "value");
         SerialDescriptor descriptor = this.getDescriptor();
         CompositeEncoder output = encoder.beginStructure(descriptor);
         Companion companion = RebateOrders.Companion;
         // The list is omitted when it equals v_2.a, the same value the constructor substitutes,
         // unless the output's x check holds; any other list, even one built elsewhere, is
         // written.
         if (output.shouldEncodeElementDefault(descriptor, 0) || !k_2.a(value.items, v_2.a)) {
            output.encodeSerializableElement(descriptor, 0, RebateOrders.itemSerializers[0], value.items);
         }

         if (output.shouldEncodeElementDefault(descriptor, 1) || value.nextPage != null) {
            // nextPage is written only when it is non-null or the x check holds, matching its null
            // default.
            output.encodeNullableSerializableElement(descriptor, 1, B_2.a, value.nextPage);
         }

         output.endStructure(descriptor);
      }

      @Override
      public void serialize(Encoder encoder, Object value) {
         serialize(encoder, (RebateOrders)value);
      }

      @Override
      public final KSerializer[] childSerializers() {
         // The list serializer comes from the shared array, and nextPage's B_2.a is wrapped by
         // a.a_2.N to match its nullable handling in serialize.
         return new KSerializer[]{RebateOrders.itemSerializers[0], a.a_2.N(B_2.a)};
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
         RebateOrders.$serializer serializer = new RebateOrders.$serializer();
         INSTANCE = serializer;
         $stable = 8;
         // Registers items as index 0 and nextPage as index 1, with count 2. The if-chain in
         // deserialize and the write order in serialize both rely on this order.
         O_2 pluginDescriptor = new O_2("com.pellezo.yijing.data.RebateOrders", serializer, 2);
         pluginDescriptor.m("items", true);
         pluginDescriptor.m("nextPage", true);
         descriptor = pluginDescriptor;
      }
   }
}
