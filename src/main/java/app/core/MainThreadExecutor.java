/*
 * Single-instance Executor that posts each command to the handler of ML Kit's MLTaskExecutor
 * instead of running it.
 */
package app.core;

import com.google.mlkit.common.sdkinternal.MLTaskExecutor;

import java.util.concurrent.Executor;

public enum MainThreadExecutor implements Executor {
   INSTANCE;

   @Override
   public final void execute(Runnable command) {
      MLTaskExecutor.getInstance().getHandler().post(command);
   }
}
