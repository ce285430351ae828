package app.core;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Kinds 0 and 1 of MessageBuilder2, the builders of RecordListMessage and ElementListMessage: those
 * message classes are not in the code and nothing creates these kinds. Moved here unchanged but for
 * the class name, build's return type (MessageLite, as in MessageBuilder2) and the switches' defaults
 * (any other kind is MessageBuilder2's), so that MessageBuilder2's other kinds compile; this class
 * stays out of the build.
 */
public final class MessageBuilder2LibraryRoles extends MessageBase
        implements MessageBuilderOwner {

    public final int kind;
    public List list;
    public int bitField;

    public MessageBuilder2LibraryRoles(int kind) {
        this.kind = kind;
    }

    @Override
    public Object clone() {
        switch (this.kind) {
            case 0:
                MessageBuilder2LibraryRoles message = new MessageBuilder2LibraryRoles(0);
                message.list = Collections.EMPTY_LIST;
                message.mergeFrom(buildPartial0());
                return message;
            case 1:
                MessageBuilder2LibraryRoles message2 = new MessageBuilder2LibraryRoles(1);
                message2.list = Collections.EMPTY_LIST;
                message2.mergeFrom(buildPartial1());
                return message2;
            default:
                throw new IllegalStateException("kind " + this.kind);
        }
    }

    @Override
    public MessageBase mergeFrom(TypeBinding2 message) {
        switch (this.kind) {
            case 0:
                mergeFrom((RecordListMessage) message);
                return this;
            case 1:
                mergeFrom((ElementListMessage) message);
                return this;
            default:
                throw new IllegalStateException("kind " + this.kind);
        }
    }

    @Override
    public MessageBase mergeFrom(
            CodedInput input, ExtensionRegistry2 extensionRegistry)
            throws InvalidProtocolException {
        RecordListMessage parsedMessage;
        ElementListMessage parsedMessage2;
        switch (this.kind) {
            case 0:
                RecordListMessage parsedMessage4 = null;
                try {
                    try {
                        parsedMessage = new RecordListMessage(input, extensionRegistry);
                        parsedMessage4 = parsedMessage;
                        return this;
                    } catch (InvalidProtocolException e) {
                        parsedMessage4 =
                                (RecordListMessage)
                                        e.unfinishedMessage;
                        throw e;
                    }
                } finally {
                    if (parsedMessage4 != null) {
                        mergeFrom(parsedMessage4);
                    }
                }
            case 1:
                ElementListMessage parsedMessage5 = null;
                try {
                    try {
                        parsedMessage2 = new ElementListMessage(input, extensionRegistry);
                        parsedMessage5 = parsedMessage2;
                        return this;
                    } catch (InvalidProtocolException e2) {
                        parsedMessage5 =
                                (ElementListMessage)
                                        e2.unfinishedMessage;
                        throw e2;
                    }
                } finally {
                    if (parsedMessage5 != null) {
                        mergeFrom(parsedMessage5);
                    }
                }
            default:
                throw new IllegalStateException("kind " + this.kind);
        }
    }

    @Override
    public MessageLite build() {
        switch (this.kind) {
            case 0:
                RecordListMessage result = buildPartial0();
                if (result.isInitialized()) {
                    return result;
                }
                throw new CodedException();
            case 1:
                ElementListMessage result2 = buildPartial1();
                if (result2.isInitialized()) {
                    return result2;
                }
                throw new CodedException();
            default:
                throw new IllegalStateException("kind " + this.kind);
        }
    }

    public ElementListMessage buildPartial1() {
        int i = this.bitField;
        ElementListMessage result = new ElementListMessage(this);
        if ((i & 1) == 1) {
            this.list = Collections.unmodifiableList(this.list);
            this.bitField &= -2;
        }
        result.list = this.list;
        return result;
    }

    public RecordListMessage buildPartial0() {
        int i = this.bitField;
        RecordListMessage result = new RecordListMessage(this);
        if ((i & 1) == 1) {
            this.list = Collections.unmodifiableList(this.list);
            this.bitField &= -2;
        }
        result.list = this.list;
        return result;
    }

    public void mergeFrom(ElementListMessage other) {
        if (other == ElementListMessage.DEFAULT_INSTANCE) {
            return;
        }
        if (!other.list.isEmpty()) {
            if (this.list.isEmpty()) {
                this.list = other.list;
                this.bitField &= -2;
            } else {
                if ((this.bitField & 1) != 1) {
                    this.list = new ArrayList(this.list);
                    this.bitField |= 1;
                }
                this.list.addAll(other.list);
            }
        }
        this.unknownFields =
                this.unknownFields.concat(other.unknownFields);
    }

    public void mergeFrom(RecordListMessage other) {
        if (other == RecordListMessage.DEFAULT_INSTANCE) {
            return;
        }
        if (!other.list.isEmpty()) {
            if (this.list.isEmpty()) {
                this.list = other.list;
                this.bitField &= -2;
            } else {
                if ((this.bitField & 1) != 1) {
                    this.list = new ArrayList(this.list);
                    this.bitField |= 1;
                }
                this.list.addAll(other.list);
            }
        }
        this.unknownFields =
                this.unknownFields.concat(other.unknownFields);
    }
}
