package unnamed;

import java.util.ArrayList;
import java.util.List;

final class Session {
    final ListenerRegistry listenerRegistry = new ListenerRegistry();
    final CaptureResultWaiters resultWaiters = new CaptureResultWaiters();
    List<String> useCases = new ArrayList<>();
    long updateId;

    long currentUpdateId() {
        return updateId;
    }

    void addUpdateWaiter(UpdateIdWaiter waiter) {
        resultWaiters.waiters.add(waiter);
    }

    // Each update hands the session the use cases it now runs and raises the update id by one.
    void update(List<String> useCases) {
        this.useCases = useCases;
        updateId++;
    }
}
