/*
 * Value object for a sensor name and a vendor name, with field-by-field equality, a matching hash
 * and a readable toString.
 */
package app.core;

public final class SensorData {
    public final String sensorName;
    public final String vendorName;

    public SensorData(String sensorName, String vendorName) {
        this.sensorName = sensorName;
        this.vendorName = vendorName;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof SensorData)) return false;
        SensorData o = (SensorData) other;
        // Both names must match through Preconditions2.areEqual for two instances to be equal.
        return Preconditions2.areEqual(this.sensorName, o.sensorName) && Preconditions2.areEqual(this.vendorName, o.vendorName);
    }

    @Override
    public final int hashCode() {
        // Hash is 31 times the sensorName hash plus the vendorName hash; both names must be
        // non-null when this runs.
        return this.vendorName.hashCode() + (this.sensorName.hashCode() * 31);
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("SensorData(sensorName=");
        sb.append(this.sensorName);
        sb.append(", vendorName=");
        return SessionFactory.appendToString(sb, this.vendorName, ')');
    }
}
