/*
 * Immutable value pairing a device name with a vendor, compared and hashed by both fields.
 */
package app.core;

import java.util.Objects;

public final class InputDeviceData {

    public final String name;
    public final String vendor;

    public InputDeviceData(String name, String vendor) {
        this.name = name;
        this.vendor = vendor;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof InputDeviceData)) {
            return false;
        }
        InputDeviceData other = (InputDeviceData) o;
        if (!Objects.equals(this.name, other.name)) {
            return false;
        }
        if (!Objects.equals(this.vendor, other.vendor)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Requires both fields to be non-null, even though equals accepts nulls. For name "a" and
        // vendor "b" the hash is 97 * 31 + 98 = 3105.
        int result = this.name.hashCode() * 31;
        return this.vendor.hashCode() + result;
    }

    @Override
    public final String toString() {
        // Renders as InputDeviceData(name=a, vendor=b).
        return new StringBuilder("InputDeviceData(name=").append(this.name).append(", vendor=")
                .append(this.vendor).append(')').toString();
    }
}
