package f5;

import java.util.List;
import kotlin.jvm.functions.Function0;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.descriptors.SerialKind;

/** Stand-in for kotlinx.serialization's deferred descriptor: every call goes to the descriptor its provider gives. */
public final class k_2 implements SerialDescriptor {
    private final Function0<SerialDescriptor> provider;

    public k_2(Function0<SerialDescriptor> provider) {
        this.provider = provider;
    }

    /**
     * Calls the provider again on every access, whereas the library's deferred descriptor runs it
     * once, lazily, and then keeps the descriptor it returned.
     */
    private SerialDescriptor original() {
        return provider.invoke();
    }

    @Override
    public String getSerialName() {
        return original().getSerialName();
    }

    @Override
    public SerialKind getKind() {
        return original().getKind();
    }

    @Override
    public int getElementsCount() {
        return original().getElementsCount();
    }

    @Override
    public String getElementName(int index) {
        return original().getElementName(index);
    }

    @Override
    public int getElementIndex(String name) {
        return original().getElementIndex(name);
    }

    @Override
    public List getElementAnnotations(int index) {
        return original().getElementAnnotations(index);
    }

    @Override
    public SerialDescriptor getElementDescriptor(int index) {
        return original().getElementDescriptor(index);
    }

    @Override
    public boolean isElementOptional(int index) {
        return original().isElementOptional(index);
    }

    @Override
    public List getAnnotations() {
        return original().getAnnotations();
    }

    @Override
    public boolean isNullable() {
        return original().isNullable();
    }

    @Override
    public boolean isInline() {
        return original().isInline();
    }
}
