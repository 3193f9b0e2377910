package unnamed;

import android.graphics.SurfaceTexture;
import android.view.Surface;

class FrameListener implements Sink<Result> {
    final SurfaceRenderer renderer;
    final OutputConfig config;
    final SurfaceTexture texture;
    final Surface surface;

    FrameListener(SurfaceRenderer renderer, OutputConfig config, SurfaceTexture texture, Surface surface) {
        this.renderer = renderer;
        this.config = config;
        this.texture = texture;
        this.surface = surface;
    }

    // The surface is done with: its texture stops listening for frames, and both are released.
    @Override
    public void accept(Result result) {
        texture.setOnFrameAvailableListener(null);
        new SwitchRunnable(7, surface, texture).run();
        renderer.inputCount--;
    }
}
