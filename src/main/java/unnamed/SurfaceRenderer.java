/*
 * Draws frames to output surfaces from its own GL thread. The constructor starts that thread and
 * queues the renderer's init as the first task, each surface request is posted behind it, and each
 * available frame draws to every surface currently in outputSurfaces.
 */
package unnamed;

import android.graphics.SurfaceTexture;
import android.os.Handler;
import android.os.HandlerThread;
import android.view.Surface;
import java.util.LinkedHashMap;
import java.util.Map;

class SurfaceRenderer<R extends Encoder> implements SurfaceRequestHandler, SurfaceTexture.OnFrameAvailableListener {
    final R renderer;
    final HandlerThread glThread = new HandlerThread("GLThread");
    final Handler glHandler;
    final EglContext eglContext;
    final Map<SurfaceKey, Surface> outputSurfaces = new LinkedHashMap<>();
    int inputCount;

    SurfaceRenderer(R renderer) {
        this.renderer = renderer;
        // getLooper returns null unless the thread has started, so start must come first.
        glThread.start();
        glHandler = new Handler(glThread.getLooper());
        eglContext = new EglContext(glHandler);
        glHandler.post(renderer::init);
    }

    @Override
    public void onSurfaceRequested(OutputConfig config) {
        glHandler.post(new SwitchRunnable(17, this, config));
    }

    @Override
    public void onFrameAvailable(SurfaceTexture texture) {
        renderer.draw(outputSurfaces.values());
    }
}
