/*
 * Declares a snapshot that can fail with an IOException, and a release call.
 */
package app.core;

public interface Session {
  Object snapshot() throws java.io.IOException;
  void release();
}
