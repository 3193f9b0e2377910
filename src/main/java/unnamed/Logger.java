/*
 * Writes an error-level message to the platform log under the given tag.
 */
package unnamed;

import android.util.Log;

final class Logger {
    static void logError(String tag, String message) {
        Log.e(tag, message);
    }
}
