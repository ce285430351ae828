package app.core;

/** MeasurementValue: written from what its callers use. */
public class MeasurementValue {
    public static Object instance;
}
