package i1;

/** Stand-in for the type of ComposeUiNode.Constructor under its R8 name; composecore.NodeFactory implements it. */
public interface n_2 {
}
