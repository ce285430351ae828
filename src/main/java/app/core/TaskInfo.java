package app.core;

/** What a task source (a protocol-buffer builder) hands out: its message type's default instance. */
public interface TaskInfo {
}
