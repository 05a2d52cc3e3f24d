package g5;

import java.util.Map;

import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.json.Json;
import kotlinx.serialization.json.JsonNamingStrategy;

/**
 * Stand-in for kotlinx.serialization's JsonNamesMap helpers under their R8 name: j is the
 * descriptor's naming strategy in json, c puts a deserialization name of an element into the map,
 * failing when another element already has it.
 */
public final class k_2 {
    private k_2() {
    }

    public static JsonNamingStrategy j(Json json, SerialDescriptor descriptor) {
        return json.getConfiguration().getNamingStrategy();
    }

    @SuppressWarnings("unchecked")
    public static void c(Map map, SerialDescriptor descriptor, String name, int index) {
        Object other = map.get(name);
        if (other != null) {
            throw new kotlinx.serialization.SerializationException("The suggested name '" + name + "' for property "
                    + descriptor.getElementName(index) + " is already one of the names for property "
                    + descriptor.getElementName((Integer) other) + " in " + descriptor);
        }
        map.put(name, index);
    }
}
