/*
 * Holds one StateSource, which getStateSource returns.
 */
package unnamed;

final class CameraInfo {
    final StateSource stateSource = new StateSource();

    StateSource getStateSource() {
        return stateSource;
    }
}
