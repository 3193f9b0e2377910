/*
 * Counts every surface created in two shared atomic counters and logs both counts at debug level
 * when a surface is made.
 */
package unnamed;

import android.util.Log;
import java.util.concurrent.Future;
import java.util.concurrent.atomic.AtomicInteger;

final class DeferrableSurface {
    static final AtomicInteger usedCount = new AtomicInteger();
    static final AtomicInteger totalCount = new AtomicInteger();
    final Object lock = new Object();
    boolean closed;
    int useCount;
    final Future<?> terminationFuture;

    DeferrableSurface(Future<?> terminationFuture) {
        this.terminationFuture = terminationFuture;
        // Both counters start at zero, so the first surface logs total_surfaces=1,
        // used_surfaces=1.
        logCounts("Surface created", usedCount.incrementAndGet(), totalCount.incrementAndGet());
    }

    void logCounts(String event, int used, int total) {
        Log.d("DeferrableSurface", event + "[total_surfaces=" + total + ", used_surfaces=" + used + "](" + this + ")");
    }
}
