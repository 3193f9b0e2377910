/*
 * Reads camera ids from the platform CameraManager and turns its CameraAccessException into
 * CameraAccessFailure, so callers deal with only one exception type.
 */
package unnamed;

import android.hardware.camera2.CameraAccessException;
import android.hardware.camera2.CameraManager;

final class CameraIdSource {
    final CameraManager cameraManager;

    CameraIdSource(CameraManager cameraManager) {
        this.cameraManager = cameraManager;
    }

    String[] getCameraIdList() throws CameraAccessFailure {
        try {
            return cameraManager.getCameraIdList();
        } catch (CameraAccessException e) {
            throw new CameraAccessFailure(e);
        }
    }
}
