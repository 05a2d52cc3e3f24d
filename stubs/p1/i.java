package p1;

/** Stand-in for Compose's SemanticsPropertyReceiver under its R8 name; composecore.Modifier.Semantics implements it. */
public interface i {
}
