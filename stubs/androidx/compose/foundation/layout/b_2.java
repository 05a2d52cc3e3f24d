package androidx.compose.foundation.layout;

/**
 * Stand-in for Compose's BoxScopeInstance under its R8 name: a is a box scope, a(alignment) =
 * Modifier.align. composecore.Widgets.SCOPE is one too; a is a scope of its own, since this
 * interface is initialised while Widgets makes SCOPE (a field holding SCOPE would stay null).
 */
public interface b_2 {
    b_2 a = new b_2() {
    };

    default composecore.Modifier a(Object alignment) {
        return composecore.Modifier.align(null, alignment);
    }
}
