/*
 * Transformer that returns each EventWrapper unchanged, null included.
 */
package app.core;

public final class IdentityTransform implements Transformer3 {

    @Override
    public final EventWrapper transform(EventWrapper eventData) {
        return eventData;
    }
}
