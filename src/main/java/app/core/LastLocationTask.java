package app.core;

import android.location.Location;

import java.util.TimerTask;

/**
 * Timer task that stops live updates and reports the newer of the cached fixes from the providers
 * the finder had enabled.
 */
public final class LastLocationTask extends TimerTask {

    public final LocationFinder owner;

    public LastLocationTask(LocationFinder finder) {
        this.owner = finder;
    }

    @Override
    public void run() {
        LocationFinder finder = this.owner;
        // Both listeners are removed before the cached fixes are read; any exception here means
        // the tracker is not called at all.
        try {
            // Stop active updates from both providers
            finder.locationManager.removeUpdates(finder.gpsListener);
            finder.locationManager.removeUpdates(finder.networkListener);

            // Load the last known fix from each provider whose flag is set
            Location nativeFix = null;

            if (finder.searching) {
                nativeFix = finder.locationManager.getLastKnownLocation(StringDecoder.decode(-166545731526337L));
            }

            Location backupFix = null;

            if (finder.fallbackUsed) {
                backupFix = finder.locationManager.getLastKnownLocation(StringDecoder.decode(-166562911395521L));
            }

            // Report the newer fix; on equal times the backup fix is reported
            if (nativeFix != null && backupFix != null) {
                if (nativeFix.getTime() > backupFix.getTime()) {
                    finder.locationTracker.onLocationChanged(nativeFix);
                } else {
                    finder.locationTracker.onLocationChanged(backupFix);
                }

            } else if (nativeFix != null) {
                finder.locationTracker.onLocationChanged(nativeFix);
                return;
            } else if (backupFix != null) {
                finder.locationTracker.onLocationChanged(backupFix);
                return;
            } else {
                // With no fix from either provider the tracker is still called, with null.
                finder.locationTracker.onLocationChanged(null);
                return;
            }
        } catch (Exception ignored) {
            // Silently suppress unexpected errors
        }
    }
}
