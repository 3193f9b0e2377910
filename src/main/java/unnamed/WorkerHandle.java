/*
 * A pipeline together with its worker thread and executor, both null until set.
 */
package unnamed;

import android.os.HandlerThread;
import java.util.concurrent.Executor;

final class WorkerHandle {
    final Pipeline pipeline = new Pipeline();
    HandlerThread handlerThread;
    Executor executor;
}
