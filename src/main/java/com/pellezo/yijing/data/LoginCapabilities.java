/*
 * Holds login settings, with kotlinx.serialization support: three LoginProviderCap entries, a
 * consent version string and two counts in seconds. The defaults are a fresh LoginProviderCap for
 * phone and wechat, null for password, "account-v2", 300 and 60. They appear in three places: the
 * masked constructor, the no-argument constructor and the comparisons inside serialize, so a
 * default changed in one place must change in all three. deserialize hands each nested entry to
 * LoginProviderCap.$serializer, builds a mask of the elements it saw and passes it to the masked
 * constructor. serialize omits elements still equal to their defaults unless the encoder asks for
 * them.
 */
package com.pellezo.yijing.data;

import A.ComposeGroupUtil;

import G4.Intrinsics;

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

import l3.ComposerEffects;

import s4.c_2;

public final class LoginCapabilities {
    public static final Companion Companion = new Companion();
    public final LoginProviderCap phone;
    public final LoginProviderCap wechat;
    /**
     * The only provider entry read and written through the nullable path. It is null when absent,
     * while phone and wechat default to a new LoginProviderCap instead.
     */
    public final LoginProviderCap password;
    public final String consentVersion;
    /**
     * Defaults are 300 for codeSeconds and 60 for resendSeconds. Neither is range-checked, so 0 or
     * a negative value decoded from input is kept.
     */
    public final int codeSeconds;
    public final int resendSeconds;

    // Each bit of mask marks a field that was present; absent fields take their defaults.
    public LoginCapabilities(int mask, LoginProviderCap phone, LoginProviderCap wechat, LoginProviderCap password, String consentVersion, int codeSeconds, int resendSeconds) {
        if ((mask & 1) == 0) {
            this.phone = new LoginProviderCap();
        } else {
            this.phone = phone;
        }
        if ((mask & 2) == 0) {
            this.wechat = new LoginProviderCap();
        } else {
            this.wechat = wechat;
        }
        if ((mask & 4) == 0) {
            this.password = null;
        } else {
            this.password = password;
        }
        if ((mask & 8) == 0) {
            this.consentVersion = "account-v2";
        } else {
            this.consentVersion = consentVersion;
        }
        if ((mask & 16) == 0) {
            this.codeSeconds = 300;
        } else {
            this.codeSeconds = codeSeconds;
        }
        if ((mask & 32) == 0) {
            this.resendSeconds = 60;
        } else {
            this.resendSeconds = resendSeconds;
        }
    }

    /**
     * Builds the same values as the masked constructor does with mask 0.
     */
    public LoginCapabilities() {
        LoginProviderCap phone = new LoginProviderCap();
        LoginProviderCap wechat = new LoginProviderCap();
        this.phone = phone;
        this.wechat = wechat;
        this.password = null;
        this.consentVersion = "account-v2";
        this.codeSeconds = 300;
        this.resendSeconds = 60;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof LoginCapabilities)) {
            return false;
        }
        LoginCapabilities loginCapabilities = (LoginCapabilities) obj;
        if (!Intrinsics.a(this.phone, loginCapabilities.phone)) {
            return false;
        }
        if (!Intrinsics.a(this.wechat, loginCapabilities.wechat)) {
            return false;
        }
        if (!Intrinsics.a(this.password, loginCapabilities.password)) {
            return false;
        }
        if (!Intrinsics.a(this.consentVersion, loginCapabilities.consentVersion)) {
            return false;
        }
        if (this.codeSeconds != loginCapabilities.codeSeconds) {
            return false;
        }
        if (this.resendSeconds != loginCapabilities.resendSeconds) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // phone.hashCode() is weighted by 31 before wechat's is added. Both are dereferenced
        // directly, whereas password is checked for null and then contributes 0.
        int hashCode = (this.wechat.hashCode() + (this.phone.hashCode() * 31)) * 31;
        LoginProviderCap loginProviderCap = this.password;
        int passwordHash;
        if (loginProviderCap == null) {
            passwordHash = 0;
        } else {
            passwordHash = loginProviderCap.hashCode();
        }
        // consentVersion and codeSeconds are folded in through ComposerEffects.a and
        // ComposeGroupUtil.e with multiplier 31, and resendSeconds is added last; these are the
        // same fields equals compares.
        return Integer.hashCode(this.resendSeconds) + ComposeGroupUtil.e(this.codeSeconds, ComposerEffects.a((hashCode + passwordHash) * 31, 31, this.consentVersion), 31);
    }

    @Override
    public final String toString() {
        // Nested entries print through LoginProviderCap.toString, giving text such as
        // LoginCapabilities(phone=LoginProviderCap(enabled=false, reason=), ...). A null password
        // is appended as null.
        StringBuilder sb = new StringBuilder("LoginCapabilities(phone=");
        sb.append(this.phone);
        sb.append(", wechat=");
        sb.append(this.wechat);
        sb.append(", password=");
        sb.append(this.password);
        sb.append(", consentVersion=");
        sb.append(this.consentVersion);
        sb.append(", codeSeconds=");
        sb.append(this.codeSeconds);
        sb.append(", resendSeconds=");
        return ComposerEffects.c(sb, this.resendSeconds, ")");
    }

    public static final class Companion {
        public final KSerializer serializer() {
            // Returns the shared $serializer instance rather than a new one.
            return $serializer.INSTANCE;
        }
    }

    @c_2
    public static final class $serializer implements w_2 {
        public static final $serializer INSTANCE;
        public static final int $stable;
        private static final SerialDescriptor descriptor;

        static {
            $stable = 8;
            $serializer serializer = new $serializer();
            INSTANCE = serializer;
            // Six elements; their order sets the indices 0 to 5 shared by childSerializers,
            // deserialize and serialize.
            O_2 o_ = new O_2("com.pellezo.yijing.data.LoginCapabilities", serializer, 6);
            o_.m("phone", true);
            o_.m("wechat", true);
            o_.m("password", true);
            o_.m("consentVersion", true);
            o_.m("codeSeconds", true);
            o_.m("resendSeconds", true);
            descriptor = o_;
        }

        private $serializer() {
        }

        @Override
        public final KSerializer[] childSerializers() {
            LoginProviderCap.$serializer providerSerializer = LoginProviderCap.$serializer.INSTANCE;
            // password's serializer is passed through a.a_2.N, while phone and wechat use
            // LoginProviderCap.$serializer directly. consentVersion uses Z_2.a and the two counts
            // use B_2.a, in descriptor order.
            return new KSerializer[]{providerSerializer, providerSerializer, a.a_2.N(providerSerializer), Z_2.a, B_2.a, B_2.a};
        }

        @Override
        public final KSerializer[] typeParametersSerializers() {
            return M_2.b;
        }

        @Override
        public final SerialDescriptor getDescriptor() {
            return descriptor;
        }

        @Override
        public final LoginCapabilities deserialize(Decoder decoder) {
            int bit;
            Intrinsics.e(decoder, "decoder");
            SerialDescriptor serialDescriptor = descriptor;
            CompositeDecoder input = decoder.beginStructure(serialDescriptor);
            // Locals start at null or 0 but reach the result only when their mask bit is set, so
            // the constructor replaces any unread one with its default.
            LoginProviderCap phone = null;
            LoginProviderCap wechat = null;
            LoginProviderCap password = null;
            String consentVersion = null;
            int mask = 0;
            int codeSeconds = 0;
            int resendSeconds = 0;
            boolean reading = true;
            while (reading) {
                int index = input.decodeElementIndex(serialDescriptor);
                switch (index) {
                    case -1:
                        reading = false;
                        break;
                    case 0:
                        // The value read so far is passed as the previous value, so a repeated
                        // phone key hands the earlier result to the decoder.
                        phone = (LoginProviderCap) input.decodeSerializableElement(serialDescriptor, 0, LoginProviderCap.$serializer.INSTANCE, phone);
                        bit = 1;
                        mask |= bit;
                        break;
                    case 1:
                        wechat = (LoginProviderCap) input.decodeSerializableElement(serialDescriptor, 1, LoginProviderCap.$serializer.INSTANCE, wechat);
                        bit = 2;
                        mask |= bit;
                        break;
                    case 2:
                        // Read through the nullable variant, so input may give password an
                        // explicit null. Its bit is still set, and null matches the default
                        // anyway.
                        password = (LoginProviderCap) input.decodeNullableSerializableElement(serialDescriptor, 2, LoginProviderCap.$serializer.INSTANCE, password);
                        bit = 4;
                        mask |= bit;
                        break;
                    case 3:
                        consentVersion = input.decodeStringElement(serialDescriptor, 3);
                        bit = 8;
                        mask |= bit;
                        break;
                    case 4:
                        codeSeconds = input.decodeIntElement(serialDescriptor, 4);
                        bit = 16;
                        mask |= bit;
                        break;
                    case 5:
                        resendSeconds = input.decodeIntElement(serialDescriptor, 5);
                        bit = 32;
                        mask |= bit;
                        break;
                    default:
                        // Any index other than -1 and 0 to 5 aborts decoding by throwing a5.c_2
                        // with that index.
                        throw new a5.c_2(index);
                }
            }
            input.endStructure(serialDescriptor);
            // Here mask comes first in the argument list, unlike in JdWalletSummary's constructor.
            return new LoginCapabilities(mask, phone, wechat, password, consentVersion, codeSeconds, resendSeconds);
        }

        public final void serialize(Encoder encoder, LoginCapabilities loginCapabilities) {
            Intrinsics.e(encoder, "encoder");
            Intrinsics.e(loginCapabilities, "value");
            SerialDescriptor serialDescriptor = descriptor;
            CompositeEncoder output = encoder.beginStructure(serialDescriptor);
            // Fields equal to their defaults are written only when the format asks for them.
            LoginProviderCap phone = loginCapabilities.phone;
            // A default LoginProviderCap is built for each comparison; phone is written unless
            // Intrinsics.a matches it against that instance or defaults are requested.
            if (output.shouldEncodeElementDefault(serialDescriptor, 0) || !Intrinsics.a(phone, new LoginProviderCap())) {
                output.encodeSerializableElement(serialDescriptor, 0, LoginProviderCap.$serializer.INSTANCE, phone);
            }
            LoginProviderCap wechat = loginCapabilities.wechat;
            if (output.shouldEncodeElementDefault(serialDescriptor, 1) || !Intrinsics.a(wechat, new LoginProviderCap())) {
                output.encodeSerializableElement(serialDescriptor, 1, LoginProviderCap.$serializer.INSTANCE, wechat);
            }
            LoginProviderCap password = loginCapabilities.password;
            // Written when non-null. A null password is left out unless defaults are requested,
            // and is then encoded through the nullable path.
            if (output.shouldEncodeElementDefault(serialDescriptor, 2) || password != null) {
                output.encodeNullableSerializableElement(serialDescriptor, 2, LoginProviderCap.$serializer.INSTANCE, password);
            }
            String consentVersion = loginCapabilities.consentVersion;
            // The literal must match the constructors' default. If they differed, a non-default
            // value equal to this literal would be dropped and read back as the constructor
            // default.
            if (output.shouldEncodeElementDefault(serialDescriptor, 3) || !Intrinsics.a(consentVersion, "account-v2")) {
                output.encodeStringElement(serialDescriptor, 3, consentVersion);
            }
            int codeSeconds = loginCapabilities.codeSeconds;
            // 300 and 60 mirror the constructor defaults for the same reason. For example,
            // codeSeconds 120 is written, while 300 is skipped when defaults are not requested.
            if (output.shouldEncodeElementDefault(serialDescriptor, 4) || codeSeconds != 300) {
                output.encodeIntElement(serialDescriptor, 4, codeSeconds);
            }
            int resendSeconds = loginCapabilities.resendSeconds;
            if (output.shouldEncodeElementDefault(serialDescriptor, 5) || resendSeconds != 60) {
                output.encodeIntElement(serialDescriptor, 5, resendSeconds);
            }
            output.endStructure(serialDescriptor);
        }

        @Override
        public void serialize(Encoder encoder, Object value) {
            // Bridge for the untyped interface; a value of another type fails with
            // ClassCastException at the cast.
            serialize(encoder, (LoginCapabilities) value);
        }
    }
}
