/*
 * A set of task listeners; detaching a listener that is not in the set does nothing.
 */
package unnamed;

import java.util.HashSet;
import java.util.Set;

final class StateSource {
    final Set<TaskListener> listeners = new HashSet<>();

    void detachListener(TaskListener listener) {
        listeners.remove(listener);
    }
}
