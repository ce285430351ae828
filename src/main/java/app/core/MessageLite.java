package app.core;

import java.io.IOException;

/**
 * Base of the lite protocol-buffer messages: a message knows its encoded size and writes itself
 * to coded output. Builders, default instances and parsers come from the message types that
 * have them.
 */
public abstract class MessageLite implements TaskInfo {

    public MessageLite() {
    }

    /** The generated messages pass an unused marker. */
    public MessageLite(int unused) {
    }

    public abstract int getSerializedSize();

    public abstract void writeTo(CodedOutput2 output) throws IOException;

    /** A message without required fields is always initialised. */
    public boolean isInitialized() {
        return true;
    }

    public Object newBuilderForType() {
        throw new UnsupportedOperationException(getClass().getName() + " has no builder");
    }

    public Object toBuilder() {
        throw new UnsupportedOperationException(getClass().getName() + " has no builder");
    }

    public MessageLite getDefaultInstanceForType() {
        throw new UnsupportedOperationException(getClass().getName() + " has no default instance");
    }

    public Object getParserForType() {
        throw new UnsupportedOperationException(getClass().getName() + " has no parser");
    }
}
