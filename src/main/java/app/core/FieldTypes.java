package app.core;

import com.google.protobuf.Internal;

/**
 * Protobuf-lite's enum verifier for ProtoMessage4's kind field (handed to the message info beside the
 * field): kind takes the numbers 0 to 4, the ones ProtoMessage4.getKind knows.
 */
public final class FieldTypes {
    public static final Internal.EnumVerifier TYPE_MARKER = number -> number >= 0 && number <= 4;
}
