package app.core;

/** A lite protocol-buffer message of either generation; generated messages are ProtoMessages. */
public interface ProtoMessage {
}
