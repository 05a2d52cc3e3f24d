package a;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.builtins.BuiltinSerializersKt;

/**
 * Stand-in for an R8-merged class; N is kotlinx.serialization's BuiltinSerializersKt.getNullable.
 * Its Compose members: f holds a built icon, J() is a library icon (a stand-in disc).
 */
public class a_2 {
    public static W0.g_2 f;

    public static KSerializer N(KSerializer serializer) {
        return BuiltinSerializersKt.getNullable(serializer);
    }

    /** CameraX's trace label: a Trace section name, cut to the 127 characters Trace allows. */
    public static String a0(String label) {
        return label.length() <= 127 ? label : label.substring(0, 127);
    }

    public static W0.g_2 J() {
        return composecore.Vectors.standardIcon(1);
    }
}
