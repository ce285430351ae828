/*
 * A protocol-buffer style message with one repeated string field, field number 1. A default
 * instance is registered when the class loads. invokeMethod answers the framework's requests for
 * defaults, builders, metadata and a parser created on first use. addAllStrings appends a set to
 * the list and first copies the list when it is immutable.
 */
package app.core;

import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.List;
import java.util.Set;

public final class StringListMessage extends FieldType3 {
    private static final StringListMessage DEFAULT_INSTANCE;

    private ProtoList strings_ = ObjectList2.EMPTY;
    public static final int STRINGS_FIELD_NUMBER = 1;
    private static volatile Tag2 PARSER;

    static {
        StringListMessage message = new StringListMessage();
        DEFAULT_INSTANCE = message;
        FieldType3.registerDefaultInstance(StringListMessage.class, message);
    }

    public static void addAllStrings(StringListMessage message, Set setStrings) {
        // An immutable list, such as the shared empty one, is replaced by a mutable copy. An empty
        // list gets capacity 10, and any other list doubles, so 3 elements give a capacity of 6.
        if (!((MutableListBase) message.strings_).mutable) {
            ObjectList2 value = (ObjectList2) message.strings_;
            int newCapacity = value.size();
            newCapacity = (newCapacity == 0) ? 10 : newCapacity * 2;
            message.strings_ = value.copyWithCapacity(newCapacity);
        }
        List target = message.strings_;
        Charset charset = ProtoCharsets.defaultCharset;
        // Reserves room for the whole set up front, so the list does not grow repeatedly while
        // adding.
        if (target instanceof ArrayList) {
            int size = target.size();
            ((ArrayList) target).ensureCapacity(setStrings.size() + size);
        }

        // Marks where this call's additions begin, so a failure can undo only those additions.
        int size = target.size();
        for (Object element : setStrings) {
            // A null element undoes this call's additions from the end back to size, and the error
            // index counts from the start of the set. Starting at size 2 with "a" then null: "a"
            // goes in at index 2, the null is reported at index 1, and index 2 is removed before
            // the throw.
            if (element == null) {
                String message1 = "Element at index " + (target.size() - size) + " is null.";
                for (int index = target.size() - 1; index >= size; index--) {
                    target.remove(index);
                }
                throw new NullPointerException(message1);
            }
            target.add(element);
        }
    }

    public static StringListMessage getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static StringListBuilder newBuilder() {
        return (StringListBuilder) DEFAULT_INSTANCE.invokeMethod(5);
    }

    @Override
    public Object invokeMethod(int i) {
        // SessionFactory.ordinalOf maps the request code to a case, and unmapped codes throw
        // UnsupportedOperationException.
        switch (SessionFactory.ordinalOf(i)) {
            case 0:
                return (byte) 1;
            case 1:
                return null;
            case 2:
                return new MessageInfo(DEFAULT_INSTANCE, "", new Object[]{"strings_"});
            case 3:
                return new StringListMessage();
            case 4:
                return new StringListBuilder(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                Tag2 tag = PARSER;
                if (tag == null) {
                    // Double-checked creation: once PARSER is set, the volatile read skips the
                    // lock, and the second check inside the lock stores only one DefaultParser.
                    synchronized (StringListMessage.class) {
                        tag = PARSER;
                        if (tag == null) {
                            tag = new DefaultParser();
                            PARSER = tag;
                        }
                    }
                }
                return tag;
            default:
                throw new UnsupportedOperationException();
        }
    }

    public final ProtoList getStrings() {
        // Returns the list held by the message, not a copy, so once addAllStrings has made it
        // mutable, changes through this reference change the message.
        return this.strings_;
    }
}
