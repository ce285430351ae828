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
 * The class plays three roles, chosen by kind. Kind 0 is the IPC client: context is the
 * application context, queue an IpcConnection and pendingOptions the executor. Kind 1 is the slot
 * grid: context is a Slot, queue the ViewBounds and pendingOptions a DecoderHolder array. Kind 2
 * is the bitmap loader: context is an Activity, queue a lock object and pendingOptions the options
 * in use. Fields are cast per kind, so a method used on the wrong kind throws ClassCastException.
 */
public final class MessengerIpcClient2 {
    public static MessengerIpcClient2 instance;
    public final int kind;
    public final Object context;
    public int queueSize;
    public Object queue;
    public Object pendingOptions;

    public MessengerIpcClient2(Context context, ScheduledExecutorService executor) {
        this.kind = 0;
        this.queue = new  IpcConnection(this);
        this.queueSize = 1;
        this.pendingOptions = executor;
        // Keeps the application context, which outlives any Activity passed in.
        this.context = context.getApplicationContext();
    }

    public MessengerIpcClient2(Slot slot, ViewBounds bounds) {
        this.kind = 1;
        this.context = slot;
        int topRight = slot.size;
        this.queueSize = topRight;
        this.queue = bounds;
        // Two entries more than slot.size. toString falls back from index 0 to the last index,
        // queueSize + 1. A size of 3 gives 5 holders, indices 0 to 4.
        this.pendingOptions = new DecoderHolder[topRight + 2];
    }
    public MessengerIpcClient2(Activity activity) {
        this.kind = 2;
        this.pendingOptions = null;
        this.queue = new Object();
        this.queueSize = 2;
        this.context =  activity;

    }
    public static Bitmap applyGrayscale(Bitmap bmpOriginal, int exiftag) {
        // Only exiftag 1 converts the image. Any other value returns the same bitmap instance.
        if (exiftag != 1) {
            return bmpOriginal;
        }
        Bitmap bmpGrayscale = Bitmap.createBitmap(bmpOriginal.getWidth(), bmpOriginal.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas c = new Canvas(bmpGrayscale);
        Paint paint = new Paint();
        ColorMatrix cm = new ColorMatrix();
        cm.setSaturation(0.0f);
        paint.setColorFilter(new ColorMatrixColorFilter(cm));
        c.drawBitmap(bmpOriginal, 0.0f, 0.0f, paint);
       // Detaches the result from the canvas before returning it.
       c.setBitmap(null);
        return bmpGrayscale;
    }


    /**
     * Creates the shared instance on the first call. The context of later calls is ignored.
     */
    public static synchronized MessengerIpcClient2 getInstance(Context context) {
        MessengerIpcClient2 messengerIpcClient2;
        synchronized (MessengerIpcClient2.class) {
            if (instance == null) {
                // A single worker thread that callers cannot reconfigure.
                instance = new MessengerIpcClient2(context, Executors.unconfigurableScheduledExecutorService(Executors.newScheduledThreadPool(1, new NamedThreadFactory4("MessengerIpcClient"))));
            }
            messengerIpcClient2 = instance;
        }
        return messengerIpcClient2;
    }

    /**
     * A null holder does nothing. Otherwise every slot is reset, then slots between the mapped
     * edges are cleared when they break the index sequence.
     */
    public void processQueue(DecoderHolder holder) {
        if (holder != null) {
            BoundsTracker contributions = (BoundsTracker) holder;
            Slot[] slotArr = (Slot[]) contributions.slots;
            for (Slot slot : slotArr) {
                if (slot != null) {
                    slot.reset();
                }
            }

            Slot activeEdge = (Slot) context;
            contributions.setSlots(slotArr, activeEdge);
            int prevIdx = -1;
            int prevCount = 0;
            int lastActiveSeq = 1;
            ViewBounds bounds = (ViewBounds) contributions.bounds;
            // Horizontal trackers use the top edge, others the bottom edge. maxIdx is exclusive
            // and must not exceed the array length.
            Point2 minEdge = contributions.horizontal ? bounds.topLeft : bounds.bottomLeft;
            Point2 maxEdge = contributions.horizontal ? bounds.topRight : bounds.bottomRight;
            int minIdx = contributions.mapToIndex((int) minEdge.y);
            int maxIdx = contributions.mapToIndex((int) maxEdge.y);

            for (int i = minIdx; i < maxIdx; i++) {
                Slot slot = slotArr[i];
                if (slot != null) {
                    int delta = slot.index - prevIdx;
                    if (delta == 0) {
                        prevCount++;
                    } else {
                        if (delta != 1) {
                            // A forward gap is kept only if it points below activeEdge's index and
                            // is no larger than i. Backward jumps are cleared.
                            if (delta >= 0 && slot.index < activeEdge.index && delta <= i) {
                                // The look-back grows with the longest run past 2. A delta of 3
                                // with lastActiveSeq 4 checks 3 * (4 - 2) = 6 earlier positions.
                                int gapPenalty = lastActiveSeq > 2 ? delta * (lastActiveSeq - 2) : delta;
                                // A penalty of i or more would reach below index 0, so it counts
                                // as a clash at once.
                                boolean underflow = gapPenalty >= i;
                                for (int j = 1; j <= gapPenalty && !underflow; j++) {
                                    underflow = slotArr[i - j] != null;
                                }
                                if (underflow) {
                                    slotArr[i] = null;
                                    // The run state is left untouched, so a cleared slot starts no
                                    // run.
                                    continue;
                                }
                                prevCount = 1;
                                prevIdx = slot.index;
                            } else {
                                slotArr[i] = null;
                            }
                        } else {
                            // A step of one closes the current run, recording the longest so far,
                            // and starts a new run.
                            lastActiveSeq = Math.max(lastActiveSeq, prevCount);
                            prevIdx = slot.index;
                            prevCount = 1;
                        }
                    }
                }
            }
        }
    }
    /**
     * If the current connection refuses the request, a fresh IpcConnection replaces it and is sent
     * the same request.
     */
    public synchronized Task2 enqueue(PendingRequest request) {
        StringBuilder stringBuilder;

        if (Log.isLoggable("MessengerIpcClient", 3)) {
            stringBuilder =  new StringBuilder().append("Queueing ");
        stringBuilder.append(request.toString());
        stringBuilder.toString();
        }
        if (!((IpcConnection) this.queue).sendRequest(request)) {
            this.queue =  new  IpcConnection(this);
            ((IpcConnection) this.queue).sendRequest(request);
        }
        return request.handle.task;
    }

    @Override
    public java.lang.String toString() {
        // Kind 1 prints one row per slot index and one column per holder, e.g. " 12|  3" for index
        // 12 with count 3. It throws if both holder 0 and the last holder are null.
        switch (this.kind) {
            case 1:
                MessengerIpcClient2 contributionsGraph = this;
                DecoderHolder[] holderArr = (DecoderHolder[]) contributionsGraph.pendingOptions;
                DecoderHolder boundsTracker = holderArr[0];
                if (boundsTracker == null) {
                    boundsTracker = holderArr[contributionsGraph.queueSize + 1];
                }
                Formatter formatter = new Formatter();
                String result;
                try {
                    for (int seq = 0; seq < ((Slot[]) boundsTracker.slots).length; seq++) {
                        formatter.format("CW %3d:", Integer.valueOf(seq));
                        for (int i = 0; i < contributionsGraph.queueSize + 2; i++) {
                            DecoderHolder tracker = (DecoderHolder) holderArr[i];
                            Slot contribution = tracker == null ? null : ((Slot[]) tracker.slots)[seq];
                            if (contribution == null) {
                                formatter.format("    |   ");
                            } else {
                                formatter.format(" %3d|%3d", Integer.valueOf(contribution.index), Integer.valueOf(contribution.count));
                            }
                        }
                        formatter.format("%n");
                    }
                    result = formatter.toString();
                } catch (Throwable th) {
                    try {
                        formatter.close();
                    } catch (Throwable th2) {
                        th.addSuppressed(th2);
                    }
                    throw th;
                }
                formatter.close();
                return result;
            default:
                return super.toString();
        }
    }

    /**
     * context must be an Activity. The stream is always closed and close errors are swallowed.
     * Returns null when decoding fails or only bounds are requested.
     */
    public Bitmap loadBitmap(Uri uriToLoad, BitmapFactory.Options options) throws FileNotFoundException {
        if (uriToLoad == null || ((Activity) context) == null) {
            throw new IllegalArgumentException("bad argument to loadBitmap");
        }
        InputStream input = null;
        try {
            input = ((Activity) context).getContentResolver().openInputStream(uriToLoad);
            return BitmapFactory.decodeStream(input, null, options);
        } finally {
            if (input != null) {
                try {
                    input.close();
                } catch (IOException e) {
                }
            }
        }
    }
        public Bitmap getScaledBitmap(Uri uriToScale) throws FileNotFoundException {
        int keepRatioWidth;
        if (uriToScale == null || ((Activity) context )== null) {
            throw new IllegalArgumentException("bad argument to getScaledBitmap");
        }
        BitmapFactory.Options bounds = new BitmapFactory.Options();
        bounds.inJustDecodeBounds = true;
        // Bounds-only pass: fills outWidth and outHeight without decoding pixels.
        loadBitmap(uriToScale, bounds);
        int width = bounds.outWidth;
        int bounds2 = bounds.outHeight;
        // Returns null when the size is unreadable or zero.
        if (width <= 0 || bounds2 <= 0) {
            return null;
        }
        int imageSize = 3500;
        keepRatioWidth = Math.max(width, bounds2);
        int scale = 1;
        // Halves the longest side until it is at most 3500, doubling scale each time. For 8000,
        // the side goes 4000 then 2000, giving scale 4.
        while (keepRatioWidth > imageSize) {
            int keepRatioWidth2 = keepRatioWidth >>> 1;
            scale <<= 1;
            keepRatioWidth = keepRatioWidth2;
        }
        // The shorter side must stay at least 1 after scaling. For 9000 x 1, scale is 4 and 1 / 4
        // = 0, so the result is null.
        if (scale <= 0 || Math.min(width, bounds2) / scale <= 0) {
            return null;
        }
        BitmapFactory.Options moreOptions;
        // The options in use are published under the queue lock and cleared again on both success
        // and failure.
        synchronized (queue) {


            moreOptions = new BitmapFactory.Options();
           pendingOptions =  moreOptions;
            moreOptions.inMutable = true;
                moreOptions.inSampleSize = scale;
        }
        try {
            Bitmap bitmap = loadBitmap(uriToScale, moreOptions);
            synchronized (queue) {

                  pendingOptions = null;

            }
            return bitmap;
        } catch (Throwable th) {
            synchronized (queue) {
                 pendingOptions = null;

            }
            throw th;
        }
    }
}
