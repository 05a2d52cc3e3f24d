package C1;

/** Stand-in for Compose's TextDecoration under its R8 name: d is LineThrough; composecore.Graphics.TextDecoration implements it. */
public interface j_2 {
    composecore.Graphics.TextDecoration d = composecore.Graphics.TextDecoration.LINE_THROUGH;
}
