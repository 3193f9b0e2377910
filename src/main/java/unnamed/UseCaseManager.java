/*
 * Tracks the attached and active flags of each use case and sends the running ones to the session.
 */
package unnamed;

import android.util.Log;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

final class UseCaseManager {
    final AttachState attachState = new AttachState();
    final Session session;

    UseCaseManager(Session session) {
        this.session = session;
    }

    void log(String message, Throwable error) {
        Log.d("UseCaseManager", message, error);
    }

    void updateSession() {
        List<String> running = new ArrayList<>();
        for (Map.Entry<String, UseCaseState> entry : attachState.useCaseStates.entrySet()) {
            // A use case runs only if it is both attached and active, and names keep insertion
            // order; if preview is attached and capture is detached, both active, the session gets
            // only preview.
            if (entry.getValue().attached && entry.getValue().active) {
                running.add(entry.getKey());
            }
        }
        session.update(running);
    }
}
