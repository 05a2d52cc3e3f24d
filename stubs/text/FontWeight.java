package text;

/** Stand-in for Compose's FontWeight under an invented name: Medium/medium, semiBold, Bold (as w1.k_2). */
public interface FontWeight {
    composecore.Graphics.FontWeight Medium = w1.k_2.d;
    composecore.Graphics.FontWeight medium = w1.k_2.d;
    composecore.Graphics.FontWeight semiBold = w1.k_2.e;
    composecore.Graphics.FontWeight Bold = w1.k_2.f;
}
