package app.core;

/** MeasurementFlagsProvider: written from what its callers use. */
public interface MeasurementFlagsProvider {
}
