/*
 * Four object lists and a count that share one lock; reset empties every list and zeroes the count
 * in a single step under that lock.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

final class Buffers {
    final Object lock = new Object();
    final List<Object> bufferedFrames = new ArrayList<>();
    final List<Object> bufferedRequests = new ArrayList<>();
    final List<Object> bufferedResults = new ArrayList<>();
    final List<Object> bufferedMetadata = new ArrayList<>();
    int bufferedCount;

    /**
     * Holding the lock means nothing else that takes it can see some lists cleared and others not.
     */
    void reset() {
        synchronized (lock) {
            bufferedFrames.clear();
            bufferedRequests.clear();
            bufferedResults.clear();
            bufferedMetadata.clear();
            bufferedCount = 0;
        }
    }
}
