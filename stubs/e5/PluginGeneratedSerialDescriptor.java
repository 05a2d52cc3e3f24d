package e5;

import kotlinx.serialization.internal.GeneratedSerializer;

/** Stand-in name for kotlinx.serialization's PluginGeneratedSerialDescriptor. */
public class PluginGeneratedSerialDescriptor extends e5.O_2 {
    public PluginGeneratedSerialDescriptor(String serialName, GeneratedSerializer generatedSerializer, int elementsCount) {
        super(serialName, generatedSerializer, elementsCount);
    }
}
