/*
 * Describes a shopping channel by id, title, subtitle and an optional group, and serializes it
 * through a nested kotlinx.serialization serializer. Every element is a string, so no table of
 * per-element serializers is kept. The decode loop reads the strings directly and records each key
 * it sees as a bit for the constructor. A missing id, title or subtitle becomes an empty string
 * and a missing group becomes null. The encoder leaves out any field still equal to those defaults
 * unless the format asks for them.
 */
package com.pellezo.yijing.data;

import runtime.Intrinsics;

import writers.IntEventWriter;

import app.scan.ScanHelpers;

import errors.UnknownFieldException;

import kotlinx.serialization.encoding.CompositeDecoder;

import serializers.GeneratedSerializer;
import serializers.PluginGeneratedSerialDescriptor;
import serializers.PluginHelperInterfacesKt;
import serializers.StringSerializer;

import kotlinx.serialization.encoding.CompositeEncoder;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;

import effects.ComposerEffects;

import annotations.SerializerMarker;

public final class ShoppingChannel {

  public final String id;

  public final String title;

  public final String subtitle;

  public final String group;

  public static final Companion Companion = new Companion();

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
      StringSerializer stringSerializer = StringSerializer.INSTANCE;
      // A single string serializer instance serves all three required elements. Only group, at
      // index 3, is wrapped so that it accepts null.
      return new KSerializer[]{stringSerializer, stringSerializer, stringSerializer, ScanHelpers.asNullableSerializer(stringSerializer)};
    }

    @Override
    public final SerialDescriptor getDescriptor() {
      return descriptor;
    }

    @Override
    public final ShoppingChannel deserialize(Decoder decoder) {
      Intrinsics.checkNotNullParameter(decoder, "decoder");
      SerialDescriptor serialDescriptor = descriptor;
      CompositeDecoder composite = decoder.beginStructure(serialDescriptor);
      String str = null;
      String str2 = null;
      String str3 = null;
      String str4 = null;
      int i = 0;
      boolean z = true;
      // The bits are 1 for id, 2 for title, 4 for subtitle and 8 for group. A payload with only id
      // and group leaves i = 9, so title and subtitle fall back to empty strings. Any index above
      // 3 throws UnknownFieldException.
      while (z) {
        int decodeElementIndex = composite.decodeElementIndex(serialDescriptor);
        if (decodeElementIndex == -1) {
          z = false;
        } else if (decodeElementIndex == 0) {
          str = composite.decodeStringElement(serialDescriptor, 0);
          i |= 1;
        } else if (decodeElementIndex == 1) {
          str2 = composite.decodeStringElement(serialDescriptor, 1);
          i |= 2;
        } else if (decodeElementIndex == 2) {
          str3 = composite.decodeStringElement(serialDescriptor, 2);
          i |= 4;
        } else if (decodeElementIndex != 3) {
          throw new UnknownFieldException(decodeElementIndex);
        } else {
          // group is the only nullable element, which is why it uses the nullable decode call. The
          // value read so far is passed back in as the previous value.
          str4 = (String) composite.decodeNullableSerializableElement(serialDescriptor, 3, StringSerializer.INSTANCE, str4);
          i |= 8;
        }
      }
      composite.endStructure(serialDescriptor);
      // Passes the mask first and then the four strings in field order, matching the constructor's
      // parameters.
      return new ShoppingChannel(i, str, str2, str3, str4);
    }

    public final void serialize(Encoder encoder, ShoppingChannel shoppingChannel) {
      Intrinsics.checkNotNullParameter(encoder, "encoder");
      Intrinsics.checkNotNullParameter(shoppingChannel, "value");
      SerialDescriptor serialDescriptor = descriptor;
      CompositeEncoder shouldEncodeElementDefault = encoder.beginStructure(serialDescriptor);
      // Each of the four comparisons mirrors a constructor default. An empty id, title or
      // subtitle, or a null group, is skipped unless shouldEncodeElementDefault returns true for
      // that index, and on decode the skipped field comes back as the same default.
      if (shouldEncodeElementDefault.shouldEncodeElementDefault(serialDescriptor, 0) || !Intrinsics.areEqual(shoppingChannel.id, "")) {
        shouldEncodeElementDefault.encodeStringElement(serialDescriptor, 0, shoppingChannel.id);
      }
      if (shouldEncodeElementDefault.shouldEncodeElementDefault(serialDescriptor, 1) || !Intrinsics.areEqual(shoppingChannel.title, "")) {
        shouldEncodeElementDefault.encodeStringElement(serialDescriptor, 1, shoppingChannel.title);
      }
      if (shouldEncodeElementDefault.shouldEncodeElementDefault(serialDescriptor, 2) || !Intrinsics.areEqual(shoppingChannel.subtitle, "")) {
        shouldEncodeElementDefault.encodeStringElement(serialDescriptor, 2, shoppingChannel.subtitle);
      }
      if (shouldEncodeElementDefault.shouldEncodeElementDefault(serialDescriptor, 3) || shoppingChannel.group != null) {
        shouldEncodeElementDefault.encodeNullableSerializableElement(serialDescriptor, 3, StringSerializer.INSTANCE, shoppingChannel.group);
      }
      shouldEncodeElementDefault.endStructure(serialDescriptor);
    }

    @Override
    public void serialize(Encoder encoder, Object value) {
      serialize(encoder, (ShoppingChannel) value);
    }

    static {
      $serializer serializer = new $serializer();
      INSTANCE = serializer;
      $stable = 8;
      // Declares four optional elements. This order fixes indexes 0 to 3, which are shared by the
      // decode branches, the encode calls and the array childSerializers returns.
      PluginGeneratedSerialDescriptor pluginDescriptor = new PluginGeneratedSerialDescriptor("com.pellezo.yijing.data.ShoppingChannel", serializer, 4);
      pluginDescriptor.addElement("id", true);
      pluginDescriptor.addElement("title", true);
      pluginDescriptor.addElement("subtitle", true);
      pluginDescriptor.addElement("group", true);
      descriptor = pluginDescriptor;
    }
  }

  public static final class Companion {

    public final KSerializer serializer() {
      return $serializer.INSTANCE;
    }
  }

  /**
   * Follows the same mask rule that deserialize relies on: a set bit keeps the argument and a
   * clear bit stores the default. For example, new ShoppingChannel(1, "c1", "t", null, "g") keeps
   * the id "c1" but ends with an empty title, an empty subtitle and a null group.
   */
  public ShoppingChannel(int i, String id, String title, String subtitle, String group) {
    if ((i & 1) == 0) {
      this.id = "";
    } else {
      this.id = id;
    }
    if ((i & 2) == 0) {
      this.title = "";
    } else {
      this.title = title;
    }
    if ((i & 4) == 0) {
      this.subtitle = "";
    } else {
      this.subtitle = subtitle;
    }
    if ((i & 8) == 0) {
      this.group = null;
    } else {
      this.group = group;
    }
  }

  @Override
  public final boolean equals(Object other) {
    if (this == other) {
      return true;
    }
    if (!(other instanceof ShoppingChannel)) {
      return false;
    }
    ShoppingChannel shoppingChannel = (ShoppingChannel) other;
    // Compares the fields in declaration order and stops at the first one that differs. group is
    // compared null-aware, so two channels that both lack a group are equal.
    if (!Intrinsics.areEqual(this.id, shoppingChannel.id)) {
      return false;
    }
    if (!Intrinsics.areEqual(this.title, shoppingChannel.title)) {
      return false;
    }
    if (!Intrinsics.areEqual(this.subtitle, shoppingChannel.subtitle)) {
      return false;
    }
    return Intrinsics.areEqual(this.group, shoppingChannel.group);
  }

  @Override
  public final int hashCode() {
    // The hash starts from id's hash times 31 and folds in title and then subtitle through the
    // helper, passing 31 each time. It then adds group's hash, or 0 when group is null, so it
    // covers the same four fields as equals.
    int result = ComposerEffects.combineHash(ComposerEffects.combineHash(this.id.hashCode() * 31, 31, this.title), 31, this.subtitle);
    String str = this.group;
    return result + (str == null ? 0 : str.hashCode());
  }

  @Override
  public final String toString() {
    StringBuilder sb = new StringBuilder("ShoppingChannel(id=");
    sb.append(this.id).append(", title=").append(this.title).append(", subtitle=").append(this.subtitle).append(", group=");
    return IntEventWriter.appendTail(sb, this.group, ")");
  }
}
