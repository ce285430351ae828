/*
 * Base for messages that carry extensions in a FieldSet keyed by descriptor. A message built from
 * a builder takes over the builder's set after it is frozen. Initialization checks and size sums
 * walk the set's map in two passes, first the entry list and then the overflow entries.
 * parseUnknownField looks up the registered extension for a tag and reads a packed run, a
 * primitive or a nested message into the set, skipping whatever it cannot match.
 */
package app.core;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * Base class for a message type which has room for extensions.
 */
public abstract class ExtendableMessage
        extends TypeBinding2 {
    /**
     * Represents the set of extensions on this message.
     */
    public final FieldSet fields;

    public ExtendableMessage() {
        this.fields = new FieldSet();
    }

    public ExtendableMessage(AbstractBuilder extendableBuilder) {
        // The set is frozen and the builder flagged as not mutable before this message adopts the
        // same set object.
        extendableBuilder.fields.makeImmutable();
        extendableBuilder.mutable = false;
        this.fields = extendableBuilder.fields;
    }

    /**
     * Returns false at the first entry that FieldSet reports as uninitialized; an empty set counts
     * as initialized.
     */
    public final boolean extensionsAreInitialized() {
        for (int i = 0; i < this.fields.map.entryList.size(); i++) {
            if (!FieldSet.isFieldInitialized((Map.Entry) this.fields.map.entryList.get(i))) {
                return false;
            }
        }
        for (Map.Entry entry : (Iterable<Map.Entry>) this.fields.map.getOverflowEntries()) {
            if (!FieldSet.isFieldInitialized(entry)) {
                return false;
            }
        }
        return true;
    }

    /**
     * Adds computeFieldSize over both passes; for example, entries of 3 and 5 bytes give 8, and an
     * empty set gives 0.
     */
    public final int extensionsSerializedSize() {
        int size = 0;
        for (int i = 0; i < this.fields.map.entryList.size(); i++) {
            Map.Entry entry = (Map.Entry) this.fields.map.entryList.get(i);
            size += FieldSet.computeFieldSize((OrderedEntry) entry.getKey(), entry.getValue());
        }
        for (Map.Entry entry2 : (Iterable<Map.Entry>) this.fields.map.getOverflowEntries()) {
            size += FieldSet.computeFieldSize((OrderedEntry) entry2.getKey(), entry2.getValue());
        }
        return size;
    }

    /** Freezes the extensions once parsing is done. */
    public final void makeExtensionsImmutable() {
        this.fields.makeImmutable();
    }

    /**
     * Returns the accessor's default when no value is stored. A single value is converted by
     * toEnumValue, and a repeated non-enum list is returned as stored. A repeated enum list comes
     * back as a new list with each element converted.
     */
    public final Object getExtension(EnumFieldAccessor enumFieldAccessor) {
        verifyContainingType(enumFieldAccessor);
        Object value = this.fields.map.get(enumFieldAccessor.descriptor);
        if (value == null) {
            return enumFieldAccessor.defaultInstance;
        }
        if (!enumFieldAccessor.descriptor.marked) {
            return enumFieldAccessor.toEnumValue(value);
        }
        if (enumFieldAccessor.descriptor.item.javaType != FieldType.ENUM) {
            return value;
        }
        ArrayList arrayList = new ArrayList();
        Iterator it = ((List) value).iterator();
        while (it.hasNext()) {
            arrayList.add(enumFieldAccessor.toEnumValue(it.next()));
        }
        return arrayList;
    }

    /**
     * Marked descriptors are rejected here, since they are the repeated ones; for the rest,
     * presence means a non-null stored value.
     */
    public final boolean hasExtension(EnumFieldAccessor enumFieldAccessor) {
        verifyContainingType(enumFieldAccessor);
        FieldSet fieldSet = this.fields;
        OrderedEntry descriptor = enumFieldAccessor.descriptor;
        fieldSet.getClass();
        if (descriptor.marked) {
            throw new IllegalArgumentException("hasField() can only be called on non-repeated fields.");
        }
        return fieldSet.map.get(descriptor) != null;
    }

    /**
     * Reads one field with the given tag into the extensions, or skips it when no matching
     * extension is registered or the wire type does not fit.
     */
    public final boolean parseUnknownField(CodedInput codedInput, CodedOutput2 codedOutput2, ExtensionRegistry2 extensionRegistry2, int tag) {
        try {
            MessageLite defaultInstance = getDefaultInstanceForType();
            // A tag holds the field number above three wire-type bits. For example, tag 26 is
            // field 3 with wire type 2.
            int wireType = tag & 7;
            // Extensions are looked up by field number together with this message's default
            // instance.
            MessageKey messageKey = new MessageKey(tag >>> 3, defaultInstance);
            EnumFieldAccessor enumFieldAccessor = (EnumFieldAccessor) extensionRegistry2.extensionsByNumber.get(messageKey);
            boolean packed;
            boolean unknown;
            if (enumFieldAccessor != null) {
                OrderedEntry descriptor = enumFieldAccessor.descriptor;
                FieldKind fieldType = descriptor.item;
                FieldSet defaultSet = FieldSet.DEFAULT_INSTANCE;
                // The normal case is an exact wire-type match. A repeated, packable field also
                // accepts wire type 2 as a packed run, and any other mismatch or unregistered
                // number is skipped.
                if (wireType == fieldType.wireType) {
                    unknown = false;
                    packed = false;
                } else if (descriptor.marked && fieldType.isPackable() && wireType == 2) {
                    unknown = false;
                    packed = true;
                } else {
                    packed = false;
                    unknown = true;
                }
            } else {
                packed = false;
                unknown = true;
            }
            if (unknown) {
                return codedInput.skipField(tag, codedOutput2);
            }

            MessageBuilder messageBuilder = null;
            FieldSet fieldSet = this.fields;
            if (packed) {
                // A packed run starts with its byte length. pushLimit bounds reading to that
                // length and returns the outer limit, which popLimit restores.
                int limit = codedInput.pushLimit(codedInput.readRawVarint32());
                OrderedEntry descriptor = enumFieldAccessor.descriptor;
                if (descriptor.item == FieldKind.ENUM) {
                    if (codedInput.getBytesUntilLimit() > 0) {
                        codedInput.readRawVarint32();
                        throw null;
                    }
                } else {
                    // Reads elements until the run is used up, appending each to the repeated
                    // field.
                    while (codedInput.getBytesUntilLimit() > 0) {
                        fieldSet.addRepeatedField(descriptor, FieldSet.readPrimitiveField(codedInput, descriptor.item));
                    }
                }
                codedInput.popLimit(limit);
                return true;
            }

            // Any ordinal other than 8 is read as a primitive by its field kind; ordinal 8 builds
            // a nested message below.
            int ordinal = enumFieldAccessor.descriptor.item.javaType.ordinal();
            OrderedEntry descriptor = enumFieldAccessor.descriptor;
            if (ordinal == 7) {
                codedInput.readRawVarint32();
                throw null;
            }
            Object value;
            if (ordinal != 8) {
                value = FieldSet.readPrimitiveField(codedInput, descriptor.item);
            } else {
                // For a single-valued field, an existing message becomes a builder so new data
                // merges into it; repeated fields always start from a fresh builder.
                if (!descriptor.marked) {
                    MessageLite existing = (MessageLite) fieldSet.map.get(descriptor);
                    if (existing != null) {
                        messageBuilder = (MessageBuilder) existing.toBuilder();
                    }
                }
                if (messageBuilder == null) {
                    messageBuilder = (MessageBuilder) enumFieldAccessor.messageDefaultInstance.newBuilderForType();
                }
                // A group has no length prefix and must end at an end-group tag for its own field
                // number; field 5, for example, expects 5<<3|4 = 44.
                if (descriptor.item == FieldKind.GROUP) {
                    int depth = codedInput.recursionDepth;
                    // Nesting is capped at 64 levels; the depth is raised before the merge and
                    // lowered after it.
                    if (depth >= 64) {
                        throw new InvalidProtocolBufferException("Protocol message had too many levels of nesting.  May be malicious.  Use CodedInputStream.setRecursionLimit() to increase the depth limit.");
                    }
                    codedInput.recursionDepth = depth + 1;
                    messageBuilder.mergeFrom(codedInput, extensionRegistry2);
                    codedInput.checkLastTagWas(descriptor.order << 3 | 4);
                    codedInput.recursionDepth--;
                } else {
                    // A length-delimited message is bounded by pushLimit, and its parse must stop
                    // exactly at that limit, which shows as a last tag of 0.
                    int length = codedInput.readRawVarint32();
                    if (codedInput.recursionDepth >= 64) {
                        throw new InvalidProtocolBufferException("Protocol message had too many levels of nesting.  May be malicious.  Use CodedInputStream.setRecursionLimit() to increase the depth limit.");
                    }
                    int oldLimit = codedInput.pushLimit(length);
                    codedInput.recursionDepth++;
                    messageBuilder.mergeFrom(codedInput, extensionRegistry2);
                    codedInput.checkLastTagWas(0);
                    codedInput.recursionDepth--;
                    codedInput.popLimit(oldLimit);
                }
                value = messageBuilder.build();
            }

            // Values are stored through toNumber: appended for repeated fields, or replacing the
            // current value otherwise.
            if (descriptor.marked) {
                fieldSet.addRepeatedField(descriptor, enumFieldAccessor.toNumber(value));
                return true;
            }
            fieldSet.setField(descriptor, enumFieldAccessor.toNumber(value));
            return true;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    public final void clearExtensions() {
        this.fields.makeImmutable();
    }

    /**
     * Compares by identity with this type's default instance, so an accessor registered for
     * another message type is rejected.
     */
    public final void verifyContainingType(EnumFieldAccessor enumFieldAccessor) {
        if (enumFieldAccessor.containingDefault != getDefaultInstanceForType()) {
            throw new IllegalArgumentException("This extension is for a different message type.  Please make sure that you are not suppressing any generics type warnings.");
        }
    }

    // Rethrows checked exceptions without declaring them.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
