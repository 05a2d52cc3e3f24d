/*
 * Models a record of eleven nullable fields: nine strings, a Double expiresAt and a Boolean
 * rebateTracked. It is paired with a kotlinx.serialization serializer that reads it from
 * structured input and writes it back. The nested $serializer decodes elements by index into
 * locals and records each index it meets as a bit in seen. It then hands everything to the bitmask
 * constructor, which keeps only flagged values and nulls the rest. Encoding skips null fields
 * unless the encoder asks for defaults, so an absent field and a null field decode to the same
 * object.
 */
package com.pellezo.yijing.data;

import G4.Intrinsics;

import W0.IntEventWriter;

import kotlinx.serialization.encoding.CompositeDecoder;

import e5.M_2;
import e5.O_2;
import e5.Z_2;
import e5.f_2;
import e5.q_2;
import e5.w_2;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;

import s4.c_2;

/**
 * Every field is final and assigned exactly once in the constructor, so an instance does not
 * change after it is built.
 */
public final class TakeoutOpenResponse {
   public static final Companion Companion = new Companion();
   public final String platform;
   public final String key;
   public final String title;
   public final String url;
   public final String shortUrl;
   public final String compatWebUrl;
   public final String schemaUrl;
   public final String taoword;
   /**
    * Boxed, unlike the primitive double in WeChatChallenge, so that an absent value can be held as
    * null.
    */
   public final Double expiresAt;
   public final Boolean rebateTracked;
   public final String notice;

   // Each bit of seen marks a field present in the input; absent fields default to null.
   public TakeoutOpenResponse(int seen, String platform, String key, String title, String url, String shortUrl, String compatWebUrl, String schemaUrl, String taoword, Double expiresAt, Boolean rebateTracked, String notice) {
      // Bit n stands for the element at index n. For input carrying only platform and expiresAt,
      // deserialize passes seen = 1 | 256 = 257, so those two are kept and the other nine become
      // null whatever arguments were passed.
      if ((seen & 1) == 0) {
         this.platform = null;
      } else {
         this.platform = platform;
      }

      if ((seen & 2) == 0) {
         this.key = null;
      } else {
         this.key = key;
      }

      if ((seen & 4) == 0) {
         this.title = null;
      } else {
         this.title = title;
      }

      if ((seen & 8) == 0) {
         this.url = null;
      } else {
         this.url = url;
      }

      if ((seen & 16) == 0) {
         this.shortUrl = null;
      } else {
         this.shortUrl = shortUrl;
      }

      if ((seen & 32) == 0) {
         this.compatWebUrl = null;
      } else {
         this.compatWebUrl = compatWebUrl;
      }

      if ((seen & 64) == 0) {
         this.schemaUrl = null;
      } else {
         this.schemaUrl = schemaUrl;
      }

      if ((seen & 128) == 0) {
         this.taoword = null;
      } else {
         this.taoword = taoword;
      }

      if ((seen & 256) == 0) {
         this.expiresAt = null;
      } else {
         this.expiresAt = expiresAt;
      }

      if ((seen & 512) == 0) {
         this.rebateTracked = null;
      } else {
         this.rebateTracked = rebateTracked;
      }

      // 1024 is the eleventh and highest flag tested; any higher bits in seen are ignored.
      if ((seen & 1024) == 0) {
         this.notice = null;
      } else {
         this.notice = notice;
      }
   }

   @Override
   public final boolean equals(Object other) {
      // Identity short-circuits first; instanceof then rejects null and every other type before
      // the cast.
      if (this == other) {
         return true;
      }
      if (!(other instanceof TakeoutOpenResponse)) {
         return false;
      }
      TakeoutOpenResponse response = (TakeoutOpenResponse)other;
      // Fields are checked in declaration order and the first mismatch returns false, so equality
      // needs all eleven to match.
      if (!Intrinsics.areEqual(this.platform, response.platform)) {
         return false;
      }
      if (!Intrinsics.areEqual(this.key, response.key)) {
         return false;
      }
      if (!Intrinsics.areEqual(this.title, response.title)) {
         return false;
      }
      if (!Intrinsics.areEqual(this.url, response.url)) {
         return false;
      }
      if (!Intrinsics.areEqual(this.shortUrl, response.shortUrl)) {
         return false;
      }
      if (!Intrinsics.areEqual(this.compatWebUrl, response.compatWebUrl)) {
         return false;
      }
      if (!Intrinsics.areEqual(this.schemaUrl, response.schemaUrl)) {
         return false;
      }
      if (!Intrinsics.areEqual(this.taoword, response.taoword)) {
         return false;
      }
      if (!Intrinsics.areEqual(this.expiresAt, response.expiresAt)) {
         return false;
      }
      if (!Intrinsics.areEqual(this.rebateTracked, response.rebateTracked)) {
         return false;
      }
      if (!Intrinsics.areEqual(this.notice, response.notice)) {
         return false;
      }
      return true;
   }

   @Override
   public final int hashCode() {
      // Each null field adds 0, and the running sum is multiplied by 31 after every field but the
      // last. With all fields null the result is 0; with only notice set it equals
      // notice.hashCode(); platform's hash ends up multiplied by 31 ten times, wrapping on int
      // overflow.
      String platform = this.platform;
      int result = (platform == null ? 0 : platform.hashCode()) * 31;
      String key = this.key;
      result = (result + (key == null ? 0 : key.hashCode())) * 31;
      String title = this.title;
      result = (result + (title == null ? 0 : title.hashCode())) * 31;
      String url = this.url;
      result = (result + (url == null ? 0 : url.hashCode())) * 31;
      String shortUrl = this.shortUrl;
      result = (result + (shortUrl == null ? 0 : shortUrl.hashCode())) * 31;
      String compatWebUrl = this.compatWebUrl;
      result = (result + (compatWebUrl == null ? 0 : compatWebUrl.hashCode())) * 31;
      String schemaUrl = this.schemaUrl;
      result = (result + (schemaUrl == null ? 0 : schemaUrl.hashCode())) * 31;
      String taoword = this.taoword;
      result = (result + (taoword == null ? 0 : taoword.hashCode())) * 31;
      Double expiresAt = this.expiresAt;
      result = (result + (expiresAt == null ? 0 : expiresAt.hashCode())) * 31;
      Boolean rebateTracked = this.rebateTracked;
      result = (result + (rebateTracked == null ? 0 : rebateTracked.hashCode())) * 31;
      String notice = this.notice;
      return result + (notice == null ? 0 : notice.hashCode());
   }

   @Override
   public final String toString() {
      // Fields appear by name in declaration order; notice and the closing parenthesis are handed
      // to IntEventWriter.appendAndBuild together with the builder rather than appended inline.
      return IntEventWriter.appendAndBuild(new StringBuilder("TakeoutOpenResponse(platform=").append(this.platform).append(", key=").append(this.key)
              .append(", title=").append(this.title).append(", url=").append(this.url).append(", shortUrl=").append(this.shortUrl)
              .append(", compatWebUrl=").append(this.compatWebUrl).append(", schemaUrl=").append(this.schemaUrl).append(", taoword=").append(this.taoword)
              .append(", expiresAt=").append(this.expiresAt).append(", rebateTracked=").append(this.rebateTracked).append(", notice="), this.notice, ")");
   }

   public static final class Companion {
      /**
       * Returns the shared INSTANCE; the private $serializer constructor keeps any other instance
       * from being created outside the class.
       */
      public final KSerializer serializer() {
         return TakeoutOpenResponse.$serializer.INSTANCE;
      }
   }

   @c_2
   public static final class $serializer implements w_2 {
      public static final TakeoutOpenResponse.$serializer INSTANCE = new TakeoutOpenResponse.$serializer();
      public static final int $stable;
      private static final SerialDescriptor descriptor;

      static {
         $stable = 8;
         // The position of each name here is the index used for that field in deserialize and
         // serialize, so reordering one side alone would put values into the wrong fields.
         O_2 elements = new O_2("com.pellezo.yijing.data.TakeoutOpenResponse", INSTANCE, 11);
         elements.m("platform", true);
         elements.m("key", true);
         elements.m("title", true);
         elements.m("url", true);
         elements.m("shortUrl", true);
         elements.m("compatWebUrl", true);
         elements.m("schemaUrl", true);
         elements.m("taoword", true);
         elements.m("expiresAt", true);
         elements.m("rebateTracked", true);
         elements.m("notice", true);
         descriptor = elements;
      }

      private $serializer() {
      }

      @Override
      public final KSerializer[] childSerializers() {
         Z_2 stringSerializer = Z_2.a;
         // One entry per element in index order, each wrapped by a.a_2.N. Slots 8 and 9 use q_2.a
         // and f_2.a, the same objects deserialize and serialize pass for expiresAt and
         // rebateTracked.
         return new KSerializer[]{a.a_2.N(stringSerializer), a.a_2.N(stringSerializer), a.a_2.N(stringSerializer), a.a_2.N(stringSerializer), a.a_2.N(stringSerializer), a.a_2.N(stringSerializer), a.a_2.N(stringSerializer), a.a_2.N(stringSerializer), a.a_2.N(q_2.a), a.a_2.N(f_2.a), a.a_2.N(stringSerializer)};
      }

      @Override
      public final SerialDescriptor getDescriptor() {
         return descriptor;
      }

      @Override
      public final TakeoutOpenResponse deserialize(Decoder decoder) {
         Intrinsics.checkNotNullParameter(decoder, "decoder");
         SerialDescriptor descriptor = this.getDescriptor();
         // The structure opened here is closed by endStructure after the loop, which runs until
         // decodeElementIndex reports -1.
         CompositeDecoder input = decoder.beginStructure(descriptor);
         boolean reading = true;
         int seen = 0;
         String platform = null;
         String key = null;
         String title = null;
         String url = null;
         String shortUrl = null;
         String compatWebUrl = null;
         String schemaUrl = null;
         String taoword = null;
         Double expiresAt = null;
         Boolean rebateTracked = null;
         String notice = null;

         // Elements may arrive in any order. A repeated index overwrites the earlier local, and
         // OR-ing the same bit again leaves seen unchanged.
         while(reading) {
            int index = input.decodeElementIndex(descriptor);
            switch(index) {
               case -1:
                  reading = false;
                  break;
               case 0:
                  // The current local is passed as the previous value. An explicit null in the
                  // input still sets bit 1, giving the same result as an absent platform.
                  platform = (String)input.decodeNullableSerializableElement(descriptor, 0, Z_2.a, platform);
                  seen |= 1;
                  break;
               case 1:
                  key = (String)input.decodeNullableSerializableElement(descriptor, 1, Z_2.a, key);
                  seen |= 2;
                  break;
               case 2:
                  title = (String)input.decodeNullableSerializableElement(descriptor, 2, Z_2.a, title);
                  seen |= 4;
                  break;
               case 3:
                  url = (String)input.decodeNullableSerializableElement(descriptor, 3, Z_2.a, url);
                  seen |= 8;
                  break;
               case 4:
                  shortUrl = (String)input.decodeNullableSerializableElement(descriptor, 4, Z_2.a, shortUrl);
                  seen |= 16;
                  break;
               case 5:
                  compatWebUrl = (String)input.decodeNullableSerializableElement(descriptor, 5, Z_2.a, compatWebUrl);
                  seen |= 32;
                  break;
               case 6:
                  schemaUrl = (String)input.decodeNullableSerializableElement(descriptor, 6, Z_2.a, schemaUrl);
                  seen |= 64;
                  break;
               case 7:
                  taoword = (String)input.decodeNullableSerializableElement(descriptor, 7, Z_2.a, taoword);
                  seen |= 128;
                  break;
               case 8:
                  // expiresAt and rebateTracked are read through q_2.a and f_2.a instead of Z_2.a,
                  // matching their Double and Boolean types in the casts.
                  expiresAt = (Double)input.decodeNullableSerializableElement(descriptor, 8, q_2.a, expiresAt);
                  seen |= 256;
                  break;
               case 9:
                  rebateTracked = (Boolean)input.decodeNullableSerializableElement(descriptor, 9, f_2.a, rebateTracked);
                  seen |= 512;
                  break;
               case 10:
                  notice = (String)input.decodeNullableSerializableElement(descriptor, 10, Z_2.a, notice);
                  seen |= 1024;
                  break;
               // Any index other than -1 or 0 to 10 stops decoding by throwing a5.c_2 with that
               // index, before endStructure is reached.
               default:
                  throw new a5.c_2(index);
            }
         }

         input.endStructure(descriptor);
         // seen tells the constructor which locals came from the input; the constructor turns the
         // rest into null.
         return new TakeoutOpenResponse(seen, platform, key, title, url, shortUrl, compatWebUrl, schemaUrl, taoword, expiresAt, rebateTracked, notice);
      }

      public final void serialize(Encoder encoder, TakeoutOpenResponse value) {
         Intrinsics.checkNotNullParameter(encoder, "encoder");
         Intrinsics.checkNotNullParameter(value, "value");
         SerialDescriptor descriptor = this.getDescriptor();
         CompositeEncoder output = encoder.beginStructure(descriptor);
         // A null field is written only when output.shouldEncodeElementDefault(descriptor, 0) is true. Otherwise it is left
         // out, and decoding restores null through the cleared seen bit.
         if (output.shouldEncodeElementDefault(descriptor, 0) || value.platform != null) {
            output.encodeNullableSerializableElement(descriptor, 0, Z_2.a, value.platform);
         }

         if (output.shouldEncodeElementDefault(descriptor, 1) || value.key != null) {
            output.encodeNullableSerializableElement(descriptor, 1, Z_2.a, value.key);
         }

         if (output.shouldEncodeElementDefault(descriptor, 2) || value.title != null) {
            output.encodeNullableSerializableElement(descriptor, 2, Z_2.a, value.title);
         }

         if (output.shouldEncodeElementDefault(descriptor, 3) || value.url != null) {
            output.encodeNullableSerializableElement(descriptor, 3, Z_2.a, value.url);
         }

         if (output.shouldEncodeElementDefault(descriptor, 4) || value.shortUrl != null) {
            output.encodeNullableSerializableElement(descriptor, 4, Z_2.a, value.shortUrl);
         }

         if (output.shouldEncodeElementDefault(descriptor, 5) || value.compatWebUrl != null) {
            output.encodeNullableSerializableElement(descriptor, 5, Z_2.a, value.compatWebUrl);
         }

         if (output.shouldEncodeElementDefault(descriptor, 6) || value.schemaUrl != null) {
            output.encodeNullableSerializableElement(descriptor, 6, Z_2.a, value.schemaUrl);
         }

         if (output.shouldEncodeElementDefault(descriptor, 7) || value.taoword != null) {
            output.encodeNullableSerializableElement(descriptor, 7, Z_2.a, value.taoword);
         }

         // Same skip rule as platform; a set expiresAt or rebateTracked is written through q_2.a
         // or f_2.a rather than Z_2.a.
         if (output.shouldEncodeElementDefault(descriptor, 8) || value.expiresAt != null) {
            output.encodeNullableSerializableElement(descriptor, 8, q_2.a, value.expiresAt);
         }

         if (output.shouldEncodeElementDefault(descriptor, 9) || value.rebateTracked != null) {
            output.encodeNullableSerializableElement(descriptor, 9, f_2.a, value.rebateTracked);
         }

         if (output.shouldEncodeElementDefault(descriptor, 10) || value.notice != null) {
            output.encodeNullableSerializableElement(descriptor, 10, Z_2.a, value.notice);
         }

         // Closes the structure opened by beginStructure, after all eleven optional writes.
         output.endStructure(descriptor);
      }

      @Override
      public void serialize(Encoder encoder, Object value) {
         // Bridge for callers holding an untyped value; an object of another type fails the cast
         // with ClassCastException.
         this.serialize(encoder, (TakeoutOpenResponse)value);
      }

      @Override
      public KSerializer[] typeParametersSerializers() {
         return M_2.b;
      }
   }
}
