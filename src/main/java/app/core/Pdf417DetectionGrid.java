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
 * The codeword grid of a PDF417 detection result (kind 1 of MessengerIpcClient2, a copy of ZXing's,
 * moved here from that class so that its print-helper role compiles). Nothing in the app
 * constructs it: barcodes are read with the served ML Kit and ZXing. It needs classes of the copy
 * that aren't written (Slot, ViewBounds, DecoderHolder), so it stays out of the build.
 */
public final class Pdf417DetectionGrid {
    public final int kind;
    public final Object context;
    public int queueSize;
    public Object queue;
    public Object pendingOptions;

    public Pdf417DetectionGrid(Slot slot, ViewBounds bounds) {
        this.kind = 1;
        this.context = slot;
        int topRight = slot.size;
        this.queueSize = topRight;
        this.queue = bounds;
        // Two entries more than slot.size. toString falls back from index 0 to the last index,
        // queueSize + 1. A size of 3 gives 5 holders, indices 0 to 4.
        this.pendingOptions = new DecoderHolder[topRight + 2];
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
            // Horizontal trackers use the left edge, others the right edge. maxIdx is exclusive
            // and must not exceed the array length.
            Point2 minEdge = contributions.horizontal ? bounds.topLeft : bounds.topRight;
            Point2 maxEdge = contributions.horizontal ? bounds.bottomLeft : bounds.bottomRight;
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

    @Override
    public java.lang.String toString() {
        // Kind 1 prints one row per slot index and one column per holder, e.g. " 12|  3" for index
        // 12 with count 3. It throws if both holder 0 and the last holder are null.
        switch (this.kind) {
            case 1:
                Pdf417DetectionGrid contributionsGraph = this;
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
}
