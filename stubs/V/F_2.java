package V;

/** Stand-in for Compose's TransitionData(fade, slide, scale, hold, effects, defaults) under its R8 name; transitions snap, so nothing is kept. */
public final class F_2 {
    public F_2(Object fade, Object slide, Object scale, boolean hold, Object effects, int defaults) {
    }
}
