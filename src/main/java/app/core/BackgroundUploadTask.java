/*
 * Runs one of four upload jobs on the manager behind an UploadContext, chosen by the mode fixed at
 * construction. Modes 0 to 2 check the thread, make the scheduler ready and make sure the manager
 * has started before reading the options. Mode 0 processes stored batches up to a configured
 * limit, flushes pending work when a flag allows it, and may trigger a client-side upload. Mode 1
 * registers the app, and mode 2 queues an upload and then resets the app. Any other mode,
 * including 3, only checks the thread and queues an upload.
 */
package app.core;

import java.util.Objects;

public final class BackgroundUploadTask implements Runnable {

    public final int mode;

    public final ServiceOptions options;

    public final UploadContext uploadContext;

    public BackgroundUploadTask(UploadContext uploadContext, ServiceOptions options, int mode) {
        this.mode = mode;
        // Only mode 3 stores the context without a null check; every other mode throws
        // NullPointerException here when the context is null.
        switch (mode) {
            case 3:
                this.uploadContext = uploadContext;
                this.options = options;
                return;
            default:
                this.options = options;
                Objects.requireNonNull(uploadContext);
                this.uploadContext = uploadContext;
                return;
        }
    }

    @Override
    public void run() {
        switch (mode) {
            case 0: {
                UploadContext context = this.uploadContext;
                context.manager.verifyThread();
                UploadManager manager = context.manager;
                manager.getScheduler().ensureReady();
                manager.ensureStarted();
                ServiceOptions options = this.options;
                Checks.checkNotNull(options);
                String appId = options.appId;
                Checks.checkNotEmpty(appId);
                // With the time-window flag on, processBatch gets a null app id and since = now
                // minus batchTimeWindow, up to maxBatchCount calls; for example, now 10,000,000
                // and a window of 3,600,000 give since 6,400,000. With the flag off, processBatch
                // gets this app's id and 0, up to maxAppBatchCount calls.
                boolean useTimeWindow = manager.getConfig().isEnabled(null, MeasurementFlags.timeWindowEnabled);
                int count = 0;
                if (useTimeWindow) {
                    long now = System.currentTimeMillis();
                    int maxBatches = manager.getConfig().getInt(null, MeasurementFlags.maxBatchCount);
                    manager.getConfig();
                    long since = now - (Long) MeasurementFlags.batchTimeWindow.get(null);
                    // The loop stops at the limit or at the first false from processBatch, so
                    // count ends as the number of successful calls: a limit of 5 with the third
                    // call false leaves count at 2.
                    for (; count < maxBatches && manager.processBatch(null, since); count++) {}
                } else {
                    manager.getConfig();
                    long maxBatches = ((Integer) MeasurementFlags.maxAppBatchCount.get(null)).intValue();
                    for (; count < maxBatches && manager.processBatch(appId, 0L); count++) {}
                }
                if (manager.getConfig().isEnabled(null, MeasurementFlags.flushEnabled)) {
                    manager.getScheduler().ensureReady();
                    manager.flushPending();
                }
                int state = CommonUtils.statusOf(options.state);
                Scheduler scheduler = manager.scheduler;
                scheduler.ensureReady();
                // Going to the background: trigger a client side upload when the app has an upload target
                if (state == 2 && !Scheduler.isExcluded(appId)) {
                    AppStore store = scheduler.owner.store;
                    UploadManager.requireInitialized(store);
                    AppRecord app = store.getApp(appId);
                    if (app != null && app.hasUploadConfig() && !app.getUploadConfig().getUploadUrl().isEmpty()) {
                        manager.getLogger().debug.log(appId, "[sgtm] Going background, trigger client side upload. appId");
                        manager.triggerUpload(appId, System.currentTimeMillis());
                    }
                }
                return;
            }
            case 1: {
                UploadContext context = this.uploadContext;
                context.manager.verifyThread();
                UploadManager manager = context.manager;
                manager.getScheduler().ensureReady();
                manager.ensureStarted();
                ServiceOptions options = this.options;
                Checks.checkNotEmpty(options.appId);
                manager.registerApp(options);
                return;
            }
            case 2: {
                UploadContext context = this.uploadContext;
                context.manager.verifyThread();
                UploadManager manager = context.manager;
                manager.getScheduler().ensureReady();
                manager.ensureStarted();
                ServiceOptions options = this.options;
                Checks.checkNotEmpty(options.appId);
                manager.queueUpload(options);
                manager.resetApp(options);
                return;
            }
            default: {
                // Reads the manager before checking the thread, and skips the readiness steps that
                // modes 0 to 2 perform.
                UploadManager manager = this.uploadContext.manager;
                manager.verifyThread();
                manager.queueUpload(this.options);
                return;
            }
        }
    }
}
