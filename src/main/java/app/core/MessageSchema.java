/*
 * Operations a schema provides for message objects: copying, equality, hashing, serialized size,
 * the default instance, initialization checks, making a message immutable, merging from a
 * ProtoReader with an extension registry, and writing to a ProtoWriter.
 */
package app.core;

import com.google.protobuf.ExtensionRegistryLite;

import java.io.IOException;

public interface MessageSchema {
    void copy(Object obj, Object obj2);

    boolean equalsFor(FieldType3 protobufs3TypeMapping, FieldType3 protobufs3TypeMapping2);

    FieldType3 getDefaultInstance();

    int getSerializedSize(FieldType3 protobufs3TypeMapping);

    int hashCodeOf(FieldType3 protobufs3TypeMapping);

    boolean isInitialized(Object obj);

    void makeImmutable(Object obj);

    void mergeFrom(Object obj, ProtoReader reader, ExtensionRegistryLite extensionRegistryLite) throws IOException;

    void writeTo(Object obj, ProtoWriter contentHolder) throws IOException;
}
