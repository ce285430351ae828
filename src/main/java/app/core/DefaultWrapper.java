/*
 * Holds a GeneratedMessage through BaseHolder2 and adds no fields or behaviour.
 */
package app.core;

public final class DefaultWrapper extends BaseHolder2 {
    public DefaultWrapper(GeneratedMessage message) {
        super(message);
    }
}
