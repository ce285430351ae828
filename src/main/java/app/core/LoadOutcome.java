/*
 * Records the result of a load attempt as an integer code, the elapsed milliseconds and a
 * Serializable payload. One constructor takes a code and URL directly. The other derives the code
 * from an exception and measures elapsed time itself.
 */
package app.core;

import androidx.camera.core.CameraUnavailableException;
import androidx.camera.core.InitializationException;
import androidx.camera.core.impl.CameraValidator;
import android.os.SystemClock;

import java.io.Serializable;
import java.net.URL;

public final class LoadOutcome {
    public final int code;
    public final long elapsedMillis;
    public final Serializable payload;

    public LoadOutcome(int code, URL url, long elapsedMillis) {
        this.code = code;
        this.payload = url;
        this.elapsedMillis = elapsedMillis;
    }

    public LoadOutcome(long startMarker, Exception e) {
        // startMarker must come from SystemClock.elapsedRealtime, because the difference is taken
        // against that clock.
        this.elapsedMillis = SystemClock.elapsedRealtime() - startMarker;
        if (e instanceof CameraValidator.CameraIdListIncorrectException) {
            this.code = 2;
            this.payload = e;
        } else if (e instanceof InitializationException) {
            // An InitializationException is unwrapped to its cause when present, and that cause
            // becomes the payload. CameraUnavailableException yields code 2,
            // IllegalArgumentException 1, and anything else 0.
            Throwable cause = e.getCause();
            Throwable serializable = cause != null ? cause : e;
            this.payload = serializable;
            if (serializable instanceof CameraUnavailableException) {
                this.code = 2;
            } else if (serializable instanceof IllegalArgumentException) {
                this.code = 1;
            } else {
                this.code = 0;
            }
        } else {
            this.code = 0;
            this.payload = e;
        }
    }
}
