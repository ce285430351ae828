/*
 * Bundles many unrelated callback behaviours into one class: each interface method casts the
 * stored target to the type it expects, and where several behaviours share a method, caseId picks
 * the branch. The behaviours are attaching future completers, releasing capture images, uploading
 * gzip-compressed JSON over HTTP, maintaining SQLite event tables, reading a registration id from
 * a finished task, cancellation hooks, forwarding values and applying window insets. The caseId
 * given at construction must match the target's real type, or the cast in the chosen branch throws
 * ClassCastException. Checked exceptions leave the methods unchecked through sneakyThrow.
 */
package app.core;

import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.BaseBundle;
import android.os.Bundle;
import android.util.Log;
import android.view.View;

import com.jalretix.application.GlobalClass;
import com.jalretix.application.InternalHostActivity;
import com.jalretix.postlogin.mb.pdefault.DefaultNewQRScanner;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.net.ConnectException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.UnknownHostException;
import java.text.DecimalFormat;
import java.text.Format;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Objects;
import java.util.concurrent.CancellationException;
import java.util.concurrent.ScheduledFuture;
import java.util.zip.GZIPInputStream;
import java.util.zip.GZIPOutputStream;

public final class MultiTaskAdapter implements ResultConsumer, ValueSink, CaptureTask, LongValueParser, SuccessHandler, LifecycleCallback, TaskSource2, AsyncTransform, BitmapTransform, Provider5 {
    // Selects which of the shared callback behaviours this instance performs.
    public final int caseId;
    /**
     * The object every method casts and acts on; its required type depends on which method is
     * called and, for switched methods, on caseId.
     */
    public final Object target;

    public MultiTaskAdapter(int caseId, Object target) {
        this.caseId = caseId;
        this.target = target;
    }

    /**
     * Fixes caseId at 9 and stores the View as the target, which onApplyWindowInsets later casts
     * back to View.
     */
    public MultiTaskAdapter(GlobalClass globalClass, View target) {
        this.caseId = 9;
        this.target = target;
    }

    /**
     * Delegates to the target's invoke and casts the result, so the target must be a
     * CameraCallback whose result is a ResultFuture.
     */
    @Override
    public ResultFuture apply(Object input) {
        return (ResultFuture) ((CameraCallback) target).invoke(input);
    }

    /**
     * Same delegation as apply, but the result must be a TransformResult.
     */
    @Override
    public Object applyFunction(Object input) {
        return (TransformResult) ((CameraCallback) target).invoke(input);
    }

    /**
     * Hands the completer to the target so the future can be settled later, and returns a label
     * describing that future. Cases 0, 6, 19, 20 and 21 choose a target type; any other caseId
     * treats the target as a TextureViewHolder.
     */
    @Override
    public Object attachCompleter(CancellationToken completer) {
        switch (caseId) {
            case 0: {
                SessionController controller = (SessionController) target;
                // Throws NullPointerException at once if the target is null.
                controller.getClass();
                IndexedRunnable task = new IndexedRunnable(controller, 2, completer);
                // The work runs on the controller's executor, not on the calling thread.
                controller.executor.execute(task);
                return "updateSessionConfigAsync";
            }
            case 6: {
                JobHandle job = (DeferredJob) target;
                // Registers a callback holding both the completer and the job with the job's
                // completion hook.
                job.onCompletion(new CompletionCallback(completer, 0, job));
                return "Deferred.asListenableFuture";
            }
            case 19: {
                RequestCompletion listener = (RequestCompletion) target;
                // Only stores the completer; nothing here completes it.
                listener.completer = completer;
                return "RequestCompleteListener[" + listener + "]";
            }
            case 20: {
                SettableResult result = (SettableResult) target;
                result.completer = completer;
                return "SettableFuture hashCode: " + result.hashCode();
            }
            case 21: {
                ((SurfaceOutputHolder) target).closeCompleter = completer;
                return "SurfaceOutputImpl close future complete";
            }
            default: {
                ((TextureViewHolder) target).nextFrameCompleter.set(completer);
                return "textureViewImpl_waitForNextFrame";
            }
        }
    }

    /**
     * Case 3 takes the newest image from the feed and closes it. Any other caseId counts the image
     * under the queue's lock and then passes the feed to the queue.
     */
    @Override
    public void releaseCapture(ImageFeed feed) {
        try {
            switch (caseId) {
                case 3: {
                    ((CaptureNodeHandler) target).getClass();
                    try {
                        // A null result means no image is ready and is skipped. An
                        // IllegalStateException from acquiring is ignored, so the callback returns
                        // normally.
                        AutoCloseable image = feed.acquireLatest();
                        if (image != null) {
                            LogSupport.prepare();
                            Objects.toString(image);
                            LogLevels.isLoggable("CaptureNode", 5);
                            image.close();
                        }
                    } catch (IllegalStateException e) {
                    }
                    return;
                }
                default: {
                    PendingImageQueue queue = (PendingImageQueue) target;
                    // imageCount is changed only while holding queue.lock; handleImage then runs
                    // outside the lock.
                    synchronized (queue.lock) {
                        queue.imageCount++;
                    }
                    queue.handleImage(feed);
                    return;
                }
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * POSTs the batched log request as gzip-compressed JSON to request.url and maps the exchange
     * to a LoadOutcome of status code, redirect URL and wait time. Failing to reach the host
     * yields 500, and encoding or other write failures yield 400, without throwing.
     */
    public LoadOutcome uploadRequest(ActivityHelper request) throws IOException {
        try {
            BackendFactory backend = (BackendFactory) this.target;
            boolean loggable = Log.isLoggable("TRuntime.".concat("CctTransportBackend"), Log.INFO);
            URL url = (URL) request.url;
            if (loggable) {
                String.format("Making request to: %s", url);
            }
            HttpURLConnection connection = (HttpURLConnection) url.openConnection();
            // The connect timeout is fixed at 30 seconds, while the read timeout comes from the
            // backend.
            connection.setConnectTimeout(30000);
            connection.setReadTimeout(backend.readTimeout);
            connection.setDoOutput(true);
            // Redirects are not followed automatically; the 3xx branch below returns the Location
            // in the outcome instead.
            connection.setInstanceFollowRedirects(false);
            connection.setRequestMethod("POST");
            connection.setRequestProperty("User-Agent", "datatransport/3.1.9 android/");
            // These headers declare a gzip body, matching the GZIPOutputStream below, and accept a
            // gzip reply.
            connection.setRequestProperty("Content-Encoding", "gzip");
            connection.setRequestProperty("Content-Type", "application/json");
            connection.setRequestProperty("Accept-Encoding", "gzip");
            String apiKey = (String) request.apiKey;
            // The key header is sent only when the request carries a key.
            if (apiKey != null) {
                connection.setRequestProperty("X-Goog-Api-Key", apiKey);
            }
            // Closing both streams at the end of the try writes the gzip trailer before the
            // response is read.
            try (OutputStream outputStream = connection.getOutputStream();
                 OutputStream gzipStream = new GZIPOutputStream(outputStream)) {
                ViewHandler encoder = backend.encoder;
                BatchedLogRequest batchedLogRequest = (BatchedLogRequest) request.payload;
                BufferedWriter bufferedWriter = new BufferedWriter(new OutputStreamWriter(gzipStream));
                TypeAdapterRegistry registry = (TypeAdapterRegistry) encoder.target;
                // The encoder's target supplies the type adapters and leniency used to serialise
                // the payload.
                JsonStreamWriter writer = new JsonStreamWriter(bufferedWriter, registry.typeAdapters, registry.hierarchyAdapters,
                        registry.defaultAdapter, registry.lenient);
                writer.writeValue(batchedLogRequest);
                // finishDocument and then flush push the buffered JSON into the gzip stream before
                // the streams close.
                writer.finishDocument();
                writer.out.flush();
            } catch (ConnectException | UnknownHostException e) {
                Log.isLoggable("TRuntime.".concat("CctTransportBackend"), Log.ERROR);
                return new LoadOutcome(500, null, 0L);
            } catch (EncodingFailure | IOException e) {
                Log.isLoggable("TRuntime.".concat("CctTransportBackend"), Log.ERROR);
                return new LoadOutcome(400, null, 0L);
            }
            int responseCode = connection.getResponseCode();
            Integer statusCode = responseCode;
            if (Log.isLoggable("TRuntime.".concat("CctTransportBackend"), Log.INFO)) {
                String.format("Status Code: %d", statusCode);
            }
            TraceLog.logFormatted("CctTransportBackend", "Content-Type: %s", connection.getHeaderField("Content-Type"));
            TraceLog.logFormatted("CctTransportBackend", "Content-Encoding: %s", connection.getHeaderField("Content-Encoding"));
            // Example: a 302 skips this block and returns the Location header; a 503 returns (503,
            // null, 0); a 200 parses the body.
            if (responseCode != HttpURLConnection.HTTP_MOVED_TEMP && responseCode != HttpURLConnection.HTTP_MOVED_PERM && responseCode != 307) {
                if (responseCode != HttpURLConnection.HTTP_OK) {
                    return new LoadOutcome(responseCode, null, 0L);
                }
                try (InputStream inputStream = connection.getInputStream();
                     InputStream responseStream = "gzip".equals(connection.getHeaderField("Content-Encoding"))
                             ? new GZIPInputStream(inputStream) : inputStream) {
                    // The waitMillis from the parsed body becomes the third field of the outcome.
                    long waitMillis = UploadResponse.parse(new BufferedReader(new InputStreamReader(responseStream))).waitMillis;
                    return new LoadOutcome(responseCode, null, waitMillis);
                }
            }
            String location = connection.getHeaderField("Location");
            return new LoadOutcome(responseCode, new URL(location), 0L);
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Case 24 reads the dropped-event table, case 25 purges events older than the configured
     * maximum age, and any other caseId clears the dropped-event counts. Each case runs inside its
     * own SQLite transaction.
     */
    @Override
    public Object provide() {
        Object target = this.target;
        switch (caseId) {
            case 24: {
                EventStore store = (EventStore) (MetricsSource) target;
                store.getClass();
                int defaultFlags = ConfigHolder3.DEFAULT_FLAGS;
                // The holder and map start empty and are passed, with the store, to the cursor
                // callback that builds the result.
                ChannelHolder holder = new ChannelHolder(10, false);
                holder.header = null;
                holder.entries = new ArrayList<>();
                holder.trailer = null;
                holder.label = "";
                HashMap map = new HashMap<>();
                SQLiteDatabase database = store.getDatabase();
                // endTransaction in finally rolls the work back if anything throws before
                // setTransactionSuccessful marks success.
                database.beginTransaction();
                ConfigHolder3 result;
                try {
                    result = (ConfigHolder3) EventStore.readCursor(database.rawQuery("SELECT log_source, reason, events_dropped_count FROM log_event_dropped",
                            new String[0]), new CursorCallback(store, map, holder, 9));
                    database.setTransactionSuccessful();
                } finally {
                    database.endTransaction();
                }
                return result;
            }
            case 25: {
                EventStore store = (EventStore) (EventCleaner) target;
                // Example: with the clock at 1,000,000 ms and maxAgeMillis at 600,000, the cutoff
                // is 400,000, so events stamped before 400,000 are removed.
                long cutoff = store.clock.getTime() - store.config.maxAgeMillis;
                SQLiteDatabase database = store.getDatabase();
                database.beginTransaction();
                int deleted;
                try {
                    String[] args = {String.valueOf(cutoff)};
                    // Old events are first counted per transport and recorded as MESSAGE_TOO_OLD
                    // drops, then deleted with the same cutoff inside the same transaction, so the
                    // recorded counts match the deleted rows.
                    Cursor cursor = database.rawQuery("SELECT COUNT(*), transport_name FROM events WHERE timestamp_ms < ? GROUP BY transport_name",
                            args);
                    try {
                        while (cursor.moveToNext()) {
                            int count = cursor.getInt(0);
                            String transportName = cursor.getString(1);
                            store.recordDroppedEvents(count, DropReason.MESSAGE_TOO_OLD, transportName);
                        }
                    } finally {
                        // The cursor is closed before the delete runs, even if recording a drop
                        // throws.
                        cursor.close();
                    }
                    deleted = database.delete("events", "timestamp_ms < ?", args);
                    database.setTransactionSuccessful();
                } finally {
                    database.endTransaction();
                }
                // Returns the number of deleted rows, boxed as an Integer.
                return deleted;
            }
            default: {
                EventStore store = (EventStore) ((MetricsResetTask) target).store;
                SQLiteDatabase database = store.getDatabase();
                database.beginTransaction();
                try {
                    // Clearing the counts and stamping the upload time share one transaction, so
                    // either both apply or neither does.
                    database.compileStatement("DELETE FROM log_event_dropped").execute();
                    database.compileStatement("UPDATE global_log_event_state SET last_metrics_upload_ms="
                            + store.clock.getTime()).execute();
                    database.setTransactionSuccessful();
                } finally {
                    database.endTransaction();
                }
                return null;
            }
        }
    }

    /**
     * Reads the finished task's result bundle and returns registration_id, or unregistered if
     * there is no id. Otherwise it throws IOException: INSTANCE_ID_RESET for error RST, the error
     * text for other errors, and SERVICE_NOT_AVAILABLE for a null bundle or one with none of these
     * keys.
     */
    @Override
    public Object waitForRegistrationId(Task2 task) throws IOException {
        try {
            ((ClientSettings) target).getClass();
            Object taskResult;
            // Task state is read under task.lock, and checkState fails if the task has not
            // completed.
            synchronized (task.lock) {
                Preconditions4.checkState("Task is not yet complete", task.complete);
                if (task.canceled) {
                    throw new CancellationException("Task is already canceled.");
                }
                // A stored IOException is rethrown as it is, while any other exception is wrapped
                // in TaskExecutionException.
                if (IOException.class.isInstance(task.exception)) {
                    throw (Throwable) IOException.class.cast(task.exception);
                }
                Exception exception = task.exception;
                if (exception != null) {
                    throw new TaskExecutionException(exception);
                }
                taskResult = task.result;
            }
            BaseBundle bundle = (Bundle) taskResult;
            if (bundle == null) {
                throw new IOException("SERVICE_NOT_AVAILABLE");
            }
            // Key order matters: registration_id wins over unregistered, which wins over error.
            String registrationId = bundle.getString("registration_id");
            if (registrationId != null) {
                return registrationId;
            }
            String unregistered = bundle.getString("unregistered");
            if (unregistered != null) {
                return unregistered;
            }
            String error = bundle.getString("error");
            if ("RST".equals(error)) {
                throw new IOException("INSTANCE_ID_RESET");
            }
            if (error != null) {
                throw new IOException(error);
            }
            bundle.toString();
            new Throwable();
            throw new IOException("SERVICE_NOT_AVAILABLE");
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Each case acts on the target: case 7 closes a scanner resource, 27 completes a wakeful
     * intent, 28 completes a pending task's source with null, and any other caseId cancels a
     * scheduled future.
     */
    @Override
    public void cancelTask(Task2 task) {
        Object target = this.target;
        switch (caseId) {
            case 7: {
                int scanState = DefaultNewQRScanner.scanState;
                ((ScannerResource) target).close();
                return;
            }
            case 27: {
                WakefulIntents.complete((Intent) target);
                return;
            }
            case 28: {
                ((PendingTask) target).completionSource.setResult(null);
                return;
            }
            default: {
                ((ScheduledFuture) target).cancel(false);
                return;
            }
        }
    }

    /**
     * Case 1 forwards the value to a ValueMerger; any other caseId treats it as a device-id String
     * for the host activity.
     */
    @Override
    public void accept(Object value) {
        switch (caseId) {
            case 1: {
                ((ValueMerger) target).onValue(value);
                return;
            }
            default: {
                InternalHostActivity.dispatchDeviceId((InternalHostActivity) target, (String) value);
                return;
            }
        }
    }

    /**
     * Takes the top edge from one inset type mask and the bottom edge from another and passes
     * both, with the target view, to GlobalClass.applyInsetsRecursive. The same insets object is
     * returned.
     */
    @Override
    public InsetsAnimationCallback onApplyWindowInsets(View view, InsetsAnimationCallback insets) {
        String currentTitle = GlobalClass.currentTitle;
        InsetsImpl impl = insets.impl;
        InsetBounds statusBars = impl.getInsets(129);
        InsetBounds bottomInsets = impl.getInsets(10);
        int top = statusBars.top;
        int bottom = bottomInsets.bottom;
        GlobalClass.applyInsetsRecursive((View) target, top, bottom);
        return insets;
    }

    /**
     * Returns the stored target whatever the container holds.
     */
    @Override
    public Object parse(ComponentContainer container) {
        return target;
    }

    // Rethrows a checked exception without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast is erased at runtime, so the original throwable propagates unchanged; the
        // return type only lets callers write throw.
        throw (T) thrown;
    }
}
