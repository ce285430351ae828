/*
 * Runnable that packs many small deferred actions into one class: the type code picks a branch in
 * run, and target and argument are cast to whatever that branch expects. The branches cover camera
 * capture callbacks and session state, GL input and output surface setup, lazy provider wiring,
 * thread setup, token and value jobs, window insets, and observer delivery. Each instance is built
 * once with its three values, and each run performs a single action.
 */
package app.core;

import android.app.Activity;
import android.app.job.JobParameters;
import android.graphics.SurfaceTexture;
import android.hardware.camera2.TotalCaptureResult;
import android.os.StrictMode;
import android.util.ArrayMap;
import android.util.Size;
import android.view.Surface;
import android.view.View;
import android.view.ViewGroup;

import androidx.activity.OnBackPressedDispatcher;
import androidx.camera.core.ZoomState;
import androidx.camera.lifecycle.ProcessCameraProvider;
import androidx.camera.view.PreviewView;

import com.google.android.datatransport.runtime.scheduling.jobscheduling.JobInfoSchedulerService;
import com.google.firebase.messaging.FirebaseMessaging;
import com.google.mlkit.vision.barcode.common.Barcode;
import com.jalretix.application.GlobalClass;
import com.jalretix.postlogin.mb.pdefault.DefaultNewQRScanner;

import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.WeakHashMap;
import java.util.concurrent.Callable;
import java.util.concurrent.Future;

public final class TaskRunner3 implements Runnable {
    /**
     * Branch selector read by run; it is final, so an instance always performs the same action.
     */
    public final int type;
    public final Object target;
    public final Object argument;

    /**
     * Argument order is target, type, argument. The casts in run throw ClassCastException if the
     * objects do not match the chosen type.
     */
    public TaskRunner3(final Object target, final int type, final Object argument) {
        this.type = type;
        this.target = target;
        this.argument = argument;
    }

    @Override
    public final void run() {
        // Any type outside 0 to 29, including negative ones, falls through to the default branch.
        switch (this.type) {
            // The capture task consumes the helper; case 27 uses the same task type on a LazyCache
            // instead.
            case 0:
                ((CaptureTask) this.argument).accept((CameraCaptureHelper) this.target);
                return;
            case 1: {
                final Runnable runnable = (Runnable) this.argument;
                final OrderedTaskQueue taskQueue = (OrderedTaskQueue) this.target;
                // scheduleNext sits in finally, so the queue moves on even when the runnable
                // throws; the exception still leaves run after the next task is scheduled.
                try {
                    runnable.run();
                    return;
                } finally {
                    taskQueue.scheduleNext();
                }
            }
            case 2: {
                final CaptureController cameraControl = (CaptureController) this.target;
                // A fresh update id is taken before the SessionUpdateTask is built. The future's
                // outcome is then passed into the caller's completer on the singleton executor.
                final long j = cameraControl.nextSessionUpdateId();
                FutureUtils2.propagate(true, FutureAdapters.getFuture(new SessionUpdateTask(cameraControl, j)), (ResultCompleter) this.argument, SingletonFactory.getExecutor());
                return;
            }
            case 3: {
                final CaptureCallbackRegistry callbackRegistry = ((CaptureController) this.target).callbackRegistry;
                final HashSet callbacks = (HashSet) callbackRegistry.callbacks;
                final CameraCaptureCallback cameraCaptureCallback = (CameraCaptureCallback) this.argument;
                // The callback is removed from both the set and its executor map, so no executor
                // entry is left behind; removing an absent callback changes nothing.
                callbacks.remove(cameraCaptureCallback);
                ((ArrayMap) callbackRegistry.callbackExecutors).remove(cameraCaptureCallback);
                return;
            }
            case 4: {
                final CallbackHolder callbackHolder = (CallbackHolder) this.target;
                final HashSet matchedPredicates = new HashSet<>();
                final HashSet predicates = (HashSet) callbackHolder.predicates;
                // Matches are gathered first and removed after the loop, because removing from the
                // set while iterating it would throw ConcurrentModificationException. Predicates
                // that do not match stay registered for later results.
                for (final CaptureResultPredicate predicate : (HashSet<CaptureResultPredicate>) predicates) {
                    if (predicate.test((TotalCaptureResult) this.argument)) {
                        matchedPredicates.add(predicate);
                    }
                }
                if (!matchedPredicates.isEmpty()) {
                    predicates.removeAll(matchedPredicates);
                }
                return;
            }
            // The Surface is released before the SurfaceTexture it was built on.
            case 5:
                ((Surface) this.target).release();
                ((SurfaceTexture) this.argument).release();
                return;
            case 6: {
                final CameraSessionManager cameraSession = (CameraSessionManager) this.target;
                final CameraUseCase useCase = cameraSession.reasonSpinner;
                final ResultCompleter completer = (ResultCompleter) this.argument;
                // With no use case set, the completer gets false and no lookup is made.
                if (useCase == null) {
                    completer.set(Boolean.FALSE);
                } else {
                    final String useCaseId = CameraSessionManager.useCaseIdOf(useCase);
                    completer.set(cameraSession.useCaseAttachState.isUseCaseAttached(useCaseId));
                }
                return;
            }
            case 7: {
                final CameraSessionManager cameraSession = (CameraSessionManager) this.target;
                final String useCaseName = (String) this.argument;
                cameraSession.debugLog("Use case " + useCaseName + " INACTIVE");
                final LinkedHashMap attachInfoMap = (LinkedHashMap) cameraSession.useCaseAttachState.attachInfoMap;
                // The entry is dropped only when the use case is neither active nor attached; an
                // attached one keeps its entry, flagged inactive. The session config is refreshed
                // even when the name was not in the map.
                if (attachInfoMap.containsKey(useCaseName)) {
                    final UseCaseAttachInfo attachInfo = (UseCaseAttachInfo) attachInfoMap.get(useCaseName);
                    attachInfo.active = false;
                    if (!attachInfo.attached) {
                        attachInfoMap.remove(useCaseName);
                    }
                }
                cameraSession.updateCaptureSessionConfig();
                return;
            }
            case 8: {
                final Topic topic = (Topic) this.argument;
                final StoreListener storeListener = (StoreListener) this.target;
                storeListener.handle(topic);
            }
            break;

            case 9:
                BackInvokerBridge._access$addObserverForBackInvoker((HostActivity) this.target, (OnBackPressedDispatcher) this.argument);
                return;

            case 10: {
                final DeferredValueHolder featureHolder = (DeferredValueHolder) this.target;
                final LazyProvider lazyValue = (LazyProvider) this.argument;
                // A call made after delegate has been replaced throws, so a holder accepts a
                // single provider.
                if (featureHolder.delegate != DeferredValueHolder.EMPTY_PROVIDER) {
                    throw new IllegalStateException("provide() can be called only once.");
                }
                // The handler is cleared and the delegate set under the holder's lock, so both
                // writes happen as one step for code locking the same holder.
                synchronized (featureHolder) {
                    featureHolder.handler = null;
                    featureHolder.delegate = lazyValue;
                }
                return;
            }
            case 11: {
                final ProviderSet providerSet = (ProviderSet) this.target;
                final LazyProvider lazyValue = (LazyProvider) this.argument;
                synchronized (providerSet) {
                    // While resolvedValues is null the provider is queued in pendingProviders;
                    // otherwise its value is fetched at once with get and appended. Both paths
                    // hold the set's lock.
                    if (providerSet.resolvedValues == null) {
                        providerSet.pendingProviders.add(lazyValue);
                    } else {
                        providerSet.resolvedValues.add(lazyValue.get());
                    }
                }
                return;
            }
            case 12: {
                final PriorityThreadFactory threadFactory = (PriorityThreadFactory) this.target;
                // Priority and StrictMode policy are applied to the current thread before the
                // wrapped runnable runs, so it inherits both. A null policy leaves the thread's
                // existing policy in place.
                android.os.Process.setThreadPriority(threadFactory.threadPriority);
                final StrictMode.ThreadPolicy threadPolicy = threadFactory.threadPolicy;
                if (threadPolicy != null) {
                    StrictMode.setThreadPolicy(threadPolicy);
                }
                ((Runnable) this.argument).run();
                return;
            }
            case 15: {
                final ToggleRunner toggleRunner = (ToggleRunner) this.target;
                final HandlerExecutor executor = toggleRunner.executor;
                final TransformedSurfaceOutput surfaceOutput = (TransformedSurfaceOutput) this.argument;
                // The output hands back a Surface along with a SurfaceReleaser tagged 1 for this
                // runner. The surface is registered with the renderer and stored in outputSurfaces
                // under its output.
                final Surface surface = surfaceOutput.getSurface(executor, new SurfaceReleaser(toggleRunner, 1, surfaceOutput));
                toggleRunner.renderer.registerOutputSurface(surface);
                toggleRunner.outputSurfaces.put(surfaceOutput, surface);
                return;
            }
            case 16: {
                final ToggleRunner toggleRunner = (ToggleRunner) this.target;
                ++toggleRunner.inputSurfaceCount;
                final GlRenderer renderer = toggleRunner.renderer;
                // The renderer must be initialized and this must run on its GL thread, since the
                // new SurfaceTexture is created on the renderer's input texture id.
                Preconditions2.checkState(renderer.initialized, true);
                Preconditions2.checkThread(renderer.glThread);
                final int textureId = renderer.inputTextureId;
                final SurfaceTexture surfaceTexture = new SurfaceTexture(textureId);
                final PendingTask pendingTask = (PendingTask) this.argument;
                final Size resolution = pendingTask.resolution;
                // The buffer takes the requested resolution; for example, a 1280 by 720 request
                // gives a 1280x720 default buffer for whatever writes into the Surface.
                surfaceTexture.setDefaultBufferSize(resolution.getWidth(), resolution.getHeight());
                final Surface surface = new Surface(surfaceTexture);
                final IndexedCallback infoListener = new IndexedCallback(toggleRunner, 5, pendingTask);
                final HandlerExecutor executor = toggleRunner.executor;
                // Info updates and the surface release both run on the runner's executor, and
                // frame arrivals are delivered to the runner on its GL handler.
                pendingTask.setInfoListener(executor, infoListener);
                pendingTask.provideSurface(surface, executor, new TextureReleaser(toggleRunner, pendingTask, surfaceTexture, surface));
                surfaceTexture.setOnFrameAvailableListener(toggleRunner, toggleRunner.glHandler);
                return;
            }
            case 17: {
                final Callable callable = (Callable) this.target;
                final SettableResult result = (DynamicTag) ((DynamicRangesLibraryRoles) this.argument).value;
                try {
                    // Any Exception from the callable goes into the result instead of propagating;
                    // Errors are not caught.
                    result.set(callable.call());
                } catch (Exception ex6) {
                    result.setException(ex6);
                }
                return;
            }
            case 18: {
                final BatchRunner batchRunner = (BatchRunner) this.target;
                ++batchRunner.inputSurfaceCount;
                final PendingTask pendingTask = (PendingTask) this.argument;
                final DualGlRenderer renderer = batchRunner.renderer;
                Preconditions2.checkState(renderer.initialized, true);
                Preconditions2.checkThread(renderer.glThread);
                final boolean isPrimary = pendingTask.isPrimary;
                // The task's isPrimary flag picks which of the renderer's two input textures backs
                // the new SurfaceTexture.
                final int textureId = isPrimary ? renderer.primaryTextureId : renderer.secondaryTextureId;
                final SurfaceTexture surfaceTexture = new SurfaceTexture(textureId);
                final Size resolution = pendingTask.resolution;
                surfaceTexture.setDefaultBufferSize(resolution.getWidth(), resolution.getHeight());
                final Surface surface = new Surface(surfaceTexture);
                final DualTextureReleaser textureReleaser = new DualTextureReleaser(batchRunner, surfaceTexture, surface);
                pendingTask.provideSurface(surface, batchRunner.executor, textureReleaser);
                // Only the secondary texture gets a frame listener; the primary texture is just
                // stored on the runner.
                if (isPrimary) {
                    batchRunner.primaryTexture = surfaceTexture;
                } else {
                    batchRunner.secondaryTexture = surfaceTexture;
                    surfaceTexture.setOnFrameAvailableListener(batchRunner, batchRunner.glHandler);
                }
                return;
            }
            case 19: {
                final BatchRunner batchRunner = (BatchRunner) this.target;
                final HandlerExecutor executor = batchRunner.executor;
                final TransformedSurfaceOutput surfaceOutput = (TransformedSurfaceOutput) this.argument;
                // Same as the single-renderer output branch, but the releaser is tagged 2 and
                // bound to this batch runner.
                final Surface surface = surfaceOutput.getSurface(executor, new SurfaceReleaser(batchRunner, 2, surfaceOutput));
                batchRunner.renderer.registerOutputSurface(surface);
                batchRunner.outputSurfaces.put(surfaceOutput, surface);
                return;
            }
            case 20: {
                final Job job = (Job) this.argument;
                final MessagingStore store = FirebaseMessaging.store;
                final FirebaseMessaging firebaseMessaging = (FirebaseMessaging) this.target;
                try {
                    // The blocking token fetch runs on whatever thread executes this runnable; its
                    // value or exception completes the job.
                    job.setResult(firebaseMessaging.blockingGetToken());
                } catch (Exception e2) {
                    job.setException(e2);
                }
                return;
            }
            case 21: {
                final LifecycleHolder lifecycleHolder = (LifecycleHolder) this.target;
                final String currentTitle = GlobalClass.currentTitle;
                final GlobalClass globalClass = (GlobalClass) lifecycleHolder.headerTitle;
                final Activity activity = (Activity) this.argument;
                // Nothing is done for a finishing or destroyed activity, or when the content view
                // is missing or has no children.
                if (!activity.isFinishing() && !activity.isDestroyed()) {
                    final ViewGroup viewGroup = (ViewGroup) activity.findViewById(android.R.id.content);
                    if (viewGroup != null && viewGroup.getChildCount() > 0) {
                        final View child = viewGroup.getChildAt(0);
                        if (child != null) {
                            final WeakHashMap viewMap = ViewTags.viewMap;
                            // The root child stops fitting system windows itself and gets an
                            // insets listener built from the app object and the child. A new
                            // insets dispatch is then requested so the listener receives them.
                            child.setFitsSystemWindows(false);
                            WindowInsetsListeners.setListener(child, new MultiTaskAdapter(globalClass, child));
                            WindowInsetsHelper.requestApplyInsets(child);
                        }
                    }
                }
                return;
            }
            // The first builder is always released; the second is optional and skipped when null.
            case 22: {
                ((CaptureRequestBuilder) this.target).release();
                final CaptureRequestBuilder secondBuilder = (CaptureRequestBuilder) this.argument;
                if (secondBuilder != null) {
                    secondBuilder.release();
                }
                return;
            }
            case 23: {
                final Job job = (Job) this.argument;
                final ValueSource valueSource = (ValueSource) this.target;
                try {
                    // Same job pattern as the token branch: the fetched value or any Exception
                    // completes the job.
                    job.setResult(valueSource.fetch());
                } catch (Exception e3) {
                    job.setException(e3);
                }
                return;
            }
            // Passing false to jobFinished tells the scheduler not to reschedule this job.
            case 24: {
                final int jobState = JobInfoSchedulerService.OoooOO0;
                ((JobInfoSchedulerService) this.target).jobFinished((JobParameters) this.argument, false);
                return;
            }
            case 25:
                ((MainThreadLiveData) ((ValueHolder2) this.target).liveData).deliver((Observer2) this.argument);
                return;
            case 26: {
                final Observer2 observer = (Observer2) this.target;
                // The active flag is read when this runs, not when it was posted, so an observer
                // turned inactive in between gets no value.
                if (observer.active.get()) {
                    final Result3 result = (Result3) this.argument;
                    final SessionEvent sessionEvent = result.value;
                    observer.delegate.onChanged(sessionEvent);
                }
                return;
            }
            case 27:
                ((CaptureTask) this.argument).accept((LazyCache) this.target);
                return;

            case 28:
                ((RegistrarProvider) this.target).onSurfaceRequest((PendingTask) this.argument);
                return;
            // Types 13, 14 and 29 reach this branch too, along with negative ones and those above
            // 29. It hands the surface request to the preview view's surface provider.
            default:
                ((PreviewView) ((ActionRouter) this.target).owner).mSurfaceProvider.onSurfaceRequested((PendingTask) this.argument);
                return;
        }
    }
}
