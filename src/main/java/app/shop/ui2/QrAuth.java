/*
 * Authentication result carrying a QR token; it is compared, hashed and printed by that token
 * alone.
 */
package app.shop.ui2;

public final class QrAuth implements AuthResult {
    public final String token;

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof QrAuth)) {
            return false;
        }
        QrAuth qrAuth = (QrAuth) other;
        return G4.k_2.a(this.token, qrAuth.token);
    }

    @Override
    public final int hashCode() {
        // The constructor does no check on token, so a null token throws NullPointerException
        // here.
        return this.token.hashCode();
    }

    @Override
    public final String toString() {
        return W0.G_2.m(new StringBuilder("QrAuth(token="), this.token, ")");
    }

    public QrAuth(String token) {
        this.token = token;
    }
}
