/*
 * Runs one deferred action for a stream on a ConnectionManager, chosen by type. Type 0 writes a
 * frame, type 1 drops the stream from the active set, and any other type writes a status code.
 * getDelay returns -1 in every case.
 */
package app.core;

import java.io.IOException;

public final class ConnectionTask extends ScheduledTask3 {
   public final int type;
   public final ConnectionManager connection;
   public final int streamId;
   public final int code;

   public ConnectionTask(String name, ConnectionManager connection, int streamId, int code, int type) {
      super(name, true);
      this.type = type;
      this.connection = connection;
      this.streamId = streamId;
      this.code = code;
   }

   @Override
   public final long getDelay() {
      // type is fixed by the constructor, so a task always takes the same branch. An IOException
      // from a write goes to connection.fail(2, 2, e) and does not escape.
      switch(this.type) {
         case 0: {
            int streamId = this.streamId;
            int code = this.code;
            ConnectionManager connection = this.connection;
            connection.getClass();

            try {
               connection.frameWriter.writeFrame(streamId, code, true);
            } catch (IOException e) {
               connection.fail(2, 2, e);
            }

            return -1L;
         }
         case 1:
            this.connection.sharedHelper.getClass();
            ExceptionFactory.checkNotNullWithMessage("errorCode", this.code);
            // The removal holds the connection's monitor, so it runs one at a time with other code
            // that synchronizes on the same ConnectionManager.
            synchronized(this.connection) {
               this.connection.activeStreams.remove(this.streamId);
            }

            return -1L;
         default: {
            ConnectionManager connection = this.connection;

            try {
               int streamId = this.streamId;
               int code = this.code;
               connection.getClass();
               ExceptionFactory.checkNotNullWithMessage("statusCode", code);
               connection.frameWriter.writeStatus(streamId, code);
            } catch (IOException e) {
               connection.fail(2, 2, e);
            }

            return -1L;
         }
      }
   }
}
