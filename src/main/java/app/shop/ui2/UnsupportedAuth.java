/*
 * Authentication result that keeps a raw string; equals, hashCode and toString all derive from raw
 * alone.
 */
package app.shop.ui2;

public final class UnsupportedAuth implements AuthResult {
    public final String raw;

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof UnsupportedAuth)) {
            return false;
        }
        UnsupportedAuth unsupportedAuth = (UnsupportedAuth) other;
        return G4.k_2.a(this.raw, unsupportedAuth.raw);
    }

    @Override
    public final int hashCode() {
        return this.raw.hashCode();
    }

    @Override
    public final String toString() {
        // The printed prefix is Unsupported, not the class name UnsupportedAuth.
        return W0.G_2.m(new StringBuilder("Unsupported(raw="), this.raw, ")");
    }

    public UnsupportedAuth(String raw) {
        // raw is passed to G4.k_2.e with its name before it is stored.
        G4.k_2.e(raw, "raw");
        this.raw = raw;
    }
}
