/*
 * Copies the outcome of a future onto a completer: the error if the future failed, otherwise its
 * value.
 */
package unnamed;

final class FutureUtils {
    static void propagate(CompleterFuture from, Completer to) {
        from.whenComplete((value, error) -> {
            if (error != null) {
                to.setException(error);
            } else {
                to.set(value);
            }
        });
    }
}
