package app.core;

import android.adservices.measurement.MeasurementManager;

/** The ad-services measurement manager's base over the platform MeasurementManager that its subclasses hand it. */
public abstract class PinOwner {
    public final MeasurementManager manager;

    public PinOwner(MeasurementManager manager) {
        this.manager = manager;
    }
}
