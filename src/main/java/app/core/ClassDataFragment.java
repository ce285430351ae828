package app.core;

/**
 * A package fragment whose classes come from serialized class data: lookups of classes in its
 * package go through its finder.
 */
public class ClassDataFragment {
    public final FqName fqName;
    public final ClassDataLookup finder;

    public ClassDataFragment(FqName fqName, ClassDataLookup finder) {
        this.fqName = fqName;
        this.finder = finder;
    }
}
