package i1;

/** Stand-in for the type of ComposeUiNode's setters under its R8 name; composecore.NodeFactory implements it. */
public interface h_2 {
}
