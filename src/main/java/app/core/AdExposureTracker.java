package app.core;

import android.os.Bundle;

import androidx.collection.ArrayMap;

/**
 * Tracks when each ad unit began being shown and logs exposures that last at least 1000 ms. Start
 * times are keyed by ad unit id.
 */
public final class AdExposureTracker extends ReleasableBase {
    public final ArrayMap unitStartTimes = new ArrayMap(0);
    public long lastExposureTime;
    public final ArrayMap unitTotals = new ArrayMap(0);

    public AdExposureTracker(AppServices appServices) {
        super(appServices);
    }

    /**
     * Moves every tracked unit's start to the given time. lastExposureTime changes only when at
     * least one unit is tracked.
     */
    public final void resetStartTimes(long time) {
        ArrayMap startTimes = this.unitStartTimes;
        for (String adUnitId : (Iterable<String>) startTimes.keySet()) {
            startTimes.put(adUnitId, time);
        }
        if (!startTimes.isEmpty()) {
            this.lastExposureTime = time;
        }
    }

    public final void beginAdUnitExposure(String adUnitId, long time) {
        AppServices appServices = (AppServices) services;
        if (adUnitId != null && adUnitId.length() != 0) {
            TaskScheduler scheduler = appServices.scheduler;
            AppServices.checkActive(scheduler);
            // The trailing 0 is all that tells this task apart from the one endAdUnitExposure
            // posts with 1. Both are queued on the scheduler rather than run here.
            scheduler.post(new AdExposureTask(this, adUnitId, time, 0));
            return;
        }
        EventLogger logger = appServices.logger;
        AppServices.checkActive(logger);
        logger.warnLog.log("Ad unit id must be a non-empty string");
    }

    public final void endAdUnitExposure(String adUnitId, long time) {
        AppServices appServices = (AppServices) services;
        if (adUnitId != null && adUnitId.length() != 0) {
            TaskScheduler scheduler = appServices.scheduler;
            AppServices.checkActive(scheduler);
            scheduler.post(new AdExposureTask(this, adUnitId, time, 1));
            return;
        }
        EventLogger logger = appServices.logger;
        AppServices.checkActive(logger);
        logger.warnLog.log("Ad unit id must be a non-empty string");
    }

    /**
     * Logs each unit's time since its own start, then the overall time since lastExposureTime. For
     * example, a start of 2000 and a time of 5500 log 3500 ms.
     */
    public final void flushExposures(long time) {
        ScreenTracker screenTracker = ((AppServices) services).screenTracker;
        AppServices.checkInitialized(screenTracker);
        TimedEntry2 screen = screenTracker.getScreen(false);
        ArrayMap startTimes = this.unitStartTimes;
        for (String adUnitId : (Iterable<String>) startTimes.keySet()) {
            logAdUnitExposure(adUnitId, time - (Long) startTimes.get(adUnitId), screen);
        }
        if (!startTimes.isEmpty()) {
            logAdExposure(time - this.lastExposureTime, screen);
        }
        // Restarting every clock at this time keeps the next flush from counting the same span
        // twice.
        resetStartTimes(time);
    }

    public final void logAdExposure(long duration, TimedEntry2 screen) {
        AppServices appServices = (AppServices) services;
        if (screen == null) {
            EventLogger logger = appServices.logger;
            AppServices.checkActive(logger);
            logger.debugLog.log("Not logging ad exposure. No active activity");
            return;
        }
        // Shorter exposures are dropped, not carried over, so 999 ms is lost.
        if (duration < 1000L) {
            EventLogger logger = appServices.logger;
            AppServices.checkActive(logger);
            logger.debugLog.logWithValue(duration, "Not logging ad exposure. Less than 1000 ms. exposure");
            return;
        }
        Bundle bundle = new Bundle();
        bundle.putLong("_xt", duration);
        // Session parameters are added after _xt and before the event is handed to the consent
        // manager.
        UserPropertyStore.addSessionParams(screen, bundle, true);
        ConsentManager consentManager = appServices.consentManager;
        AppServices.checkInitialized(consentManager);
        consentManager.logEvent("am", "_xa", bundle);
    }

    public final void logAdUnitExposure(String adUnitId, long duration, TimedEntry2 screen) {
        AppServices appServices = (AppServices) services;
        if (screen == null) {
            EventLogger logger = appServices.logger;
            AppServices.checkActive(logger);
            logger.debugLog.log("Not logging ad unit exposure. No active activity");
            return;
        }
        // Uses the same 1000 ms floor as logAdExposure, applied to each unit separately.
        if (duration < 1000L) {
            EventLogger logger = appServices.logger;
            AppServices.checkActive(logger);
            logger.debugLog.logWithValue(duration, "Not logging ad unit exposure. Less than 1000 ms. exposure");
            return;
        }
        Bundle bundle = new Bundle();
        bundle.putString("_ai", adUnitId);
        bundle.putLong("_xt", duration);
        UserPropertyStore.addSessionParams(screen, bundle, true);
        ConsentManager consentManager = appServices.consentManager;
        AppServices.checkInitialized(consentManager);
        consentManager.logEvent("am", "_xu", bundle);
    }
}
