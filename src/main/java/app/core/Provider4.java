/*
 * Interface extending ReflectionOwner that exposes a CombinedFeature source.
 */
package app.core;

public interface Provider4 extends ReflectionOwner {
    CombinedFeature getSource();
}
