package app.core;

import java.nio.ByteBuffer;
import java.nio.charset.Charset;

/**
 * Only UTF_8 and EMPTY_BYTES are kept, and the other lookups' results are discarded.
 */
public abstract class Encodings {

        public static final Charset UTF_8;

        public static final byte[] EMPTY_BYTES;

        static {
            Charset.forName("US-ASCII");
            UTF_8 = Charset.forName("UTF-8");
            Charset.forName("ISO-8859-1");
            EMPTY_BYTES = new byte[0];
            ByteBuffer.wrap(EMPTY_BYTES);
        }
    }
