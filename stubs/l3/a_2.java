package l3;

import kotlinx.serialization.KSerializer;

/**
 * Stand-in for an R8 outline class: a is a data-class hash step over an object field, N is
 * getNullable, e starts a StringBuilder, j closes three Compose groups.
 */
public class a_2 {
    public static int a(int hash, int multiplier, Object value) {
        return (hash + value.hashCode()) * multiplier;
    }

    public static KSerializer N(KSerializer serializer) {
        return a.a_2.N(serializer);
    }

    public static StringBuilder e(String start) {
        return new StringBuilder(start);
    }

    public static void j(Object composer, boolean first, boolean second, boolean third) {
        composecore.NodeFactory.endGroups(composer, first, second, third);
    }
}
