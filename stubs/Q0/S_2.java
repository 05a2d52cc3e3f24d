package Q0;

/** Stand-in for Compose's SolidColor brush under its R8 name (composecore.Graphics.SolidColor). */
public final class S_2 extends composecore.Graphics.SolidColor {
    public S_2(long color) {
        super(color);
    }
}
