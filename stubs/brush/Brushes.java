package brush;

/** Stand-in for Compose's SolidColor brush under an invented name: solid(color). */
public final class Brushes {
    private Brushes() {
    }

    public static Q0.S_2 solid(long color) {
        return new Q0.S_2(color);
    }
}
