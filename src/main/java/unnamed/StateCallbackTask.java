/*
 * A task that, when run, makes the given state the owner's current state and replaces any earlier
 * one.
 */
package unnamed;

final class StateCallbackTask implements Runnable {
    final CameraInternalState state;
    final StateOwner owner;

    StateCallbackTask(CameraInternalState state, StateOwner owner) {
        this.state = state;
        this.owner = owner;
    }

    @Override
    public void run() {
        owner.state = state;
    }
}
