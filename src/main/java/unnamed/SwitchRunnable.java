/*
 * Runs one of many small, unrelated tasks chosen by an integer kind, each built from two untyped
 * payloads that its case casts to the types it needs. The tasks set up a barcode scanner, manage
 * camera session waiters, listeners and registries, create and release rendering surfaces, move
 * legacy push-registration preferences into a distributor and wire observable value sources. The
 * caller must pair each kind with payloads of the matching types, or the casts fail with
 * ClassCastException. Every throwable raised by a case, checked ones included, leaves run
 * unchanged through rethrow.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.SurfaceTexture;
import android.hardware.camera2.TotalCaptureResult;
import android.os.Vibrator;
import android.util.ArrayMap;
import android.util.Log;
import android.util.Size;
import android.view.Surface;

import app.tauri.barcodescanner.BarcodeScannerPlugin;

import com.google.mlkit.vision.barcode.BarcodeScanner;
import com.google.mlkit.vision.barcode.BarcodeScannerOptions;
import com.google.mlkit.vision.barcode.BarcodeScanning;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.concurrent.Executor;

/**
 * Instances are immutable once built, so one can be handed to an executor and run more than once;
 * each run repeats the same case with the same payloads.
 */
public final class SwitchRunnable implements Runnable {
    /**
     * Values 0 to 28 select an explicit case. Every other value, negative ones included, falls to
     * the default case.
     */
    public final int kind;
    /**
     * What this holds depends on kind. Case 23 is the only case that tests it for null.
     */
    public final Object first;
    /**
     * What this holds depends on kind. Case 22 is the only case that tests it for null.
     */
    public final Object second;

    public SwitchRunnable(int kind, Object first, Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    @Override
    public final void run() {
        // Declared outside the switch so that both branches of case 2 can assign it before the
        // shared store at the end of that case.
        BarcodeScanner barcodeScanner;
        // Catching Throwable lets cases throw checked exceptions, such as the Exception in case 2,
        // even though run declares none; rethrow passes them on as they are.
        try {
            switch (this.kind) {
                // Case 0 hands the Outcome in first to the Sink in second.
                case 0:
                    ((Sink) this.second).accept((Outcome) this.first);
                    return;
                // Case 1 runs the wrapped runnable and reports to the tracker afterwards.
                case 1:
                    TaskTracker taskTracker = (TaskTracker) this.first;
                    Runnable runnable = (Runnable) this.second;
                    try {
                        runnable.run();
                    } finally {
                        taskTracker.onFinished();
                    }
                    return;
                // Case 2 builds an ML Kit barcode client from the plugin's format list and stores
                // it on the plugin.
                case 2:
                    BarcodeScannerPlugin barcodeScannerPlugin = (BarcodeScannerPlugin) this.first;
                    ArrayList formats = (ArrayList) this.second;
                    Object systemService = barcodeScannerPlugin.context.getSystemService("vibrator");
                    // The vibrator is stored before the null check on S. A failed configuration
                    // therefore still leaves the vibrator set while the scanner stays unchanged.
                    barcodeScannerPlugin.vibrator = (Vibrator) systemService;
                    // S must be set before a client is built. The checked Exception thrown here
                    // reaches the caller through the outer catch.
                    if (barcodeScannerPlugin.S == null) {
                        throw new Exception("Something went wrong configuring the BarcodeScanner");
                    }
                    // An empty list skips the filtering loop entirely and takes the else branch.
                    if (!formats.isEmpty()) {
                        int size = formats.size();
                        // Sized to the whole list, so the array has unused trailing slots whenever
                        // entries are skipped; kept counts only the filled ones.
                        int[] otherFormats = new int[size];
                        int kept = 0;
                        for (int i = 0; i < size; i++) {
                            // Entries equal to 256 are skipped and the rest move up, so the array
                            // holds no 0 for them: [1, 256, 2] becomes {1, 2}, with 256 passed as
                            // the leading format.
                            if (((Number) formats.get(i)).intValue() != 256) {
                                // kept advances only on a write. For the list [256], the loop
                                // writes nothing, so kept stays 0 and only 256 is passed.
                                otherFormats[kept++] = ((Number) formats.get(i)).intValue();
                            }
                        }
                        // Arrays.copyOf keeps only the entries kept, so the varargs holds no 0
                        // (format 0 would ask for every format).
                        barcodeScanner = BarcodeScanning.getClient(new BarcodeScannerOptions.Builder().setBarcodeFormats(256, Arrays.copyOf(otherFormats, kept)).build());
                    } else {
                        barcodeScanner = BarcodeScanning.getClient(new BarcodeScannerOptions.Builder().setBarcodeFormats(0).build());
                    }
                    // Reached only after a client was built, so the plugin's scanner changes only
                    // when configuration succeeds.
                    barcodeScannerPlugin.scanner = barcodeScanner;
                    return;
                // Case 3 waits for the session to reach the update id it has at this moment, and
                // reports that through the caller's completer.
                case 3:
                    Session session = (Session) this.first;
                    Completer completer = (Completer) this.second;
                    long updateId = session.currentUpdateId();
                    Completer updateCompleter = new Completer();
                    // The new completer gets its cancellation future and its completer future
                    // before any waiter is registered, so a waiter never sees it half-built.
                    updateCompleter.cancellationFuture = new CancellationFuture();
                    CompleterFuture completerFuture = new CompleterFuture(updateCompleter);
                    updateCompleter.future = completerFuture;
                    // The tag starts as the resolver class. It is replaced by the descriptive
                    // string only when registering the waiter succeeds, so after a failure it
                    // still names the class.
                    updateCompleter.tag = UpdateIdResolver.class;
                    try {
                        session.addUpdateWaiter(new UpdateIdWaiter(updateId, updateCompleter));
                        updateCompleter.tag = "waitForSessionUpdateId:" + updateId;
                    } catch (Exception e) {
                        // A failure to register fails the future instead of escaping run.
                        completerFuture.setException(e);
                    }
                    // Reached on both paths, so completerFuture is always linked to the caller's
                    // completer; after a failed registration it carries the exception.
                    FutureUtils.propagate(completerFuture, completer);
                    return;
                // Case 4 removes the callback from both the listener set and the executor map, so
                // neither keeps a reference to it. Removing a callback that is absent changes
                // nothing.
                case 4:
                    Session session2 = (Session) this.first;
                    CameraCaptureCallback cameraCaptureCallback = (CameraCaptureCallback) this.second;
                    ListenerRegistry listenerRegistry = session2.listenerRegistry;
                    ((HashSet) listenerRegistry.listeners).remove(cameraCaptureCallback);
                    ((ArrayMap) listenerRegistry.listenerExecutors).remove(cameraCaptureCallback);
                    return;
                // Case 5 offers a capture result to every waiting waiter and drops the ones that
                // report a match.
                case 5:
                    CaptureResultWaiters captureResultWaiters = (CaptureResultWaiters) this.first;
                    TotalCaptureResult totalCaptureResult = (TotalCaptureResult) this.second;
                    // Matches are collected first and removed after the loop. Removing from the
                    // HashSet during the iteration would make the iterator throw
                    // ConcurrentModificationException. For example, with three waiters of which
                    // two return true, both are removed afterwards and one stays.
                    HashSet matched = new HashSet();
                    Iterator it = ((HashSet) captureResultWaiters.waiters).iterator();
                    while (it.hasNext()) {
                        CaptureResultWaiter waiter = (CaptureResultWaiter) it.next();
                        if (waiter.onResult(totalCaptureResult)) {
                            matched.add(waiter);
                        }
                    }
                    // With no matches, removeAll is skipped. Both branches return, so the outcome
                    // is the same either way.
                    if (!matched.isEmpty()) {
                        ((HashSet) captureResultWaiters.waiters).removeAll(matched);
                        return;
                    }
                    return;
                // Case 6 forwards the event to the dispatcher on whatever thread runs this task.
                case 6:
                    Dispatcher dispatcher = (Dispatcher) this.first;
                    DispatcherEvent event = (DispatcherEvent) this.second;
                    dispatcher.dispatch(event);
                    return;
                // Case 7 releases the surface first and then the texture that backs it.
                case 7:
                    Surface surface = (Surface) this.first;
                    SurfaceTexture surfaceTexture = (SurfaceTexture) this.second;
                    surface.release();
                    surfaceTexture.release();
                    return;
                // Case 8 marks a use case inactive.
                case 8:
                    UseCaseManager useCaseManager = (UseCaseManager) this.first;
                    String useCaseName = (String) this.second;
                    useCaseManager.log("Use case " + useCaseName + " INACTIVE", null);
                    Map<String, UseCaseState> useCaseStates = useCaseManager.attachState.useCaseStates;
                    // An entry survives only while it is still attached. An entry with attached
                    // true keeps its place with active set to false; one with attached false is
                    // removed.
                    if (useCaseStates.containsKey(useCaseName)) {
                        UseCaseState useCaseState = useCaseStates.get(useCaseName);
                        useCaseState.active = false;
                        if (!useCaseState.attached) {
                            useCaseStates.remove(useCaseName);
                        }
                    }
                    // The session is updated even when the use case has no entry.
                    useCaseManager.updateSession();
                    return;
                // Case 9 refreshes the camera list and publishes it.
                case 9:
                    CameraPresenceSource cameraPresenceSource = (CameraPresenceSource) this.first;
                    Completer completer2 = (Completer) this.second;
                    try {
                        String[] cameraIds = cameraPresenceSource.cameraIdSource.getCameraIdList();
                        // One CameraSource is made per id, each holding a single-id list, so the
                        // ids ["0", "1"] give two sources.
                        ArrayList cameras = new ArrayList(cameraIds.length);
                        for (String cameraId : cameraIds) {
                            cameras.add(new CameraSource(Lists.arrayListOf(new String[]{cameraId}), null));
                        }
                        Log.d("Camera2PresenceSrc", "[FetchData] Refreshed camera list: " + Strings.joinToString(cameras, null, null, 63));
                        // On success the list is published with a null error and then completes
                        // the completer. The failure path mirrors this with a null list and the
                        // same CameraError.
                        cameraPresenceSource.publishUpdate(cameras, null);
                        completer2.set(cameras);
                        return;
                    } catch (CameraAccessFailure e) {
                        Log.e("Camera2PresenceSrc", "[FetchData] Failed to get camera list for refresh.", e);
                        CameraError cameraError = new CameraError(e);
                        cameraPresenceSource.publishUpdate(null, cameraError);
                        completer2.setException(cameraError);
                        return;
                    }
                // Case 10 detaches the listener from the camera's state source.
                case 10:
                    Camera camera = (Camera) this.first;
                    TaskListener taskListener = (TaskListener) this.second;
                    camera.getCameraInfo().getStateSource().detachListener(taskListener);
                    return;
                // Case 11 unregisters the observer from the registry's observable.
                case 11:
                    CameraRegistry cameraRegistry = (CameraRegistry) this.first;
                    RegistryObserver observer = (RegistryObserver) this.second;
                    cameraRegistry.getObservable().removeObserver(observer);
                    return;
                case 12:
                    ClientRegistry clientRegistry = (ClientRegistry) this.first;
                    Camera camera2 = (Camera) this.second;
                    // Removal and the emptiness check happen under one lock. When the last camera
                    // leaves, releaseCompleter is completed with null and both release fields are
                    // cleared.
                    synchronized (clientRegistry.lock) {
                        clientRegistry.cameras.remove(camera2);
                        if (clientRegistry.cameras.isEmpty()) {
                            Completer completer3 = clientRegistry.releaseCompleter;
                            completer3.set(null);
                            clientRegistry.releaseCompleter = null;
                            clientRegistry.releaseFuture = null;
                        }
                    }
                    return;
                // Case 13 tears down a worker and then completes completer4 with null. The
                // completer is completed even when there is no handler thread to stop.
                case 13:
                    WorkerHandle workerHandle = (WorkerHandle) this.first;
                    Completer completer4 = (Completer) this.second;
                    Pipeline pipeline = workerHandle.pipeline;
                    Buffers buffers = pipeline.inputBuffers;
                    // All four input buffer collections and the count are cleared under the buffer
                    // lock together, so no reader holding that lock sees them out of step.
                    synchronized (buffers.lock) {
                        buffers.bufferedFrames.clear();
                        buffers.bufferedRequests.clear();
                        buffers.bufferedResults.clear();
                        buffers.bufferedMetadata.clear();
                        buffers.bufferedCount = 0;
                    }
                    pipeline.outputBuffers.reset();
                    if (workerHandle.handlerThread != null) {
                        Executor executor = workerHandle.executor;
                        if (executor instanceof ShutdownAwareExecutor) {
                            ShutdownAwareExecutor shutdownAwareExecutor = (ShutdownAwareExecutor) executor;
                            Object lock = shutdownAwareExecutor.lock;
                            // The isShutdown check and the shutdown call run under the executor's
                            // lock, so two teardowns cannot both call shutdown at once.
                            synchronized (lock) {
                                if (!shutdownAwareExecutor.delegate.isShutdown()) {
                                    shutdownAwareExecutor.delegate.shutdown();
                                }
                            }
                        }
                        // The handler thread is quit after its executor is shut down.
                        workerHandle.handlerThread.quit();
                    }
                    completer4.set(null);
                    return;
                // Case 14 queues a state callback task rather than running the callback here.
                case 14:
                    StateOwner stateOwner = (StateOwner) this.first;
                    CameraInternalState cameraInternalState = (CameraInternalState) this.second;
                    stateOwner.callbackQueue.enqueue(new StateCallbackTask(cameraInternalState, stateOwner));
                    return;
                // Case 15 moves legacy push preferences from the "unifiedpush.connector"
                // preferences file into the distributor and then deletes them, so a second run
                // finds nothing to move.
                case 15:
                    PushRegistrar pushRegistrar = (PushRegistrar) this.first;
                    Context context = (Context) this.second;
                    Distributor distributor = pushRegistrar.distributor;
                    ValueHolder prefs = new ValueHolder(7);
                    SharedPreferences sharedPreferences = context.getSharedPreferences("unifiedpush.connector", 0);
                    prefs.value = sharedPreferences;
                    String legacyDistributor = sharedPreferences.getString("unifiedpush.distributor", null);
                    boolean acknowledged = sharedPreferences.getBoolean("unifiedpush.distributor_ack", false);
                    // The legacy distributor is saved only when present, and acknowledged only if
                    // its stored flag was true. Both keys are removed in either case.
                    if (legacyDistributor != null) {
                        distributor.saveDistributor(legacyDistributor);
                        if (acknowledged) {
                            distributor.acknowledgeDistributor(legacyDistributor);
                        }
                    }
                    sharedPreferences.edit().remove("unifiedpush.distributor").remove("unifiedpush.distributor_ack").apply();
                    Endpoint endpoint = distributor.getEndpoint();
                    // The endpoint address is read once and shared by every instance. When it is
                    // null, no subscription is built for any instance.
                    String endpointAddress = endpoint != null ? endpoint.address : null;
                    Batch batch = new Batch(1, pushRegistrar, prefs);
                    Iterable instances = sharedPreferences.getStringSet("unifiedpush.instances", null);
                    if (instances != null) {
                        Iterator it2 = instances.iterator();
                        while (it2.hasNext()) {
                            String instance = (String) it2.next();
                            // Each instance stores three keys named after it. For the instance
                            // "a", these are "a/unifiedpush.connector", "a/unifiedpush.vapid" and
                            // "a/unifiedpush.message".
                            String connector = sharedPreferences.getString(String.format("%s/unifiedpush.connector", instance), null);
                            String vapid = sharedPreferences.getString(String.format("%s/unifiedpush.vapid", instance), null);
                            String message = sharedPreferences.getString(String.format("%s/unifiedpush.message", instance), null);
                            // A subscription needs a connector and an endpoint; vapid and message
                            // may be null. Instances without one of the two are skipped, but their
                            // keys are still removed below.
                            if (connector != null && endpointAddress != null) {
                                Key key = new Key(Objects.requireNonNull(instance), message, vapid);
                                batch.accept(new Subscription(endpointAddress, connector, key));
                            }
                            sharedPreferences.edit().remove(String.format("%s/unifiedpush.connector", instance)).remove(String.format("%s/unifiedpush.vapid", instance)).remove(String.format("%s/unifiedpush.message", instance)).apply();
                        }
                    }
                    // The instance set is removed last, after each instance's own keys.
                    sharedPreferences.edit().remove("unifiedpush.instances").apply();
                    return;
                // Case 16 creates an output surface for the key in the renderer's EGL context,
                // registers it with the renderer and records it under the key.
                case 16:
                    SurfaceRenderer surfaceRenderer = (SurfaceRenderer) this.first;
                    SurfaceKey surfaceKey = (SurfaceKey) this.second;
                    SurfaceCloseCallback surfaceCloseCallback = new SurfaceCloseCallback(1, surfaceRenderer, surfaceKey);
                    Surface surface2 = surfaceKey.createSurface(surfaceRenderer.eglContext, surfaceCloseCallback);
                    surfaceRenderer.renderer.registerOutputSurface(surface2);
                    surfaceRenderer.outputSurfaces.put(surfaceKey, surface2);
                    return;
                // Case 17 gives an output a new input surface backed by the encoder's texture.
                case 17:
                    SurfaceRenderer surfaceRenderer2 = (SurfaceRenderer) this.first;
                    OutputConfig outputConfig = (OutputConfig) this.second;
                    // The input count goes up before the state and thread checks, so it has
                    // already risen when one of them throws.
                    surfaceRenderer2.inputCount++;
                    Encoder encoder = surfaceRenderer2.renderer;
                    GlUtils.checkState(encoder.initState, true);
                    GlUtils.checkThread(encoder.glThread);
                    int textureId = encoder.textureId;
                    SurfaceTexture surfaceTexture2 = new SurfaceTexture(textureId);
                    Size size2 = outputConfig.resolution;
                    // The texture's buffer takes the output's resolution; a 1920x1080 resolution
                    // gives 1920x1080 buffers.
                    surfaceTexture2.setDefaultBufferSize(size2.getWidth(), size2.getHeight());
                    Surface surface3 = new Surface(surfaceTexture2);
                    EglContext eglContext = surfaceRenderer2.eglContext;
                    // The close callback is attached before the surface is provided to the output.
                    outputConfig.addCloseCallback(eglContext, new OutputCloseCallback(3, surfaceRenderer2, outputConfig));
                    outputConfig.provideSurface(surface3, eglContext, new FrameListener(surfaceRenderer2, outputConfig, surfaceTexture2, surface3));
                    // Frame callbacks go to the renderer and are delivered on its glHandler's
                    // thread.
                    surfaceTexture2.setOnFrameAvailableListener(surfaceRenderer2, surfaceRenderer2.glHandler);
                    return;
                // Case 18 handles the end of a surface's termination.
                case 18:
                    DeferrableSurface deferrableSurface = (DeferrableSurface) this.first;
                    String stackTrace = (String) this.second;
                    try {
                        // When get returns normally, the used count is decremented and logged
                        // alongside the total count.
                        deferrableSurface.terminationFuture.get();
                        deferrableSurface.logCounts("Surface terminated", DeferrableSurface.usedCount.decrementAndGet(), DeferrableSurface.totalCount.get());
                        return;
                    } catch (Exception e2) {
                        // stackTrace carries a stack trace captured by the caller, so the log shows
                        // where the surface came from.
                        Logger.logError("DeferrableSurface", "Unexpected surface termination for " + deferrableSurface + "\nStack Trace:\n" + stackTrace);
                        // The closed flag and use count are read under the surface's lock, and the
                        // caught exception is kept as the cause of the IllegalArgumentException.
                        synchronized (deferrableSurface.lock) {
                            throw new IllegalArgumentException(String.format("DeferrableSurface %s [closed: %b, use_count: %s] terminated with unexpected exception.", deferrableSurface, deferrableSurface.closed, deferrableSurface.useCount), e2);
                        }
                    }
                // Case 19 is like case 17, but it picks the main or the auxiliary texture
                // according to the output.
                case 19:
                    TextureSurfaceHolder textureSurfaceHolder = (TextureSurfaceHolder) this.first;
                    OutputConfig outputConfig2 = (OutputConfig) this.second;
                    textureSurfaceHolder.inputCount++;
                    TextureConfig textureConfig = textureSurfaceHolder.renderer;
                    boolean auxiliary = outputConfig2.auxiliary;
                    Size size3 = outputConfig2.resolution;
                    GlUtils.checkState(textureConfig.initState, true);
                    GlUtils.checkThread(textureConfig.glThread);
                    int textureId2 = auxiliary ? textureConfig.auxiliaryTextureId : textureConfig.mainTextureId;
                    SurfaceTexture surfaceTexture3 = new SurfaceTexture(textureId2);
                    surfaceTexture3.setDefaultBufferSize(size3.getWidth(), size3.getHeight());
                    Surface surface4 = new Surface(surfaceTexture3);
                    outputConfig2.provideSurface(surface4, textureSurfaceHolder.eglContext, new TextureCallback(textureSurfaceHolder, surfaceTexture3, surface4));
                    // Only the main texture gets a frame listener on glHandler. The auxiliary
                    // texture is stored without one.
                    if (auxiliary) {
                        textureSurfaceHolder.auxiliaryTexture = surfaceTexture3;
                        return;
                    } else {
                        textureSurfaceHolder.mainTexture = surfaceTexture3;
                        surfaceTexture3.setOnFrameAvailableListener(textureSurfaceHolder, textureSurfaceHolder.glHandler);
                        return;
                    }
                // Case 20 is case 16 for a texture surface holder, with close callback variant 2.
                case 20:
                    TextureSurfaceHolder textureSurfaceHolder2 = (TextureSurfaceHolder) this.first;
                    SurfaceKey surfaceKey2 = (SurfaceKey) this.second;
                    SurfaceCloseCallback surfaceCloseCallback2 = new SurfaceCloseCallback(2, textureSurfaceHolder2, surfaceKey2);
                    Surface surface5 = surfaceKey2.createSurface(textureSurfaceHolder2.eglContext, surfaceCloseCallback2);
                    textureSurfaceHolder2.renderer.registerOutputSurface(surface5);
                    textureSurfaceHolder2.outputSurfaces.put(surfaceKey2, surface5);
                    return;
                // Case 21 passes the fetched result to the fetcher.
                case 21:
                    ((ResultFetcher) this.first).handleResult((FetchedResult) this.second);
                    return;
                // Case 22 releases first, which must not be null, and then second, which is
                // released only when present.
                case 22:
                    Releasable releasable = (Releasable) this.first;
                    Releasable releasable2 = (Releasable) this.second;
                    releasable.release();
                    if (releasable2 != null) {
                        releasable2.release();
                    }
                    return;
                case 23:
                    // Case 23 copies the group's members when there is a group. A null group
                    // leaves the set empty.
                    Group group = (Group) this.first;
                    Rule rule = (Rule) this.second;
                    Set members = new HashSet();
                    if (group != null) {
                        members.addAll(group.members);
                    }
                    // Throws NullPointerException when the rule has no mode.
                    Objects.requireNonNull(rule.mode);
                    return;
                // Case 24 passes the boxed value to the observer held as the entry's key.
                case 24:
                    Map.Entry entry = (Map.Entry) this.first;
                    ValueBox value = (ValueBox) this.second;
                    ((ValueObserver) entry.getKey()).onChanged(value.value);
                    return;
                case 25:
                    SourceLink sourceLink = (SourceLink) this.first;
                    ValueConsumer consumer = (ValueConsumer) this.second;
                    // A null box skips the consumer. A box whose value is null is still delivered,
                    // as null.
                    ValueBox value2 = sourceLink.source.getValue();
                    if (value2 != null) {
                        consumer.accept(value2.value);
                        return;
                    }
                    return;
                // Case 26 adds a source to the mediator, reusing the existing entry when the
                // source is already present.
                case 26:
                    SourceMediator sourceMediator = (SourceMediator) this.first;
                    LiveSource liveSource = (LiveSource) this.second;
                    ObserverAdapter observerAdapter = new ObserverAdapter(1, new SourceCallback(3, sourceMediator));
                    SourceWrapper wrapper = new SourceWrapper(liveSource, observerAdapter);
                    SourceMap store = sourceMediator.sources;
                    MapEntry existing = store.get(liveSource);
                    Object existingValue = null;
                    if (existing != null) {
                        existingValue = existing.value;
                    } else {
                        // A new entry is appended at the end of the linked store and the size is
                        // incremented. For the first entry, start and end both point to it.
                        MapEntry added = new MapEntry(liveSource, wrapper);
                        store.size++;
                        MapEntry last = store.end;
                        if (last == null) {
                            store.start = added;
                            store.end = added;
                        } else {
                            last.next = added;
                            added.previous = last;
                            store.end = added;
                        }
                    }
                    SourceWrapper existingWrapper = (SourceWrapper) existingValue;
                    // A source already present under a different observer fails the assertion
                    // instead of being added again.
                    if (existingWrapper != null && existingWrapper.observer != observerAdapter) {
                        Assertions.fail("This source was already added with the different observer");
                        return;
                    } else if (existingWrapper == null && sourceMediator.activeObservers > 0) {
                        liveSource.addObserver(wrapper);
                        return;
                    } else {
                        return;
                    }
                // Case 27 passes the Result to the Sink.
                case 27:
                    Result result = (Result) this.first;
                    ((Sink) this.second).accept(result);
                    return;
                // Case 28 forwards the surface request to the handler.
                case 28:
                    ((SurfaceRequestHandler) this.first).onSurfaceRequested((OutputConfig) this.second);
                    return;
                default:
                    // The holder's value must be a Host; its surface handler receives the request.
                    ValueHolder valueHolder = (ValueHolder) this.first;
                    OutputConfig outputConfig3 = (OutputConfig) this.second;
                    ((Host) valueHolder.value).surfaceHandler.onSurfaceRequested(outputConfig3);
                    return;
            }
        } catch (Throwable thrown) {
            // rethrow never returns normally. The throw keyword here only tells Java that this
            // line does not complete.
            throw rethrow(thrown);
        }
    }

    // Rethrows any throwable, checked ones included, without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // Generic casts are erased at run time, so this cast never fails, and the caller's T is
        // inferred as RuntimeException, which lets checked throwables through undeclared.
        throw (T) thrown;
    }
}
