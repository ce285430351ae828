package app.core;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.Paint;
import android.net.Uri;
import android.util.Log;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.util.Formatter;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;

/**
 * The client that sends requests to Play services over a Messenger (kind 0 of MessengerIpcClient2,
 * moved here from that class so that its print-helper role compiles). Nothing in the app
 * constructs it or calls getInstance; it needs classes of the copy that aren't written
 * (IpcConnection, PendingRequest's handle), so it stays out of the build.
 */
public final class IpcMessengerClient {
    public static IpcMessengerClient instance;
    public final int kind;
    public final Object context;
    public int queueSize;
    public Object queue;
    public Object pendingOptions;

    public IpcMessengerClient(Context context, ScheduledExecutorService executor) {
        this.kind = 0;
        this.queue = new  IpcConnection(this);
        this.queueSize = 1;
        this.pendingOptions = executor;
        // Keeps the application context, which outlives any Activity passed in.
        this.context = context.getApplicationContext();
    }

    /**
     * Creates the shared instance on the first call. The context of later calls is ignored.
     */
    public static synchronized IpcMessengerClient getInstance(Context context) {
        IpcMessengerClient messengerIpcClient2;
        synchronized (IpcMessengerClient.class) {
            if (instance == null) {
                // A single worker thread that callers cannot reconfigure.
                instance = new IpcMessengerClient(context, Executors.unconfigurableScheduledExecutorService(Executors.newScheduledThreadPool(1, new NamedThreadFactory4("MessengerIpcClient"))));
            }
            messengerIpcClient2 = instance;
        }
        return messengerIpcClient2;
    }

    /**
     * If the current connection refuses the request, a fresh IpcConnection replaces it and is sent
     * the same request.
     */
    public synchronized Task2 enqueue(PendingRequest request) {
        StringBuilder stringBuilder;

        if (Log.isLoggable("MessengerIpcClient", Log.DEBUG)) {
            stringBuilder =  new StringBuilder().append("Queueing ");
        stringBuilder.append(request.toString());
        Log.d("MessengerIpcClient", stringBuilder.toString());
        }
        if (!((IpcConnection) this.queue).sendRequest(request)) {
            this.queue =  new  IpcConnection(this);
            ((IpcConnection) this.queue).sendRequest(request);
        }
        return request.handle.task;
    }
}
