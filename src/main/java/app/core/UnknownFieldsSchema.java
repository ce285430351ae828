/*
 * Message schema that works only on a message's unknownFields. Equality, hashing and copying
 * delegate to those fields, and the serialized size is computed from them and cached. writeTo,
 * mergeFrom, makeImmutable and isInitialized always throw: either from throwUnsupported or from
 * the throw statement after it.
 */
package app.core;

public final class UnknownFieldsSchema implements MessageHandler {
    public final FieldType3 defaultInstance;
    public final PlaceholderMarker extensionSchema;
    public final ProtoSchemaRef unknownFieldsSchema;

    public UnknownFieldsSchema(ProtoSchemaRef protoSchemaRef, PlaceholderMarker placeholderMarker, FieldType3 fieldType3) {
        this.unknownFieldsSchema = protoSchemaRef;
        // getClass() acts as a null check, so a null placeholderMarker throws NullPointerException
        // at construction.
        placeholderMarker.getClass();
        this.extensionSchema = placeholderMarker;
        this.defaultInstance = fieldType3;
    }

    @Override
    public final FieldType3 getDefaultInstance() {
        FieldType3 fieldType3 = this.defaultInstance;
        return fieldType3 != null ? fieldType3.getDefaultInstance() : ((AbstractMessageBuilder) fieldType3.dynamicMethod(5)).buildPartial();
    }

    @Override
    public final void writeTo(Object t, ContentHolder writer) {
        ClassRegistry2.throwUnsupported(t);
        throw null;
    }

    @Override
    public final void mergeFrom(Object t, FieldReader reader, ExtensionLookup extensionRegistry) {
        ProtoSchemaRef.checkMutable(t);
        this.extensionSchema.getClass();
        t.getClass();
        throw new ClassCastException();
    }

    @Override
    public final void copy(Object t, Object t2) {
        SchemaHelpers.mergeUnknownFields(this.unknownFieldsSchema, t, t2);
    }

    @Override
    public final void makeImmutable(Object t) {
        UnknownFieldData unknownFields = ((FieldType3) t).unknownFields;
        // The mutable flag is cleared before the throw below, so the change remains even though
        // the call fails.
        if (unknownFields.mutable) {
            unknownFields.mutable = false;
        }
        ClassRegistry2.throwUnsupported(t);
        throw null;
    }

    @Override
    public final boolean equalsFor(FieldType3 t, FieldType3 t2) {
        // Only unknownFields are compared, which matches hashCodeOf, so equal messages hash alike.
        if (!t.unknownFields.equals(t2.unknownFields)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCodeOf(FieldType3 t) {
        return t.unknownFields.hashCode();
    }

    @Override
    public final int getSerializedSize(FieldType3 t) {
        UnknownFieldData unknownFields = t.unknownFields;
        int cachedSize = unknownFields.cachedSize;
        // -1 means the size has not been computed yet; any other value is returned without
        // recounting.
        if (cachedSize != -1) {
            return cachedSize;
        }
        int total = 0;
        for (int index = 0; index < unknownFields.count; index++) {
            // Shifting right by 3 drops the wire-type bits, leaving the field number; for example,
            // tag 26 gives field 3.
            int fieldNumber = unknownFields.tags[index] >>> 3;
            ByteChunk value = (ByteChunk) unknownFields.values[index];
            // each entry: two group tags, a type id (field 2) and a bytes payload (field 3)
            int groupTags = SizeCalculator.tagSize(1) * 2;
            int typeIdTag = SizeCalculator.tagSize(2);
            int headerSize = SizeCalculator.varintSize(fieldNumber) + typeIdTag + groupTags;
            total += SizeCalculator.bytesSize(3, value) + headerSize;
        }
        // The total is cached on the unknown fields, so later calls return it directly.
        unknownFields.cachedSize = total;
        return total;
    }

    @Override
    public final boolean isInitialized(Object t) {
        ClassRegistry2.throwUnsupported(t);
        throw null;
    }
}
