/*
 * Immutable record of one HTTP response: status line, message, headers, body, code, and its length
 * and timing figures.
 */
package app.core;

import okhttp3.internal.http.StatusLine;

import java.util.HashMap;

public final class ResponseSnapshot {
   public final long startTime;
   public final StatusLine status;
   public final String message;
   /**
    * Stored by reference, not copied, so later changes to the caller's map also show up here.
    */
   public final HashMap headers;
   public final NumberedItem body;
   public final long contentLength;
   public final long receivedAt;
   public final long expiresAt;
   public final int code;

   /**
    * Parameters follow field order; startTime, receivedAt and expiresAt are all long, so passing
    * them in the wrong order still compiles.
    */
   public ResponseSnapshot(long startTime, StatusLine status, String message, HashMap headers, NumberedItem body, long contentLength, long receivedAt, long expiresAt, int code) {
      this.startTime = startTime;
      this.status = status;
      this.message = message;
      this.headers = headers;
      this.body = body;
      this.contentLength = contentLength;
      this.receivedAt = receivedAt;
      this.expiresAt = expiresAt;
      this.code = code;
   }
}
