/*
 * A FrameListener for a TextureSurfaceHolder with no OutputConfig, so its config stays null.
 */
package unnamed;

import android.graphics.SurfaceTexture;
import android.view.Surface;

final class TextureCallback extends FrameListener {
    TextureCallback(TextureSurfaceHolder holder, SurfaceTexture texture, Surface surface) {
        super(holder, null, texture, surface);
    }
}
