package node;

/** Stand-in for the type of ComposeUiNode's setters under an invented name; composecore.NodeFactory implements it. */
public interface ComposeNodeSetter {
}
