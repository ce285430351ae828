/*
 * Location listener tied to a LocationFinder that acts on the first fix it gets: it cancels the
 * finder's timer, forwards the location to its tracker and unregisters itself and the finder's
 * other listener. mode picks that other listener: 0 removes networkListener, and any other value
 * removes gpsListener. Status and provider callbacks do nothing in any mode.
 */
package app.core;

import android.location.Location;
import android.location.LocationListener;
import android.os.Bundle;

public final class OneShotLocationListener implements LocationListener {
    public final int mode;
    public final LocationFinder finder;

    private final void ignoreProviderDisabled(String str) {
    }

    private final void ignoreProviderEnabled(String str) {
    }

    private final void ignoreOtherProviderDisabled(String str) {
    }

    private final void ignoreOtherProviderEnabled(String str) {
    }

    private final void ignoreOtherStatusChanged(String str, int i, Bundle bundle) {
    }

    private final void ignoreStatusChanged(String str, int i, Bundle bundle) {
    }

    @Override // android.location.LocationListener
    public final void onStatusChanged(String str, int i, Bundle bundle) {
        // Ignored in every mode; both branches only return.
        switch (this.mode) {
            case 0:
                return;
            default:
                return;
        }
    }

    @Override // android.location.LocationListener
    public final void onProviderEnabled(String str) {
        switch (this.mode) {
            case 0:
                return;
            default:
                return;
        }
    }

    @Override // android.location.LocationListener
    public final void onProviderDisabled(String str) {
        switch (this.mode) {
            case 0:
                return;
            default:
                return;
        }
    }

    public OneShotLocationListener(LocationFinder locationFinder, int mode) {
        this.mode = mode;
        this.finder = locationFinder;
    }

    @Override // android.location.LocationListener
    public final void onLocationChanged(Location location) {
        switch (this.mode) {
            case 0:
                LocationFinder locationFinder = this.finder;
                locationFinder.refreshTimer.cancel();
                locationFinder.locationTracker.onLocationChanged(location);
                // Both this listener and its partner are unregistered, so the finder's location
                // manager sends neither of them a second fix.
                locationFinder.locationManager.removeUpdates(this);
                locationFinder.locationManager.removeUpdates(locationFinder.networkListener);
                return;
            default:
                // Same steps as mode 0, except that gpsListener is the partner unregistered.
                LocationFinder locationFinder2 = this.finder;
                locationFinder2.refreshTimer.cancel();
                locationFinder2.locationTracker.onLocationChanged(location);
                locationFinder2.locationManager.removeUpdates(this);
                locationFinder2.locationManager.removeUpdates(locationFinder2.gpsListener);
                return;
        }
    }
}
