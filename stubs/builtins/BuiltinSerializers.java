package builtins;

import kotlinx.serialization.KSerializer;

/** Stand-in name for kotlinx.serialization's BuiltinSerializersKt. */
public class BuiltinSerializers {
    public static KSerializer nullable(KSerializer serializer) {
        return a.a_2.N(serializer);
    }
}
