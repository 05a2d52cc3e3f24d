package core;

/** Stand-in for an R8 outline class (kotlin.ResultKt); each member hands on to the one implementation. */
public class Outcome {
    public static void check(Object result) {
        s4.a_2.e(result);
    }

    public static Object failure(Throwable exception) {
        return s4.a_2.b(exception);
    }
}
