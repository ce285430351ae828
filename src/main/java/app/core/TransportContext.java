/*
 * Value object holding a name, an optional byte payload and a priority, with equals, hashCode and
 * toString covering all three. builder() does not build this class: it returns the datatransport
 * runtime's own TransportContext builder, preset to default priority.
 */
package app.core;

import android.util.Base64;

import java.util.Arrays;

import com.google.android.datatransport.Priority;

public final class TransportContext {
    public final String name;
    public final byte[] payload;
    public final Priority priority;

    public TransportContext(String str, byte[] bArr, Priority reportPriority) {
        this.name = str;
        this.payload = bArr;
        this.priority = reportPriority;
    }

    public static com.google.android.datatransport.runtime.TransportContext.Builder builder() {
        return com.google.android.datatransport.runtime.TransportContext.builder().setPriority(Priority.DEFAULT);
    }

    @Override // java.lang.Object
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof TransportContext)) {
            return false;
        }
        TransportContext transportContext = (TransportContext) obj;
        // The payload is compared by contents, so two distinct arrays holding the same bytes are
        // equal. Name and priority must be non-null.
        return this.name.equals(transportContext.name) && Arrays.equals(this.payload, transportContext.payload) && this.priority.equals(transportContext.priority);
    }

    @Override // java.lang.Object
    public final int hashCode() {
        // This uses a multiply-xor chain over name, payload contents and priority, and it agrees
        // with equals because both read the payload through Arrays.
        return ((((this.name.hashCode() ^ 1000003) * 1000003) ^ Arrays.hashCode(this.payload)) * 1000003) ^ this.priority.hashCode();
    }

    @Override // java.lang.Object
    public final String toString() {
        byte[] bArr = this.payload;
        // NO_WRAP keeps the output on one line. A null payload prints as empty.
        return "TransportContext(" + this.name + ", " + this.priority + ", " + (bArr == null ? "" : Base64.encodeToString(bArr, Base64.NO_WRAP)) + ")";
    }
}
