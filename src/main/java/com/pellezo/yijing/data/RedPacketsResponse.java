/*
 * Holds a red packet listing, made of an updatedAt number, a notice text, a CheckinState and three
 * RedPacketCard lists, and maps it to and from a kotlinx.serialization structure. The static
 * serializers array supplies the list serializers by element index, and the nested $serializer
 * singleton uses it both when writing and when reading. serialize skips each element equal to its
 * default unless the encoder asks for defaults. deserialize gathers the elements it sees into a
 * bit mask and passes it to the mask constructor, which fills the rest with 0.0, "", a new
 * CheckinState or EmptyList.INSTANCE. copyWithCheckin builds a new instance that differs only in
 * its CheckinState.
 */
package com.pellezo.yijing.data;

import effects.ComposerEffects;

import events.IntEventWriter;

import java.util.List;

import kotlin.collections.EmptyList;
import kotlin.jvm.internal.Intrinsics;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.UnknownFieldException;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.ArrayListSerializer;
import kotlinx.serialization.internal.DoubleSerializer;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.PluginHelperInterfacesKt;
import kotlinx.serialization.internal.StringSerializer;

import s4.c_2;

public final class RedPacketsResponse {
    public static final Companion Companion = new Companion();
    /**
     * Indexed by element index: entries 0 to 2 are null because those elements name their
     * serializer directly, and entries 3 to 5 wrap the RedPacketCard serializer in a list
     * serializer, built once and shared by serialize, deserialize and childSerializers.
     */
    public static final KSerializer[] serializers;
    public final CheckinState checkin;
    public final List<RedPacketCard> meituan;
    public final String notice;
    public final List<RedPacketCard> pdd;
    public final List<RedPacketCard> taobao;
    public final double updatedAt;

    static {
        RedPacketCard.$serializer serializer = RedPacketCard.$serializer.INSTANCE;
        serializers = new KSerializer[]{null, null, null, new ArrayListSerializer(serializer), new ArrayListSerializer(serializer), new ArrayListSerializer(serializer)};
    }

    /**
     * Checked constructor: it fails at once if any reference argument is null, so instances built
     * here never hold a null notice, checkin or list.
     */
    public RedPacketsResponse(double updatedAt, String notice, CheckinState checkin, List<RedPacketCard> taobao, List<RedPacketCard> pdd, List<RedPacketCard> meituan) {
        Intrinsics.checkNotNullParameter(notice, "notice");
        Intrinsics.checkNotNullParameter(checkin, "checkin");
        Intrinsics.checkNotNullParameter(taobao, "taobao");
        Intrinsics.checkNotNullParameter(pdd, "pdd");
        Intrinsics.checkNotNullParameter(meituan, "meituan");
        this.updatedAt = updatedAt;
        this.notice = notice;
        this.checkin = checkin;
        this.taobao = taobao;
        this.pdd = pdd;
        this.meituan = meituan;
    }

    /**
     * The other five fields are passed on as the same references, so the lists are shared with the
     * source object, not duplicated; a null checkin is rejected by the checked constructor.
     */
    public static RedPacketsResponse copyWithCheckin(RedPacketsResponse response, CheckinState checkin) {
        return new RedPacketsResponse(response.updatedAt, response.notice, checkin, response.taobao, response.pdd, response.meituan);
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof RedPacketsResponse)) {
            return false;
        }
        RedPacketsResponse redPacketsResponse = (RedPacketsResponse) other;
        // Double.compare treats NaN as equal to NaN and 0.0 as different from -0.0, which keeps
        // equals consistent with Double.hashCode in hashCode.
        return Double.compare(this.updatedAt, redPacketsResponse.updatedAt) == 0 && Intrinsics.areEqual(this.notice, redPacketsResponse.notice) && Intrinsics.areEqual(this.checkin, redPacketsResponse.checkin) && Intrinsics.areEqual(this.taobao, redPacketsResponse.taobao) && Intrinsics.areEqual(this.pdd, redPacketsResponse.pdd) && Intrinsics.areEqual(this.meituan, redPacketsResponse.meituan);
    }

    @Override
    public final int hashCode() {
        // Starts from Double.hashCode(updatedAt) * 31, folds in notice, checkin and the first two
        // card lists through the helper calls with factor 31, then adds the last list's hash, so
        // it covers the same six fields as equals.
        return this.meituan.hashCode() + IntEventWriter.combineListHash(this.pdd, IntEventWriter.combineListHash(this.taobao, (this.checkin.hashCode() + ComposerEffects.combineHash(Double.hashCode(this.updatedAt) * 31, 31, this.notice)) * 31, 31), 31);
    }

    @Override
    public final String toString() {
        return "RedPacketsResponse(updatedAt=" + this.updatedAt + ", notice=" + this.notice + ", checkin=" + this.checkin + ", taobao=" + this.taobao + ", pdd=" + this.pdd + ", meituan=" + this.meituan + ")";
    }

    @c_2
    public static final class $serializer implements GeneratedSerializer {
        public static final int $stable = 8;
        public static final $serializer INSTANCE;
        private static final SerialDescriptor descriptor;

        private $serializer() {
        }

        static {
            $serializer serializer = new $serializer();
            INSTANCE = serializer;
            PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor = new PluginGeneratedSerialDescriptor("com.pellezo.yijing.data.RedPacketsResponse", serializer, 6);
            pluginGeneratedSerialDescriptor.addElement("updatedAt", true);
            pluginGeneratedSerialDescriptor.addElement("notice", true);
            pluginGeneratedSerialDescriptor.addElement("checkin", true);
            pluginGeneratedSerialDescriptor.addElement("taobao", true);
            pluginGeneratedSerialDescriptor.addElement("pdd", true);
            pluginGeneratedSerialDescriptor.addElement("meituan", true);
            descriptor = pluginGeneratedSerialDescriptor;
        }

        @Override // kotlinx.serialization.KSerializer, kotlinx.serialization.SerializationStrategy, kotlinx.serialization.DeserializationStrategy
        public final SerialDescriptor getDescriptor() {
            return descriptor;
        }

        @Override // kotlinx.serialization.internal.GeneratedSerializer
        public KSerializer[] typeParametersSerializers() {
            return PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;
        }

        public final void serialize(Encoder encoder, RedPacketsResponse value) {
            Intrinsics.checkNotNullParameter(encoder, "encoder");
            Intrinsics.checkNotNullParameter(value, "value");
            SerialDescriptor serialDescriptor = descriptor;
            CompositeEncoder compositeEncoderBeginStructure = encoder.beginStructure(serialDescriptor);
            // Local reference to the shared array; only entries 3 to 5 are read below.
            KSerializer[] listSerializers = RedPacketsResponse.serializers;
            // Double.compare against 0.0 means -0.0 compares as -1 and is still written, as is
            // NaN; only a positive zero counts as the default.
            if (compositeEncoderBeginStructure.shouldEncodeElementDefault(serialDescriptor, 0) || Double.compare(value.updatedAt, 0.0d) != 0) {
                compositeEncoderBeginStructure.encodeDoubleElement(serialDescriptor, 0, value.updatedAt);
            }
            if (compositeEncoderBeginStructure.shouldEncodeElementDefault(serialDescriptor, 1) || !Intrinsics.areEqual(value.notice, "")) {
                compositeEncoderBeginStructure.encodeStringElement(serialDescriptor, 1, value.notice);
            }
            // checkin is compared by equals with a freshly built default CheckinState on each
            // call, and is left out only when the two are equal.
            if (compositeEncoderBeginStructure.shouldEncodeElementDefault(serialDescriptor, 2) || !Intrinsics.areEqual(value.checkin, new CheckinState())) {
                compositeEncoderBeginStructure.encodeSerializableElement(serialDescriptor, 2, CheckinState.$serializer.INSTANCE, value.checkin);
            }
            // Under List equality any empty list equals EmptyList.INSTANCE, so an empty ArrayList
            // is also left out, and decoding then yields EmptyList.INSTANCE rather than the
            // original list object.
            if (compositeEncoderBeginStructure.shouldEncodeElementDefault(serialDescriptor, 3) || !Intrinsics.areEqual(value.taobao, EmptyList.INSTANCE)) {
                compositeEncoderBeginStructure.encodeSerializableElement(serialDescriptor, 3, listSerializers[3], value.taobao);
            }
            if (compositeEncoderBeginStructure.shouldEncodeElementDefault(serialDescriptor, 4) || !Intrinsics.areEqual(value.pdd, EmptyList.INSTANCE)) {
                compositeEncoderBeginStructure.encodeSerializableElement(serialDescriptor, 4, listSerializers[4], value.pdd);
            }
            if (compositeEncoderBeginStructure.shouldEncodeElementDefault(serialDescriptor, 5) || !Intrinsics.areEqual(value.meituan, EmptyList.INSTANCE)) {
                compositeEncoderBeginStructure.encodeSerializableElement(serialDescriptor, 5, listSerializers[5], value.meituan);
            }
            compositeEncoderBeginStructure.endStructure(serialDescriptor);
        }

        @Override // kotlinx.serialization.SerializationStrategy
        public void serialize(Encoder encoder, Object value) {
            serialize(encoder, (RedPacketsResponse) value);
        }

        @Override // kotlinx.serialization.internal.GeneratedSerializer
        public final KSerializer[] childSerializers() {
            KSerializer[] listSerializers = RedPacketsResponse.serializers;
            // The order must match the element indexes 0 to 5; the three list entries come from
            // the shared array, so both paths use the same serializer objects.
            return new KSerializer[]{DoubleSerializer.INSTANCE, StringSerializer.INSTANCE, CheckinState.$serializer.INSTANCE, listSerializers[3], listSerializers[4], listSerializers[5]};
        }

        @Override // kotlinx.serialization.DeserializationStrategy
        public final RedPacketsResponse deserialize(Decoder decoder) {
            Intrinsics.checkNotNullParameter(decoder, "decoder");
            SerialDescriptor serialDescriptor = descriptor;
            CompositeDecoder compositeDecoderBeginStructure = decoder.beginStructure(serialDescriptor);
            KSerializer[] listSerializers = RedPacketsResponse.serializers;
            // Locals stay at null or 0.0 until their element is read; the mask uses bit 1 << index
            // to record which were read.
            List taobao = null;
            double updatedAt = 0.0d;
            List pdd = null;
            String notice = null;
            CheckinState checkin = null;
            List meituan = null;
            int mask = 0;
            boolean decoding = true;
            while (decoding) {
                int index = compositeDecoderBeginStructure.decodeElementIndex(serialDescriptor);
                switch (index) {
                    // -1 is CompositeDecoder.DECODE_DONE, which ends the loop.
                    case -1:
                        decoding = false;
                        break;
                    case 0:
                        updatedAt = compositeDecoderBeginStructure.decodeDoubleElement(serialDescriptor, 0);
                        mask |= 1;
                        break;
                    case 1:
                        notice = compositeDecoderBeginStructure.decodeStringElement(serialDescriptor, 1);
                        mask |= 2;
                        break;
                    case 2:
                        checkin = (CheckinState) compositeDecoderBeginStructure.decodeSerializableElement(serialDescriptor, 2, CheckinState.$serializer.INSTANCE, checkin);
                        mask |= 4;
                        break;
                    case 3:
                        // The previous list is passed as the old value, and a repeated key
                        // replaces the local and sets the same bit again.
                        taobao = (List) compositeDecoderBeginStructure.decodeSerializableElement(serialDescriptor, 3, listSerializers[3], taobao);
                        mask |= 8;
                        break;
                    case 4:
                        pdd = (List) compositeDecoderBeginStructure.decodeSerializableElement(serialDescriptor, 4, listSerializers[4], pdd);
                        mask |= 16;
                        break;
                    case 5:
                        meituan = (List) compositeDecoderBeginStructure.decodeSerializableElement(serialDescriptor, 5, listSerializers[5], meituan);
                        mask |= 32;
                        break;
                    default:
                        // An index outside 0 to 5 cannot come from this descriptor and aborts
                        // decoding.
                        throw new UnknownFieldException(index);
                }
            }
            compositeDecoderBeginStructure.endStructure(serialDescriptor);
            // Example: input with only checkin and the second card list gives mask 4 | 16 = 20, so
            // updatedAt becomes 0.0, notice "", and the other two lists EmptyList.INSTANCE.
            return new RedPacketsResponse(mask, updatedAt, notice, checkin, taobao, pdd, meituan);
        }
    }

    public static final class Companion {
        public final KSerializer serializer() {
            return $serializer.INSTANCE;
        }
    }

    // Fields whose bit is not set in mask take their default values.
    public RedPacketsResponse(int mask, double updatedAt, String notice, CheckinState checkin, List taobao, List pdd, List meituan) {
        // The two constructors differ in their first parameter, int here and double in the checked
        // one, so an int first argument selects this one. It does no null checks and takes a
        // decoded value as given whenever its bit is set.
        CheckinState checkinValue;
        if ((mask & 1) == 0) {
            this.updatedAt = 0.0d;
        } else {
            this.updatedAt = updatedAt;
        }
        if ((mask & 2) == 0) {
            this.notice = "";
        } else {
            this.notice = notice;
        }
        if ((mask & 4) == 0) {
            checkinValue = new CheckinState();
        } else {
            checkinValue = checkin;
        }
        this.checkin = checkinValue;
        // When their bits are clear, all three lists share this single EmptyList instance.
        List emptyList = EmptyList.INSTANCE;
        this.taobao = (mask & 8) == 0 ? emptyList : taobao;
        this.pdd = (mask & 16) == 0 ? emptyList : pdd;
        this.meituan = (mask & 32) == 0 ? emptyList : meituan;
    }
}
