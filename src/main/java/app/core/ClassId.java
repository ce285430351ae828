package app.core;

/**
 * A class named by its package and its name relative to the package, which holds the names of
 * the outer classes of a nested class. A local class is marked as such.
 */
public final class ClassId {

    public final FqName packageName;
    public final FqName relativeClassName;
    public final boolean isLocal;

    public ClassId(FqName packageName, FqName relativeClassName, boolean isLocal) {
        this.packageName = packageName;
        this.relativeClassName = relativeClassName;
        this.isLocal = isLocal;
    }

    /** A top-level class of the package. */
    public ClassId(FqName packageName, Name topLevelName) {
        this(packageName, FqName.topLevel(topLevelName), false);
    }

    /** The top-level class with this full dotted name. */
    public static ClassId topLevel(FqName topLevelFqName) {
        return new ClassId(topLevelFqName.parent(), topLevelFqName.shortName());
    }

    /** The full dotted name: package, outer classes and the class itself. */
    public FqName asSingleFqName() {
        if (packageName.isRoot()) {
            return relativeClassName;
        }
        return new FqName(packageName.asString() + "." + relativeClassName.asString());
    }

    /** The class that holds this nested class, or null for a top-level class. */
    public ClassId getOuterClassId() {
        FqName parent = relativeClassName.parent();
        return parent.isRoot() ? null : new ClassId(packageName, parent, isLocal);
    }

    /** The package with '/' between its parts, a '/', then the relative name; e.g. kotlin/collections/Map.Entry. */
    public String asString() {
        if (packageName.isRoot()) {
            return relativeClassName.asString();
        }
        return packageName.asString().replace('.', '/') + "/" + relativeClassName.asString();
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ClassId)) {
            return false;
        }
        ClassId id = (ClassId) other;
        return packageName.equals(id.packageName) && relativeClassName.equals(id.relativeClassName) && isLocal == id.isLocal;
    }

    @Override
    public int hashCode() {
        return (packageName.hashCode() * 31 + relativeClassName.hashCode()) * 31 + Boolean.hashCode(isLocal);
    }

    @Override
    public String toString() {
        return packageName.isRoot() ? "/" + asString() : asString();
    }
}
