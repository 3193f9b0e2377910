/*
 * Holds the current internal state and a queue that runs state callbacks in order.
 */
package unnamed;

final class StateOwner {
    final CallbackQueue callbackQueue = new CallbackQueue();
    CameraInternalState state;
}
