/*
 * Wraps a surface; createSurface records the executor and sink to use when the surface closes and
 * returns the wrapped surface.
 */
package unnamed;

import android.view.Surface;
import java.util.concurrent.Executor;

final class SurfaceKey {
    final Surface surface;
    Executor closeExecutor;
    Sink<Outcome> onClose;

    SurfaceKey(Surface surface) {
        this.surface = surface;
    }

    Surface createSurface(Executor executor, Sink<Outcome> onClose) {
        closeExecutor = executor;
        this.onClose = onClose;
        return surface;
    }
}
