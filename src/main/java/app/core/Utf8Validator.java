package app.core;

import java.nio.ByteBuffer;
import java.nio.charset.CharacterCodingException;
import java.nio.charset.CodingErrorAction;
import java.nio.charset.StandardCharsets;

/** Utf8Validator: protobuf's UTF-8 check: 0 when the bytes are complete, well-formed UTF-8, -1 when they are not. */
public class Utf8Validator {
    public static int partialState(byte[] bytes, int offset, int length) {
        try {
            StandardCharsets.UTF_8.newDecoder()
                    .onMalformedInput(CodingErrorAction.REPORT)
                    .onUnmappableCharacter(CodingErrorAction.REPORT)
                    .decode(ByteBuffer.wrap(bytes, offset, length));
            return 0;
        } catch (CharacterCodingException e) {
            return -1;
        }
    }
}
