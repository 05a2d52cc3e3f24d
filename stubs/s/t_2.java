package s;

/** Stand-in for an R8 outline class: string concatenation of two or five parts. */
public class t_2 {
    public static String d(String first, String second) {
        return A.n_2.p(first, second);
    }

    public static String e(String first, String second, String third, String fourth, String fifth) {
        return A.n_2.p(A.n_2.B(first, second, third), fourth + fifth);
    }
}
