package app.core;

import android.graphics.Typeface;
import android.os.Trace;

import com.google.android.material.button.MaterialButton;
import com.jalretix.postlogin.mb.myacc.MyAccounts;

import java.lang.reflect.Method;
import java.nio.MappedByteBuffer;
import java.util.concurrent.ScheduledFuture;

/**
 * Library tasks that stood under the name TaskRunner in the first commit, chosen by taskId:
 * client-settings signals (0), a font request (1), a scheduled future's cancel (11), a
 * cancellation token (12), a CameraX frame hand-over (14) and a MaterialButton step (20). Moved
 * here, unchanged but for the class name, so that the app's tasks in TaskRunner compile; nothing
 * in the tree constructs these tasks, and the class stays out of the build while the library
 * copies it reaches are missing.
 */
public final class TaskRunnerLibraryRoles implements Runnable {
    /**
     * Selects the branch in run(). The target must have the type that branch casts to, or run()
     * throws ClassCastException.
     */
    public final int taskId;
    public final Object target;

    public TaskRunnerLibraryRoles(int i, Object obj) {
        this.taskId = i;
        this.target = obj;
    }

    @Override
    public final void run() {
        // Ids 0 to 28 have their own branch. Any other value, negatives included, falls to default
        // and treats the target as MyAccounts.
        switch (this.taskId) {
            case 0: {
                MainThreadPoster poster = MainThreadPoster.INSTANCE;
                ClientSettings clientSettings = (ClientSettings) this.target;
                ArgumentChecks.checkDefault("$stabilityLevel", 1);
                // The four describe() results are appended in a fixed order: device, build, state,
                // app. Reordering changes the resulting string.
                StringBuilder builder = new StringBuilder()
                        .append(((DeviceSignals) clientSettings.deviceSignals).describe())
                        .append(((BuildSignals) clientSettings.buildSignals).describe())
                        .append(((StateSignals) clientSettings.stateSignals).describe())
                        .append(((AppSignals) clientSettings.appSignals).describe());
                // The callback task gets the settings and the builder and is handed to the
                // main-thread poster, not run on this thread.
                poster.post(new FingerprintCallbackTask(clientSettings, builder));
                return;
            }
            case 1: {
                // Loads the emoji font and reports the metadata, or the failure, to the callback.
                FontRequestState state = (FontRequestState) this.target;
                // Returns early when no callback is set, so no font is fetched for nobody. The
                // lock is held only for the read.
                synchronized (state.lock) {
                    if (state.callback == null) {
                        return;
                    }
                }
                try {
                    FontInfo fontInfo = state.fetchFontInfo();
                    int resultCode = fontInfo.resultCode;
                    if (resultCode == 2) {
                        synchronized (state.lock) {
                        }
                    }
                    // Any nonzero result, 2 included, is thrown and reaches the outer catch, which
                    // reports it through onFailed.
                    if (resultCode != 0) {
                        throw new RuntimeException("fetchFonts result is not OK. (" + resultCode + ")");
                    }
                    ChannelHolder metadataRepo;
                    try {
                        Method method = TraceHelper.traceMethod;
                        // Trace sections nest. Every beginSection needs exactly one endSection on
                        // every path, so each catch below ends its section before rethrowing.
                        Trace.beginSection("EmojiCompat.FontRequestEmojiCompatConfig.buildTypeface");
                        FontInfo[] fontInfoArr = new FontInfo[]{fontInfo};
                        Trace.beginSection(TraceSectionNames.format("TypefaceCompat.createFromFontInfo"));
                        Typeface typeface;
                        try {
                            typeface = TypefaceFactory.impl.createFromFontInfo(state.context, fontInfoArr, 0);
                        } catch (Throwable th) {
                            Trace.endSection();
                            throw th;
                        }
                        Trace.endSection();
                        MappedByteBuffer buffer = FontFileMapper.mapFile(state.context, fontInfo.fileUri);
                        // A null buffer or a null typeface is reported as the same failure.
                        if (buffer == null || typeface == null) {
                            throw new RuntimeException("Unable to open file.");
                        }
                        try {
                            Trace.beginSection("EmojiCompat.MetadataRepo.create");
                            metadataRepo = new ChannelHolder(typeface, BufferMetadataParser.parseMetadata(buffer));
                        } catch (Throwable th) {
                            Method traceMethod = TraceHelper.traceMethod;
                            Trace.endSection();
                            throw th;
                        }
                        Trace.endSection();
                    } catch (Throwable th) {
                        Method traceMethod = TraceHelper.traceMethod;
                        Trace.endSection();
                        throw th;
                    }
                    // Closes the buildTypeface section on the success path.
                    Trace.endSection();
                    // The callback is read again under the lock and checked for null before use.
                    synchronized (state.lock) {
                        ResultCallback5 resultCallback5 = state.callback;
                        if (resultCallback5 != null) {
                            resultCallback5.onLoaded(metadataRepo);
                        }
                    }
                    // cleanUp runs after reporting, outside the lock, on both the success and the
                    // failure path.
                    state.cleanUp();
                } catch (Throwable th) {
                    synchronized (state.lock) {
                        ResultCallback5 failedCallback = state.callback;
                        if (failedCallback != null) {
                            failedCallback.onFailed(th);
                        }
                    }
                    state.cleanUp();
                }
                return;
            }
            case 11:
                ((ScheduledFuture) this.target).cancel(true);
                return;
            case 12:
                ((CancellationToken) this.target).complete(null);
                return;
            case 14:
                releaseCallback();
                return;
            case 20:
                MaterialButton.OooO00o((MaterialButton) this.target);
                return;
        }
    }

    /** Clears the current source and hands a pending one over, while holding the source's lock. */
    private final void releaseCallback() {
        SwappableSource swappableSource = (SwappableSource) this.target;
        synchronized (swappableSource.lock2) {
            swappableSource.currentSource = null;
            ImageFrame2 imageFrame2 = swappableSource.pendingCloseable;
            if (imageFrame2 != null) {
                // The pending slot is emptied before replace(), so the same frame is never handed
                // over twice.
                swappableSource.pendingCloseable = null;
                swappableSource.replace(imageFrame2);
            }
        }
    }
}
