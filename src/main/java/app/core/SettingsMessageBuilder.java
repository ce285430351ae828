package app.core;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Builder for SettingsMessage3. bitField bits: 1 major, 2 minor, 4 kind, 8 description, 16 first
 * list owned (copied, so it may be added to), 32 second list owned.
 */
public final class SettingsMessageBuilder extends MessageBuilder {
    public int bitField, major, minor;
    public Kind kind;
    public List firstIntList, secondIntList;
    public Object description;

    public static SettingsMessageBuilder create() {
        SettingsMessageBuilder builder = new SettingsMessageBuilder();
        // The message's own defaults: major 1, no operation, empty lists and text.
        builder.major = 1;
        builder.kind = Kind.NONE;
        builder.firstIntList = Collections.emptyList();
        builder.secondIntList = Collections.emptyList();
        builder.description = "";
        return builder;
    }

    @Override
    public final Object clone() {
        SettingsMessageBuilder builder = create();
        builder.mergeFrom(this.buildPartial());
        return builder;
    }

    @Override
    public final MessageBuilder mergeFrom(CodedInput input, ExtensionRegistry2 registry) throws InvalidProtocolBufferException {
        this.mergeFrom(new SettingsMessage3(input));
        return this;
    }

    @Override
    public final MessageLite build() {
        SettingsMessage3 result = this.buildPartial();
        result.isInitialized();
        return result;
    }

    @Override
    public final MessageBuilder mergeFrom(TypeBinding2 message) {
        this.mergeFrom((SettingsMessage3) message);
        return this;
    }

    public final SettingsMessage3 buildPartial() {
        SettingsMessage3 result = new SettingsMessage3(this);
        int from = this.bitField;
        // The message marks 1 major, 2 minor, 4 description and 8 kind.
        int to = 0;
        if ((from & 1) == 1) {
            to = 1;
        }
        result.major = this.major;
        if ((from & 2) == 2) {
            to |= 2;
        }
        result.minor = this.minor;
        if ((from & 4) == 4) {
            to |= 8;
        }
        result.kind = this.kind;
        if ((from & 16) == 16) {
            this.firstIntList = Collections.unmodifiableList(this.firstIntList);
            this.bitField &= ~16;
        }
        result.firstIntList = this.firstIntList;
        if ((from & 32) == 32) {
            this.secondIntList = Collections.unmodifiableList(this.secondIntList);
            this.bitField &= ~32;
        }
        result.secondIntList = this.secondIntList;
        if ((from & 8) == 8) {
            to |= 4;
        }
        result.description = this.description;
        result.bitField = to;
        return result;
    }

    public final void mergeFrom(SettingsMessage3 message) {
        if (message == SettingsMessage3.DEFAULT_INSTANCE) {
            return;
        }
        int fromBits = message.bitField;
        if ((fromBits & 1) == 1) {
            this.bitField |= 1;
            this.major = message.major;
        }
        if ((fromBits & 2) == 2) {
            this.bitField |= 2;
            this.minor = message.minor;
        }
        if ((fromBits & 8) == 8) {
            Kind value = message.kind;
            value.getClass();
            this.bitField |= 4;
            this.kind = value;
        }
        if (!message.firstIntList.isEmpty()) {
            if (this.firstIntList.isEmpty()) {
                this.firstIntList = message.firstIntList;
                this.bitField &= ~16;
            } else {
                if ((this.bitField & 16) != 16) {
                    this.firstIntList = new ArrayList(this.firstIntList);
                    this.bitField |= 16;
                }
                this.firstIntList.addAll(message.firstIntList);
            }
        }
        if (!message.secondIntList.isEmpty()) {
            if (this.secondIntList.isEmpty()) {
                this.secondIntList = message.secondIntList;
                this.bitField &= ~32;
            } else {
                if ((this.bitField & 32) != 32) {
                    this.secondIntList = new ArrayList(this.secondIntList);
                    this.bitField |= 32;
                }
                this.secondIntList.addAll(message.secondIntList);
            }
        }
        if ((fromBits & 4) == 4) {
            this.bitField |= 8;
            this.description = message.description;
        }
        this.unknownFields = this.unknownFields.concat(message.unknownFields);
    }
}
