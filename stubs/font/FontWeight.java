package font;

/** Stand-in for Compose's FontWeight under an invented name: medium, semiBold, bold (as w1.k_2). */
public interface FontWeight {
    composecore.Graphics.FontWeight medium = w1.k_2.d;
    composecore.Graphics.FontWeight semiBold = w1.k_2.e;
    composecore.Graphics.FontWeight bold = w1.k_2.f;
}
