package G4;

/** Stand-in name for kotlin.jvm.internal.Reflection: getOrCreateKotlinClass hands on to it. */
public final class Reflection {
    private Reflection() {
    }

    public static f_2 getOrCreateKotlinClass(Class<?> javaClass) {
        return new f_2(kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(javaClass));
    }
}
