/*
 * Immutable pair of a DeserializationContext and a Completion, both fixed at construction.
 */
package app.core;

public final class ObjectPair {
    public final DeserializationContext first;
    public final Completion second;

    public ObjectPair(DeserializationContext deserializationContext, Completion completion) {
        this.first = deserializationContext;
        this.second = completion;
    }
}
