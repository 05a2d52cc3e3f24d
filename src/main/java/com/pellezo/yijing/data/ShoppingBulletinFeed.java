/*
 * Models one page of a bulletin feed: its entries, the selected category name, the list of
 * available categories, an optional next-page token and a source label. A kotlinx.serialization
 * serializer is nested inside. Decoding reads elements in whatever order the input gives, marks
 * each key it sees in a five-bit mask, and lets the constructor fill in the rest with defaults.
 * Those defaults are empty lists, the category "all", a null token and an empty source. Encoding
 * writes only fields that differ from those defaults unless the format requests defaults, so
 * decoding the output restores the same values. Equality, hashing and toString cover all five
 * fields in declaration order.
 */
package com.pellezo.yijing.data;

import runtime.Intrinsics;

import writers.IntEventWriter;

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

import effects.ComposerEffects;

import annotations.SerializerMarker;

import collections.EmptyList;

public final class ShoppingBulletinFeed {

  public final List<BulletinEntry> entries;

  public final String category;

  public final List<BulletinCategory> categories;

  public final String nextPage;

  public final String source;

  public static final Companion Companion = new Companion();

  /**
   * The slots follow the descriptor indexes. Only the two list elements, at 0 and 2, need a stored
   * serializer; the three string elements go through string calls directly.
   */
  public static final KSerializer[] serializers = new KSerializer[]{
      new ArrayListSerializer(BulletinEntry.$serializer.INSTANCE),
      null,
      new ArrayListSerializer(BulletinCategory.$serializer.INSTANCE),
      null,
      null
  };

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
      // Uses the same index order as the descriptor. category and source are non-null strings,
      // while nextPage is wrapped so it can be null.
      return new KSerializer[]{serializers[0], StringSerializer.INSTANCE, serializers[2], ScanHelpers.asNullableSerializer(StringSerializer.INSTANCE), StringSerializer.INSTANCE};
    }

    @Override
    public final SerialDescriptor getDescriptor() {
      return descriptor;
    }

    @Override
    public final ShoppingBulletinFeed deserialize(Decoder decoder) {
      Intrinsics.checkNotNullParameter(decoder, "decoder");
      SerialDescriptor serialDescriptor = descriptor;
      CompositeDecoder composite = decoder.beginStructure(serialDescriptor);
      KSerializer[] kSerializerArr = serializers;
      boolean reading = true;
      int i = 0;
      List list = null;
      String str = null;
      List list2 = null;
      String str2 = null;
      String str3 = null;
      // Each branch sets its own bit: entries 1, category 2, categories 4, nextPage 8 and source
      // 16. A payload carrying only entries and nextPage ends with i = 1 | 8 = 9, so the
      // constructor supplies defaults for category, categories and source. An index outside 0 to 4
      // throws UnknownFieldException.
      while (reading) {
        int decodeElementIndex = composite.decodeElementIndex(serialDescriptor);
        if (decodeElementIndex == -1) {
          reading = false;
        } else if (decodeElementIndex == 0) {
          list = (List) composite.decodeSerializableElement(serialDescriptor, 0, kSerializerArr[0], list);
          i |= 1;
        } else if (decodeElementIndex == 1) {
          // category is read with decodeStringElement, so it cannot be decoded as null. Only
          // nextPage, at index 3, accepts a null value.
          str = composite.decodeStringElement(serialDescriptor, 1);
          i |= 2;
        } else if (decodeElementIndex == 2) {
          list2 = (List) composite.decodeSerializableElement(serialDescriptor, 2, kSerializerArr[2], list2);
          i |= 4;
        } else if (decodeElementIndex == 3) {
          str2 = (String) composite.decodeNullableSerializableElement(serialDescriptor, 3, StringSerializer.INSTANCE, str2);
          i |= 8;
        } else if (decodeElementIndex != 4) {
          throw new UnknownFieldException(decodeElementIndex);
        } else {
          str3 = composite.decodeStringElement(serialDescriptor, 4);
          i |= 16;
        }
      }
      composite.endStructure(serialDescriptor);
      // The mask comes first, then the values in field order, matching the constructor's parameter
      // list.
      return new ShoppingBulletinFeed(i, list, str, list2, str2, str3);
    }

    public final void serialize(Encoder encoder, ShoppingBulletinFeed shoppingBulletinFeed) {
      Intrinsics.checkNotNullParameter(encoder, "encoder");
      Intrinsics.checkNotNullParameter(shoppingBulletinFeed, "value");
      SerialDescriptor serialDescriptor = descriptor;
      CompositeEncoder shouldEncodeElementDefault = encoder.beginStructure(serialDescriptor);
      Companion companion = ShoppingBulletinFeed.Companion;
      if (shouldEncodeElementDefault.shouldEncodeElementDefault(serialDescriptor, 0) || !Intrinsics.areEqual(shoppingBulletinFeed.entries, EmptyList.INSTANCE)) {
        shouldEncodeElementDefault.encodeSerializableElement(serialDescriptor, 0, serializers[0], shoppingBulletinFeed.entries);
      }
      // The comparison with "all" mirrors the constructor's default, and the two must change
      // together. Otherwise a feed whose category is "all" would be omitted here and then decoded
      // back as some other default.
      if (shouldEncodeElementDefault.shouldEncodeElementDefault(serialDescriptor, 1) || !Intrinsics.areEqual(shoppingBulletinFeed.category, "all")) {
        shouldEncodeElementDefault.encodeStringElement(serialDescriptor, 1, shoppingBulletinFeed.category);
      }
      // An empty categories list compares equal to EmptyList, so it is skipped just like an empty
      // entries list.
      if (shouldEncodeElementDefault.shouldEncodeElementDefault(serialDescriptor, 2) || !Intrinsics.areEqual(shoppingBulletinFeed.categories, EmptyList.INSTANCE)) {
        shouldEncodeElementDefault.encodeSerializableElement(serialDescriptor, 2, serializers[2], shoppingBulletinFeed.categories);
      }
      if (shouldEncodeElementDefault.shouldEncodeElementDefault(serialDescriptor, 3) || shoppingBulletinFeed.nextPage != null) {
        shouldEncodeElementDefault.encodeNullableSerializableElement(serialDescriptor, 3, StringSerializer.INSTANCE, shoppingBulletinFeed.nextPage);
      }
      // The comparison with an empty string mirrors the source default set in the constructor, so
      // a blank source is left out of the output.
      if (shouldEncodeElementDefault.shouldEncodeElementDefault(serialDescriptor, 4) || !Intrinsics.areEqual(shoppingBulletinFeed.source, "")) {
        shouldEncodeElementDefault.encodeStringElement(serialDescriptor, 4, shoppingBulletinFeed.source);
      }
      shouldEncodeElementDefault.endStructure(serialDescriptor);
    }

    @Override
    public void serialize(Encoder encoder, Object value) {
      serialize(encoder, (ShoppingBulletinFeed) value);
    }

    static {
      $serializer serializer = new $serializer();
      INSTANCE = serializer;
      $stable = 8;
      // Declares five elements, all optional. Their order sets indexes 0 to 4, which the decode
      // branches, the encode calls and the bit values all depend on.
      PluginGeneratedSerialDescriptor pluginDescriptor = new PluginGeneratedSerialDescriptor("com.pellezo.yijing.data.ShoppingBulletinFeed", serializer, 5);
      pluginDescriptor.addElement("entries", true);
      pluginDescriptor.addElement("category", true);
      pluginDescriptor.addElement("categories", true);
      pluginDescriptor.addElement("nextPage", true);
      pluginDescriptor.addElement("source", true);
      descriptor = pluginDescriptor;
    }
  }

  public static final class Companion {

    public final KSerializer serializer() {
      return $serializer.INSTANCE;
    }
  }

  /**
   * Each bit of i, from 1 up to 16 in field order, keeps the matching argument; a clear bit stores
   * the default instead. So new ShoppingBulletinFeed(2, null, "news", null, null, null) keeps only
   * the category and gets empty lists, a null token and an empty source.
   */
  public ShoppingBulletinFeed(int i, List entries, String category, List categories, String nextPage, String source) {
    this.entries = (i & 1) == 0 ? EmptyList.INSTANCE : entries;
    if ((i & 2) == 0) {
      this.category = "all";
    } else {
      this.category = category;
    }
    if ((i & 4) == 0) {
      this.categories = EmptyList.INSTANCE;
    } else {
      this.categories = categories;
    }
    if ((i & 8) == 0) {
      this.nextPage = null;
    } else {
      this.nextPage = nextPage;
    }
    if ((i & 16) == 0) {
      this.source = "";
    } else {
      this.source = source;
    }
  }

  @Override
  public final boolean equals(Object other) {
    if (this == other) {
      return true;
    }
    if (!(other instanceof ShoppingBulletinFeed)) {
      return false;
    }
    ShoppingBulletinFeed shoppingBulletinFeed = (ShoppingBulletinFeed) other;
    if (!Intrinsics.areEqual(this.entries, shoppingBulletinFeed.entries)) {
      return false;
    }
    if (!Intrinsics.areEqual(this.category, shoppingBulletinFeed.category)) {
      return false;
    }
    if (!Intrinsics.areEqual(this.categories, shoppingBulletinFeed.categories)) {
      return false;
    }
    if (!Intrinsics.areEqual(this.nextPage, shoppingBulletinFeed.nextPage)) {
      return false;
    }
    return Intrinsics.areEqual(this.source, shoppingBulletinFeed.source);
  }

  @Override
  public final int hashCode() {
    int entriesHash = this.entries.hashCode() * 31;
    // The hash starts from entries' hash times 31 and folds in category and then categories
    // through the helpers, passing 31 to each. A null nextPage adds 0 before the last multiply by
    // 31 and the addition of source's hash. These are the same fields, in the same order, that
    // equals compares.
    int categoryHash = ComposerEffects.combineHash(entriesHash, 31, this.category);
    int result = IntEventWriter.combineListHash(this.categories, categoryHash, 31);
    String str = this.nextPage;
    return ((result + (str == null ? 0 : str.hashCode())) * 31) + this.source.hashCode();
  }

  @Override
  public final String toString() {
    StringBuilder sb = new StringBuilder("ShoppingBulletinFeed(entries=");
    sb.append(this.entries).append(", category=").append(this.category).append(", categories=").append(this.categories).append(", nextPage=").append(this.nextPage).append(", source=");
    return IntEventWriter.appendTail(sb, this.source, ")");
  }
}
