/*
 * Capture callbacks and the executor for each one; removing a callback must drop it from both
 * collections.
 */
package unnamed;

import android.util.ArrayMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.Executor;

final class ListenerRegistry {
    final Set<CameraCaptureCallback> listeners = new HashSet<>();
    final Map<CameraCaptureCallback, Executor> listenerExecutors = new ArrayMap<>();
}
