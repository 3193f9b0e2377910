/*
 * An Executor that posts each task to the GL handler, so tasks run later on that handler's thread
 * and not on the caller's.
 */
package unnamed;

import android.os.Handler;
import java.util.concurrent.Executor;

final class EglContext implements Executor {
    final Handler glHandler;

    EglContext(Handler glHandler) {
        this.glHandler = glHandler;
    }

    @Override
    public void execute(Runnable task) {
        glHandler.post(task);
    }
}
