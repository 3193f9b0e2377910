// Stand-in for the GL renderer: no GL runs here. init() marks it ready on the thread that runs it,
// registered surfaces are kept, and draw() records the surfaces it was asked to draw to.
package unnamed;

import android.view.Surface;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

class Encoder {
    boolean initState;
    Thread glThread;
    final int textureId = 1;
    final List<Surface> registeredSurfaces = new ArrayList<>();
    final List<Surface> drawnTo = new ArrayList<>();

    void init() {
        initState = true;
        glThread = Thread.currentThread();
    }

    void registerOutputSurface(Surface surface) {
        registeredSurfaces.add(surface);
    }

    void draw(Collection<Surface> targets) {
        drawnTo.addAll(targets);
    }
}
