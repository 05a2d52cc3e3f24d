package W;

/** Stand-in for Compose's SpringSpec under its R8 name; animations snap, so it holds nothing. */
public final class U_2 {
}
