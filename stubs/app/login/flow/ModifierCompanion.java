package app.login.flow;

/** Stand-in for Compose's Modifier.Companion under an invented name: INSTANCE, instance and Companion are the empty modifier. */
public interface ModifierCompanion {
    composecore.Modifier INSTANCE = composecore.Modifier.EMPTY;
    composecore.Modifier instance = composecore.Modifier.EMPTY;
    composecore.Modifier Companion = composecore.Modifier.EMPTY;
}
