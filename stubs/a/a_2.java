package a;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.builtins.BuiltinSerializersKt;

/** Stand-in for an R8-merged class; N is kotlinx.serialization's BuiltinSerializersKt.getNullable. */
public class a_2 {
    public static KSerializer N(KSerializer serializer) {
        return BuiltinSerializersKt.getNullable(serializer);
    }
}
