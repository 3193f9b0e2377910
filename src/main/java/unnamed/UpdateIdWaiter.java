/*
 * Completes its completer with null on the first capture result whose sequence id has reached the
 * awaited update id.
 */
package unnamed;

import android.hardware.camera2.TotalCaptureResult;

final class UpdateIdWaiter implements CaptureResultWaiter {
    final long updateId;
    final Completer completer;

    UpdateIdWaiter(long updateId, Completer completer) {
        this.updateId = updateId;
        this.completer = completer;
    }

    @Override
    public boolean onResult(TotalCaptureResult result) {
        // With updateId 2, a result with sequence 1 returns false and the waiter keeps waiting.
        if (result.getSequenceId() < updateId) {
            return false;
        }
        completer.set(null);
        return true;
    }
}
