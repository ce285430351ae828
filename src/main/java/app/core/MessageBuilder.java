package app.core;

import java.io.IOException;

/**
 * Base of the lite protocol-buffer builders: merges messages or coded input into itself and builds
 * a message. Unknown fields read on the way are kept in unknownFields.
 *
 * <p>The static resolve methods are ValueResolver2's: the action code of a transfer type and
 * account type (resolve: the preview, resolveAlternate/resolveSecondary/resolveTarget: its confirmation).
 * format joins a table text and a value into one string.
 */
public abstract class MessageBuilder implements Cloneable {

    public ByteString unknownFields = ByteString.EMPTY;

    public MessageBuilder() {
    }

    /** Merges the fields set in the message into this builder. */
    public MessageBuilder mergeFrom(TypeBinding2 message) {
        throw new UnsupportedOperationException(getClass().getName() + " does not merge messages");
    }

    public MessageBuilder mergeFrom(CodedInput input, ExtensionRegistry2 extensionRegistry) throws IOException {
        return mergeFromStream(input, extensionRegistry);
    }

    public MessageBuilder mergeFromStream(CodedInput input, ExtensionRegistry2 extensionRegistry) throws IOException {
        throw new UnsupportedOperationException(getClass().getName() + " does not parse coded input");
    }

    public Object buildPartial() {
        throw new UnsupportedOperationException(getClass().getName() + " does not build");
    }

    public Object build() {
        return buildPartial();
    }

    private static String join(String text, String value) {
        return String.valueOf(text) + value;
    }

    public static String resolve(String text, String value) {
        return ValueResolver2.resolve(text, value);
    }

    public static String resolveAlternate(String text, String value) {
        return ValueResolver2.resolveAlternate(text, value);
    }

    public static String resolveSecondary(String text, String value) {
        return ValueResolver2.resolveAlternate(text, value);
    }

    public static String resolveFallback(String text, String value) {
        return ValueResolver2.resolveFallback(text, value);
    }

    public static String resolveTarget(String text, String value) {
        return ValueResolver2.resolveAlternate(text, value);
    }

    public static String format(String text, String value) {
        return join(text, value);
    }
}
