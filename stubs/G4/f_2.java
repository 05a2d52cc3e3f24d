package G4;

/**
 * Stand-in for kotlin.jvm.internal.ClassReference under its R8 name, as the code uses it: the
 * KClass of a class (get), from Reflection.getOrCreateKotlinClass.
 */
public final class f_2 {
    private final kotlin.reflect.KClass<?> kotlinClass;

    f_2(kotlin.reflect.KClass<?> kotlinClass) {
        this.kotlinClass = kotlinClass;
    }

    public kotlin.reflect.KClass<?> get() {
        return kotlinClass;
    }
}
