/*
 * Empty marker type, used as the key for capture callbacks in ListenerRegistry.
 */
package unnamed;

final class CameraCaptureCallback {
}
