/*
 * Immutable retry settings: a delay in milliseconds, whether to retry, and whether to complete
 * without failure. The shared instances cover no retry, retry after 500 ms, and completion without
 * failure.
 */
package app.core;

public final class RetryPolicy {
   public static final RetryPolicy COMPLETE_WITHOUT_FAILURE;
   public static final RetryPolicy DEFAULT_RETRY;
   public static final RetryPolicy NO_RETRY;
   public final long delayMillis;
   public final boolean shouldRetry;
   public final boolean completeWithoutFailure;

   static {
      NO_RETRY = new RetryPolicy(0L, false, false);
      DEFAULT_RETRY = new RetryPolicy(500L, true, false);
      new RetryPolicy(100L, true, false);
      COMPLETE_WITHOUT_FAILURE = new RetryPolicy(0L, false, true);
   }

   public RetryPolicy(long delayMillis, boolean shouldRetry, boolean completeWithoutFailure) {
      this.shouldRetry = shouldRetry;
      this.delayMillis = delayMillis;
      // Completing without failure excludes retrying; the combination goes to checkArgument with a
      // false condition.
      if (completeWithoutFailure) {
         Preconditions3.checkArgument("shouldRetry must be false when completeWithoutFailure is set to true", !shouldRetry);
      }

      this.completeWithoutFailure = completeWithoutFailure;
   }

}
