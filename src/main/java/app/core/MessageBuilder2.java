/*
 * Builds and merges list messages: kind 2 works with ItemList3 over a plain List, and every other
 * kind with BytesListMessage over an EntryList. Bit 1 of bitField marks list as this builder's own
 * mutable copy. Merging into an empty builder adopts the incoming list without copying, and a
 * later merge copies it once. buildPartial freezes the list and clears the bit, so a further merge
 * copies again instead of changing the built message.
 */
package app.core;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Builder for one of four list messages, chosen by {@code kind}; kinds 0 and 1 stand in
 * MessageBuilder2LibraryRoles.
 */
public final class MessageBuilder2 extends MessageBase
        implements MessageBuilderOwner {

    public final int kind;
    /**
     * Holds either a List or an EntryList according to kind; the methods below cast it without
     * checking.
     */
    public List list;
    public int bitField;

    public MessageBuilder2(int kind) {
        this.kind = kind;
    }

    @Override
    public Object clone() {
        // Every kind other than 2, including 0 and 1, clones into a kind-3 builder; the copy
        // starts from an empty list and merges a partial build of this builder.
        switch (this.kind) {
            case 2:
                MessageBuilder2 itemListCopy = new MessageBuilder2(2);
                itemListCopy.list = Collections.EMPTY_LIST;
                itemListCopy.mergeFrom(buildPartial2());
                return itemListCopy;
            default:
                MessageBuilder2 bytesListCopy = new MessageBuilder2(3);
                bytesListCopy.list = LazyStringArrayList.EMPTY_LIST;
                bytesListCopy.mergeFrom(buildPartial3());
                return bytesListCopy;
        }
    }

    @Override
    public MessageBase mergeFrom(TypeBinding2 message) {
        // A message of the wrong class for this kind fails the cast with ClassCastException.
        switch (this.kind) {
            case 2:
                mergeFrom((ItemList3) message);
                return this;
            default:
                mergeFrom((BytesListMessage) message);
                return this;
        }
    }

    @Override
    public MessageBase mergeFrom(
            CodedInput input, ExtensionRegistry2 extensionRegistry)
            throws InvalidProtocolException {
        // The finally block merges whatever was parsed: the full message on success, or the
        // exception's unfinished message before the exception propagates. A null unfinished
        // message merges nothing.
        switch (this.kind) {
            case 2:
                ItemList3 parsedItems = null;
                try {
                    try {
                        parsedItems = new ItemList3(input, extensionRegistry);
                        return this;
                    } catch (InvalidProtocolException e3) {
                        parsedItems =
                                (ItemList3)
                                        e3.unfinishedMessage;
                        throw e3;
                    }
                } finally {
                    if (parsedItems != null) {
                        mergeFrom(parsedItems);
                    }
                }
            default:
                BytesListMessage parsedBytes = null;
                try {
                    try {
                        parsedBytes = new BytesListMessage(input);
                        return this;
                    } catch (InvalidProtocolException e4) {
                        parsedBytes =
                                (BytesListMessage)
                                        e4.unfinishedMessage;
                        throw e4;
                    }
                } finally {
                    if (parsedBytes != null) {
                        mergeFrom(parsedBytes);
                    }
                }
        }
    }

    @Override
    public MessageLite build() {
        switch (this.kind) {
            case 2:
                ItemList3 itemList = buildPartial2();
                itemList.isInitialized();
                return itemList;
            default:
                BytesListMessage bytesList = buildPartial3();
                bytesList.isInitialized();
                return bytesList;
        }
    }

    public ItemList3 buildPartial2() {
        int i = this.bitField;
        ItemList3 result = new ItemList3(this);
        // When this builder owns a mutable copy, the copy is frozen and the ownership bit cleared;
        // -2 keeps every bit but the lowest, so 3 becomes 2.
        if ((i & 1) == 1) {
            this.list = Collections.unmodifiableList(this.list);
            this.bitField &= -2;
        }
        result.items = this.list;
        return result;
    }

    public BytesListMessage buildPartial3() {
        int i = this.bitField;
        BytesListMessage result = new BytesListMessage(this);
        if ((i & 1) == 1) {
            this.list = ((EntryList) this.list).getRoot();
            this.bitField &= -2;
        }
        result.bytesList = (EntryList) this.list;
        return result;
    }

    public void mergeFrom(ItemList3 other) {
        // The shared default instance is skipped entirely, its unknown fields included.
        if (other == ItemList3.DEFAULT_INSTANCE) {
            return;
        }
        if (!other.items.isEmpty()) {
            // An empty builder list is replaced by the other message's list itself; the bit is
            // cleared because that list is not this builder's to modify.
            if (this.list.isEmpty()) {
                this.list = other.items;
                this.bitField &= -2;
            } else {
                // The first append after adopting or building makes a private ArrayList copy and
                // sets the bit; later appends reuse that copy.
                if ((this.bitField & 1) != 1) {
                    this.list = new ArrayList(this.list);
                    this.bitField |= 1;
                }
                this.list.addAll(other.items);
            }
        }
        this.unknownFields =
                this.unknownFields.concat(other.unknownFields);
    }

    public void mergeFrom(BytesListMessage other) {
        if (other == BytesListMessage.DEFAULT_INSTANCE) {
            return;
        }
        if (!other.bytesList.isEmpty()) {
            if (((EntryList) this.list).isEmpty()) {
                this.list = other.bytesList;
                this.bitField &= -2;
            } else {
                if ((this.bitField & 1) != 1) {
                    // The same copy-on-first-append rule, using a LazyStringArrayList copy.
                    this.list = new LazyStringArrayList((EntryList) this.list);
                    this.bitField |= 1;
                }
                ((EntryList) this.list).addAll(other.bytesList);
            }
        }
        this.unknownFields =
                this.unknownFields.concat(other.unknownFields);
    }
}
