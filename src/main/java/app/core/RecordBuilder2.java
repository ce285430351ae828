/*
 * Accumulates the fields of a RecordData and produces the message. mergeFrom copies scalar fields
 * whose presence bit is set, appends repeated lists and merges nested messages. buildPartial
 * copies every value into a new RecordData, turning builder bits into presence bits, and build
 * also requires isInitialized. Ownership bits track which lists the builder may change in place: a
 * list is copied before the first append and wrapped read-only when a message is built.
 * mergeFromStream parses a message from the stream and merges it, keeping any partial result when
 * parsing fails.
 */
package app.core;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Builder for RecordData. Builder bits: 1 id, 2 code, 4 itemList owned, 8 owner, 16 flags, 32
 * footer, 64 priority, 128 rulesList owned, 256 codesList owned. The message packs presence
 * without the list bits, so its bits are 1, 2, 4, 8, 16, 32.
 */
public final class RecordBuilder2 extends AbstractBuilder {
    public int bitField;
    public int idValue;
    public int codeValue;
    public List itemList;
    public RequestMessage ownerInfo;
    public int flagsValue;
    public RequestMessage footerInfo;
    public int priorityValue;
    public List rulesList;
    public List codesList;

    /**
     * Starts with idValue 6, shared empty lists and the default RequestMessage for both nested
     * fields. bitField is zero, so no field counts as set and no list is owned.
     */
    public static RecordBuilder2 create() {
        RecordBuilder2 obj = new RecordBuilder2();
        obj.idValue = 6;
        List v = Collections.EMPTY_LIST;
        obj.itemList = v;
        RequestMessage headerDefault = RequestMessage.DEFAULT_INSTANCE;
        obj.ownerInfo = headerDefault;
        obj.footerInfo = headerDefault;
        obj.rulesList = v;
        obj.codesList = v;
        return obj;
    }

    @Override
    public final Object clone() {
        // Copies by building a partial message and merging it into a fresh builder; buildPartial
        // freezes any owned list first, so both builders share read-only lists until a later merge
        // copies them.
        RecordBuilder2 obj = create();
        obj.mergeFrom(buildPartial());
        return obj;
    }

    @Override
    public final MessageBuilder mergeFrom(TypeBinding2 typeBinding2) {
        mergeFrom((RecordData) typeBinding2);
        return this;
    }

    @Override
    public final MessageBuilder mergeFromStream(CodedInput codedInput, ExtensionRegistry2 extensionRegistry) throws InvalidProtocolException {
        // When parsing throws, the partly parsed message carried by the exception is merged in the
        // finally block before the exception propagates, so fields read before the error are kept.
        RecordData billerFieldList = null;
        try {
            try {
                mergeFrom(new RecordData(codedInput, extensionRegistry));
                return this;
            } catch (InvalidProtocolException e) {
                billerFieldList = (RecordData) e.unfinishedMessage;
                throw e;
            }
        } finally {
            if (billerFieldList != null) {
                mergeFrom(billerFieldList);
            }
        }
    }

    @Override
    public final MessageLite build() {
        RecordData buildPartial = buildPartial();
        // Unlike buildPartial, this throws CodedException when isInitialized is false.
        if (buildPartial.isInitialized()) {
            return buildPartial;
        }
        throw new CodedException();
    }

    public final RecordData buildPartial() {
        RecordData obj = new RecordData(this);
        int i = this.bitField;
        // Builder bits 1, 2, 8, 16, 32, 64 become presence bits 1, 2, 4, 8, 16, 32. For example
        // bitField 73 (1 id, 8 owner, 64 priority) gives presence 1 | 4 | 32 = 37.
        int i2 = (i & 1) != 1 ? 0 : 1;
        int i3 = this.idValue;
        // Scalar values are copied whether or not their bit is set; only the presence bit marks
        // them as set.
        obj.dataType_ = i3;
        if ((i & 2) == 2) {
            i2 |= 2;
        }
        int i4 = this.codeValue;
        obj.sequence_ = i4;
        // An owned list is wrapped read-only and its ownership bit cleared before the message
        // takes it, so a later merge copies the list instead of changing the built message's list.
        if ((i & 4) == 4) {
            this.itemList = Collections.unmodifiableList(this.itemList);
            this.bitField &= -5;
        }
        obj.fields_ = this.itemList;
        if ((i & 8) == 8) {
            i2 |= 4;
        }
        obj.header_ = this.ownerInfo;
        if ((i & 16) == 16) {
            i2 |= 8;
        }
        int i5 = this.flagsValue;
        obj.flags_ = i5;
        if ((i & 32) == 32) {
            i2 |= 16;
        }
        obj.footer_ = this.footerInfo;
        if ((i & 64) == 64) {
            i2 |= 32;
        }
        int i6 = this.priorityValue;
        obj.priority_ = i6;
        if ((this.bitField & 128) == 128) {
            this.rulesList = Collections.unmodifiableList(this.rulesList);
            this.bitField &= -129;
        }
        obj.rules_ = this.rulesList;
        if ((this.bitField & 256) == 256) {
            this.codesList = Collections.unmodifiableList(this.codesList);
            this.bitField &= -257;
        }
        obj.codes_ = this.codesList;
        obj.presenceBits = i2;
        return obj;
    }

    public final void mergeFrom(RecordData billerFieldList) {
        // Merging the default instance does nothing, including to unknown fields.
        if (billerFieldList == RecordData.DEFAULT_INSTANCE) {
            return;
        }
        // A scalar field overwrites the builder only when its presence bit is set in the incoming
        // message; unset incoming fields leave earlier values in place.
        if ((billerFieldList.presenceBits & 1) == 1) {
            int i = billerFieldList.dataType_;
            this.bitField |= 1;
            this.idValue = i;
        }
        if ((billerFieldList.presenceBits & 2) == 2) {
            int i2 = billerFieldList.sequence_;
            this.bitField |= 2;
            this.codeValue = i2;
        }
        // An empty builder list adopts the incoming list without owning it. Otherwise the list is
        // copied once into an ArrayList, its ownership bit is set, and the incoming items are
        // appended. For example, an unowned [a] merged with [b, c] becomes an owned [a, b, c].
        if (!billerFieldList.fields_.isEmpty()) {
            if (this.itemList.isEmpty()) {
                List list = billerFieldList.fields_;
                this.itemList = list;
                this.bitField &= -5;
            } else {
                if ((this.bitField & 4) != 4) {
                    this.itemList = new ArrayList(this.itemList);
                    this.bitField |= 4;
                }
                this.itemList.addAll(billerFieldList.fields_);
            }
        }
        if ((billerFieldList.presenceBits & 4) == 4) {
            RequestMessage requestMessage = billerFieldList.header_;
            // A nested message is taken as is when it is unset or still the default; otherwise the
            // incoming one is merged field by field into a builder made from the current value.
            if ((this.bitField & 8) != 8 || this.ownerInfo == RequestMessage.DEFAULT_INSTANCE) {
                this.ownerInfo = requestMessage;
            } else {
                FieldBuilder builder = RequestMessage.newBuilderFrom(this.ownerInfo);
                builder.mergeFrom(requestMessage);
                this.ownerInfo = builder.buildPartial();
            }
            this.bitField |= 8;
        }
        if ((billerFieldList.presenceBits & 8) == 8) {
            int i3 = billerFieldList.flags_;
            this.bitField |= 16;
            this.flagsValue = i3;
        }
        if ((billerFieldList.presenceBits & 16) == 16) {
            RequestMessage requestMessage2 = billerFieldList.footer_;
            if ((this.bitField & 32) != 32 || this.footerInfo == RequestMessage.DEFAULT_INSTANCE) {
                this.footerInfo = requestMessage2;
            } else {
                FieldBuilder builder2 = RequestMessage.newBuilderFrom(this.footerInfo);
                builder2.mergeFrom(requestMessage2);
                this.footerInfo = builder2.buildPartial();
            }
            this.bitField |= 32;
        }
        if ((billerFieldList.presenceBits & 32) == 32) {
            int i4 = billerFieldList.priority_;
            this.bitField |= 64;
            this.priorityValue = i4;
        }
        if (!billerFieldList.rules_.isEmpty()) {
            if (this.rulesList.isEmpty()) {
                List list2 = billerFieldList.rules_;
                this.rulesList = list2;
                this.bitField &= -129;
            } else {
                if ((this.bitField & 128) != 128) {
                    this.rulesList = new ArrayList(this.rulesList);
                    this.bitField |= 128;
                }
                this.rulesList.addAll(billerFieldList.rules_);
            }
        }
        if (!billerFieldList.codes_.isEmpty()) {
            if (this.codesList.isEmpty()) {
                List list3 = billerFieldList.codes_;
                this.codesList = list3;
                this.bitField &= -257;
            } else {
                if ((this.bitField & 256) != 256) {
                    this.codesList = new ArrayList(this.codesList);
                    this.bitField |= 256;
                }
                this.codesList.addAll(billerFieldList.codes_);
            }
        }
        // Extensions and unknown fields are merged last, and the incoming unknown fields are
        // appended after the builder's own.
        mergeExtensionFields(billerFieldList);
        this.unknownFields = this.unknownFields.concat(billerFieldList.unknownFields);
    }
}
