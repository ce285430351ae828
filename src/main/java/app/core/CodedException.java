/*
 * Runtime exception whose integer errorCode can replace its message. Constructors either take the
 * code or fix it: an HTTP response gives code 4 and a message such as "HTTP 404 Not Found", and
 * the no-argument form gives code 11 with a missing-fields message.
 */
package app.core;

import retrofit2.Response;

public class CodedException extends RuntimeException {
  private static String getChainMessage(int case_) {
    switch (case_) {
      case 1:
        return "Chain of Causes for CompositeException In Order Received =>";
      default:
        return null;
    }
  }

  // Selects which message variant getMessage() reports.
  public final int errorCode;

  public CodedException(int errorCode) {
    super();
    this.errorCode = errorCode;
  }

  public CodedException(int errorCode, String message, Throwable cause) {
    super(message, cause);
    this.errorCode = errorCode;
  }

  public CodedException(int errorCode, Throwable cause) {
    super(cause);
    this.errorCode = errorCode;
  }

  public CodedException(String message, int errorCode) {
    super(message);
    this.errorCode = errorCode;
  }

  public CodedException(Response<?> response) {
    super(
        "HTTP "
            + response.code()
            + " "
            + response.message());
    errorCode = 4;
  }

  public CodedException() {
    super(
        "Message was missing required fields.  (Lite runtime could not determine which fields were"
            + " missing).");
    errorCode = 11;
  }

  @Override
  public String getMessage() {
    // Code 1 overrides any message passed in, so new CodedException(1, "x", cause).getMessage()
    // returns the chain header rather than "x". Every other code falls through to the stored
    // message.
    String chainMessage = getChainMessage(errorCode);

    if (chainMessage != null) {
      return chainMessage;
    }

    return super.getMessage();
  }
}
