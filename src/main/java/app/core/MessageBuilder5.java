/*
 * One builder class serves three message types, chosen by kind, and every build, merge, parse and
 * clone switches on that kind. For kinds 0 and 1, value holds a list; for any other kind it holds
 * a FieldValue. The bits of flags record which fields were set and, for list kinds, whether the
 * builder owns a private mutable copy of the list. Merge methods copy set fields in, and
 * buildPartial methods turn the builder state into a message. Parsing and cloning both end in a
 * merge.
 */
package app.core;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class MessageBuilder5 extends MessageBase implements MessageBuilderOwner {
    /**
     * Bit meanings depend on kind. For kind 0, bit 1 means index is set and bit 2 means the list
     * is owned. For kind 1, bit 1 means the list is owned and bit 2 means index is set. For other
     * kinds, bit 1 means index is set and bit 2 means value is set.
     */
    public int flags;
    /**
     * Holds the index field for kinds 0 and other kinds, and the version for kind 1.
     */
    public int index;
    // Selects the message type this builder works on: 0, 1, or any other value.
    public final int kind;
    /**
     * Holds a List for kinds 0 and 1 and a FieldValue otherwise; the merge and build methods cast
     * it without checking.
     */
    public Object value;

    /**
     * Only the kind is set here, so value is null until a caller assigns it, as newBuilder and
     * clone do before merging.
     */
    public MessageBuilder5(int kind) {
        this.kind = kind;
    }

    /**
     * Creates a kind 1 builder with an empty shared list and index starting at -1.
     */
    public static MessageBuilder5 newBuilder() {
        MessageBuilder5 builder = new MessageBuilder5(1);
        builder.value = Collections.EMPTY_LIST;
        builder.index = -1;
        return builder;
    }

    /**
     * The partial message is returned only if its isInitialized check passes; otherwise
     * IllegalArgumentError is thrown.
     */
    @Override
    public final NestedMessageC build() {
        switch (kind) {
            case 0: {
                BillerRule buildPartialBillerRule = buildPartialBillerRule();
                if (buildPartialBillerRule.isInitialized()) {
                    return buildPartialBillerRule;
                }
                throw new IllegalArgumentError();
            }
            case 1: {
                RepeatedMessage buildPartialRepeatedMessage = buildPartialRepeatedMessage();
                if (buildPartialRepeatedMessage.isInitialized()) {
                    return buildPartialRepeatedMessage;
                }
                throw new IllegalArgumentError();
            }
            default: {
                ProtoMessage6 buildPartialProtoMessage6 = buildPartialProtoMessage6();
                if (buildPartialProtoMessage6.isInitialized()) {
                    return buildPartialProtoMessage6;
                }
                throw new IllegalArgumentError();
            }
        }
    }

    /**
     * The argument is cast to the message type for this kind, so passing another type throws
     * ClassCastException.
     */
    @Override
    public final MessageBase mergeFrom(AbstractMessage abstractMessage) {
        switch (kind) {
            case 0:
                mergeBillerRule((BillerRule) abstractMessage);
                return this;
            case 1:
                mergeRepeatedMessage((RepeatedMessage) abstractMessage);
                return this;
            default:
                mergeProtoMessage6((ProtoMessage6) abstractMessage);
                return this;
        }
    }

    // On a parse error the partly read message is merged before the error is rethrown.
    @Override
    public final MessageBase parsePartialFrom(CodedInput codedInput, ExtensionRegistry2 extensionRegistry) throws InvalidProtocolBufferException {
        switch (kind) {
            case 0: {
                BillerRule billerRule = null;
                BillerRule parsed;
                try {
                    try {
                        // If parsing fails, the exception carries whatever was read so far, and it
                        // is kept so the outer handler can merge it.
                        parsed = (BillerRule) BillerRule.PARSER.parsePartialFrom(codedInput, extensionRegistry);
                    } catch (InvalidProtocolBufferException e) {
                        billerRule = (BillerRule) e.unfinishedMessage;
                        throw e;
                    }
                } catch (Throwable th) {
                    // Failures other than a parse error leave this null, so the exception is
                    // rethrown without merging anything.
                    if (billerRule != null) {
                        mergeBillerRule(billerRule);
                    }
                    throw th;
                }
                mergeBillerRule(parsed);
                return this;
            }
            case 1: {
                RepeatedMessage repeatedMessage = null;
                RepeatedMessage parsed;
                try {
                    try {
                        // getClass() on PARSER only checks that it is non-null; the message is
                        // built directly from the input by its constructor.
                        RepeatedMessage.PARSER.getClass();
                        parsed = new RepeatedMessage(codedInput, extensionRegistry);
                    } catch (InvalidProtocolBufferException e2) {
                        repeatedMessage = (RepeatedMessage) e2.unfinishedMessage;
                        throw e2;
                    }
                } catch (Throwable th2) {
                    if (repeatedMessage != null) {
                        mergeRepeatedMessage(repeatedMessage);
                    }
                    throw th2;
                }
                mergeRepeatedMessage(parsed);
                return this;
            }
            default: {
                ProtoMessage6 protoMessage6 = null;
                ProtoMessage6 parsed;
                try {
                    try {
                        ProtoMessage6.PARSER.getClass();
                        parsed = new ProtoMessage6(codedInput, extensionRegistry);
                    } catch (InvalidProtocolBufferException e22) {
                        protoMessage6 = (ProtoMessage6) e22.unfinishedMessage;
                        throw e22;
                    }
                } catch (Throwable th22) {
                    if (protoMessage6 != null) {
                        mergeProtoMessage6(protoMessage6);
                    }
                    throw th22;
                }
                mergeProtoMessage6(parsed);
                return this;
            }
        }
    }

    /**
     * Bits 1 and 2 of flags pass to the message unchanged. For example, flags 3 gives bits 3 and
     * flags 2 gives bits 2. index and value are copied even when their bit is clear.
     */
    public ProtoMessage6 buildPartialProtoMessage6() {
        int i;
        ProtoMessage6 protoMessage6 = new ProtoMessage6(this);
        int i2 = this.flags;
        int i3 = (i2 & 1) == 1 ? 1 : 0;
        protoMessage6.bitField0 = this.index;
        i = (i2 & 2) == 2 ? i3 | 2 : i3;
        protoMessage6.value = (FieldValue) this.value;
        protoMessage6.bits = i;
        return protoMessage6;
    }

    /**
     * Only bit 1 passes to the message. An owned list is wrapped as unmodifiable and bit 2 is
     * cleared, so a later merge copies the list again instead of changing the one held by the
     * built message.
     */
    public BillerRule buildPartialBillerRule() {
        int i;
        BillerRule billerRule = new BillerRule(this);
        int i2 = this.flags;
        i = (i2 & 1) == 1 ? 1 : 0;
        billerRule.index = this.index;
        if ((i2 & 2) == 2) {
            this.value = Collections.unmodifiableList((List) this.value);
            this.flags &= -3;
        }
        billerRule.items = (List) this.value;
        billerRule.bits = i;
        return billerRule;
    }

    /**
     * The message's bitField0 becomes 1 when flags bit 2 is set. For example, flags 3 wraps the
     * list, leaves flags at 2 and gives bitField0 1.
     */
    public RepeatedMessage buildPartialRepeatedMessage() {
        int i = 1;
        RepeatedMessage repeatedMessage = new RepeatedMessage(this);
        int i2 = this.flags;
        if ((i2 & 1) == 1) {
            this.value = Collections.unmodifiableList((List) this.value);
            this.flags &= -2;
        }
        repeatedMessage.items = (List) this.value;
        if ((i2 & 2) != 2) {
            i = 0;
        }
        repeatedMessage.version = this.index;
        repeatedMessage.bitField0 = i;
        return repeatedMessage;
    }

    /**
     * The default instance is skipped. When both sides have a value and the current one is not the
     * default, the two are combined through a FieldValueBuilder, current fields first and incoming
     * ones after.
     */
    public void mergeProtoMessage6(ProtoMessage6 protoMessage6) {
        if (protoMessage6 != ProtoMessage6.DEFAULT_INSTANCE) {
            int i = protoMessage6.bits;
            if ((i & 1) == 1) {
                int i2 = protoMessage6.bitField0;
                this.flags |= 1;
                this.index = i2;
            }
            if ((i & 2) == 2) {
                FieldValue fieldValue = protoMessage6.value;
                if ((this.flags & 2) == 2) {
                    FieldValue fieldValue2 = (FieldValue) this.value;
                    if (!(fieldValue2 == FieldValue.DEFAULT_INSTANCE)) {
                        FieldValueBuilder create = FieldValueBuilder.create();
                        create.mergeFieldValue(fieldValue2);
                        create.mergeFieldValue(fieldValue);
                        fieldValue = create.buildPartial();
                    }
                }
                this.value = fieldValue;
                this.flags |= 2;
            }
            // Unknown fields accumulate across merges in merge order.
            this.unknownFields = this.unknownFields.concat(protoMessage6.unknownFields);
        }
    }

    /**
     * When the current list is empty, the incoming list is adopted as it is and bit 2 is cleared
     * because the builder does not own it. Otherwise the list is copied once into an ArrayList
     * before the items are appended. For example, a shared [a] merged with [b] is copied, bit 2 is
     * set, and the list becomes [a, b].
     */
    public void mergeBillerRule(BillerRule billerRule) {
        if (billerRule != BillerRule.DEFAULT_INSTANCE) {
            if ((billerRule.bits & 1) == 1) {
                int i = billerRule.index;
                this.flags |= 1;
                this.index = i;
            }
            if (!billerRule.items.isEmpty()) {
                if (((List) this.value).isEmpty()) {
                    this.value = billerRule.items;
                    this.flags &= -3;
                } else {
                    if ((this.flags & 2) != 2) {
                        this.value = new ArrayList((List) this.value);
                        this.flags |= 2;
                    }
                    ((List) this.value).addAll(billerRule.items);
                }
            }
            this.unknownFields = this.unknownFields.concat(billerRule.unknownFields);
        }
    }

    /**
     * This follows the same list rules as mergeBillerRule, with bit 1 marking ownership. A version
     * present in the incoming message is stored in index and flags bit 2 is set.
     */
    public void mergeRepeatedMessage(RepeatedMessage repeatedMessage) {
        int i;
        if (repeatedMessage != RepeatedMessage.DEFAULT_INSTANCE) {
            if (!repeatedMessage.items.isEmpty()) {
                if (((List) this.value).isEmpty()) {
                    this.value = repeatedMessage.items;
                    this.flags &= -2;
                } else {
                    if ((this.flags & 1) != 1) {
                        this.value = new ArrayList((List) this.value);
                        this.flags |= 1;
                    }
                    ((List) this.value).addAll(repeatedMessage.items);
                }
            }
            if ((repeatedMessage.bitField0 & 1) == 1) {
                int i2 = repeatedMessage.version;
                i = this.flags | 2;
                this.flags = i;
                this.index = i2;
            }
            this.unknownFields = this.unknownFields.concat(repeatedMessage.unknownFields);
        }
    }

    /**
     * A partial message is built and merged into a fresh builder of the same kind. After the
     * build, the list is unmodifiable and not owned, so both builders share it until either one
     * appends and makes its own copy.
     */
    @Override
    public final Object clone() {
        switch (kind) {
            case 0: {
                MessageBuilder5 mb5 = new MessageBuilder5(0);
                mb5.value = Collections.EMPTY_LIST;
                mb5.mergeBillerRule(buildPartialBillerRule());
                return mb5;
            }
            case 1: {
                MessageBuilder5 newBuilder = newBuilder();
                newBuilder.mergeRepeatedMessage(buildPartialRepeatedMessage());
                return newBuilder;
            }
            default: {
                MessageBuilder5 builder = new MessageBuilder5(2);
                builder.value = FieldValue.DEFAULT_INSTANCE;
                builder.mergeProtoMessage6(buildPartialProtoMessage6());
                return builder;
            }
        }
    }
}
