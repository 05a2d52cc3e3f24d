package w1;

import composecore.Graphics.FontWeight;

/** Stand-in for Compose's FontWeight under its R8 name: c Normal, d Medium, e SemiBold, f Bold; composecore.Graphics.FontWeight implements it. */
public interface k_2 {
    FontWeight c = FontWeight.NORMAL;
    FontWeight d = FontWeight.MEDIUM;
    FontWeight e = FontWeight.SEMI_BOLD;
    FontWeight f = FontWeight.BOLD;
}
