package graphics;

/** Stand-in for Compose's SolidColor brush under an invented name (composecore.Graphics.SolidColor). */
public final class SolidColorBrush extends composecore.Graphics.SolidColor {
    public SolidColorBrush(long color) {
        super(color);
    }
}
