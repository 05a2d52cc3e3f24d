package app.text;

/** Stand-in for an R8 outline class (toString building); each member hands on to the one implementation. */
public class StringBuilders {
    public static String appendToString(StringBuilder builder, Object value, String tail) {
        return W0.G_2.m(builder, value, tail);
    }
}
