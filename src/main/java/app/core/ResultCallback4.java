/*
 * Receives a status code, an IOException and the result bytes together.
 */
package app.core;

import java.io.IOException;

public interface ResultCallback4 {
    void onResult(int statusCode, IOException error, byte[] result);
}
