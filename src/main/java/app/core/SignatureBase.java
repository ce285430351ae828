package app.core;

/**
 * A JVM member signature (name and descriptor, as MemberSignature2 holds): toKey gives the text that identifies the
 * member.
 */
public abstract class SignatureBase {
    public abstract String toKey();
}
