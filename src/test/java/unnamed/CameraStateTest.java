/*
 * Exercises the camera plumbing under Robolectric, mostly by running SwitchRunnable tasks of given
 * kinds and checking what they leave behind. The tests cover a session update that waits on
 * capture results, removal of capture callbacks and use cases, camera presence refresh on success
 * and on failure, detaching listeners and observers, handing over state, and callback queue order.
 * JUnit makes a new instance for each test, so each test gets fresh heard and completer fields.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.hardware.camera2.CameraAccessException;
import android.hardware.camera2.CameraManager;
import android.hardware.camera2.TotalCaptureResult;
import java.util.ArrayList;
import java.util.List;
import java.util.Set;
import java.util.concurrent.ExecutionException;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowCameraCharacteristics;
import org.robolectric.shadows.ShadowCameraManager;
import org.robolectric.shadows.TotalCaptureResultBuilder;

@RunWith(RobolectricTestRunner.class)
public class CameraStateTest {
    private final Context context = RuntimeEnvironment.getApplication();
    /**
     * Records, in order, everything the listeners and observers under test receive.
     */
    private final List<Object> heard = new ArrayList<>();
    private final Completer completer = PlumbingTest.completer();

    private static TotalCaptureResult result(int sequenceId) {
        return TotalCaptureResultBuilder.newBuilder().setSequenceId(sequenceId).build();
    }

    @Test
    public void sessionUpdateCompletesOnAResultOfItsId() {
        Session session = new Session();
        // Kind 3 is expected to register an UpdateIdWaiter for the session's current update id,
        // set here to 2.
        session.updateId = 2;
        new SwitchRunnable(3, session, completer).run();
        Set<CaptureResultWaiter> waiters = session.resultWaiters.waiters;
        assertTrue(waiters.iterator().next() instanceof UpdateIdWaiter);
        // A waiter that never finishes, to show that only finished waiters are dropped.
        CaptureResultWaiter other = result -> false;
        waiters.add(other);
        // Sequence 1 is below 2, so nothing completes and both waiters remain.
        new SwitchRunnable(5, session.resultWaiters, result(1)).run();
        assertFalse(completer.future.isDone());
        assertEquals(2, waiters.size());
        // Sequence 2 reaches the id, so the future completes with null and only the finished
        // waiter leaves the set; getNow would return the fallback string if the future were still
        // pending.
        new SwitchRunnable(5, session.resultWaiters, result(2)).run();
        assertNull(completer.future.getNow("pending"));
        assertEquals(Set.of(other), waiters);
    }

    @Test
    public void removedCallbackLeavesBothMaps() {
        Session session = new Session();
        ListenerRegistry registry = session.listenerRegistry;
        CameraCaptureCallback a = new CameraCaptureCallback();
        CameraCaptureCallback b = new CameraCaptureCallback();
        registry.listeners.addAll(List.of(a, b));
        registry.listenerExecutors.put(a, Runnable::run);
        registry.listenerExecutors.put(b, Runnable::run);
        // Kind 4 is expected to remove a from both the listener set and the executor map.
        new SwitchRunnable(4, session, a).run();
        assertEquals(Set.of(b), registry.listeners);
        assertEquals(Set.of(b), registry.listenerExecutors.keySet());
    }

    @Test
    public void inactiveUseCaseIsDroppedOnlyWhenDetached() {
        Session session = new Session();
        UseCaseManager manager = new UseCaseManager(session);
        // Both use cases start active, and only preview is attached.
        for (String name : List.of("preview", "capture")) {
            UseCaseState state = new UseCaseState();
            state.active = true;
            state.attached = name.equals("preview");
            manager.attachState.useCaseStates.put(name, state);
        }
        // Running kind 8 on the detached capture deletes its entry, and the session is updated
        // with preview still running.
        new SwitchRunnable(8, manager, "capture").run();
        assertEquals(Set.of("preview"), manager.attachState.useCaseStates.keySet());
        assertEquals(List.of("preview"), session.useCases);
        // The attached preview keeps its entry but becomes inactive, so the session runs nothing.
        new SwitchRunnable(8, manager, "preview").run();
        assertFalse(manager.attachState.useCaseStates.get("preview").active);
        assertEquals(List.of(), session.useCases);
        // An unknown name changes no entries, yet the update id still reaches 3, one for each run.
        new SwitchRunnable(8, manager, "unknown").run();
        assertEquals(Set.of("preview"), manager.attachState.useCaseStates.keySet());
        assertEquals(3, session.currentUpdateId());
    }

    @Test
    public void refreshPublishesOneSourcePerCamera() {
        // The shadow camera service reports two cameras, with ids 0 and 1.
        CameraManager cameraManager = (CameraManager) context.getSystemService(Context.CAMERA_SERVICE);
        shadowOf(cameraManager).addCamera("0", ShadowCameraCharacteristics.newCameraCharacteristics());
        shadowOf(cameraManager).addCamera("1", ShadowCameraCharacteristics.newCameraCharacteristics());
        CameraPresenceSource presence = new CameraPresenceSource(new CameraIdSource(cameraManager));
        presence.presenceListeners.add(heard::add);
        // Kind 9 refreshes presence: the completer gets one CameraSource per id, and the listeners
        // hear that same list once.
        new SwitchRunnable(9, presence, completer).run();
        List<CameraSource> sources = (List<CameraSource>) completer.future.getNow(null);
        assertEquals(List.of(List.of("0"), List.of("1")), List.of(sources.get(0).cameraIds, sources.get(1).cameraIds));
        assertEquals(List.of(sources), heard);
    }

    /**
     * Shadow whose id lookup always throws, to drive the failure path.
     */
    @Implements(CameraManager.class)
    public static class FailingCameraManager extends ShadowCameraManager {
        @Implementation
        @Override
        protected String[] getCameraIdList() throws CameraAccessException {
            throw new CameraAccessException(CameraAccessException.CAMERA_ERROR);
        }
    }

    @Test
    @Config(shadows = FailingCameraManager.class)
    public void failedRefreshGivesListenersAndFutureOneError() {
        // With the failing shadow in place for this test only, every id lookup throws.
        CameraManager failing = (CameraManager) context.getSystemService(Context.CAMERA_SERVICE);
        CameraPresenceSource presence = new CameraPresenceSource(new CameraIdSource(failing));
        presence.presenceListeners.add(heard::add);
        // The failure reaches both sides as one CameraError: the future fails with it, and the
        // listeners hear nothing else.
        new SwitchRunnable(9, presence, completer).run();
        // get wraps the failure in an ExecutionException, so its cause is the CameraError itself.
        Throwable error = assertThrows(ExecutionException.class, completer.future::get).getCause();
        assertTrue(error instanceof CameraError);
        assertEquals(List.of(error), heard);
    }

    @Test
    public void detachedListenerAndObserverLeaveTheirSources() {
        Camera camera = new Camera();
        TaskListener a = new TaskListener() {};
        TaskListener b = new TaskListener() {};
        camera.getCameraInfo().getStateSource().listeners.addAll(List.of(a, b));
        // Kind 10 detaches a from the camera's state source and leaves b.
        new SwitchRunnable(10, camera, a).run();
        assertEquals(Set.of(b), camera.getCameraInfo().getStateSource().listeners);
        CameraRegistry registry = new CameraRegistry();
        RegistryObserver c = heard::add;
        RegistryObserver d = heard::add;
        registry.getObservable().addObserver(c);
        registry.getObservable().addObserver(d);
        // Kind 11 removes observer c from the registry's source and leaves d registered.
        new SwitchRunnable(11, registry, c).run();
        assertEquals(Set.of(d), registry.getObservable().observers.keySet());
    }

    @Test
    public void stateTasksSetTheOwnersStateInTurn() {
        StateOwner owner = new StateOwner();
        CameraInternalState opening = new CameraInternalState();
        CameraInternalState open = new CameraInternalState();
        // Kind 14 hands each state to the owner, and the later state replaces the earlier one.
        new SwitchRunnable(14, owner, opening).run();
        assertSame(opening, owner.state);
        new SwitchRunnable(14, owner, open).run();
        assertSame(open, owner.state);
    }

    @Test
    public void callbackEnqueuedWhileAnotherRunsWaitsItsTurn() {
        CallbackQueue queue = new CallbackQueue();
        // The inner enqueue happens while the outer callback is running, so it waits and runs
        // after the outer callback finishes.
        queue.enqueue(() -> {
            queue.enqueue(() -> heard.add("inner"));
            heard.add("outer");
        });
        assertEquals(List.of("outer", "inner"), heard);
    }
}
