package composecore;

/**
 * Arrangement of the Compose stand-in: how a Row or Column places its children along its main
 * axis. spacedBy puts dp between children and packs them by its alignment bias. One class answers
 * to every arrangement name: c0.d_2, c0.e_2, c0.g_2 and the layout names.
 */
public final class Arrangement implements c0.d_2, c0.e_2, c0.g_2, layout.Arrangement, layout.ArrangementSpacing,
        layout.HorizontalArrangement {
    static final int PACKED = 0, SPACE_BETWEEN = 1, SPACE_AROUND = 2, SPACE_EVENLY = 3;

    public static final Arrangement START = new Arrangement(PACKED, 0, -1);
    public static final Arrangement TOP = START;
    public static final Arrangement END = new Arrangement(PACKED, 0, 1);
    public static final Arrangement CENTER = new Arrangement(PACKED, 0, 0);
    public static final Arrangement SPACE_BETWEEN_ARRANGEMENT = new Arrangement(SPACE_BETWEEN, 0, -1);
    public static final Arrangement SPACE_AROUND_ARRANGEMENT = new Arrangement(SPACE_AROUND, 0, -1);
    public static final Arrangement SPACE_EVENLY_ARRANGEMENT = new Arrangement(SPACE_EVENLY, 0, -1);

    final int kind;
    final float spacing;
    final float bias;

    private Arrangement(int kind, float spacing, float bias) {
        this.kind = kind;
        this.spacing = spacing;
        this.bias = bias;
    }

    public static Arrangement spacedBy(float dp) {
        return new Arrangement(PACKED, dp, -1);
    }

    static Arrangement of(Object arrangement) {
        return arrangement instanceof Arrangement ? (Arrangement) arrangement : START;
    }

    /** Positions of children of the given sizes in total px (gap px between packed children). */
    int[] arrange(int total, int[] sizes, int gap) {
        int n = sizes.length;
        int[] positions = new int[n];
        int used = 0;
        for (int size : sizes) {
            used += size;
        }
        float free = Math.max(0, total - used);
        float start;
        float between;
        if (kind == SPACE_BETWEEN) {
            start = 0;
            between = n > 1 ? free / (n - 1) : 0;
        } else if (kind == SPACE_AROUND) {
            between = n > 0 ? free / n : 0;
            start = between / 2;
        } else if (kind == SPACE_EVENLY) {
            between = free / (n + 1);
            start = between;
        } else {
            between = gap;
            float packed = Math.max(0, total - used - gap * Math.max(0, n - 1));
            start = packed / 2 * (1 + bias);
        }
        float at = start;
        for (int i = 0; i < n; i++) {
            positions[i] = Math.round(at);
            at += sizes[i] + between;
        }
        return positions;
    }
}
