// Stand-in for the invented logging library logging.LogUtils: writes the error to android.util.Log.
package logging;

import android.util.Log;

public final class LogUtils {

    private LogUtils() {
    }

    public static void logError(Throwable error, CharSequence message, String tag) {
        Log.e(tag, String.valueOf(message), error);
    }
}
