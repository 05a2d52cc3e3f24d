package serializers;

import kotlinx.serialization.KSerializer;

/** Stand-in name for kotlinx.serialization's PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY. */
public class GeneratedSerializers {
    public static final KSerializer[] typeParameterSerializers = e5.M_2.b;
}
