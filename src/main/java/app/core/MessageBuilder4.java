/*
 * Builds a CompositeMessage, marking each set scalar or message field with a presence bit in
 * bitField. buildPartial copies the values into a new message and moves those bits across.
 * mergeFromPartial overlays another message's present fields and appends its list items. mergeFrom
 * parses from CodedInput and merges whatever was read even when parsing fails. build throws
 * CodedException unless the partial message reports itself initialized.
 */
package app.core;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class MessageBuilder4 extends MessageBuilder implements TaskSource {
    public int flagsA;
    public int flagsB;
    public TriState presence;
    public RequestMessage extensions;
    public int counter;
    public List firstItems;
    public List secondItems;
    public int bitField;

    /**
     * Starts with presence TRUE, the default extensions message, both lists as the shared empty
     * list, and bitField 0, so no field is marked present yet.
     */
    public static MessageBuilder4 newBuilder() {
        MessageBuilder4 instance = new MessageBuilder4();
        MessageBuilder4 builder = instance;
        instance.presence = TriState.TRUE;
        builder.extensions = RequestMessage.DEFAULT_INSTANCE;
        builder.firstItems = Collections.EMPTY_LIST;
        builder.secondItems = Collections.EMPTY_LIST;
        return builder;
    }

    @Override
    public final MessageLite build() {
        CompositeMessage partial = buildPartial();
        CompositeMessage message = partial;
        if (partial.isInitialized()) {
            return message;
        }

        CodedException e = new CodedException();
        throw e;
    }

    @Override
    public final MessageBuilder mergeFrom(TypeBinding2 message) {
        mergeFromPartial((CompositeMessage) message);
        return this;
    }

    @Override
    public final MessageBuilder mergeFrom(CodedInput input, ExtensionRegistry2 extensionRegistry) throws InvalidProtocolException {
        CompositeMessage partial = null;
        CompositeMessage parsed;
        try {
            partial = null;
            // getClass here only checks that PARSER is not null; the parsing itself is done by the
            // CompositeMessage constructor.
            CompositeMessage.PARSER.getClass();
            parsed = new CompositeMessage(input, extensionRegistry);
        } catch (InvalidProtocolException ex) {
            // The partly parsed message is merged in the finally block before the exception
            // propagates, so fields read before the error stay in the builder.
            partial = (CompositeMessage) ex.unfinishedMessage;
            throw ex;
        } finally {
            if (partial != null) {
                mergeFromPartial(partial);
            }
        }
        mergeFromPartial(parsed);
        return this;
    }

    /**
     * Presence bits 1, 2, 4, 8 and 16 keep their positions in the message; bits 32 and 64 only
     * record that the builder owns a mutable list and are never copied. Example: bitField 37
     * (32+4+1) gives message.bitField 5, freezes firstItems and leaves bitField at 5.
     */
    public final CompositeMessage buildPartial() {
        CompositeMessage message = new CompositeMessage(this);
        int mask = this.bitField;
        int localMask = 1;

        if (!((mask & 1) == 1)) {
            localMask = 0;
        }

        message.flagsA = this.flagsA;
        if ((mask & 2) == 2) localMask |= 2;

        message.flagsB = this.flagsB;
        if ((mask & 4) == 4) localMask |= 4;

        message.presence = this.presence;
        if ((mask & 8) == 8) localMask |= 8;

        message.extensions = this.extensions;
        if ((mask & 16) == 16) localMask |= 16;

        message.counter = this.counter;
        if ((mask & 32) == 32) {
            // Once frozen the list is shared with the built message and bit 32 is cleared, so a
            // later merge copies it before appending instead of changing that message's list.
            this.firstItems = Collections.unmodifiableList(this.firstItems);
            this.bitField &= -33;
        }

        message.firstItems = this.firstItems;
        if ((this.bitField & 64) == 64) {
            this.secondItems = Collections.unmodifiableList(this.secondItems);
            this.bitField &= -65;
        }

        message.secondItems = this.secondItems;
        message.bitField = localMask;
        return message;
    }

    public final void mergeFromPartial(CompositeMessage message) {
        // Merging the default instance is a no-op, unknown fields included.
        if (message == CompositeMessage.DEFAULT_INSTANCE) return;

        if ((message.bitField & 1) == 1) {
            int value = message.flagsA;
            this.bitField |= 1;
            this.flagsA = value;
        }

        if ((message.bitField & 2) == 2) {
            int value = message.flagsB;
            this.bitField |= 2;
            this.flagsB = value;
        }

        if ((message.bitField & 4) == 4) {
            TriState state = message.presence;
            // getClass works as a null check: a null presence fails before the bit is set or the
            // field changes.
            state.getClass();
            this.bitField |= 4;
            this.presence = state;
        }

        if ((message.bitField & 8) == 8) {
            RequestMessage incoming = message.extensions;

            // An existing non-default value is merged field by field with the incoming one;
            // otherwise the incoming message replaces it by reference.
            if ((this.bitField & 8) == 8 && this.extensions != RequestMessage.DEFAULT_INSTANCE) {
                FieldBuilder builder = RequestMessage.newBuilderFrom(this.extensions);
                builder.mergeFrom(incoming);
                this.extensions = builder.buildPartial();
            } else {
                this.extensions = incoming;
            }

            this.bitField |= 8;
        }

        if ((message.bitField & 16) == 16) {
            int value = message.counter;
            this.bitField |= 16;
            this.counter = value;
        }

        // An empty builder list adopts the incoming list by reference and is marked not owned.
        // Otherwise it is copied into an ArrayList once, with bit 32 set, and then extended.
        // Example: unowned [a] merged with [b, c] becomes a new list [a, b, c].
        if (!message.firstItems.isEmpty()) {
            if (this.firstItems.isEmpty()) {
                this.firstItems = message.firstItems;
                this.bitField &= -33;
            } else {
                if ((this.bitField & 32) != 32) {
                    this.firstItems = new ArrayList(this.firstItems);
                    this.bitField |= 32;
                }

                this.firstItems.addAll(message.firstItems);
            }
        }

        if (!message.secondItems.isEmpty()) {
            if (this.secondItems.isEmpty()) {
                this.secondItems = message.secondItems;
                this.bitField &= -65;
            } else {
                if ((this.bitField & 64) != 64) {
                    this.secondItems = new ArrayList(this.secondItems);
                    this.bitField |= 64;
                }

                this.secondItems.addAll(message.secondItems);
            }
        }

        // Unknown fields from the merged message are added after the builder's existing ones.
        this.unknownFields = this.unknownFields.concat(message.unknownFields);
    }

    @Override
    public final Object clone() {
        // buildPartial freezes both lists, so the clone and this builder share immutable lists and
        // each copies before its next append.
        MessageBuilder4 builder = newBuilder();
        builder.mergeFromPartial(this.buildPartial());
        return builder;
    }
}
