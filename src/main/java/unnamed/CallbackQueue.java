package unnamed;

import java.util.ArrayDeque;

final class CallbackQueue {
    private final ArrayDeque<Runnable> pending = new ArrayDeque<>();
    private boolean running;

    // The caller that finds the queue idle runs every callback, its own and those enqueued
    // meanwhile, in order; a caller that finds it running only leaves its callback in line.
    void enqueue(Runnable callback) {
        synchronized (this) {
            pending.add(callback);
            if (running) {
                return;
            }
            running = true;
        }
        for (Runnable next = next(); next != null; next = next()) {
            next.run();
        }
    }

    private synchronized Runnable next() {
        Runnable next = pending.poll();
        running = next != null;
        return next;
    }
}
