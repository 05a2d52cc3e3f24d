package shared;

import android.util.SparseArray;

/** Stand-in for an invented library helper (shared.ComposeGroupUtil): writes an event's id and result type into its SparseArray. */
public final class ComposeGroupUtil {
    private ComposeGroupUtil() {
    }

    /** Puts eventId under idKey and resultType under typeKey. */
    public static void send(int eventId, SparseArray<Object> args, int idKey, int typeKey, Class<?> resultType) {
        args.put(idKey, eventId);
        args.put(typeKey, resultType);
    }
}
