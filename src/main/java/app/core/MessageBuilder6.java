/*
 * Accumulates values for one message type of five ints, sixteen lists and three nested messages,
 * then turns them into a BuiltMessage. Values arrive through mergeMessage, either directly, from
 * another message via mergeFrom, or from parsed input via mergeFromStream, and leave through
 * buildPartial or the checked build. Lists are copy-on-write: a merge adopts an incoming list by
 * reference and copies it into a private ArrayList only when it must append, while buildPartial
 * freezes any private list before sharing it. bitField holds both presence and list ownership, and
 * buildPartial packs the presence bits into the message's own eight-bit layout.
 */
package app.core;

import app.core.bq0;
import app.core.j21;
import app.core.o000OO0O;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class MessageBuilder6 extends AbstractBuilder {
    // One bit per field: for scalars and messages it marks the field as set,
    // for lists it marks that the list is already a private mutable copy.
    public int bitField;
    public int firstInt;
    public int secondInt;
    public int thirdInt;
    public List firstList;
    public List secondList;
    public List thirdList;
    public List fourthList;
    public List fifthList;
    public List sixthList;
    public List seventhList;
    public List eighthList;
    public List ninthList;
    public List tenthList;
    public List eleventhList;
    public List twelfthList;
    public int fourthInt;
    /**
     * Nested message whose DEFAULT_INSTANCE stands for no value; mergeMessage merges into the
     * current one through FieldOwner.newBuilder only when bit 65536 is set and it is not the
     * default, and otherwise replaces it.
     */
    public FieldOwner fieldOwner;
    public int fifthInt;
    public List thirteenthList;
    public List fourteenthList;
    public List fifteenthList;
    public RepeatedMessage repeatedMessage;
    public List sixteenthList;
    public ItemList3 itemList;

    /**
     * Every list starts as the shared Collections.emptyList() with its ownership bit clear, so the
     * first non-empty merge adopts the incoming list instead of copying it; nested fields start at
     * their DEFAULT_INSTANCE, which later merges compare by identity.
     */
    public static MessageBuilder6 create() {
        MessageBuilder6 messageBuilder6 = new MessageBuilder6();
        // firstInt defaults to 6 without setting bit 1, so buildPartial copies 6 into the message
        // while reporting the field as unset until a merge sets it.
        messageBuilder6.firstInt = 6;
        messageBuilder6.firstList = Collections.emptyList();
        messageBuilder6.secondList = Collections.emptyList();
        messageBuilder6.thirdList = Collections.emptyList();
        messageBuilder6.fourthList = Collections.emptyList();
        messageBuilder6.fifthList = Collections.emptyList();
        messageBuilder6.sixthList = Collections.emptyList();
        messageBuilder6.seventhList = Collections.emptyList();
        messageBuilder6.eighthList = Collections.emptyList();
        messageBuilder6.ninthList = Collections.emptyList();
        messageBuilder6.tenthList = Collections.emptyList();
        messageBuilder6.eleventhList = Collections.emptyList();
        messageBuilder6.twelfthList = Collections.emptyList();
        messageBuilder6.fieldOwner = FieldOwner.DEFAULT_INSTANCE;
        messageBuilder6.thirteenthList = Collections.emptyList();
        messageBuilder6.fourteenthList = Collections.emptyList();
        messageBuilder6.fifteenthList = Collections.emptyList();
        messageBuilder6.repeatedMessage = RepeatedMessage.DEFAULT_INSTANCE;
        messageBuilder6.sixteenthList = Collections.emptyList();
        messageBuilder6.itemList = ItemList3.DEFAULT_INSTANCE;
        return messageBuilder6;
    }

    /**
     * buildPartial never checks initialization; this adds the isInitialized check and throws
     * IllegalArgumentError rather than return an incomplete message.
     */
    @Override
    public final o000OO0O build() {
        BuiltMessage buildPartial = buildPartial();
        if (buildPartial.isInitialized()) {
            return buildPartial;
        }
        throw new IllegalArgumentError();
    }

    /**
     * The copy goes through buildPartial, which freezes this builder's owned lists; the fresh
     * builder adopts those same unmodifiable lists unowned, so the first append in either builder
     * copies before writing and neither sees the other's changes.
     */
    @Override
    public final Object clone() {
        MessageBuilder6 create = create();
        create.mergeMessage(buildPartial());
        return create;
    }

    /**
     * Only a BuiltMessage is accepted; any other j21 fails the cast with ClassCastException.
     */
    @Override
    public final MessageBase mergeFrom(j21 abstractMessage) {
        mergeMessage((BuiltMessage) abstractMessage);
        return this;
    }

    /**
     * Parses a whole BuiltMessage from the input and merges it; on MessageParseException the
     * partly read message carried by the exception is still merged in the finally block before the
     * exception propagates, so fields read before the failure stay in this builder. Any other
     * exception leaves builtMessage null and merges nothing.
     */
    @Override
    public final MessageBase mergeFromStream(CodedInput codedInput, bq0 extensionRegistry) throws MessageParseException {
        BuiltMessage builtMessage = null;
        try {
            builtMessage = new BuiltMessage(codedInput, extensionRegistry);
        } catch (MessageParseException e) {
            builtMessage = (BuiltMessage) e.unfinishedMessage;
            throw e;
        } finally {
            if (builtMessage != null) {
                mergeMessage(builtMessage);
            }
        }
        return this;
    }

    public final BuiltMessage buildPartial() {
        BuiltMessage builtMessage = new BuiltMessage(this);
        // i is a snapshot of bitField; the list steps below clear only list bits in the live
        // field, so presence tests on i and on this.bitField give the same answers.
        int i = this.bitField;
        // Message bit 1 mirrors builder bit 1: toBitField starts at 1 and drops to 0 if firstInt
        // was never set, while the value itself is copied either way.
        int toBitField = 1;
        if ((i & 1) != 1) {
            toBitField = 0;
        }
        builtMessage.firstInt = this.firstInt;
        if ((i & 2) == 2) {
            toBitField |= 2;
        }
        builtMessage.secondInt = this.secondInt;
        if ((i & 4) == 4) {
            toBitField |= 4;
        }
        builtMessage.thirdInt = this.thirdInt;
        // An owned list is wrapped unmodifiable and its bit cleared before the message shares it,
        // so a later merge copies it again instead of changing a list the built message holds; -9
        // is ~8, clearing only bit 8.
        if ((i & 8) == 8) {
            this.firstList = Collections.unmodifiableList(this.firstList);
            this.bitField &= -9;
        }
        builtMessage.firstList = this.firstList;
        if ((this.bitField & 16) == 16) {
            this.secondList = Collections.unmodifiableList(this.secondList);
            this.bitField &= -17;
        }
        builtMessage.secondList = this.secondList;
        if ((this.bitField & 32) == 32) {
            this.thirdList = Collections.unmodifiableList(this.thirdList);
            this.bitField &= -33;
        }
        builtMessage.thirdList = this.thirdList;
        if ((this.bitField & 64) == 64) {
            this.fourthList = Collections.unmodifiableList(this.fourthList);
            this.bitField &= -65;
        }
        builtMessage.fourthList = this.fourthList;
        if ((this.bitField & 128) == 128) {
            this.fifthList = Collections.unmodifiableList(this.fifthList);
            this.bitField &= -129;
        }
        builtMessage.fifthList = this.fifthList;
        if ((this.bitField & 256) == 256) {
            this.sixthList = Collections.unmodifiableList(this.sixthList);
            this.bitField &= -257;
        }
        builtMessage.sixthList = this.sixthList;
        if ((this.bitField & 512) == 512) {
            this.seventhList = Collections.unmodifiableList(this.seventhList);
            this.bitField &= -513;
        }
        builtMessage.seventhList = this.seventhList;
        if ((this.bitField & 1024) == 1024) {
            this.eighthList = Collections.unmodifiableList(this.eighthList);
            this.bitField &= -1025;
        }
        builtMessage.eighthList = this.eighthList;
        if ((this.bitField & 2048) == 2048) {
            this.ninthList = Collections.unmodifiableList(this.ninthList);
            this.bitField &= -2049;
        }
        builtMessage.ninthList = this.ninthList;
        if ((this.bitField & 4096) == 4096) {
            this.tenthList = Collections.unmodifiableList(this.tenthList);
            this.bitField &= -4097;
        }
        builtMessage.tenthList = this.tenthList;
        if ((this.bitField & 8192) == 8192) {
            this.eleventhList = Collections.unmodifiableList(this.eleventhList);
            this.bitField &= -8193;
        }
        builtMessage.eleventhList = this.eleventhList;
        if ((this.bitField & 16384) == 16384) {
            this.twelfthList = Collections.unmodifiableList(this.twelfthList);
            this.bitField &= -16385;
        }
        builtMessage.twelfthList = this.twelfthList;
        // Builder bits beyond the list bits map down to the message's next free bits: builder
        // 32768 becomes message 8 for fourthInt, 65536 becomes 16 for fieldOwner and 131072
        // becomes 32 for fifthInt.
        if ((32768 & i) == 32768) {
            toBitField |= 8;
        }
        builtMessage.fourthInt = this.fourthInt;
        if ((65536 & i) == 65536) {
            toBitField |= 16;
        }
        builtMessage.fieldOwner = this.fieldOwner;
        if ((131072 & i) == 131072) {
            toBitField |= 32;
        }
        builtMessage.fifthInt = this.fifthInt;
        if ((this.bitField & 262144) == 262144) {
            this.thirteenthList = Collections.unmodifiableList(this.thirteenthList);
            this.bitField &= -262145;
        }
        builtMessage.thirteenthList = this.thirteenthList;
        if ((this.bitField & 524288) == 524288) {
            this.fourteenthList = Collections.unmodifiableList(this.fourteenthList);
            this.bitField &= -524289;
        }
        builtMessage.fourteenthList = this.fourteenthList;
        if ((this.bitField & 1048576) == 1048576) {
            this.fifteenthList = Collections.unmodifiableList(this.fifteenthList);
            this.bitField &= -1048577;
        }
        builtMessage.fifteenthList = this.fifteenthList;
        // repeatedMessage and itemList fill the last two message bits: builder 2097152 becomes 64
        // and 8388608 becomes 128.
        if ((2097152 & i) == 2097152) {
            toBitField |= 64;
        }
        builtMessage.repeatedMessage = this.repeatedMessage;
        if ((this.bitField & 4194304) == 4194304) {
            this.sixteenthList = Collections.unmodifiableList(this.sixteenthList);
            this.bitField &= -4194305;
        }
        builtMessage.sixteenthList = this.sixteenthList;
        if ((8388608 & i) == 8388608) {
            toBitField |= 128;
        }
        builtMessage.itemList = this.itemList;
        builtMessage.bitField = toBitField;
        return builtMessage;
    }

    /**
     * A scalar or nested field is taken only when the source's presence bit is set, while a list
     * is taken whenever it is non-empty, since buildPartial gives lists no bit in the message.
     * Passing DEFAULT_INSTANCE, checked by identity, changes nothing.
     */
    public final void mergeMessage(BuiltMessage builtMessage) {
        if (builtMessage != BuiltMessage.DEFAULT_INSTANCE) {
            int fromBits = builtMessage.bitField;
            // An incoming scalar overwrites ours and sets the matching builder presence bit.
            if ((fromBits & 1) == 1) {
                int value = builtMessage.firstInt;
                this.bitField |= 1;
                this.firstInt = value;
            }
            if ((fromBits & 2) == 2) {
                int value = builtMessage.secondInt;
                this.bitField |= 2;
                this.secondInt = value;
            }
            if ((fromBits & 4) == 4) {
                int value = builtMessage.thirdInt;
                this.bitField |= 4;
                this.thirdInt = value;
            }
            // A non-empty incoming list is adopted by reference when ours is empty, with the
            // ownership bit cleared because this builder does not own it; otherwise ours is copied
            // into a new ArrayList once (bit 8 set) and appended to. Example: ours [a] unowned
            // plus incoming [b] gives a new list [a, b] with bit 8 set, leaving both earlier lists
            // unchanged.
            if (!builtMessage.firstList.isEmpty()) {
                if (this.firstList.isEmpty()) {
                    this.firstList = builtMessage.firstList;
                    this.bitField &= -9;
                } else {
                    if ((this.bitField & 8) != 8) {
                        this.firstList = new ArrayList(this.firstList);
                        this.bitField |= 8;
                    }
                    this.firstList.addAll(builtMessage.firstList);
                }
            }
            if (!builtMessage.secondList.isEmpty()) {
                if (this.secondList.isEmpty()) {
                    this.secondList = builtMessage.secondList;
                    this.bitField &= -17;
                } else {
                    if ((this.bitField & 16) != 16) {
                        this.secondList = new ArrayList(this.secondList);
                        this.bitField |= 16;
                    }
                    this.secondList.addAll(builtMessage.secondList);
                }
            }
            if (!builtMessage.thirdList.isEmpty()) {
                if (this.thirdList.isEmpty()) {
                    this.thirdList = builtMessage.thirdList;
                    this.bitField &= -33;
                } else {
                    if ((this.bitField & 32) != 32) {
                        this.thirdList = new ArrayList(this.thirdList);
                        this.bitField |= 32;
                    }
                    this.thirdList.addAll(builtMessage.thirdList);
                }
            }
            if (!builtMessage.fourthList.isEmpty()) {
                if (this.fourthList.isEmpty()) {
                    this.fourthList = builtMessage.fourthList;
                    this.bitField &= -65;
                } else {
                    if ((this.bitField & 64) != 64) {
                        this.fourthList = new ArrayList(this.fourthList);
                        this.bitField |= 64;
                    }
                    this.fourthList.addAll(builtMessage.fourthList);
                }
            }
            if (!builtMessage.fifthList.isEmpty()) {
                if (this.fifthList.isEmpty()) {
                    this.fifthList = builtMessage.fifthList;
                    this.bitField &= -129;
                } else {
                    if ((this.bitField & 128) != 128) {
                        this.fifthList = new ArrayList(this.fifthList);
                        this.bitField |= 128;
                    }
                    this.fifthList.addAll(builtMessage.fifthList);
                }
            }
            if (!builtMessage.sixthList.isEmpty()) {
                if (this.sixthList.isEmpty()) {
                    this.sixthList = builtMessage.sixthList;
                    this.bitField &= -257;
                } else {
                    if ((this.bitField & 256) != 256) {
                        this.sixthList = new ArrayList(this.sixthList);
                        this.bitField |= 256;
                    }
                    this.sixthList.addAll(builtMessage.sixthList);
                }
            }
            if (!builtMessage.seventhList.isEmpty()) {
                if (this.seventhList.isEmpty()) {
                    this.seventhList = builtMessage.seventhList;
                    this.bitField &= -513;
                } else {
                    if ((this.bitField & 512) != 512) {
                        this.seventhList = new ArrayList(this.seventhList);
                        this.bitField |= 512;
                    }
                    this.seventhList.addAll(builtMessage.seventhList);
                }
            }
            if (!builtMessage.eighthList.isEmpty()) {
                if (this.eighthList.isEmpty()) {
                    this.eighthList = builtMessage.eighthList;
                    this.bitField &= -1025;
                } else {
                    if ((this.bitField & 1024) != 1024) {
                        this.eighthList = new ArrayList(this.eighthList);
                        this.bitField |= 1024;
                    }
                    this.eighthList.addAll(builtMessage.eighthList);
                }
            }
            if (!builtMessage.ninthList.isEmpty()) {
                if (this.ninthList.isEmpty()) {
                    this.ninthList = builtMessage.ninthList;
                    this.bitField &= -2049;
                } else {
                    if ((this.bitField & 2048) != 2048) {
                        this.ninthList = new ArrayList(this.ninthList);
                        this.bitField |= 2048;
                    }
                    this.ninthList.addAll(builtMessage.ninthList);
                }
            }
            if (!builtMessage.tenthList.isEmpty()) {
                if (this.tenthList.isEmpty()) {
                    this.tenthList = builtMessage.tenthList;
                    this.bitField &= -4097;
                } else {
                    if ((this.bitField & 4096) != 4096) {
                        this.tenthList = new ArrayList(this.tenthList);
                        this.bitField |= 4096;
                    }
                    this.tenthList.addAll(builtMessage.tenthList);
                }
            }
            if (!builtMessage.eleventhList.isEmpty()) {
                if (this.eleventhList.isEmpty()) {
                    this.eleventhList = builtMessage.eleventhList;
                    this.bitField &= -8193;
                } else {
                    if ((this.bitField & 8192) != 8192) {
                        this.eleventhList = new ArrayList(this.eleventhList);
                        this.bitField |= 8192;
                    }
                    this.eleventhList.addAll(builtMessage.eleventhList);
                }
            }
            if (!builtMessage.twelfthList.isEmpty()) {
                if (this.twelfthList.isEmpty()) {
                    this.twelfthList = builtMessage.twelfthList;
                    this.bitField &= -16385;
                } else {
                    if ((this.bitField & 16384) != 16384) {
                        this.twelfthList = new ArrayList(this.twelfthList);
                        this.bitField |= 16384;
                    }
                    this.twelfthList.addAll(builtMessage.twelfthList);
                }
            }
            // Reads the source bits again for the fields stored after the lists; message bit 8
            // maps back to builder bit 32768, 16 to 65536 and 32 to 131072.
            int fromBitsLater = builtMessage.bitField;
            if ((fromBitsLater & 8) == 8) {
                int value = builtMessage.fourthInt;
                this.bitField |= 32768;
                this.fourthInt = value;
            }
            // An incoming fieldOwner is merged into ours through a builder only when ours is set
            // and not the default; otherwise the incoming one replaces it, and the presence bit is
            // set in both cases.
            if ((fromBitsLater & 16) == 16) {
                FieldOwner fieldOwner = builtMessage.fieldOwner;
                FieldOwner fieldOwner2;
                if ((this.bitField & 65536) == 65536 && (fieldOwner2 = this.fieldOwner) != FieldOwner.DEFAULT_INSTANCE) {
                    FieldOwnerBuilder newBuilder = FieldOwner.newBuilder(fieldOwner2);
                    newBuilder.mergeFrom(fieldOwner);
                    this.fieldOwner = newBuilder.buildPartial();
                } else {
                    this.fieldOwner = fieldOwner;
                }
                this.bitField |= 65536;
            }
            if ((builtMessage.bitField & 32) == 32) {
                int value = builtMessage.fifthInt;
                this.bitField |= 131072;
                this.fifthInt = value;
            }
            if (!builtMessage.thirteenthList.isEmpty()) {
                if (this.thirteenthList.isEmpty()) {
                    this.thirteenthList = builtMessage.thirteenthList;
                    this.bitField &= -262145;
                } else {
                    if ((this.bitField & 262144) != 262144) {
                        this.thirteenthList = new ArrayList(this.thirteenthList);
                        this.bitField |= 262144;
                    }
                    this.thirteenthList.addAll(builtMessage.thirteenthList);
                }
            }
            if (!builtMessage.fourteenthList.isEmpty()) {
                if (this.fourteenthList.isEmpty()) {
                    this.fourteenthList = builtMessage.fourteenthList;
                    this.bitField &= -524289;
                } else {
                    if ((this.bitField & 524288) != 524288) {
                        this.fourteenthList = new ArrayList(this.fourteenthList);
                        this.bitField |= 524288;
                    }
                    this.fourteenthList.addAll(builtMessage.fourteenthList);
                }
            }
            if (!builtMessage.fifteenthList.isEmpty()) {
                if (this.fifteenthList.isEmpty()) {
                    this.fifteenthList = builtMessage.fifteenthList;
                    this.bitField &= -1048577;
                } else {
                    if ((this.bitField & 1048576) != 1048576) {
                        this.fifteenthList = new ArrayList(this.fifteenthList);
                        this.bitField |= 1048576;
                    }
                    this.fifteenthList.addAll(builtMessage.fifteenthList);
                }
            }
            // Same rule for repeatedMessage, under message bit 64 and builder bit 2097152.
            if ((builtMessage.bitField & 64) == 64) {
                RepeatedMessage repeatedMessage = builtMessage.repeatedMessage;
                RepeatedMessage repeatedMessage2;
                if ((this.bitField & 2097152) == 2097152 && (repeatedMessage2 = this.repeatedMessage) != RepeatedMessage.DEFAULT_INSTANCE) {
                    MessageBuilder5 newBuilder2 = RepeatedMessage.newBuilder(repeatedMessage2);
                    newBuilder2.mergeFrom(repeatedMessage);
                    this.repeatedMessage = newBuilder2.buildPartial();
                } else {
                    this.repeatedMessage = repeatedMessage;
                }
                this.bitField |= 2097152;
            }
            if (!builtMessage.sixteenthList.isEmpty()) {
                if (this.sixteenthList.isEmpty()) {
                    this.sixteenthList = builtMessage.sixteenthList;
                    this.bitField &= -4194305;
                } else {
                    if ((this.bitField & 4194304) != 4194304) {
                        this.sixteenthList = new ArrayList(this.sixteenthList);
                        this.bitField |= 4194304;
                    }
                    this.sixteenthList.addAll(builtMessage.sixteenthList);
                }
            }
            // itemList follows the same rule under message bit 128, but merges through a fresh
            // MessageBuilder2 whose items start empty, taking the existing value first and the
            // incoming one second.
            if ((builtMessage.bitField & 128) == 128) {
                ItemList3 itemList3 = builtMessage.itemList;
                ItemList3 itemList32;
                if ((this.bitField & 8388608) == 8388608 && (itemList32 = this.itemList) != ItemList3.DEFAULT_INSTANCE) {
                    MessageBuilder2 messageBuilder2 = new MessageBuilder2(2);
                    messageBuilder2.items = Collections.emptyList();
                    messageBuilder2.mergeFrom(itemList32);
                    messageBuilder2.mergeFrom(itemList3);
                    this.itemList = messageBuilder2.buildItemList();
                } else {
                    this.itemList = itemList3;
                }
                this.bitField |= 8388608;
            }
            // Extension fields go through mergeExtensionFields, and unknownFields becomes ours
            // concatenated with the source's.
            mergeExtensionFields(builtMessage);
            this.unknownFields = this.unknownFields.concat(builtMessage.unknownFields);
        }
    }
}
