/*
 * The set of waiters still expecting capture results, held in no particular order.
 */
package unnamed;

import java.util.HashSet;
import java.util.Set;

final class CaptureResultWaiters {
    final Set<CaptureResultWaiter> waiters = new HashSet<>();
}
