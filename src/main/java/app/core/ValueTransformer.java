/*
 * Interface that turns one Resource into another using the given decode options.
 */
package app.core;

public interface ValueTransformer {
    Resource transform(Resource resource, DecodeOptions decodeOptions);
}
