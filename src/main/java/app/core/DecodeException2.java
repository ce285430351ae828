/*
 * IOException subclass that carries only the given message.
 */
package app.core;

import java.io.IOException;

public class DecodeException2 extends IOException {
    public DecodeException2(String message) {
        super(message);
    }
}
