/*
 * Maps a requested class to one of five components held by a RecordType and returns null for any
 * other class. The constructor keeps the store and passes the fingerprint builder's text to
 * SignaturePropagator.hashString.
 */
package app.core;

public final class TypedComponentLookup {
    public final RecordType store;

    public TypedComponentLookup(RecordType store, StringBuilder fingerprintSb) {
        this.store = store;
        String hashString = fingerprintSb.toString();
        Preconditions2.checkExpressionNotNull(hashString, "fingerprintSb.toString()");
        SignaturePropagator.hashString(hashString);
    }

    public final HashComputer get(Class<?> cls) {
        HashComputer stabilityKeyHasher = null;
        // Matching uses Class.equals, so passing a subclass or superclass of a listed type finds
        // nothing and returns null.
        if (cls.equals(StabilityKeyHasher.class)) {
            stabilityKeyHasher = (StabilityKeyHasher) this.store.stabilityKeyHasher;
        } else if (cls.equals(StateHolder.class)) {
            stabilityKeyHasher = (StateHolder) this.store.stateHolder;
        } else if (cls.equals(DescriptorStabilityScope.class)) {
            stabilityKeyHasher = (DescriptorStabilityScope) this.store.descriptorScope;
        } else if (cls.equals(HashedKeyProvider.class)) {
            stabilityKeyHasher = (HashedKeyProvider) this.store.hashedKeyProvider;
        } else if (cls.equals(StabilityLabel.class)) {
            stabilityKeyHasher = (StabilityLabel) this.store.stabilityLabel;
        }
        if (stabilityKeyHasher != null) {
            return stabilityKeyHasher;
        }
        return null;
    }
}
