/*
 * Pairs a list of camera ids with their characteristics object.
 */
package unnamed;

import java.util.List;

final class CameraSource {
    final List<String> cameraIds;
    final Object characteristics;

    CameraSource(List<String> cameraIds, Object characteristics) {
        this.cameraIds = cameraIds;
        this.characteristics = characteristics;
    }
}
