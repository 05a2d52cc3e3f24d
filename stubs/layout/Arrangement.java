package layout;

/** Stand-in for Compose's Arrangement under an invented name: top, spacedBy (as c0.j_2); composecore.Arrangement implements it. */
public interface Arrangement {
    composecore.Arrangement top = c0.j_2.c;

    static composecore.Arrangement spacedBy(float space) {
        return c0.j_2.h(space);
    }
}
