/*
 * Exposes the Status object of a Google Play services result.
 */
package app.core;

import com.google.android.gms.common.api.Status;

public interface StatusResult3 {
    Status getStatus();
}
