/*
 * Callback tried on each capture result; a true return marks the waiter as finished.
 */
package unnamed;

import android.hardware.camera2.TotalCaptureResult;

interface CaptureResultWaiter {
    boolean onResult(TotalCaptureResult result);
}
