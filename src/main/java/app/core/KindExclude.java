package app.core;

/**
 * A kind of declarations that a DescriptorKindFilter leaves out: excludedKinds is the mask of the
 * kinds it removes whole.
 */
public interface KindExclude {
    int excludedKinds();
}
