package app.core;

public interface Session {
  Object snapshot();
  void release();
}
