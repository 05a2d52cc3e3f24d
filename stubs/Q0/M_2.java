package Q0;

/** Stand-in for Compose's GraphicsLayerScope under its R8 name: f scaleX, g scaleY, r translationY; composecore.Graphics.Layer implements it. */
public interface M_2 {
    default void f(float scaleX) {
        ((composecore.Graphics.Layer) this).scaleX = scaleX;
    }

    default void g(float scaleY) {
        ((composecore.Graphics.Layer) this).scaleY = scaleY;
    }

    default void r(float translationY) {
        ((composecore.Graphics.Layer) this).translationY = translationY;
    }
}
