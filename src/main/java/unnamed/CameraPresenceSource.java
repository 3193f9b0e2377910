/*
 * Sends camera presence updates to its observers in the order they registered.
 */
package unnamed;

import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

final class CameraPresenceSource {
    final CameraIdSource cameraIdSource;
    final Set<ValueObserver> presenceListeners = new LinkedHashSet<>();

    CameraPresenceSource(CameraIdSource cameraIdSource) {
        this.cameraIdSource = cameraIdSource;
    }

    /**
     * When error is not null, every listener gets the error in place of the list.
     */
    void publishUpdate(List cameras, CameraError error) {
        for (ValueObserver listener : presenceListeners) {
            listener.onChanged(error != null ? error : cameras);
        }
    }
}
