/*
 * Classifies a signed byte: true unless it lies in -128..-65, the UTF-8 continuation range.
 */
package app.core;

public abstract class CoroutineStarter {
    public static boolean isNotContinuationByte(byte b) {
        return b > -65;
    }
}
