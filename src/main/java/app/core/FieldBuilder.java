package app.core;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Builder for RequestMessage. Its presence bits are the message's (0x1000 field 1, 0x1 field 3,
 * 0x2 field 4, 0x4 field 5, 0x10 field 6, 0x20 field 7, 0x8 field 8, 0x40 field 9, 0x100 field 10,
 * 0x200 field 11, 0x80 field 12, 0x400 field 13, 0x800 field 14); 0x2000 means items is a
 * private mutable copy the builder may add to.
 */
public final class FieldBuilder extends AbstractBuilder {
    private static final int ITEMS_MUTABLE = 0x2000;

    public int bitField0;
    public int requestId;
    public List items;
    public boolean enabled;
    public int type;
    public RequestMessage child;
    public int id;
    public int length;
    public int offset;
    public int size;
    public RequestMessage nestedA;
    public int count_;
    public int mode;
    public RequestMessage nestedB;
    public int flags;

    /** A builder holding the default message: no field set, the nested types their default. */
    public static FieldBuilder create() {
        FieldBuilder builder = new FieldBuilder();
        builder.items = Collections.EMPTY_LIST;
        RequestMessage defaultInstance = RequestMessage.DEFAULT_INSTANCE;
        builder.child = defaultInstance;
        builder.nestedA = defaultInstance;
        builder.nestedB = defaultInstance;
        return builder;
    }

    @Override
    public final RequestMessage build() {
        RequestMessage result = buildPartial();
        if (!result.isInitialized()) {
            throw new CodedException();
        }
        return result;
    }

    @Override
    public final MessageBuilder mergeFrom(TypeBinding2 message) {
        mergeFrom((RequestMessage) message);
        return this;
    }

    @Override
    public final MessageBuilder mergeFrom(CodedInput input, ExtensionRegistry2 extensionRegistry) {
        // The parsing constructor attaches the partly read message to its exception; that part is
        // merged before the exception goes on.
        RequestMessage parsed;
        try {
            parsed = new RequestMessage(input, extensionRegistry);
        } catch (Throwable e) {
            if (e instanceof InvalidProtocolBufferException && ((InvalidProtocolBufferException) e).unfinishedMessage != null) {
                mergeFrom((RequestMessage) ((InvalidProtocolBufferException) e).unfinishedMessage);
            }
            throw e;
        }
        mergeFrom(parsed);
        return this;
    }

    public final RequestMessage buildPartial() {
        RequestMessage result = new RequestMessage(this);
        int from = this.bitField0;
        result.requestId = this.requestId;
        if ((from & ITEMS_MUTABLE) == ITEMS_MUTABLE) {
            // The built message shares the list, so the builder gives up its mutable copy.
            this.items = Collections.unmodifiableList(this.items);
            this.bitField0 &= ~ITEMS_MUTABLE;
        }
        result.items = this.items;
        result.enabled = this.enabled;
        result.type = this.type;
        result.child = this.child;
        result.id = this.id;
        result.length = this.length;
        result.offset = this.offset;
        result.size = this.size;
        result.nestedA = this.nestedA;
        result.count_ = this.count_;
        result.mode = this.mode;
        result.nestedB = this.nestedB;
        result.flags = this.flags;
        result.bitField0 = from & ~ITEMS_MUTABLE;
        return result;
    }

    /**
     * Copies every field that other has set; a nested type already set here is merged field by
     * field, the repeated items are appended.
     */
    public final FieldBuilder mergeFrom(RequestMessage other) {
        if (other == RequestMessage.DEFAULT_INSTANCE) {
            return this;
        }
        int has = other.bitField0;
        if ((has & 0x1000) != 0) {
            this.requestId = other.requestId;
        }
        if (!other.items.isEmpty()) {
            if (this.items.isEmpty()) {
                this.items = other.items;
                this.bitField0 &= ~ITEMS_MUTABLE;
            } else {
                if ((this.bitField0 & ITEMS_MUTABLE) != ITEMS_MUTABLE) {
                    this.items = new ArrayList(this.items);
                    this.bitField0 |= ITEMS_MUTABLE;
                }
                this.items.addAll(other.items);
            }
        }
        if ((has & 0x1) != 0) {
            this.enabled = other.enabled;
        }
        if ((has & 0x2) != 0) {
            this.type = other.type;
        }
        if ((has & 0x4) != 0) {
            this.child = merged(0x4, this.child, other.child);
        }
        if ((has & 0x10) != 0) {
            this.id = other.id;
        }
        if ((has & 0x20) != 0) {
            this.length = other.length;
        }
        if ((has & 0x8) != 0) {
            this.offset = other.offset;
        }
        if ((has & 0x40) != 0) {
            this.size = other.size;
        }
        if ((has & 0x100) != 0) {
            this.nestedA = merged(0x100, this.nestedA, other.nestedA);
        }
        if ((has & 0x200) != 0) {
            this.count_ = other.count_;
        }
        if ((has & 0x80) != 0) {
            this.mode = other.mode;
        }
        if ((has & 0x400) != 0) {
            this.nestedB = merged(0x400, this.nestedB, other.nestedB);
        }
        if ((has & 0x800) != 0) {
            this.flags = other.flags;
        }
        this.bitField0 |= has;
        mergeExtensionFields(other);
        this.unknownFields = this.unknownFields.concat(other.unknownFields);
        return this;
    }

    /** A nested type set here and in the incoming message is merged; otherwise the incoming one is taken. */
    private RequestMessage merged(int bit, RequestMessage current, RequestMessage incoming) {
        if ((this.bitField0 & bit) == bit && current != RequestMessage.DEFAULT_INSTANCE) {
            return RequestMessage.newBuilderFrom(current).mergeFrom(incoming).buildPartial();
        }
        return incoming;
    }
}
