/*
 * Executor that hands every task straight to the wrapped ExecutorService, so tasks run on that
 * service's threads.
 */
package unnamed;

import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;

final class ShutdownAwareExecutor implements Executor {
    final Object lock = new Object();
    final ExecutorService delegate;

    ShutdownAwareExecutor(ExecutorService delegate) {
        this.delegate = delegate;
    }

    @Override
    public void execute(Runnable task) {
        delegate.execute(task);
    }
}
