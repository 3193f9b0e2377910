/*
 * Exposes the single LiveSource that registry observers attach to.
 */
package unnamed;

final class CameraRegistry {
    final LiveSource observable = new LiveSource();

    LiveSource getObservable() {
        return observable;
    }
}
