package app.core;

public abstract class AbstractMessageBuilder
    implements Cloneable {

  public final FieldType3 defaultInstance;

  /**
   * The message being built. It is replaced by a mutable copy of the default instance, merged
   * with its content, when it has been made immutable.
   */
  public FieldType3 message;

  public AbstractMessageBuilder(final FieldType3 defaultInstance) {
    this.defaultInstance = defaultInstance;
    // The default instance must already be immutable, because every fresh message is copied from
    // it.
    if (defaultInstance.isMutable()) {
      throw new IllegalArgumentException("Default instance must be immutable.");
    }
    this.message = defaultInstance.newMutableCopy();
  }

  /**
   * After cloning, both builders hold the same frozen message. ensureMutable replaces it with a
   * copy before it may change.
   */
  @Override
  public final Object clone() {
    AbstractMessageBuilder builder =
      (AbstractMessageBuilder) defaultInstance.dynamicMethod(
          5);
    builder.message = buildPartial();
    return builder;
  }

  public final FieldType3 build() {
    FieldType3 result = buildPartial();
    result.getClass();
    // buildPartial freezes the message even when this check fails.
    if (!FieldType3.isInitialized(result, true)) {
      throw new MissingFieldsException();
    }
    return result;
  }

  public final FieldType3 buildPartial() {
    // Once frozen, the same instance is returned without freezing again.
    if (!message.isMutable()) {
      return message;
    }
    FieldType3 message = this.message;
    message.getClass();
    SchemaRegistry.INSTANCE.schemaFor(message.getClass()).makeImmutable(message);
    message.makeImmutable();
    return this.message;
  }

  /** Ensures that the message being built has been normalized into an mutable state */
  public final void ensureMutable() {
    if (!this.message.isMutable()) {
      FieldType3 message = defaultInstance.newMutableCopy();
      // A fresh copy of the default instance receives the frozen message's content.
      SchemaRegistry.INSTANCE.schemaFor(message.getClass()).mergeFrom(message, this.message);
      this.message = message;
    }
  }

}
