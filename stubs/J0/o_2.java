package J0;

/** Stand-in for Compose's Modifier under its R8 name (g = then); composecore.Modifier implements it. */
public interface o_2 {
    default composecore.Modifier g(Object other) {
        return composecore.Modifier.of(this).then(other);
    }
}
