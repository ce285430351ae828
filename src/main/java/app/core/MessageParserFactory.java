/*
 * Turns protocol buffer input into message objects. handle builds the message class picked by
 * elementType directly from a CodedInput. parseDelimited first reads a varint length prefix from a
 * byte stream, limits the stream to that many bytes, calls handle, and then validates the result.
 * RequestMessage keeps an instance with kind 21 as its PARSER, and its nested reads pass back
 * through that instance.
 */
package app.core;

import com.google.common.io.ByteStreams;

import java.io.ByteArrayInputStream;
import java.io.IOException;

/**
 * One parser for many message types, chosen by elementType. The kinds whose message classes are
 * not in the build (3, 5 to 8, 10 to 19, 23 and 25) stand in MessageParserFactoryLibraryRoles.
 * Values with no case here, including negative ones and anything from 28 up, fall through to
 * ItemList3.
 */
public final class MessageParserFactory implements RequestHandler
{
    /**
     * Fixed at construction; it selects the case in handle.
     */
    public final int elementType;
    
    static {
        // Makes sure the extension registry class is initialised first.
        final int state = ExtensionRegistry2.defaultState;
    }
    
    public MessageParserFactory(final int elementType) {
        this.elementType = elementType;
    }
    
    @Override
    public final Object handle(final CodedInput codedInputStream, final ExtensionRegistry2 extensionRegistryLite) throws InvalidProtocolException {
        // Each case calls the message's parsing constructor, which does all of the reading. The
        // registry is passed only to kinds whose constructors accept one.
        switch (this.elementType) {
            case 0: {
                return new IntPairMessage(codedInputStream);
            }
            case 1: {
                return new ProtoIntPair(codedInputStream);
            }
            case 2: {
                return new ConfigMessage2(codedInputStream, extensionRegistryLite);
            }
            case 4: {
                return new SettingsMessage3(codedInputStream);
            }
            case 9: {
                return new CacheManifest(codedInputStream, extensionRegistryLite);
            }
            case 20: {
                return new BytesListMessage(codedInputStream);
            }
            case 21: {
                return new RequestMessage(codedInputStream, extensionRegistryLite);
            }
            case 22: {
                return new Parameter2(codedInputStream, extensionRegistryLite);
            }
            case 24: {
                return new ValueListMessage(codedInputStream, extensionRegistryLite);
            }
            case 26: {
                return new ImageResizeOptions(codedInputStream, extensionRegistryLite);
            }
            case 27: {
                return new Settings2(codedInputStream);
            }
            default: {
                return new ItemList3(codedInputStream, extensionRegistryLite);
            }
        }
    }
    
    /**
     * Reads one length-prefixed message. It returns null only when the stream is already at its
     * end before the first prefix byte. A stream that ends inside the prefix throws
     * truncatedMessage.
     */
    public final MessageLite parseDelimited(final ByteArrayInputStream stream, final ExtensionRegistry2 extensionRegistryLite) {
        try {
            int size;
            try {
                size = stream.read();
                if (size == -1) {
                    return null;
                }
                // Reads the remaining bytes of the varint length prefix.
                if ((size & 0x80) != 0) {
                    // Worked example: prefix bytes 0xAC 0x02 give 0x2C from the first byte, then
                    // the second byte's 0x02 shifted left by 7 adds 256, so size is 300. The
                    // second byte has no high bit set, so it ends the prefix.
                    size &= 0x7f;
                    int shift = 7;
                    varint: {
                        // Up to four more bytes add their low seven bits at shifts 7, 14, 21 and
                        // 28. A byte with the high bit clear ends the prefix.
                        for (; shift < 32; shift += 7) {
                            final int next = stream.read();
                            if (next == -1) {
                                throw InvalidProtocolBufferException.truncatedMessage();
                            }
                            size |= (next & 0x7f) << shift;
                            if ((next & 0x80) == 0) {
                                break varint;
                            }
                        }
                        // Skips the upper bytes of a longer varint.
                        for (; shift < 64; shift += 7) {
                            final int next = stream.read();
                            if (next == -1) {
                                throw InvalidProtocolBufferException.truncatedMessage();
                            }
                            if ((next & 0x80) == 0) {
                                break varint;
                            }
                        }
                        throw new InvalidProtocolBufferException("CodedInputStream encountered a malformed varint.");
                    }
                }
            }
            catch (final IOException e) {
                throw new InvalidProtocolBufferException(e.getMessage());
            }
            // ByteStreams.limit stops reads after size bytes, so the message parser halts at this
            // message's boundary and leaves later messages unread in stream.
            final CodedInput codedInputStream = new CodedInput(ByteStreams.limit(stream, size));
            final MessageLite message = (MessageLite)this.handle(codedInputStream, extensionRegistryLite);
            try {
                // The parse must have ended on tag 0, the end of the limited input. Otherwise the
                // thrown exception carries the partly read message.
                codedInputStream.checkLastTagWas(0);
            }
            catch (final InvalidProtocolBufferException e) {
                e.unfinishedMessage = message;
                throw e;
            }
            // A parsed message that fails isInitialized is rejected, and the incomplete message is
            // attached to the exception.
            if (message != null && !message.isInitialized()) {
                final Throwable missing = new MissingFieldsException();
                final InvalidProtocolBufferException e = new InvalidProtocolBufferException(missing.getMessage());
                e.unfinishedMessage = message;
                throw e;
            }
            return message;
        }
        catch (final Throwable thrown) {
            // Passes every throwable up unchanged instead of wrapping it.
            throw rethrow(thrown);
        }
    }
    
    // Throws a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(final Throwable thrown) throws T {
        throw (T)thrown;
    }
}
