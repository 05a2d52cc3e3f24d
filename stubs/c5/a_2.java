/*
 * Holds a kotlinx.serialization descriptor builder; a adds an element to it with no annotations
 * and as not optional, which are the defaults of element itself.
 */
package c5;

import kotlinx.serialization.descriptors.ClassSerialDescriptorBuilder;
import kotlinx.serialization.descriptors.SerialDescriptor;

/** Stand-in name for kotlinx.serialization's ClassSerialDescriptorBuilder; a adds an element. */
public final class a_2 {
    public final ClassSerialDescriptorBuilder builder;

    public a_2(ClassSerialDescriptorBuilder builder) {
        this.builder = builder;
    }

    public static void a(a_2 descriptorBuilder, String elementName, SerialDescriptor descriptor) {
        descriptorBuilder.builder.element(elementName, descriptor, kotlin.collections.CollectionsKt.emptyList(), false);
    }
}
