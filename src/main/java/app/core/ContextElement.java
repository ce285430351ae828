/*
 * A Transformer that also exposes a ConfigMarker key.
 */
package app.core;

public interface ContextElement extends Transformer {
    ConfigMarker getKey();
}
