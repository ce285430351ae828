/*
 * Final subclass of BaseHolder2 that only passes a GeneratedMessage to its constructor.
 */
package app.core;

public final class ParcelWrapper extends BaseHolder2 {

    public ParcelWrapper(GeneratedMessage message) {
        super(message);
    }
}
