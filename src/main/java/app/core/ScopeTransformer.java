/*
 * Resolves a Name through a ScopeOwner. Mode 0 looks up an entry with findEntry, while any other
 * mode looks up a scope with findScope. Both pass LookupMode.FOR_NON_TRACKED_SCOPE, and the
 * owner's resolve combines the name with the lookup result.
 */
package app.core;

public final class ScopeTransformer implements Transform2 {
    public final int mode;
    public final ScopeOwner owner;

    public ScopeTransformer(ScopeOwner scopeOwner, int mode) {
        this.mode = mode;
        this.owner = scopeOwner;
    }

    @Override
    public final Object transform(Object name) {
        // Only 0 is singled out; every other mode value takes the default branch.
        switch (mode) {
            case 0: {
                Name elementName = (Name) name;

                ScopeOwner owner = this.owner;
                // A null name is reported with argument index 8, or 4 in the default branch, and
                // then throw null raises a NullPointerException.
                if (elementName == null) {
                    owner.getClass();
                    ScopeOwner.reportNullArgument(8);

                    throw null;
                }

                return owner.resolve(elementName, owner.getContext().findEntry(elementName, LookupMode.FOR_NON_TRACKED_SCOPE));
            }
            default: {
                Name packageName = (Name) name;

                ScopeOwner owner2 = this.owner;

                if (packageName == null) {
                    owner2.getClass();

                    ScopeOwner.reportNullArgument(4);

                    throw null;
                }

                return owner2.resolve(packageName, owner2.getContext().findScope(packageName, LookupMode.FOR_NON_TRACKED_SCOPE));
            }
        }
    }
}
