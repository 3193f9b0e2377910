/*
 * Renderer that holds a main and an auxiliary SurfaceTexture; it posts surface requests to the GL
 * thread as kind 19 tasks instead of the parent's kind 17.
 */
package unnamed;

import android.graphics.SurfaceTexture;

final class TextureSurfaceHolder extends SurfaceRenderer<TextureConfig> {
    SurfaceTexture mainTexture;
    SurfaceTexture auxiliaryTexture;

    TextureSurfaceHolder(TextureConfig renderer) {
        super(renderer);
    }

    @Override
    public void onSurfaceRequested(OutputConfig config) {
        glHandler.post(new SwitchRunnable(19, this, config));
    }
}
