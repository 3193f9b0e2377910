/*
 * Tracks cameras under a lock, along with a completer and a future for release.
 */
package unnamed;

import java.util.HashSet;
import java.util.Set;

final class ClientRegistry {
    final Object lock = new Object();
    final Set<Camera> cameras = new HashSet<>();
    Completer releaseCompleter;
    CompleterFuture releaseFuture;
}
