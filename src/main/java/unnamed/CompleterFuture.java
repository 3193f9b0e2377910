/*
 * A CompletableFuture tied to a Completer, so that a successful cancel also completes the
 * completer's cancellation future.
 */
package unnamed;

import java.util.concurrent.CompletableFuture;

final class CompleterFuture extends CompletableFuture<Object> {
    final Completer completer;

    CompleterFuture(Completer completer) {
        this.completer = completer;
    }

    void setException(Throwable error) {
        completeExceptionally(error);
    }

    @Override
    public boolean cancel(boolean mayInterruptIfRunning) {
        boolean cancelled = super.cancel(mayInterruptIfRunning);
        // A cancel that comes after completion returns false and signals nothing.
        if (cancelled) {
            completer.cancellationFuture.complete(null);
        }
        return cancelled;
    }
}
