/*
 * Holds the reply to a login verification as eight nullable fields and converts it to and from any
 * kotlinx.serialization format. The nested $serializer singleton owns a descriptor that lists the
 * eight keys in a fixed index order. deserialize reads keys in whatever order the decoder yields
 * them and records which indices arrived in a bit mask. It then passes the values and the mask to
 * the constructor, which sets to null every field whose bit is clear. serialize walks the same
 * indices in order and writes a field only when it is non-null or the encoder asks for defaults,
 * while equals, hashCode and toString cover all eight fields.
 */
package com.pellezo.yijing.data;

import kotlin.jvm.internal.Intrinsics;

import util.IntEventWriter;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.UnknownFieldException;
import kotlinx.serialization.builtins.BuiltinSerializersKt;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.BooleanSerializer;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.PluginHelperInterfacesKt;
import kotlinx.serialization.internal.StringSerializer;

import s4.c_2;

public final class LoginVerifyResponse {
    public static final Companion Companion = new Companion();
    /**
     * The fields are declared in alphabetical order, but that order plays no part in the wire
     * format; element indices come only from the descriptor built below.
     */
    public final String accountId;
    public final AccountIdentity identity;
    public final Boolean phoneVerificationRequired;
    public final String publicUserId;
    public final Boolean registrationRequired;
    public final String registrationTicket;
    public final String token;
    public final String wechatPhoneTicket;

    @c_2
    public static final class $serializer implements GeneratedSerializer {
        public static final int $stable;
        public static final $serializer INSTANCE;
        private static final SerialDescriptor descriptor;

        static {
            // The singleton is created before the descriptor because the descriptor takes it as
            // its serializer, so both exist as soon as the class is initialized.
            $serializer $serializer = new $serializer();
            INSTANCE = $serializer;
            $stable = 8;
            // The count 8 matches the number of addElement calls, and every later index refers to
            // this order: accountId 0, token 1, identity 2, publicUserId 3, registrationRequired
            // 4, registrationTicket 5, phoneVerificationRequired 6, wechatPhoneTicket 7.
            PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor =
                    new PluginGeneratedSerialDescriptor(
                            "com.pellezo.yijing.data.LoginVerifyResponse", $serializer, 8);
            // The true flag marks each key optional, so input missing any of them still decodes,
            // and that field is left null.
            pluginGeneratedSerialDescriptor.addElement("accountId", true);
            pluginGeneratedSerialDescriptor.addElement("token", true);
            pluginGeneratedSerialDescriptor.addElement("identity", true);
            pluginGeneratedSerialDescriptor.addElement("publicUserId", true);
            pluginGeneratedSerialDescriptor.addElement("registrationRequired", true);
            pluginGeneratedSerialDescriptor.addElement("registrationTicket", true);
            pluginGeneratedSerialDescriptor.addElement("phoneVerificationRequired", true);
            pluginGeneratedSerialDescriptor.addElement("wechatPhoneTicket", true);
            descriptor = pluginGeneratedSerialDescriptor;
        }

        /**
         * The constructor is private so that INSTANCE stays the only instance.
         */
        private $serializer() {
        }

        /**
         * Returns one serializer per descriptor index, in the same order. Each is wrapped as
         * nullable because every field may hold null, and identity delegates to the generated
         * serializer of AccountIdentity.
         */
        @Override
        public KSerializer[] childSerializers() {
            StringSerializer stringSerializer = StringSerializer.INSTANCE;
            BooleanSerializer booleanSerializer = BooleanSerializer.INSTANCE;
            return new KSerializer[]{BuiltinSerializersKt.getNullable(stringSerializer),
                    BuiltinSerializersKt.getNullable(stringSerializer),
                    BuiltinSerializersKt.getNullable(
                            AccountIdentity.$serializer.INSTANCE),
                    BuiltinSerializersKt.getNullable(stringSerializer),
                    BuiltinSerializersKt.getNullable(booleanSerializer),
                    BuiltinSerializersKt.getNullable(stringSerializer),
                    BuiltinSerializersKt.getNullable(booleanSerializer),
                    BuiltinSerializersKt.getNullable(stringSerializer)
            };
        }

        /**
         * Reads one structure by asking the decoder for the next element index until it reports -1
         * (done), so keys may arrive in any order or be absent.
         */
        @Override
        public LoginVerifyResponse deserialize(Decoder decoder) {
            Intrinsics.checkNotNullParameter(decoder, "decoder");
            SerialDescriptor descriptor2 = getDescriptor();
            CompositeDecoder state = decoder.beginStructure(descriptor2);
            String accountId = null;
            String token = null;
            AccountIdentity identity = null;
            String publicUserId = null;
            Boolean registrationRequired = null;
            String registrationTicket = null;
            Boolean phoneVerificationRequired = null;
            String wechatPhoneTicket = null;
            boolean running = true;
            // Bit n of i is set when index n was read. For input holding only accountId and token,
            // i ends as 1 | 2 = 3.
            int i = 0;

            while (running) {
                final int s = state.decodeElementIndex(descriptor2);
                switch (s) {
                    case -1:
                        running = false;
                        break;
                    case 0:
                        // A repeated key simply overwrites the local with the later value, and its
                        // mask bit is set again with no effect.
                        accountId = (String) state.decodeNullableSerializableElement(descriptor2, 0,
                                StringSerializer.INSTANCE, accountId);
                        i |= 1;
                        break;
                    case 1:
                        token = (String) state.decodeNullableSerializableElement(
                                descriptor2, 1, StringSerializer.INSTANCE, token);
                        i |= 2;
                        break;
                    case 2:
                        identity = (AccountIdentity) state.decodeNullableSerializableElement(descriptor2, 2, AccountIdentity.$serializer.INSTANCE, identity);
                        i |= 4;
                        break;
                    case 3:
                        publicUserId = (String) state.decodeNullableSerializableElement(
                                descriptor2, 3, StringSerializer.INSTANCE, publicUserId);
                        i |= 8;
                        break;
                    case 4:
                        registrationRequired = (Boolean) state.decodeNullableSerializableElement(
                                descriptor2, 4, BooleanSerializer.INSTANCE, registrationRequired);
                        i |= 16;
                        break;
                    case 5:
                        registrationTicket = (String) state.decodeNullableSerializableElement(
                                descriptor2, 5, StringSerializer.INSTANCE, registrationTicket);
                        i |= 32;
                        break;
                    case 6:
                        // Here the bit is set before decoding rather than after. If decoding
                        // throws, no object is built, so the order changes nothing.
                        i |= 64;
                        phoneVerificationRequired = (Boolean) state.decodeNullableSerializableElement(descriptor2, 6, BooleanSerializer.INSTANCE, phoneVerificationRequired);
                        break;
                    case 7:
                        wechatPhoneTicket = (String) state.decodeNullableSerializableElement(
                                descriptor2, 7, StringSerializer.INSTANCE, wechatPhoneTicket);
                        i |= 128;
                        break;
                    default:
                        // An index outside 0..7 is not an element of this descriptor, and decoding
                        // aborts with UnknownFieldException.
                        throw new UnknownFieldException(s);
                }
            }
            // The structure opened by beginStructure is closed only after the loop has consumed
            // every element, and only then is the result built.
            state.endStructure(descriptor2);
            // The mask goes first, and the constructor uses it, not null checks, to decide which
            // arguments to keep.
            return new LoginVerifyResponse(i, accountId, token, identity, publicUserId, registrationRequired, registrationTicket, phoneVerificationRequired, wechatPhoneTicket);
        }

        @Override
        public SerialDescriptor getDescriptor() {
            return descriptor;
        }

        /**
         * Writes the eight elements in index order inside one structure. If the encoder is set to
         * write defaults, a null field is written explicitly as null.
         */
        public void serialize(Encoder encoder, LoginVerifyResponse value) {
            Intrinsics.checkNotNullParameter(encoder, "encoder");
            Intrinsics.checkNotNullParameter(value, "value");
            SerialDescriptor descriptor2 = getDescriptor();
            CompositeEncoder state = encoder.beginStructure(descriptor2);
            // A field is written when defaults must be encoded or it is not null.
            if (state.shouldEncodeElementDefault(descriptor2, 0) ||
                    value.accountId != null) {
                state.encodeNullableSerializableElement(descriptor2,
                        0, StringSerializer.INSTANCE, value.accountId);
            }
            if (state.shouldEncodeElementDefault(descriptor2, 1) ||
                    value.token != null) {
                state.encodeNullableSerializableElement(descriptor2,
                        1, StringSerializer.INSTANCE, value.token);
            }
            // identity is written through the serializer of AccountIdentity, the same one
            // childSerializers reports for index 2.
            if (state.shouldEncodeElementDefault(descriptor2, 2) || value.identity != null) {
                state.encodeNullableSerializableElement(descriptor2,
                        2, AccountIdentity.$serializer.INSTANCE, value.identity);
            }
            if (state.shouldEncodeElementDefault(descriptor2, 3) ||
                    value.publicUserId != null) {
                state.encodeNullableSerializableElement(descriptor2,
                        3, StringSerializer.INSTANCE, value.publicUserId);
            }
            if (state.shouldEncodeElementDefault(descriptor2, 4) ||
                    value.registrationRequired != null) {
                state.encodeNullableSerializableElement(descriptor2,
                        4, BooleanSerializer.INSTANCE, value.registrationRequired);
            }
            if (state.shouldEncodeElementDefault(descriptor2, 5) ||
                    value.registrationTicket != null) {
                state.encodeNullableSerializableElement(descriptor2,
                        5, StringSerializer.INSTANCE, value.registrationTicket);
            }
            if (state.shouldEncodeElementDefault(descriptor2, 6) ||
                    value.phoneVerificationRequired != null) {
                state.encodeNullableSerializableElement(descriptor2,
                        6, BooleanSerializer.INSTANCE, value.phoneVerificationRequired);
            }
            if (state.shouldEncodeElementDefault(descriptor2, 7) ||
                    value.wechatPhoneTicket != null) {
                state.encodeNullableSerializableElement(descriptor2,
                        7, StringSerializer.INSTANCE, value.wechatPhoneTicket);
            }
            // endStructure closes the structure opened above and has to follow the last element.
            state.endStructure(descriptor2);
        }

        /**
         * Type-erased bridge required by the serializer interface. Passing anything other than a
         * LoginVerifyResponse fails with ClassCastException at the cast.
         */
        @Override
        public void serialize(Encoder encoder, Object o) {
            serialize(encoder, (LoginVerifyResponse) o);
        }

        /**
         * The class has no type parameters, so there are no parameter serializers to report.
         */
        @Override
        public KSerializer[] typeParametersSerializers() {
            return PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;
        }
    }

    public static final class Companion {
        /**
         * Returns the same singleton the nested serializer holds, so callers need not name the
         * $serializer class directly.
         */
        public final KSerializer serializer() {
            return LoginVerifyResponse.$serializer.INSTANCE;
        }
    }

    // Each bit of the mask marks a field that was present; absent fields stay null.
    public LoginVerifyResponse(int i, String accountId, String token, AccountIdentity identity, String publicUserId, Boolean registrationRequired, String registrationTicket, Boolean phoneVerificationRequired, String wechatPhoneTicket) {
        // A clear bit discards whatever argument was passed. For example, a mask of 0 stores null
        // in all eight fields even if non-null values were given.
        if ((i & 1) == 0) {
            this.accountId = null;
        } else {
            this.accountId = accountId;
        }
        if ((i & 2) == 0) {
            this.token = null;
        } else {
            this.token = token;
        }
        if ((i & 4) == 0) {
            this.identity = null;
        } else {
            this.identity = identity;
        }
        if ((i & 8) == 0) {
            this.publicUserId = null;
        } else {
            this.publicUserId = publicUserId;
        }
        if ((i & 16) == 0) {
            this.registrationRequired = null;
        } else {
            this.registrationRequired = registrationRequired;
        }
        if ((i & 32) == 0) {
            this.registrationTicket = null;
        } else {
            this.registrationTicket = registrationTicket;
        }
        if ((i & 64) == 0) {
            this.phoneVerificationRequired = null;
        } else {
            this.phoneVerificationRequired = phoneVerificationRequired;
        }
        if ((i & 128) == 0) {
            this.wechatPhoneTicket = null;
        } else {
            this.wechatPhoneTicket = wechatPhoneTicket;
        }
    }

    @Override
    public boolean equals(Object obj) {
        // Two responses are equal when all eight fields match. Intrinsics.areEqual treats two
        // nulls as equal and otherwise calls equals on the left value.
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof LoginVerifyResponse)) {
            return false;
        }
        LoginVerifyResponse loginVerifyResponse = (LoginVerifyResponse) obj;
        return Intrinsics.areEqual(this.accountId, loginVerifyResponse.accountId) &&
                Intrinsics.areEqual(this.token, loginVerifyResponse.token) &&
                Intrinsics.areEqual(this.identity, loginVerifyResponse.identity) &&
                Intrinsics.areEqual(this.publicUserId, loginVerifyResponse.publicUserId) &&
                Intrinsics.areEqual(this.registrationRequired, loginVerifyResponse.registrationRequired) &&
                Intrinsics.areEqual(this.registrationTicket, loginVerifyResponse.registrationTicket) &&
                Intrinsics.areEqual(this.phoneVerificationRequired,
                        loginVerifyResponse.phoneVerificationRequired) &&
                Intrinsics.areEqual(this.wechatPhoneTicket, loginVerifyResponse.wechatPhoneTicket);
    }

    @Override
    public int hashCode() {
        // Combines the fields with the usual 31 multiplier in accountId-to-wechatPhoneTicket
        // order, counting a null as 0. A response with every field null hashes to 0, which is
        // consistent with equals treating such responses as equal.
        String str = this.accountId;
        int i = 0;
        int hashCode = (str == null ? 0 : str.hashCode()) * 31;
        String str2 = this.token;
        int hashCode2 = (hashCode + (str2 == null ? 0 : str2.hashCode())) * 31;
        AccountIdentity accountIdentity = this.identity;
        int hashCode3 = (hashCode2 + (accountIdentity == null ? 0 : accountIdentity.hashCode())) * 31;
        String str3 = this.publicUserId;
        int hashCode4 = (hashCode3 + (str3 == null ? 0 : str3.hashCode())) * 31;
        Boolean bool = this.registrationRequired;
        int hashCode5 = (hashCode4 + (bool == null ? 0 : bool.hashCode())) * 31;
        String str4 = this.registrationTicket;
        int hashCode6 = (hashCode5 + (str4 == null ? 0 : str4.hashCode())) * 31;
        Boolean bool2 = this.phoneVerificationRequired;
        int hashCode7 = (hashCode6 + (bool2 == null ? 0 : bool2.hashCode())) * 31;
        String str5 = this.wechatPhoneTicket;
        // The last field is added without a further multiply, and i stays 0 when that field is
        // null.
        if (str5 != null) {
            i = str5.hashCode();
        }
        return hashCode7 + i;
    }

    @Override
    public String toString() {
        // Lists the fields in the same order as equals and hashCode. A null field appears as the
        // text null, because StringBuilder.append prints null that way.
        StringBuilder sb = new StringBuilder("LoginVerifyResponse(accountId=");
        sb.append(this.accountId);
        sb.append(", token=");
        sb.append(this.token);
        sb.append(", identity=");
        sb.append(this.identity);
        sb.append(", publicUserId=");
        sb.append(this.publicUserId);
        sb.append(", registrationRequired=");
        sb.append(this.registrationRequired);
        sb.append(", registrationTicket=");
        sb.append(this.registrationTicket);
        sb.append(", phoneVerificationRequired=");
        sb.append(this.phoneVerificationRequired);
        sb.append(", wechatPhoneTicket=");
        // The builder, the last field and the closing parenthesis are handed to
        // IntEventWriter.appendAndBuild to finish the text.
        return IntEventWriter.appendAndBuild(sb, this.wechatPhoneTicket, ")");
    }
}
