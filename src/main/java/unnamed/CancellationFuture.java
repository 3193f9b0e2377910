/*
 * A future that CompleterFuture completes with null once a cancel succeeds.
 */
package unnamed;

import java.util.concurrent.CompletableFuture;

final class CancellationFuture extends CompletableFuture<Object> {
}
