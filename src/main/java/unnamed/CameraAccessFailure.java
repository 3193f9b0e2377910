/*
 * Checked exception that wraps a camera access error as its cause.
 */
package unnamed;

final class CameraAccessFailure extends Exception {
    CameraAccessFailure(Throwable cause) {
        super(cause);
    }
}
