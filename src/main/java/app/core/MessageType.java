/*
 * Four message kinds, each carrying a fixed int from 0 to 3 that getCount returns.
 */
package app.core;

public enum MessageType implements IntProvider {
    UNKNOWN(0), DATA_MESSAGE(1), TOPIC(2), DISPLAY_NOTIFICATION(3);
    public final int value;

    MessageType(int value) {
        this.value = value;
    }

    @Override
    public final int getCount() {
        return this.value;
    }
}
