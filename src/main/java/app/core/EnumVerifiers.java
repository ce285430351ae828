package app.core;

import com.google.protobuf.Internal;

/**
 * Protobuf-lite enum verifiers, handed to a message's info beside the enum field they check.
 * MODE_VERIFIER accepts the mode numbers 0 to 2, the ones KindLevelMessage.getMode knows.
 */
public final class EnumVerifiers {
    public static final Internal.EnumVerifier MODE_VERIFIER = number -> number >= 0 && number <= 2;
}
