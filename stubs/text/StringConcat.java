package text;

/** Stand-in for an R8 outline class (string concatenation); hands on to A.n_2. */
public class StringConcat {
    public static String join(String first, String second) {
        return A.n_2.p(first, second);
    }
}
