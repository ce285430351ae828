package app.core;

/** Key of a registered extension: the containing message type (by its default instance) and the field number. */
public final class MessageKey {

    public final int number;
    public final Object containingType;

    public MessageKey(int number, Object containingType) {
        this.number = number;
        this.containingType = containingType;
    }

    @Override
    public boolean equals(Object other) {
        if (!(other instanceof MessageKey)) {
            return false;
        }
        MessageKey key = (MessageKey) other;
        return containingType == key.containingType && number == key.number;
    }

    @Override
    public int hashCode() {
        return System.identityHashCode(containingType) * 65535 + number;
    }
}
