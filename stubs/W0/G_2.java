package W0;

/** Stand-in for an R8 outline class: b is a data-class hash step over a list field, m ends a toString. */
public class G_2 {
    public static int b(Object list, int hash, int multiplier) {
        return (hash + list.hashCode()) * multiplier;
    }

    public static String m(StringBuilder builder, Object value, String tail) {
        builder.append(value);
        builder.append(tail);
        return builder.toString();
    }
}
