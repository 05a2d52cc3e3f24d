/*
 * Verified reward result recording which AdPlatform served it; equality compares that platform and
 * the hash is the platform's hash.
 */
package ads;

public final class VerifiedResult implements AdResult.Verified {
    public final AdPlatform network;

    public VerifiedResult(AdPlatform network) {
        this.network = network;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof VerifiedResult)) {
            return false;
        }
        VerifiedResult verifiedResult = (VerifiedResult) obj;
        // Identity comparison is enough because enum constants are singletons.
        if (this.network != verifiedResult.network) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return this.network.hashCode();
    }

    @Override
    public final String toString() {
        // Renders as Verified(network=...) using the platform's own toString.
        AdPlatform adPlatform = this.network;
        StringBuilder sb = new StringBuilder("Verified(network=");
        sb.append(adPlatform);
        sb.append(")");
        return sb.toString();
    }
}
