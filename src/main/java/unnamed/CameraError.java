/*
 * Checked exception that carries the underlying failure as its cause.
 */
package unnamed;

final class CameraError extends Exception {
    CameraError(Throwable cause) {
        super(cause);
    }
}
