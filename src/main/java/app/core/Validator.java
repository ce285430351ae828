package app.core;

import java.util.ArrayList;

/** Told of what deserialization could not resolve: a class whose supertypes are missing, or a member whose visibility can't be inferred. */
public interface Validator {
    void validate(ClassDescriptor descriptor, ArrayList unresolvedSuperClasses);

    void validateScope(CopyableDescriptor descriptor);
}
