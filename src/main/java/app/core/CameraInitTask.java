/*
 * Runs one camera-provider initialization attempt and schedules the next attempt when it fails. A
 * variant-0 task calls initAndRetryRecursively, which checks the config and builds the provider's
 * camera factory, surface manager and use-case config factory. It then initializes the camera
 * repository, validates camera availability, sets initState to 4 under initLock and completes the
 * token. On a caught failure it asks provider.retryStrategy whether to retry. A retry posts a
 * variant-1 task to schedulerHandler after a delay, and that task puts a new variant-0 task with
 * the next attempt index on the executor. Otherwise initState becomes 3, and the token then either
 * succeeds with state 4 or fails with an InitializationException.
 */
package app.core;

import androidx.camera.core.InitializationException;
import android.content.Context;
import android.os.Build;
import android.os.Handler;
import android.os.Message;
import android.os.SystemClock;
import android.os.Trace;
import android.util.Log;

import java.util.LinkedHashSet;
import java.util.concurrent.Executor;

/**
 * Variant 0 runs one camera initialization attempt; variant 1 bumps the attempt count and
 * re-submits an initialization attempt to the executor.
 */
public final class CameraInitTask implements Runnable {
    
    /**
     * Selected only by which constructor is used: 0 runs an attempt, and any other value schedules
     * the next one.
     */
    public final int variant;
    
    public final CameraInstance provider;
    public final Context context;
    public final Executor executor;
    public final int attempt;
    public final CancellationToken callback;
    /**
     * Passed unchanged through every retry and given to LoadOutcome together with each failure.
     */
    public final long startTime;
    
    /**
     * Parameter order alone separates this constructor from the next one; this order creates a
     * task that runs an attempt directly.
     */
    public CameraInitTask(CameraInstance provider, Context context, Executor executor, int attempt, CancellationToken callback, long startTime) {
        this.variant = 0;
        this.provider = provider;
        this.context = context;
        this.executor = executor;
        this.attempt = attempt;
        this.callback = callback;
        this.startTime = startTime;
    }
    
    /**
     * This parameter order creates the rescheduling task that the failure path posts to the
     * handler.
     */
    public CameraInitTask(CameraInstance provider, Executor executor, long startTime, int attempt, Context context, CancellationToken callback) {
        this.variant = 1;
        this.provider = provider;
        this.executor = executor;
        this.startTime = startTime;
        this.attempt = attempt;
        this.context = context;
        this.callback = callback;
    }
    
    private void initAndRetryRecursively(final CameraInstance provider,
                                         final Context context,
                                         Executor executor,
                                         int attemptIndex,
                                         final CancellationToken cameraInitCompleter,
                                         long startTime) {
        final Context appContext;
        Trace.beginSection(TraceHelper.truncatedName("CX:initAndRetryRecursively"));
        
        // Every component and the retry task receive the application context, so later attempts
        // never see the caller's original context.
        appContext = ContextUtil.getApplicationContext(context);
        try {
            // Each missing provider throws InitializationException inside the try, so it is caught
            // below and goes through the retry policy like any other failure.
            if (provider.config.getCameraFactoryProvider() == null) {
                throw new InitializationException(
                        new IllegalArgumentException("Invalid app configuration provided. Missing"
                                + " CameraFactory."));
            }
            
            CameraLimiter cameraLimiter = provider.config.getCameraLimiter();
            // The factory runs on the provider's camera executor and scheduler handler, and it
            // takes its retry timeout from the same config.
            provider.cameraFactory = new CameraFactoryHandle(
                    appContext,
                    new ExecutorHandlerPair(provider.cameraExecutor, provider.schedulerHandler),
                    cameraLimiter,
                    provider.config.getRetryTimeoutMillis());
            
            if (provider.config.getSurfaceManagerProvider() == null) {
                throw new InitializationException(
                        new IllegalArgumentException("Invalid app configuration provided. "
                                + "Missing CameraDeviceSurfaceManager."));
            }
            
            // The surface manager gets a LinkedHashSet copy of the factory's camera ids, which
            // keeps their order and drops duplicates.
            provider.surfaceManager = ConfigFactory.create(appContext,
                    provider.cameraFactory.cameraManager,
                    new LinkedHashSet<>(provider.cameraFactory.availableCameraIds));
            
            if (provider.config.getUseCaseConfigFactoryProvider() == null) {
                throw new InitializationException(
                        new IllegalArgumentException(
                                "Invalid app configuration provided. Missing UseCaseConfigFactory."));
            }
            
            provider.useCaseConfigFactory = new UseCaseConfigProvider(appContext);
            
            // Only an executor of this type is linked to the new factory; other executors are used
            // unchanged.
            if (executor instanceof CameraAwareExecutor) {
                ((CameraAwareExecutor) executor).attachCameraFactory(provider.cameraFactory);
            }
            // Runs only after cameraFactory is assigned, because the repository is initialized
            // from it.
            provider.cameraRepository.initialize(provider.cameraFactory);
            
            // Any caught exception type thrown here goes to the retry path instead of completing
            // the token.
            CameraAvailabilityCheck.validate(appContext, provider.cameraRepository, cameraLimiter);
            
            // Resets the retry status counter.
            if (attemptIndex > 1) {
                if (TraceHelper.isEnabled()) {
                    TraceHelper.setCounter("CX:CameraProvider-RetryStatus", -1);
                }
            }
            
            // The state is updated under initLock before the token completes, so code that reacts
            // to completion already sees state 4.
            synchronized (provider.initLock) {
                provider.initState = 4;
            }
            cameraInitCompleter.set(null);
        } catch (CameraCountException | InitializationException | RuntimeException e) {
            // The outcome carries the first attempt's start time together with this failure; its
            // code is also written to the trace counter.
            LoadOutcome outcome = new LoadOutcome(startTime, e);
            RetryPolicy retryPolicy =
                    provider.retryStrategy.getRetryDecision(outcome);
            if (TraceHelper.isEnabled()) {
                TraceHelper.setCounter("CX:CameraProvider-RetryStatus",
                        outcome.code);
            }
            // The bound keeps attempt + 1 in the variant-1 task from overflowing: an index of
            // Integer.MAX_VALUE stops retrying even when the policy allows it.
            if (retryPolicy.shouldRetry && attemptIndex < Integer.MAX_VALUE) {
                SystemClock.elapsedRealtime();
                LogUtil.isLoggable("CameraX", Log.WARN);
                
                // The retry waits on schedulerHandler for delayMillis, and then the variant-1 task
                // moves the actual attempt back onto the executor.
                Handler handler = provider.schedulerHandler;
                // The scheduled task increments the attempt count before retrying.
                CameraInitTask runnable = new CameraInitTask(provider,
                        executor,
                        startTime,
                        attemptIndex,
                        appContext,
                        cameraInitCompleter);
                long delayMillis = retryPolicy.delayMillis;
                // Before API 28, the task goes in a Message whose obj is set to a fixed token
                // string, then is sent with the same delay.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                    Api28Impl.postDelayed(handler, runnable, delayMillis);
                } else {
                    Message message = Message.obtain(handler, runnable);
                    message.obj = "retry_token";
                    handler.sendMessageDelayed(message, delayMillis);
                }
            } else { // Stop retrying.
                // State 3 is always written first, and the success-without-failure branch then
                // replaces it with 4.
                synchronized (provider.initLock) {
                    provider.initState = 3;
                }
                if (retryPolicy.completeWithoutFailure) {
                    // Treats initialization as success.
                    synchronized (provider.initLock) {
                        provider.initState = 4;
                    }
                    cameraInitCompleter.set(null);
                } else {
                    // InitializationException passes through unchanged and every other exception is
                    // wrapped in one, so the completer only fails with InitializationException.
                    if (e instanceof CameraCountException) {
                        // The message includes the cameras the exception reported, so the failure
                        // shows what was actually found.
                        String cameraIdsString =
                                "Device reporting less cameras than anticipated. On real devices: "
                                        + "Retrying initialization might resolve temporary "
                                        + "camera errors. On emulators: Ensure virtual camera "
                                        + "configuration matches supported camera features as "
                                        + "reported by PackageManager#hasSystemFeature. "
                                        + "Available cameras: "
                                        + ((CameraCountException) e).availableCameras;
                        LogUtil.logErrorTagged("CameraX");
                        // Fails with a detailed message because fewer cameras were found than expected.
                        Exception informative =
                                new CameraSetupException(cameraIdsString);
                        cameraInitCompleter.setException(new InitializationException(informative));
                    } else if (e instanceof InitializationException) {
                        cameraInitCompleter.setException((InitializationException) e);
                    } else {
                        // Generic catch all.
                        cameraInitCompleter.setException(new InitializationException(e));
                    }
                }
            }
        } finally {
            // Runs on every path, so each beginSection above is matched by exactly one endSection.
            Trace.endSection();
        }
    }
    
    @Override
    public final void run() {
        // Variant 0 makes the attempt on the current thread; every other value only hands a new
        // attempt to the executor.
        switch (this.variant) {
            case 0:
                CameraInstance provider = this.provider;
                Context context = this.context;
                Executor executor = this.executor;
                int attempt = this.attempt;
                CancellationToken callback = this.callback;
                long startTime = this.startTime;
                initAndRetryRecursively(
                        provider,
                        context,
                        executor,
                        attempt,
                        callback,
                        startTime
                );
                return;
            default:
                // Example: attempt 1 fails and schedules a task holding index 1, which runs
                // attempt 2; if that succeeds, attemptIndex > 1 resets the retry counter to -1.
                int nextAttemptIndex = this.attempt + 1;
                CancellationToken cameraInitCompleter = this.callback;
                CameraInstance provider1 = this.provider;
                long startTime1 = this.startTime;
                // Throws NullPointerException here if provider is null, before anything is
                // submitted.
                provider1.getClass();
                Context appContext = this.context;
                executor = this.executor;
                executor.execute(
                        new CameraInitTask(provider1,
                                appContext,
                                executor,
                                nextAttemptIndex,
                                cameraInitCompleter,
                                startTime1));
        }
    }
}
