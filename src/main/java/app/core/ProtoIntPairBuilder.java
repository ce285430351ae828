/*
 * Builder for ValueListMessage that holds two ints, a boolean, a Direction and two lists.
 * bitField0 tracks which scalars were set and whether each list is a private mutable copy.
 * mergeFrom copies the set fields of another message and appends its lists, buildPartial hands the
 * values to a new message, and build also rejects an uninitialised result. Lists are shared with
 * merged or built messages until a write forces a copy.
 */
package app.core;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class ProtoIntPairBuilder extends AbstractBuilder {
    /**
     * Bits 1, 2, 4 and 8 mark field1 to field4 as set; 0x10 and 0x20 mark list1 and list2 as
     * builder-owned mutable copies.
     */
    public int bitField0;
    public int field1;
    public int field2;
    public boolean field3;
    public Direction field4;
    public List list1;
    public List list2;

    public static ProtoIntPairBuilder create() {
        ProtoIntPairBuilder builder = new ProtoIntPairBuilder();
        builder.field4 = Direction.INV;
        // Both lists start as the shared immutable empty list, so mergeFrom copies them before
        // adding anything.
        builder.list2 = builder.list1 = Collections.EMPTY_LIST;
        return builder;
    }

    @Override
    public final MessageLite build() {
        ValueListMessage p = buildPartial();
        boolean ism = p.isInitialized();
        if (ism) {
            return p;
        } else {
            // Thrown when the partial message reports that it is not initialised.
            throw new CodedException();
        }
    }

    @Override
    public final MessageBuilder mergeFrom(TypeBinding2 p) {
        mergeFrom((ValueListMessage) p);
        return this;
    }

    @Override
    public final MessageBuilder mergeFrom(CodedInput coded, ExtensionRegistry2 registry) throws InvalidProtocolException {
        ValueListMessage partial = null;
        ValueListMessage vm;
        try {
            try {
                // Throws NullPointerException if PARSER is null.
                ValueListMessage.PARSER.getClass();
                vm = new ValueListMessage(coded, registry);
            } catch (InvalidProtocolException thr) {
                partial = (ValueListMessage) thr.unfinishedMessage;
                throw thr;
            }
        } catch (Throwable thrown) {
            // Fields read before a parse error are still merged into this builder before the error
            // is rethrown.
            if (partial != null) {
                mergeFrom(partial);
            }
            throw thrown;
        }
        mergeFrom(vm);
        return this;
    }

    public final ValueListMessage buildPartial() {
        ValueListMessage result = new ValueListMessage(this);
        int bit = bitField0;
        int to_bitField0 = 1;
        // Presence bits are carried over into the message's bitField, while values are copied
        // whether or not they were set. Example: bitField0 0b0101 gives a result bitField of
        // 0b0101.
        if ((bit & 1) != 1) {
            to_bitField0 = 0;
        }
        result.start_ = field1;
        if ((bit & 2) == 2) {
            to_bitField0 |= 2;
        }
        result.end_ = field2;
        if ((bit & 4) == 4) {
            to_bitField0 |= 4;
        }
        result.flag_ = field3;
        if ((bit & 8) == 8) {
            to_bitField0 |= 8;
        }
        result.direction_ = field4;
        // An owned list is wrapped unmodifiable and its ownership bit cleared, so a later merge
        // copies it again instead of changing a list the built message now holds.
        if ((bit & 0x10) == 16) {
            list1 = Collections.unmodifiableList(list1);
            bitField0 &= ~0x10;
        }
        result.items_ = list1;
        if ((bitField0 & 0x20) == 32) {
            list2 = Collections.unmodifiableList(list2);
            bitField0 &= ~0x20;
        }
        result.numbers_ = list2;
        result.bitField = to_bitField0;
        return result;
    }

    public final void mergeFrom(ValueListMessage other) {
        // Merging the default instance changes nothing.
        if (other == ValueListMessage.DEFAULT_INSTANCE) {
            return;
        }
        int bit = other.bitField;
        if ((bit & 1) == 1) {
            int id = other.start_;
            bitField0 |= 1;
            field1 = id;
        }
        if ((bit & 2) == 2) {
            int value = other.end_;
            bitField0 |= 2;
            field2 = value;
        }
        if ((bit & 4) == 4) {
            boolean flag = other.flag_;
            bitField0 |= 4;
            field3 = flag;
        }
        if ((bit & 8) == 8) {
            Direction dir = other.direction_;
            // Throws NullPointerException if the direction is null, before any builder state
            // changes.
            dir.getClass();
            bitField0 |= 8;
            field4 = dir;
        }
        if (!other.items_.isEmpty()) {
            // An empty builder list adopts the other message's list without copying; otherwise the
            // first append copies it into a new ArrayList and sets the ownership bit. Example: an
            // empty list1 merged with [a] becomes that list with bit 0x10 clear, and a later merge
            // of [b] copies it to [a, b] and sets 0x10.
            if (list1.isEmpty()) {
                list1 = other.items_;
                bitField0 &= ~0x10;
            } else {
                if ((bitField0 & 0x10) != 16) {
                    list1 = new ArrayList<>(list1);
                    bitField0 |= 0x10;
                }
                list1.addAll(other.items_);
            }
        }
        if (!other.numbers_.isEmpty()) {
            if (list2.isEmpty()) {
                list2 = other.numbers_;
                bitField0 &= ~0x20;
            } else {
                if ((bitField0 & 0x20) != 32) {
                    list2 = new ArrayList<>(list2);
                    bitField0 |= 0x20;
                }
                list2.addAll(other.numbers_);
            }
        }
        mergeExtensionFields(other);
        // The other message's unknown bytes are appended after this builder's own.
        unknownFields = unknownFields.concat(other.unknownFields);
    }

    @Override
    public final Object clone() {
        // Cloning goes through buildPartial, which also freezes this builder's owned lists as
        // described there.
        ProtoIntPairBuilder builder = create();
        builder.mergeFrom(buildPartial());
        return builder;
    }
}
