/*
 * Writes a value's toString to the sink, quoted or not according to the constructor flag; a null
 * value writes nothing.
 */
package app.core;

public final class StringValueWriter extends Encoder {
    public final boolean quoted;


    public StringValueWriter(boolean quoted) {
        this.quoted = quoted;
    }

    @Override
    public void encode(ValueSink sink, Object value) {
        if (value == null) {
            return;
        }

        sink.writeValue(value.toString(), null, this.quoted);
    }
}
