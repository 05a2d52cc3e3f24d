/*
 * Holds one page of shop products plus an optional token for the next page, and carries its own
 * kotlinx.serialization serializer. Decoding walks the descriptor's element indexes and records
 * each key it saw as a bit in a mask. It passes that mask to the constructor, which puts an empty
 * list or null in place of anything missing. Encoding does the reverse and skips any field still
 * at that default unless the format asks for defaults. Equality, hashing and text form all use the
 * same two fields.
 */
package com.pellezo.yijing.data;

import runtime.Intrinsics;

import app.scan.ScanHelpers;

import errors.UnknownFieldException;

import kotlinx.serialization.encoding.CompositeDecoder;

import serializers.ArrayListSerializer;
import serializers.GeneratedSerializer;
import serializers.PluginGeneratedSerialDescriptor;
import serializers.PluginHelperInterfacesKt;
import serializers.StringSerializer;

import kotlinx.serialization.encoding.CompositeEncoder;

import java.util.List;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;

import annotations.SerializerMarker;

import collections.EmptyList;

public final class ShopResults {

  public final List<ShopProduct> items;

  public final String nextPage;

  public static final Companion Companion = new Companion();

  /**
   * Holds one serializer per element, indexed like the descriptor. Slot 0 decodes and encodes the
   * product list. Slot 1 stays null because nextPage is read and written with the string
   * serializer directly.
   */
  public static final KSerializer[] serializers = new KSerializer[]{new ArrayListSerializer(ShopProduct.$serializer.INSTANCE), null};

  @SerializerMarker
  public static final class $serializer implements GeneratedSerializer {

    private static final SerialDescriptor descriptor;

    public static final $serializer INSTANCE;

    public static final int $stable;

    @Override
    public KSerializer[] typeParametersSerializers() {
      return PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;
    }

    private $serializer() {
    }

    @Override
    public final KSerializer[] childSerializers() {
      // The order must match the descriptor's element indexes. nextPage is wrapped as nullable so
      // that a null token is accepted.
      return new KSerializer[]{serializers[0], ScanHelpers.asNullableSerializer(StringSerializer.INSTANCE)};
    }

    @Override
    public final SerialDescriptor getDescriptor() {
      return descriptor;
    }

    @Override
    public final ShopResults deserialize(Decoder decoder) {
      Intrinsics.checkNotNullParameter(decoder, "decoder");
      SerialDescriptor serialDescriptor = descriptor;
      CompositeDecoder composite = decoder.beginStructure(serialDescriptor);
      KSerializer[] kSerializerArr = serializers;
      List list = null;
      boolean reading = true;
      String str = null;
      int i = 0;
      // Loops until decodeElementIndex returns -1. Index 0 sets bit 1 and index 1 sets bit 2, so a
      // payload holding only nextPage ends with i = 2. Any other index throws
      // UnknownFieldException instead of being skipped.
      while (reading) {
        int decodeElementIndex = composite.decodeElementIndex(serialDescriptor);
        if (decodeElementIndex == -1) {
          reading = false;
        } else if (decodeElementIndex == 0) {
          // The list read so far is passed back in as the previous value, for the case where the
          // decoder meets the same key again.
          list = (List) composite.decodeSerializableElement(serialDescriptor, 0, kSerializerArr[0], list);
          i |= 1;
        } else if (decodeElementIndex != 1) {
          throw new UnknownFieldException(decodeElementIndex);
        } else {
          str = (String) composite.decodeNullableSerializableElement(serialDescriptor, 1, StringSerializer.INSTANCE, str);
          i |= 2;
        }
      }
      composite.endStructure(serialDescriptor);
      // The arguments go in the order mask, nextPage, items, which matches the constructor's
      // parameters rather than the field order.
      return new ShopResults(i, str, list);
    }

    public final void serialize(Encoder encoder, ShopResults shopResults) {
      Intrinsics.checkNotNullParameter(encoder, "encoder");
      Intrinsics.checkNotNullParameter(shopResults, "value");
      SerialDescriptor serialDescriptor = descriptor;
      CompositeEncoder shouldEncodeElementDefault = encoder.beginStructure(serialDescriptor);
      Companion companion = ShopResults.Companion;
      // Under List equality any empty list equals EmptyList, so an empty product list is left out
      // unless shouldEncodeElementDefault returns true for index 0.
      if (shouldEncodeElementDefault.shouldEncodeElementDefault(serialDescriptor, 0) || !Intrinsics.areEqual(shopResults.items, EmptyList.INSTANCE)) {
        shouldEncodeElementDefault.encodeSerializableElement(serialDescriptor, 0, serializers[0], shopResults.items);
      }
      // A null token is also omitted unless the encoder asks for defaults, which matches the null
      // default the constructor applies on decode.
      if (shouldEncodeElementDefault.shouldEncodeElementDefault(serialDescriptor, 1) || shopResults.nextPage != null) {
        shouldEncodeElementDefault.encodeNullableSerializableElement(serialDescriptor, 1, StringSerializer.INSTANCE, shopResults.nextPage);
      }
      shouldEncodeElementDefault.endStructure(serialDescriptor);
    }

    @Override
    public void serialize(Encoder encoder, Object value) {
      serialize(encoder, (ShopResults) value);
    }

    static {
      $serializer serializer = new $serializer();
      INSTANCE = serializer;
      $stable = 8;
      // The order in which elements are added fixes indexes 0 and 1 used by both loops. Both
      // elements are flagged optional, so either key may be absent from the input.
      PluginGeneratedSerialDescriptor pluginDescriptor = new PluginGeneratedSerialDescriptor("com.pellezo.yijing.data.ShopResults", serializer, 2);
      pluginDescriptor.addElement("items", true);
      pluginDescriptor.addElement("nextPage", true);
      descriptor = pluginDescriptor;
    }
  }

  public static final class Companion {

    public final KSerializer serializer() {
      return $serializer.INSTANCE;
    }
  }

  /**
   * Bit 1 of i means items was present and bit 2 means nextPage was present. A clear bit throws
   * away the argument and stores the default, so new ShopResults(0, "x", null) yields an empty
   * list and a null token.
   */
  public ShopResults(int i, String nextPage, List items) {
    this.items = (i & 1) == 0 ? EmptyList.INSTANCE : items;
    if ((i & 2) == 0) {
      this.nextPage = null;
    } else {
      this.nextPage = nextPage;
    }
  }

  @Override
  public final boolean equals(Object other) {
    if (this == other) {
      return true;
    }
    if (!(other instanceof ShopResults)) {
      return false;
    }
    ShopResults shopResults = (ShopResults) other;
    if (!Intrinsics.areEqual(this.items, shopResults.items)) {
      return false;
    }
    return Intrinsics.areEqual(this.nextPage, shopResults.nextPage);
  }

  @Override
  public final int hashCode() {
    // The hash is items' hash times 31 plus the token's hash, with 0 used for a null token. It
    // covers the same two fields that equals compares.
    int result = this.items.hashCode() * 31;
    String str = this.nextPage;
    return result + (str == null ? 0 : str.hashCode());
  }

  @Override
  public final String toString() {
    return "ShopResults(items=" + this.items + ", nextPage=" + this.nextPage + ")";
  }
}
