package ui;

/** Stand-in for an R8 outline class (StringBuilder creation); each member hands on to the one implementation. */
public class ComposerEffects {
    public static StringBuilder stringBuilderOf(String start) {
        return l3.a_2.e(start);
    }
}
