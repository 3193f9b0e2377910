/*
 * Settles its CompleterFuture with a value or an error; future must be set before either call is
 * made.
 */
package unnamed;

final class Completer {
    Object tag;
    CompleterFuture future;
    CancellationFuture cancellationFuture;

    void set(Object value) {
        future.complete(value);
    }

    void setException(Throwable error) {
        future.completeExceptionally(error);
    }
}
