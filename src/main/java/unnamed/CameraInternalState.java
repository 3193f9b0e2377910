/*
 * Empty state token that StateCallbackTask stores on a StateOwner.
 */
package unnamed;

final class CameraInternalState {
}
