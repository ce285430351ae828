package app.core;

import android.hardware.camera2.CaptureRequest;

/**
 * A value type for a capture option. id and valueClass are required, but token may be null.
 */
public final class CaptureRequestOption {
    public final String id;
    public final Class valueClass;
    public final CaptureRequest.Key token;

    public CaptureRequestOption(String id, Class valueClass, CaptureRequest.Key token) {
        if (id == null) {
            throw new NullPointerException("Null id");
        }
        this.id = id;
        if (valueClass == null) {
            throw new NullPointerException("Null valueClass");
        }
        this.valueClass = valueClass;
        this.token = token;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof CaptureRequestOption)) {
            return false;
        }
        CaptureRequestOption captureRequestOption = (CaptureRequestOption) obj;
        String otherId = captureRequestOption.id;
        // Two options with null tokens count as equal. A null token never equals a non-null one.
        if (this.id.equals(otherId) && this.valueClass.equals(captureRequestOption.valueClass)) {
            CaptureRequest.Key key = captureRequestOption.token;
            CaptureRequest.Key key2 = this.token;
            if (key2 == null) {
                if (key == null) {
                    return true;
                }
            } else if (key2.equals(key)) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Uses multiplier 1000003 over id, valueClass and token. A null token adds 0, which
        // matches equals.
        int h = (((this.id.hashCode() ^ 1000003) * 1000003) ^ this.valueClass.hashCode()) * 1000003;
        CaptureRequest.Key key = this.token;
        return h ^ (key == null ? 0 : key.hashCode());
    }

    @Override
    public final String toString() {
        return "Option{id=" + this.id + ", valueClass=" + this.valueClass + ", token=" + this.token + "}";
    }
}
