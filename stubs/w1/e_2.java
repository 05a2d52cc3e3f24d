package w1;

/** Stand-in for Compose's font-family resolver under its R8 name: b(family, weight, style, synthesis) resolves a typeface. */
public interface e_2 {
    Object b(q_2 family, k_2 weight, int style, int synthesis);
}
