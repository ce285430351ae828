/*
 * Holds an Android ID, a model and a serial, and exposes them as three rows, tagged 0 for the ID,
 * 1 for the model and 2 for the serial.
 */
package app.core;

import java.util.List;

public final class DeviceIdentity extends DeviceInfoBase {

    public final String androidId;
    public final String model;
    public final String serial;

    public DeviceIdentity(String androidId, String model, String serial) {
        // Only androidId is checked; model and serial may be null and become empty strings when
        // rows are built.
        Preconditions2.requireNonNullParam(androidId, "androidId");
        this.androidId = androidId;
        this.model = model;
        this.serial = serial;
    }

    @Override
    public final List getRows() {
        // The rows come out in the order model, ID, serial, so their tags read 1, 0, 2.
        return ListUtils2.listOf(new InfoRowBase[]{this.getModelEntry(), new DeviceIdentifier(this, androidId, 0), new DeviceIdentifier(this, serial != null ? serial : "", 2)});
    }

    public final DeviceIdentifier getModelEntry() {
        String str = this.model;
        if (str == null) {
            str = "";
        }
        return new DeviceIdentifier(this, str, 1);
    }
}
