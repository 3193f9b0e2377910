/*
 * Gives access to one CameraInfo, created with the camera and never replaced.
 */
package unnamed;

final class Camera {
    final CameraInfo cameraInfo = new CameraInfo();

    CameraInfo getCameraInfo() {
        return cameraInfo;
    }
}
