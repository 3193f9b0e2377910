/*
 * Runs SwitchRunnable with the remaining hand-off kinds and checks their side effects. These are
 * plain deliveries to a receiver, a tracker told that a task ended, a registry completing its
 * release future, a worker that clears its buffers and shuts down, optional releasables, and a
 * rule that needs a mode. Each test builds its own objects. completer() wires a Completer to a new
 * CancellationFuture and to a CompleterFuture bound to it, which is the shape that kinds 12 and 13
 * complete.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.os.HandlerThread;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class PlumbingTest {
    private final List<Object> got = new ArrayList<>();

    // A completer made as kind 3 makes its own.
    static Completer completer() {
        // The CompleterFuture is given this completer, so the tests read the outcome through
        // completer.future after a kind completes it.
        Completer completer = new Completer();
        completer.cancellationFuture = new CancellationFuture();
        completer.future = new CompleterFuture(completer);
        return completer;
    }

    @Test
    public void handOffsReachTheirReceivers() {
        Outcome outcome = new Outcome();
        Result result = new Result();
        DispatcherEvent event = new DispatcherEvent();
        FetchedResult fetched = new FetchedResult();
        // Kinds 0, 27, 6 and 21 each pass their payload straight to the receiver, so the four
        // objects land in got in run order.
        new SwitchRunnable(0, outcome, (Sink<Outcome>) got::add).run();
        new SwitchRunnable(27, result, (Sink<Result>) got::add).run();
        new SwitchRunnable(6, (Dispatcher) got::add, event).run();
        new SwitchRunnable(21, (ResultFetcher) got::add, fetched).run();
        assertEquals(List.of(outcome, result, event, fetched), got);
    }

    @Test
    public void trackerHearsTheEndEvenWhenTheTaskThrows() {
        TaskTracker tracker = () -> got.add("finished");
        new SwitchRunnable(1, tracker, (Runnable) () -> got.add("ran")).run();
        IllegalStateException failure = new IllegalStateException();
        Runnable failing = () -> {
            throw failure;
        };
        // The tracker still hears the end when the task throws, and the very same exception
        // reaches the caller, so got ends as ran, finished, finished.
        assertSame(failure, assertThrows(IllegalStateException.class, () -> new SwitchRunnable(1, tracker, failing).run()));
        assertEquals(List.of("ran", "finished", "finished"), got);
    }

    @Test
    public void releaseCompletesWhenTheLastCameraLeaves() {
        ClientRegistry registry = new ClientRegistry();
        Camera a = new Camera();
        Camera b = new Camera();
        registry.cameras.addAll(List.of(a, b));
        registry.releaseCompleter = completer();
        CompleterFuture release = registry.releaseFuture = registry.releaseCompleter.future;
        // Removing a leaves b registered, so the future stays pending; removing b, the last
        // camera, completes it and clears both registry fields.
        new SwitchRunnable(12, registry, a).run();
        assertFalse(release.isDone());
        new SwitchRunnable(12, registry, b).run();
        // A null rather than the "pending" default shows that the release future finished with a
        // null value.
        assertNull(release.getNow("pending"));
        assertNull(registry.releaseCompleter);
        assertNull(registry.releaseFuture);
    }

    @Test
    public void stoppedWorkerIsClearedAndShutDown() throws Exception {
        WorkerHandle worker = new WorkerHandle();
        // The input and output buffers each get one entry in all four lists and a count of 4, so
        // the all-zero check later shows every one of them was cleared.
        List<Buffers> both = List.of(worker.pipeline.inputBuffers, worker.pipeline.outputBuffers);
        for (Buffers buffers : both) {
            for (List<Object> list : List.of(buffers.bufferedFrames, buffers.bufferedRequests, buffers.bufferedResults, buffers.bufferedMetadata)) {
                list.add(1);
            }
            buffers.bufferedCount = 4;
        }
        worker.handlerThread = new HandlerThread("worker");
        worker.handlerThread.start();
        ExecutorService delegate = Executors.newSingleThreadExecutor();
        worker.executor = new ShutdownAwareExecutor(delegate);
        Completer stopped = completer();
        // Kind 13 empties both buffer sets, shuts down the executor's delegate, stops the handler
        // thread and completes the completer with null.
        new SwitchRunnable(13, worker, stopped).run();
        for (Buffers buffers : both) {
            assertEquals(List.of(0, 0, 0, 0, 0), List.of(buffers.bufferedFrames.size(), buffers.bufferedRequests.size(), buffers.bufferedResults.size(), buffers.bufferedMetadata.size(), buffers.bufferedCount));
        }
        assertTrue(delegate.isShutdown());
        // join waits up to 5000 ms because the handler thread ends on its own after it is told to
        // stop.
        worker.handlerThread.join(5000);
        assertFalse(worker.handlerThread.isAlive());
        assertNull(stopped.future.getNow("pending"));
        Completer idle = completer();
        // A new worker, with no thread started and no executor given here, still completes its
        // completer with null.
        new SwitchRunnable(13, new WorkerHandle(), idle).run();
        assertNull(idle.future.getNow("pending"));
    }

    @Test
    public void secondReleasableIsOptional() {
        new SwitchRunnable(22, (Releasable) () -> got.add("a"), (Releasable) () -> got.add("b")).run();
        // A null second releasable is skipped, so only the first one runs and got ends as a, b, c.
        new SwitchRunnable(22, (Releasable) () -> got.add("c"), null).run();
        assertEquals(List.of("a", "b", "c"), got);
    }

    @Test
    public void ruleRunsOnlyWithAMode() {
        Group group = new Group();
        group.members.add("member");
        Rule rule = new Rule();
        rule.mode = new Mode();
        new SwitchRunnable(23, group, rule).run();
        rule.mode = null;
        // With the mode cleared, the same run throws NullPointerException, so kind 23 needs
        // rule.mode to be set.
        assertThrows(NullPointerException.class, () -> new SwitchRunnable(23, group, rule).run());
    }
}
