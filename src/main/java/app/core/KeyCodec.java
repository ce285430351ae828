/*
 * Turns raw bytes into a key object and reports the class of key it produces.
 */
package app.core;

public interface KeyCodec {

    Class getKeyClass();

    Object decode(byte[] data);
}
