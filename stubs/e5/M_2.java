package e5;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.internal.PluginHelperInterfacesKt;

/** Stand-in name for kotlinx.serialization's PluginHelperInterfacesKt; b is EMPTY_SERIALIZER_ARRAY. */
public class M_2 {
    public static final KSerializer[] b = PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;
}
