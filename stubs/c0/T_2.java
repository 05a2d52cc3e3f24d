package c0;

/** Stand-in for Compose's RowScope(Instance) under its R8 name: a(weight) = Modifier.weight(weight, fill = true). composecore.Widgets.SCOPE is one. */
public interface T_2 {
    static composecore.Modifier a(float weight) {
        return composecore.Modifier.weight(null, weight, true);
    }
}
