package serializers;

import kotlinx.serialization.KSerializer;

/** Stand-in name for kotlinx.serialization's PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY. */
public class PluginHelperInterfacesKt {
    public static final KSerializer[] EMPTY_SERIALIZER_ARRAY = e5.M_2.b;
}
