package core;

/** Stand-in for an R8 outline class (kotlin.ResultKt); each member hands on to the one implementation. */
public class ResultKt {
    public static Object createFailure(Throwable exception) {
        return s4.a_2.b(exception);
    }

    public static void throwOnFailure(Object result) {
        s4.a_2.e(result);
    }
}
