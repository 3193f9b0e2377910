/*
 * Exercises the SwitchRunnable kinds that handle Android surfaces under Robolectric. They release
 * a surface, pass an OutputConfig to a handler, have a renderer supply and reclaim a surface on
 * its GL thread, register output surfaces, and terminate a DeferrableSurface. Work posted to a
 * renderer's GL thread runs only when idle() drains that thread's looper, so each check of
 * renderer state follows an idle call. listening() reads a SurfaceTexture's private frame handler
 * field by reflection to tell whether a frame listener is attached.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.SurfaceTexture;
import android.util.Size;
import android.view.Surface;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CompletableFuture;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class SurfaceJobsTest {
    private static final Size SIZE = new Size(640, 480);

    private static void idle(SurfaceRenderer<?> renderer) {
        // Robolectric's shadow looper runs queued messages only on idle(), so without this call
        // the posted GL work would not have run yet.
        shadowOf(renderer.glThread.getLooper()).idle();
    }

    private static boolean listening(SurfaceTexture texture) {
        // The field is non-null only while a frame-available listener is set on the texture.
        return ReflectionHelpers.getField(texture, "mOnFrameAvailableHandler") != null;
    }

    @Test
    public void releasedSurfaceIsNoLongerValid() {
        SurfaceTexture texture = new SurfaceTexture(1);
        Surface surface = new Surface(texture);
        new SwitchRunnable(7, surface, texture).run();
        assertFalse(surface.isValid());
    }

    @Test
    public void requestReachesItsHandler() {
        List<OutputConfig> got = new ArrayList<>();
        OutputConfig config = new OutputConfig(SIZE, false);
        new SwitchRunnable(28, (SurfaceRequestHandler) got::add, config).run();
        assertEquals(List.of(config), got);
    }

    @Test
    public void rendererGivesTheRequestASurfaceOnItsGlThread() {
        SurfaceRenderer<Encoder> renderer = new SurfaceRenderer<>(new Encoder());
        Host host = new Host();
        host.surfaceHandler = renderer;
        ValueHolder holder = new ValueHolder(0);
        holder.value = host;
        OutputConfig config = new OutputConfig(SIZE, false);
        // Kind -1 finds the host in the holder and hands the request to the host's surfaceHandler,
        // which is the renderer, and the renderer does its work on its GL thread.
        new SwitchRunnable(-1, holder, config).run();
        idle(renderer);
        // After idling, one input is counted, the request holds a valid surface, and its result
        // sink is a FrameListener whose texture has a listener attached.
        assertEquals(1, renderer.inputCount);
        assertTrue(config.surface.isValid());
        assertTrue(config.closeCallback instanceof OutputCloseCallback);
        FrameListener listener = (FrameListener) config.resultSink;
        assertTrue(listening(listener.texture));
        // Passing a result to the listener releases the surface and brings the input count back to
        // 0.
        new SwitchRunnable(27, new Result(), listener).run();
        assertFalse(config.surface.isValid());
        assertEquals(0, renderer.inputCount);
        // Kind 17 on this already-served config throws IllegalStateException, yet the count reads
        // 1 afterwards, so the count is raised before the throw.
        assertThrows(IllegalStateException.class, () -> new SwitchRunnable(17, renderer, config).run());
        assertEquals(1, renderer.inputCount);
    }

    @Test
    public void onlyTheMainTextureListensForFrames() {
        TextureSurfaceHolder holder = new TextureSurfaceHolder(new TextureConfig());
        holder.onSurfaceRequested(new OutputConfig(SIZE, false));
        // The second request sets the auxiliary flag, so the holder counts two inputs, but only
        // the main texture gets a frame listener.
        holder.onSurfaceRequested(new OutputConfig(SIZE, true));
        idle(holder);
        assertEquals(2, holder.inputCount);
        assertTrue(listening(holder.mainTexture));
        assertFalse(listening(holder.auxiliaryTexture));
    }

    @Test
    public void outputSurfaceStaysRegisteredUntilItsKeyCloses() {
        for (SurfaceRenderer<?> renderer : List.of(new SurfaceRenderer<>(new Encoder()), new TextureSurfaceHolder(new TextureConfig()))) {
            Surface surface = new Surface(new SurfaceTexture(1));
            SurfaceKey key = new SurfaceKey(surface);
            // TextureSurfaceHolder takes kind 20 and the base renderer takes kind 16; both run
            // through the renderer's eglContext and take effect once the GL looper is idled.
            renderer.eglContext.execute(new SwitchRunnable(renderer instanceof TextureSurfaceHolder ? 20 : 16, renderer, key));
            idle(renderer);
            assertEquals(List.of(surface), renderer.renderer.registeredSurfaces);
            assertEquals(Map.of(key, surface), renderer.outputSurfaces);
            // Running the key's onClose callback with an Outcome removes the key from
            // outputSurfaces.
            new SwitchRunnable(0, new Outcome(), key.onClose).run();
            assertTrue(renderer.outputSurfaces.isEmpty());
        }
    }

    @Test
    public void terminationLowersTheUsedCountOrReportsTheSurface() {
        DeferrableSurface terminated = new DeferrableSurface(CompletableFuture.completedFuture(null));
        // usedCount is static and shared by all instances, so the test compares against the value
        // read before the run rather than a fixed number.
        int used = DeferrableSurface.usedCount.get();
        new SwitchRunnable(18, terminated, "trace").run();
        assertEquals(used - 1, DeferrableSurface.usedCount.get());
        List<ShadowLog.LogItem> logs = ShadowLog.getLogsForTag("DeferrableSurface");
        // The newest entry under the DeferrableSurface tag must start with "Surface terminated".
        assertTrue(logs.get(logs.size() - 1).msg.startsWith("Surface terminated"));
        DeferrableSurface failed = new DeferrableSurface(CompletableFuture.failedFuture(new IOException()));
        // A failed termination future makes kind 18 throw IllegalArgumentException, with a message
        // that reports the surface as not closed and its use count as 0.
        String message = assertThrows(IllegalArgumentException.class, () -> new SwitchRunnable(18, failed, "trace").run()).getMessage();
        assertTrue(message.contains("[closed: false, use_count: 0]"));
    }
}
