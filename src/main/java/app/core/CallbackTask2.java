/*
 * Runs one of many small deferred actions, chosen by an int kind, on a receiver and two arguments
 * stored as untyped objects. run() casts the three slots to the types that kind expects and then
 * acts on them. The actions include registering a listener with its executor, forwarding retrofit
 * responses or failures, scheduling a transport event through a guarded runner, picking one of two
 * runnables by a flag, dispatching a request and settling a token, loading a font provider,
 * handling an intent, swapping observers, and installing or releasing a preview session. Kinds
 * with no case of their own fall into the default zoom branch. A kind paired with the wrong
 * objects fails with ClassCastException only when run() executes.
 */
package app.core;

import android.app.ProgressDialog;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Intent;
import android.hardware.camera2.CameraCaptureSession;
import android.net.Uri;
import android.os.Build;
import android.provider.MediaStore;
import android.util.ArrayMap;
import android.util.Log;
import android.util.Size;
import android.view.Surface;

import com.jalretix.postlogin.mb.cards.cardsres.CardsBasicServicesSuccess;

import java.io.BufferedInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URL;
import java.net.URLConnection;
import java.util.Collections;
import java.util.HashSet;
import java.util.Map;
import java.util.Objects;
import java.util.concurrent.Executor;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.logging.Logger;

import retrofit2.Response;

public final class CallbackTask2
        implements Runnable {
    /**
     * Selects the branch in run(); 2, 3, negative values and anything above 16 all reach the
     * default zoom branch.
     */
    public final int kind;
    public final Object target;
    /**
     * Meaning depends on kind: for kinds 4 and 5 it is the ResponseCallback, for kinds 7 and 10 it
     * is the runnable used when the flag is set.
     */
    public final Object firstArg;
    public final Object secondArg;

    /**
     * Fixes kind 6, so run() looks up the backend named by the context and schedules the event
     * through it; the factory argument is not kept.
     */
    public CallbackTask2(ExecutorCallAdapter scheduler, TransportContext context, TransportComponentFactory factory, EventPayload event) {
        kind = 6;
        this.target = scheduler;
        this.firstArg = context;
        this.secondArg = event;
    }

    /**
     * Fixes kind 8: run() dispatches the request through the runner's delegate and settles the
     * token.
     */
    public CallbackTask2(ToggleRunner runner, Request4 request, CancellationToken token) {
        kind = 8;
        Map emptyMap = Collections.emptyMap();
        target = runner;
        firstArg = request;
        secondArg = token;
    }

    /**
     * Fixes kind 9, with the same dispatch-and-settle behaviour as kind 8 but on a BatchRunner.
     */
    public CallbackTask2(BatchRunner runner, Request4 request, CancellationToken token) {
        kind = 9;
        Map emptyMap = Collections.emptyMap();
        target = runner;
        firstArg = request;
        secondArg = token;
    }

    /**
     * Generic form; the caller must pass objects whose types match the casts in the case selected
     * by kind.
     */
    public CallbackTask2(Object target, Object firstArg, Object secondArg, int kind) {
        this.kind = kind;
        this.target = target;
        this.firstArg = firstArg;
        this.secondArg = secondArg;
    }

    @Override
    public void run() {
        Object receiver = target;
        Object first = firstArg;
        Object second = secondArg;
        switch (kind) {
            // When the controller is not busy, the zoom ratio is reset to 1.0, a snapshot is
            // published and the token fails; otherwise the requested zoom value is applied and the
            // capture source is refreshed.
            default: {
                ZoomController controller = (ZoomController) receiver;
                CancellationToken token = (CancellationToken) first;
                LiveValue zoomValue = (LiveValue) second;
                if (!controller.busy) {
                    LiveValue current;
                    // Holding the state's monitor makes the reset and the snapshot one step for
                    // other code that locks the same object; the snapshot is dispatched after the
                    // lock is released.
                    synchronized ((ZoomState) controller.state) {
                        ((ZoomState) controller.state).setRatio(1.0F);
                        current = LiveValue.copyOf((ZoomState) controller.state);
                    }
                    controller.dispatchUpdate(current);
                    // The token fails only after the reset snapshot has been dispatched, so
                    // observers already hold ratio 1.0 when the failure arrives.
                    token.fail(new AppException("Camera is not active."));
                } else {
                    ((ZoomHandler) controller.factories).apply(zoomValue.value, token);
                    ((CaptureController) controller.source).refresh();
                }
                return;
            }
            case 0: {
                // Adds the listener to the set and maps it to its executor, keeping both
                // collections in step; adding the same listener again leaves one set entry and
                // replaces its executor.
                CaptureState captureState = ((CaptureController) receiver).captureState;
                HashSet listeners = (HashSet) captureState.listeners;
                EventListener listener = (EventListener) second;
                listeners.add(listener);
                ((ArrayMap) captureState.executors).put(listener, (Executor) first);
                return;
            }
            case 1:
                ((SurfaceCallbackHolder) receiver).callback.onSurfacePrepared((CameraCaptureSession) first, (Surface) second);
                return;
            case 4: {
                // The callback receives the holder's call object rather than its delegate, in both
                // the response and the failure path.
                final CallbackCall call = (CallbackCall) ((DecoderHolder) receiver).call;
                // When delegate.isCanceled() is true, the callback gets a "Canceled" IOException
                // instead of the response.
                if (call.delegate.isCanceled()) {
                    ((ResponseCallback) first)
                            .onFailure(call, new IOException("Canceled"));
                } else {
                    ((ResponseCallback) first)
                            .onResponse(call, (Response) second);
                }
                return;
            }
            case 5: {
                final CallbackCall call = (CallbackCall) ((DecoderHolder) receiver).call;
                ((ResponseCallback) first).onFailure(call, (Throwable) second);
                return;
            }
            case 6: {
                final TransportContext context6 = (TransportContext) first;
                final String name = context6.name;
                final EventPayload event = (EventPayload) second;
                final ExecutorCallAdapter scheduler = (ExecutorCallAdapter) receiver;
                Logger logger = ExecutorCallAdapter.logger;
                try {
                    // The backend is found by the context's name; when none is registered under
                    // that name, a warning is logged and the event goes no further.
                    final ResultMarker backendInstance = scheduler.callbackRunner.get(name);
                    if (backendInstance == null) {
                        final String message = "Transport backend '" + name + "' is not registered";
                        logger.warning(message);
                        new IllegalArgumentException(message);
                    } else {
                        // The backend decorates the event first, and the decorated event is
                        // wrapped in a kind 1 Disposable2 together with the scheduler and context,
                        // then run through the retry policy's guard.
                        EventPayload decorated = ((BackendFactory) backendInstance).decorate(event);
                        final EmptyMarker3 retryPolicy = scheduler.retryPolicy;
                        Disposable2 runnable = new Disposable2(scheduler, context6, decorated, 1);
                        ((GuardRunner) retryPolicy).runGuarded(runnable);
                    }
                } catch (Exception e) {
                    // Any Exception from lookup, decoration or scheduling is only logged by its
                    // message, so it does not leave run().
                    logger.warning("Error scheduling event " + e.getMessage());
                }
                return;
            }
            case 7:
                // Exactly one of the two runnables runs: first when the runner is enabled, second
                // otherwise.
                if (((ToggleRunner) receiver).enabled) {
                    ((Runnable) first).run();
                } else {
                    ((Runnable) second).run();
                }
                return;
            case 8: {
                Request4 request = (Request4) first;
                Map emptyMap = Collections.emptyMap();
                CancellationToken token = (CancellationToken) second;
                final ToggleRunner runner = (ToggleRunner) receiver;
                try {
                    // A RuntimeException from dispatch fails the token, and success completes it
                    // with null; an Error passes out of run() and leaves the token unsettled.
                    runner.delegate.dispatch(request);
                    token.complete(null);
                } catch (RuntimeException e) {
                    token.fail(e);
                }
                return;
            }
            case 9: {
                Request4 request = (Request4) first;
                Map emptyMap = Collections.emptyMap();
                CancellationToken token = (CancellationToken) second;
                final BatchRunner runner = (BatchRunner) receiver;
                try {
                    runner.delegate.dispatch(request);
                    token.complete(null);
                } catch (RuntimeException e) {
                    token.fail(e);
                }
                return;
            }
            case 10:
                // Same choice as kind 7, read from the BatchRunner's flag.
                if (((BatchRunner) receiver).enabled) {
                    ((Runnable) first).run();
                } else {
                    ((Runnable) second).run();
                }
                return;
            case 11: {
                DiskCache cache = (DiskCache) receiver;
                final ResultCallback5 callback = (ResultCallback5) first;
                final ThreadPoolExecutor executor = (ThreadPoolExecutor) second;
                try {
                    // A null provider is turned into a thrown RuntimeException, so it reaches the
                    // same catch as any other load failure.
                    FontProvider provider = FontProviderLoader.load(cache.context);
                    if (provider == null) {
                        throw new RuntimeException("EmojiCompat font provider not available on this device.");
                    }
                    FontRequestState requestState = (FontRequestState) provider.requestHolder;
                    // The executor is written under the request state's lock so other code locking
                    // it reads a consistent executor.
                    synchronized (requestState.lock) {
                        requestState.executor = executor;
                    }
                    ((MetadataLoader) provider.requestHolder).onResult(new ExecutorShutdownCallback(callback, executor));
                } catch (Throwable e) {
                    // On any failure the callback gets the error and the executor is shut down
                    // here, because no wrapping callback was handed on to do it.
                    callback.onFailure(e);
                    executor.shutdown();
                }
                return;
            }
            case 12: {
                Intent intent = (Intent) first;
                final Completer completer = (Completer) second;
                final IntentHandler handler = (IntentHandler) receiver;
                try {
                    handler.handle(intent);
                } finally {
                    // The completer is set in finally so a waiter is released even when handle
                    // throws; the exception still propagates.
                    completer.set(null);
                }
                return;
            }
            case 13: {
                // Swaps observers: the previous one is removed only when non-null, then the new
                // one is added.
                androidx.lifecycle.OooO0O0 liveData = (MainThreadLiveData) ((LiveDataHolder) receiver).liveData;
                Observer2 previous = (Observer2) first;
                if (previous != null) {
                    liveData.OooO(previous);
                }
                liveData.OooO0o((Observer2) second);
                return;
            }
            case 14: {
                final ObserverRegistry registry = (ObserverRegistry) receiver;
                Objects.toString((Owner) first);
                // Removes the listener from the registry; the owner argument is only passed to
                // Objects.toString.
                registry.observers.remove((Listener) second);
                return;
            }
            case 15: {
                Completion completion = (Completion) receiver;
                // Hands the key and entry to the completion unchanged.
                completion.handleEntry((MapKey) first, (Map.Entry) second);
                return;
            }
            case 16: {
                // An existing session is released before the new task is considered.
                SurfacePreview preview = ((PreviewHolder) receiver).preview;
                final PendingTask pendingTask = preview.session;
                if (pendingTask != null) {
                    pendingTask.toString();
                    LogUtil.isLoggable("SurfaceViewImpl", Log.DEBUG);
                    preview.session.release();
                }
                boolean hasPendingSession = preview.hasPendingSession;
                PendingTask task = (PendingTask) first;
                // If a session was already pending, the flag is cleared and the new task is
                // released and completed at once instead of being installed, so one pending
                // request consumes one task.
                if (hasPendingSession) {
                    preview.hasPendingSession = false;
                    task.release();
                    task.completer.complete(null);
                } else {
                    // Otherwise the task becomes the current session with its completer, its
                    // resolution is recorded and sessionStarted is reset.
                    preview.session = task;
                    preview.completer = (Disposable2) second;
                    Size size = task.resolution;
                    preview.previousSize = size;
                    preview.sessionStarted = false;
                    // If the session cannot start now, the surface holder is pinned to the task's
                    // resolution, e.g. a 1280x720 task gives setFixedSize(1280, 720).
                    if (!preview.tryStartSession()) {
                        LogUtil.isLoggable("SurfaceViewImpl", Log.DEBUG);
                        preview.host.surfaceView.getHolder().setFixedSize(size.getWidth(), size.getHeight());
                    }
                }
                return;
            }
        }
    }
}
