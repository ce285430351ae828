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

/**
 * Runnable that holds a target and two arguments and dispatches on kind in run(). Each case casts
 * the three fields to its own types, so the objects stored must match what that kind's case
 * expects or run() throws ClassCastException.
 */
public final class CallbackTask2
        implements Runnable {
    public final int kind;
    public final Object target;
    public final Object firstArg;
    public final Object secondArg;

    /**
     * Builds kind 6. The factory argument is not stored.
     */
    public CallbackTask2(ExecutorCallAdapter scheduler, TransportContext context, TransportComponentFactory factory, EventPayload event) {
        kind = 6;
        this.target = scheduler;
        this.firstArg = context;
        this.secondArg = event;
    }

    /**
     * Builds kind 8, which dispatches the request through the runner's delegate and resolves the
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
     * Builds kind 9, the BatchRunner counterpart of kind 8.
     */
    public CallbackTask2(BatchRunner runner, Request4 request, CancellationToken token) {
        kind = 9;
        Map emptyMap = Collections.emptyMap();
        target = runner;
        firstArg = request;
        secondArg = token;
    }

    /**
     * Generic constructor. Any kind outside 0 to 16 falls through to the default zoom case.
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
            default: {
                // When the controller is not busy, the ratio is reset to 1.0 and the token is
                // failed. Otherwise the zoom value is applied and the capture source is refreshed.
                ZoomController controller = (ZoomController) receiver;
                CancellationToken token = (CancellationToken) first;
                LiveValue zoomValue = (LiveValue) second;
                if (!controller.busy) {
                    LiveValue current;
                    // The snapshot is taken inside the same lock as the reset, so the dispatched
                    // value always shows ratio 1.0.
                    synchronized ((ZoomState) controller.state) {
                        ((ZoomState) controller.state).setRatio(1.0F);
                        current = LiveValue.copyOf((ZoomState) controller.state);
                    }
                    controller.dispatchUpdate(current);
                    token.fail(new AppException("Camera is not active."));
                } else {
                    ((ZoomHandler) controller.factories).apply(zoomValue.value, token);
                    ((CaptureController) controller.source).refresh();
                }
                return;
            }
            case 0: {
                // The listener is the map key, so adding it again replaces its executor and leaves
                // one entry in the set.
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
            case 2: {
                // Download the file with progress updates, store it through the MediaStore and hand it to case 3.
                final String address = (String) receiver;
                // Kind 2 runs off the UI thread and posts every UI change through runOnUiThread.
                int noValue = CardsBasicServicesSuccess.NO_VALUE;
                try {
                    URL url = new URL(address);
                    URLConnection urlConnection = url.openConnection();
                    urlConnection.connect();
                    int contentLength = urlConnection.getContentLength();
                    InputStream inputStream = new BufferedInputStream(url.openStream());
                    ByteArrayOutputStream outputStream = new ByteArrayOutputStream();
                    byte[] buffer = new byte[1024];
                    int total = 0;
                    CardsBasicServicesSuccess activity = (CardsBasicServicesSuccess) first;
                    ProgressDialog dialog = (ProgressDialog) second;
                    int read;
                    while ((read = inputStream.read(buffer)) != -1) {
                        outputStream.write(buffer, 0, read);
                        total += read;
                        // The 100L widening keeps total*100 in long range for downloads past about
                        // 21 MB. For example, 512000 of 1024000 bytes gives 50.
                        int progress = (int) (total * 100L / contentLength);
                        // The dialog is updated on the UI thread after every chunk of up to 1024
                        // bytes.
                        activity.runOnUiThread(new ProgressTask(dialog, progress, 2));
                    }
                    inputStream.close();
                    // The whole download is held in memory before it is written out.
                    final byte[] byteArray = outputStream.toByteArray();
                    String timestampedName = StringDecoder.decode(-203070133411521L) + System.currentTimeMillis()
                            + StringDecoder.decode(-203143147855553L);
                    ContentValues contentValues = new ContentValues();
                    contentValues.put(StringDecoder.decode(-203164622692033L), timestampedName);
                    contentValues.put(StringDecoder.decode(-203224752234177L), StringDecoder.decode(-203267701907137L));
                    // This value is set to 1 on insert and reset to 0 only after all bytes are
                    // written.
                    contentValues.put(StringDecoder.decode(-203336421383873L), Integer.valueOf(1));
                    ContentResolver contentResolver = activity.getContentResolver();
                    Uri collection = null;
                    int sdkInt = Build.VERSION.SDK_INT;
                    // MediaStore.Downloads exists only from API 29.
                    if (sdkInt >= 29) {
                        collection = MediaStore.Downloads.getContentUri(StringDecoder.decode(-203383666024129L));
                    }
                    Uri uri = contentResolver.insert(collection, contentValues);
                    // If insert returns no uri, nothing is written and kind 3 is not posted.
                    if (uri != null) {
                        OutputStream openOutputStream = contentResolver.openOutputStream(uri);
                        openOutputStream.write(byteArray);
                        openOutputStream.flush();
                        openOutputStream.close();
                        contentValues.clear();
                        contentValues.put(StringDecoder.decode(-203456680468161L), Integer.valueOf(0));
                        contentResolver.update(uri, contentValues, null, null);
                        // Hands the dialog, the new uri and the activity to kind 3 on the UI
                        // thread.
                        activity.runOnUiThread(new CallbackTask2(dialog, uri, activity, 3));
                    }
                } catch (Exception e) {
                    // A failure anywhere in the download or the write is only printed, and kind 3
                    // is not posted.
                    e.printStackTrace();
                }
                return;
            }
            case 3: {
                int noValue = CardsBasicServicesSuccess.NO_VALUE;
                ((ProgressDialog) receiver).dismiss();
                Intent intent = new Intent(StringDecoder.decode(-203503925108417L));
                intent.setType(StringDecoder.decode(-203619889225409L));
                intent.putExtra(StringDecoder.decode(-203688608702145L), (Uri) first);
                // Value 1 is Intent.FLAG_GRANT_READ_URI_PERMISSION, which lets the chosen app read
                // the content uri.
                int flags = 1;
                intent.addFlags(flags);
                Intent chooser = Intent.createChooser(intent, StringDecoder.decode(-203808867786433L));
                ((CardsBasicServicesSuccess) second).startActivity(chooser);
                return;
            }
            case 4: {
                final CallbackCall call = (CallbackCall) ((DecoderHolder) receiver).call;
                // When delegate.isExecuted() is true, the callback gets a "Canceled" IOException
                // instead of the response.
                if (call.delegate.isExecuted()) {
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
                    // The backend is looked up by the context name. An unknown name is logged and
                    // the event is dropped.
                    final ResultMarker backendInstance = scheduler.callbackRunner.get(name);
                    if (backendInstance == null) {
                        final String message = "Transport backend '" + name + "' is not registered";
                        logger.warning(message);
                        new IllegalArgumentException(message);
                    } else {
                        EventPayload decorated = ((BackendFactory) backendInstance).decorate(event);
                        final EmptyMarker3 retryPolicy = scheduler.retryPolicy;
                        // The decorated event runs through the retry policy's guard as a
                        // Disposable2 of kind 1.
                        Disposable2 runnable = new Disposable2(scheduler, context6, decorated, 1);
                        ((GuardRunner) retryPolicy).runGuarded(runnable);
                    }
                } catch (Exception e) {
                    // Scheduling errors are logged only and never propagate.
                    logger.warning("Error scheduling event " + e.getMessage());
                }
                return;
            }
            case 7:
                // Exactly one of the two runnables runs, chosen by the enabled flag.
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
                // Only RuntimeException reaches token.fail. On success the token completes with
                // null.
                try {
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
                // Same choice as kind 7, made on the BatchRunner flag.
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
                    // A missing provider is thrown so it takes the same path as any other failure:
                    // the callback is notified and the executor is shut down.
                    FontProvider provider = FontProviderLoader.load(cache.context);
                    if (provider == null) {
                        throw new RuntimeException("EmojiCompat font provider not available on this device.");
                    }
                    FontRequestState requestState = (FontRequestState) provider.requestHolder;
                    // The executor is stored under the request lock before onResult is invoked.
                    synchronized (requestState.lock) {
                        requestState.executor = executor;
                    }
                    ((MetadataLoader) provider.requestHolder).onResult(new ExecutorShutdownCallback(callback, executor));
                } catch (Throwable e) {
                    callback.onFailure(e);
                    executor.shutdown();
                }
                return;
            }
            case 12: {
                Intent intent = (Intent) first;
                final Completer completer = (Completer) second;
                final IntentHandler handler = (IntentHandler) receiver;
                // The completer is set in finally, so it is released even when handle throws. The
                // exception still propagates.
                try {
                    handler.handle(intent);
                } finally {
                    completer.set(null);
                }
                return;
            }
            case 13: {
                // The previous observer, if any, is removed before the new one is added.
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
                // Only the listener is removed. The owner is turned into a string and nothing
                // more.
                Objects.toString((Owner) first);
                registry.observers.remove((Listener) second);
                return;
            }
            case 15: {
                Completion completion = (Completion) receiver;
                completion.handleEntry((MapKey) first, (Map.Entry) second);
                return;
            }
            case 16: {
                // Any current session is released first.
                SurfacePreview preview = ((PreviewHolder) receiver).preview;
                final PendingTask pendingTask = preview.session;
                if (pendingTask != null) {
                    pendingTask.toString();
                    LogUtil.isLoggable("SurfaceViewImpl", 3);
                    preview.session.release();
                }
                boolean hasPendingSession = preview.hasPendingSession;
                PendingTask task = (PendingTask) first;
                // If a pending-session flag is set, the flag is cleared and the new task is
                // released and completed at once instead of being started.
                if (hasPendingSession) {
                    preview.hasPendingSession = false;
                    task.release();
                    task.completer.complete(null);
                } else {
                    // The task becomes the current session, its resolution is recorded and
                    // sessionStarted is reset.
                    preview.session = task;
                    preview.completer = (Disposable2) second;
                    Size size = task.resolution;
                    preview.previousSize = size;
                    preview.sessionStarted = false;
                    // If the session cannot start now, the surface holder is fixed to the task's
                    // resolution.
                    if (!preview.tryStartSession()) {
                        LogUtil.isLoggable("SurfaceViewImpl", 3);
                        preview.host.surfaceView.getHolder().setFixedSize(size.getWidth(), size.getHeight());
                    }
                }
                return;
            }
        }
    }
}
