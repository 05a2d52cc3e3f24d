package app.text;

/** Stand-in for an R8 outline class (toString building); hands on to W0.G_2. */
public class IntEventWriter {
    public static String appendAndBuild(StringBuilder builder, Object value, String tail) {
        return W0.G_2.m(builder, value, tail);
    }
}
