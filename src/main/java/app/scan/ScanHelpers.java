package app.scan;

import kotlinx.serialization.KSerializer;

/**
 * Helpers of the QR scanner screens; asNullableSerializer is kotlinx.serialization's getNullable.
 */
public final class ScanHelpers {
    private ScanHelpers() {
    }

    public static KSerializer asNullableSerializer(KSerializer serializer) {
        return a.a_2.N(serializer);
    }
}
