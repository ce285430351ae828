/*
 * Sets the count mode on the held ConfigMessage, calling ensureMutable before each write.
 */
package app.core;

public final class ValueWriter2 extends BaseHolder2 {

    public ValueWriter2(GeneratedMessage message) {
        super(message);
    }

    public final void writeInt(int value) {
        ensureMutable();
        ((ConfigMessage) super.headerTitle).setCountMode(value);
    }
}
