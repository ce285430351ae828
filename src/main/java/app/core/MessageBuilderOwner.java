package app.core;

/** Marks a lite-message builder (MessageBuilder2, MessageBuilder5); nothing calls through it. */
public interface MessageBuilderOwner {
}
