package androidx.compose.foundation.layout;

/** Stand-in for Compose's BoxScopeInstance under its R8 name: a is the scope, a(alignment) = Modifier.align. composecore.Widgets.SCOPE is one. */
public interface b_2 {
    b_2 a = composecore.Widgets.SCOPE;

    default composecore.Modifier a(Object alignment) {
        return composecore.Modifier.align(null, alignment);
    }
}
