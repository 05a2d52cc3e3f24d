package node;

/** Stand-in for the type of ComposeUiNode.Constructor under an invented name; composecore.NodeFactory implements it. */
public interface ComposeSetter {
}
