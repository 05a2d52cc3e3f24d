package p1;

/** Stand-in for Compose's SemanticsPropertiesKt under its R8 name: d sets contentDescription, e the role. */
public final class r_2 {
    private r_2() {
    }

    public static void d(i receiver, String description) {
        ((composecore.Modifier.Semantics) receiver).contentDescription = description;
    }

    public static void e(i receiver, int role) {
        ((composecore.Modifier.Semantics) receiver).role = role;
    }
}
