package app.core;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.util.Map;

/**
 * Writes an extendable message's extensions in field-number order, interleaved with its own
 * fields: each writeUntil call writes the extensions numbered below the given end and remembers
 * where it stopped, so the next call goes on from there.
 */
public final class ExtensionWriter {
    public final FieldSet fields;
    public int next;

    public ExtensionWriter(ExtendableMessage message) {
        this.fields = message.fields;
    }

    /** A stream failure surfaces as UncheckedIOException, as in CodedOutput2's own writes. */
    public void writeUntil(int end, CodedOutput2 output) {
        while (this.next < this.fields.map.entryList.size()) {
            Map.Entry entry = (Map.Entry) this.fields.map.entryList.get(this.next);
            OrderedEntry descriptor = (OrderedEntry) entry.getKey();
            if (descriptor.order >= end) {
                return;
            }
            try {
                FieldSet.writeField(descriptor, entry.getValue(), output);
            } catch (IOException e) {
                throw new UncheckedIOException(e);
            }
            this.next++;
        }
    }
}
