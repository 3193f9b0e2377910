/*
 * Describes one requested output: its resolution, whether it is auxiliary, a close callback with
 * its executor, and the surface together with the sink and executor that receive its result.
 */
package unnamed;

import android.util.Size;
import android.view.Surface;
import java.util.concurrent.Executor;

final class OutputConfig {
    final Size resolution;
    final boolean auxiliary;
    Executor closeExecutor;
    Runnable closeCallback;
    Surface surface;
    Executor resultExecutor;
    Sink<Result> resultSink;

    OutputConfig(Size resolution, boolean auxiliary) {
        this.resolution = resolution;
        this.auxiliary = auxiliary;
    }

    /**
     * A second call replaces the earlier callback rather than adding another.
     */
    void addCloseCallback(Executor executor, Runnable callback) {
        closeExecutor = executor;
        closeCallback = callback;
    }

    void provideSurface(Surface surface, Executor executor, Sink<Result> sink) {
        this.surface = surface;
        resultExecutor = executor;
        resultSink = sink;
    }
}
