/*
 * Tracks which screen the app is showing, keyed per activity, and logs screen-view events.
 * getScreenForActivity builds and caches one entry per activity id, and restoreScreenState can
 * seed that entry from a saved Bundle. setCurrentScreen moves current to previous and posts a
 * ScreenChangeTask. logScreenView compares the opening and closing entries and sends a "_vs" event
 * through the consent manager when they differ. It then settles engagement time through
 * updateScreenTiming, records the new entry and enqueues a dispatch on the connection manager.
 */
package app.core;

import android.os.Bundle;
import android.os.SystemClock;

import java.util.Objects;
import java.util.concurrent.ConcurrentHashMap;

public final class ScreenTracker extends ServiceComponent {
    public volatile boolean screenEnabled;
    public volatile TimedEntry2 currentScreen;
    public volatile TimedEntry2 previousScreen;
    public volatile TimedEntry2 overrideScreen;
    public ActivityInfoHelper pendingScreen;
    public boolean loggingEnabled;
    public TimedEntry2 currentEvent;
    public TimedEntry2 lastAutoScreen;
    public final Object lock = new Object();

    public final ConcurrentHashMap screenByIdMap;

    public ScreenTracker(AppServices scopedServices) {
        super(scopedServices);
        this.screenByIdMap = new ConcurrentHashMap();
    }

    public final TimedEntry2 getScreen(boolean useAutoScreen) {
        this.checkReady();
        this.checkAccess();
        // Without useAutoScreen only the current event is returned, possibly null; with it, the
        // last persistent entry fills in when no event is current.
        return !useAutoScreen ? this.currentEvent : (this.currentEvent != null ? this.currentEvent : this.lastAutoScreen);
    }

    @Override
    public final boolean canCollectScreens() {
        return false;
    }

    /**
     * Flushes pending ad exposures at the current elapsed time, then asks the event listener to
     * record engagement up to realtime.
     */
    public final void updateScreenTiming(TimedEntry2 event, boolean addAutoEvent, long realtime) {
        AppServices store = (AppServices) this.host;
        AdExposureTracker adExposureTracker = store.adExposureTracker;
        AppServices.checkTracker(adExposureTracker);
        store.clock.getClass();
        adExposureTracker.flushExposures(SystemClock.elapsedRealtime());

        boolean isExpiring = event != null && event.expired;

        LooperDispatcher looperDispatcher = store.looperDispatcher;
        AppServices.checkComponent(looperDispatcher);
        boolean logged = looperDispatcher.eventListener.record(realtime, isExpiring, addAutoEvent);

        // The expired flag is cleared only when the listener reports it logged, so an unlogged
        // record leaves the entry marked expired.
        if (logged && event != null) {
            event.expired = false;
        }
    }

    public final TimedEntry2 getScreenForActivity(ActivityInfoHelper activity) {
        Preconditions4.checkNotNull(activity);

        TimedEntry2 activityScreen = (TimedEntry2)
                this.screenByIdMap.get(activity.id);

        // The first request for an activity id creates an entry with a null first field, the
        // sanitized class name and a fresh id from analyticsUtils, then caches it; later calls
        // reuse it.
        if (activityScreen == null) {
            String sanitized = sanitizeScreenName(activity.className);
            AnalyticsUtils analyticsUtils = ((AppServices) host).analyticsUtils;
            AppServices.checkUtils(analyticsUtils);

            activityScreen = new TimedEntry2(
                    null,
                    sanitized,
                    analyticsUtils.nextId());

            this.screenByIdMap.put(activity.id, activityScreen);
        }

        // process override screen, if present
        if (this.overrideScreen != null) {
            // An override screen wins over the cached entry, but the cached entry has still been
            // created and stored.
            activityScreen = this.overrideScreen;
        }

        return activityScreen;
    }

    /**
     * Keeps only the text after the last dot, cut to 500 characters, and maps null to "Activity".
     * Example: "com.example.ui.MainActivity" gives "MainActivity"; "a.b." gives "b" because split
     * drops trailing empties; "..." yields no segments and so returns "".
     */
    public final String sanitizeScreenName(String screenName) {
        if (screenName == null) {
            return "Activity";
        }

        String[] segments = screenName.split("\\.");
        String lastSegment = segments.length > 0 ? segments[segments.length - 1] : "";

        int length = lastSegment.length();
        AppServices store = (AppServices) this.host;
        store.config.getClass();

        if (length > Integer.valueOf(500)) {
            store = (AppServices) this.host;
            store.config.getClass();
            lastSegment = lastSegment.substring(0, 500);
        }

        return lastSegment;
    }

    public final void setCurrentScreen(String screenName,
            TimedEntry2 screenEntry,
            boolean isPersistent) {

        // The reference is taken before the rotation below, so the task receives the screen being
        // left, or the previous one when none is current.
        TimedEntry2 referenceScreen = this.currentScreen == null
                ? previousScreen
                : currentScreen;

        // An entry that already has a value is used as is; otherwise a copy takes the sanitized
        // screenName, which stays null when screenName is null.
        TimedEntry2 newScreen = screenEntry.value != null
                ? screenEntry
                : new TimedEntry2(screenEntry.key,
                screenName != null ? sanitizeScreenName(screenName) : null,
                screenEntry.timestamp,
                screenEntry.persistent,
                screenEntry.duration);

        // Previous and current change on the calling thread before the task is posted, so the next
        // setCurrentScreen call already sees this screen as its reference.
        this.previousScreen = this.currentScreen;
        this.currentScreen = newScreen;

        AppServices store = (AppServices) this.host;
        store.clock.getClass();
        long now = SystemClock.elapsedRealtime();

        TaskExecutor2 taskExecutor = store.taskExecutor;
        AppServices.checkExecutor(taskExecutor);
        taskExecutor.post(new ScreenChangeTask(this, newScreen, referenceScreen, now, isPersistent));
    }

    public final void restoreScreenState(ActivityInfoHelper activity, Bundle state) {
        AppServices store = (AppServices) this.host;
        // Restores only when the config is enabled and a state Bundle exists; the saved entry
        // replaces any cached entry for that activity id.
        if (store.config.isEnabled() && state != null) {
            Bundle bundle = state.getBundle("com.google.app_measurement.screen_service");
            if (bundle != null) {
                TimedEntry2 screenEntry = new TimedEntry2(
                        bundle.getString("name"),
                        bundle.getString("referrer_name"),
                        bundle.getLong("id"));

                this.screenByIdMap.put(activity.id, screenEntry);
            }
        }
    }

    public final void logScreenView(TimedEntry2 openEvent,
            TimedEntry2 closeEvent,
            long triggerTime,
            boolean elapsed,
            Bundle extras) {

        this.checkAccess();
        boolean trackingChanged = true;
        if (closeEvent != null) {
            // With no close event the view always counts as changed; otherwise it changes when the
            // timestamp, value or key differ.
            trackingChanged = closeEvent.timestamp != openEvent.timestamp
                    || !Objects.equals(closeEvent.value, openEvent.value)
                    || !Objects.equals(closeEvent.key, openEvent.key);
        }

        // Engagement time is handled only when elapsed is set and an event is already current.
        boolean duringOpenedEvent = elapsed && this.currentEvent != null ? true : false;
        boolean screenIsPersistent = openEvent.persistent ? true : false;

        AppServices store;

        if (trackingChanged) {
            Bundle eventExtras = extras != null ? new Bundle(extras) : new Bundle();

            AnalyticsUtils.addScreenParams(openEvent, eventExtras, true);

            if (closeEvent != null) {
                if (closeEvent.key != null) {
                    eventExtras.putString("_pn", closeEvent.key);
                }
                if (closeEvent.value != null) {
                    eventExtras.putString("_pc", closeEvent.value);
                }
                eventExtras.putLong("_pi", closeEvent.timestamp);
            }

            if (duringOpenedEvent) {
                LooperDispatcher tracker = ((AppServices) host).looperDispatcher;
                AppServices.checkComponent(tracker);
                // Duration runs from the listener's last time to triggerTime, and lastTime moves
                // forward even when the duration is not positive. Example: lastTime 1000 and
                // triggerTime 4000 give 3000.
                long duration = triggerTime - tracker.eventListener.lastTime;
                tracker.eventListener.lastTime = triggerTime;

                if (duration > 0L) {
                    AnalyticsUtils analyticsUtils = ((AppServices) host).analyticsUtils;
                    AppServices.checkUtils(analyticsUtils);
                    analyticsUtils.putEngagementTime(eventExtras, duration);
                }
            }

            store = (AppServices) this.host;
            // _mst is set to 1 when the config is disabled.
            if (!store.config.isEnabled()) {
                eventExtras.putLong("_mst", 1L);
            }

            String origin = screenIsPersistent ? "app" : "auto";

            store.clock.getClass();
            long timestamp = System.currentTimeMillis();

            // A persistent entry with a nonzero duration field uses that field as the event
            // timestamp instead of wall-clock time.
            if (screenIsPersistent && openEvent.duration != 0L) {
                timestamp = openEvent.duration;
            }

            ConsentManager consentManager = ((AppServices) host).consentManager;
            AppServices.checkComponent(consentManager);
            consentManager.logEvent(timestamp, eventExtras, origin, "_vs");
        }

        // This runs even when no view event was sent, so the prior event's timing is settled
        // before currentEvent is replaced below.
        if (duringOpenedEvent) {
            this.updateScreenTiming(this.currentEvent, true, triggerTime);
        }

        this.currentEvent = openEvent;

        if (screenIsPersistent) {
            this.lastAutoScreen = openEvent;
        }

        store = (AppServices) this.host;
        ConnectionManager broadcastManager = store.getConnectionManager();
        broadcastManager.checkAccess();
        broadcastManager.checkReady();
        // The dispatch is enqueued whether or not a view event was sent.
        broadcastManager.enqueue(
                new DispatchRunnableLibraryRoles(broadcastManager, openEvent));
    }
}
