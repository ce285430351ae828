package app.core;

/** MeasurementHelper: written from what its callers use. */
public class MeasurementHelper {
    public MeasurementHelper(Object a0) {}
    protected MeasurementHelper() {}
    public void initializeComponent() {}
}
