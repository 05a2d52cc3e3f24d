package api;

import kotlin.jvm.functions.Function0;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.json.JsonArraySerializer;
import kotlinx.serialization.json.JsonNullSerializer;
import kotlinx.serialization.json.JsonObjectSerializer;
import kotlinx.serialization.json.JsonPrimitiveSerializer;

/**
 * Stand-in for the descriptor lambdas of kotlinx.serialization's JsonElementSerializer that R8
 * merged into the app: selectors 1 to 5 give the descriptors of the five JSON element kinds (a
 * JSON literal is a primitive).
 */
public final class DescriptorProvider implements Function0<SerialDescriptor> {
    private final int selector;

    public DescriptorProvider(int selector) {
        this.selector = selector;
    }

    @Override
    public SerialDescriptor invoke() {
        switch (selector) {
            case 1:
            case 3:
                return JsonPrimitiveSerializer.INSTANCE.getDescriptor();
            case 2:
                return JsonNullSerializer.INSTANCE.getDescriptor();
            case 4:
                return JsonObjectSerializer.INSTANCE.getDescriptor();
            default:
                return JsonArraySerializer.INSTANCE.getDescriptor();
        }
    }
}
