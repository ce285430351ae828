package app.core;

import java.util.ArrayList;
import java.util.List;

/**
 * A dotted name that may hold special segments such as "<root>" (FqNameUnsafe). The parent and
 * the short name are worked out on first use.
 */
public final class ClassName {

    public static final Name ROOT = Name.special("<root>");

    public final String fqName;
    public transient FqName safe;
    public transient ClassName parent;
    public transient Name shortName;

    public ClassName(FqName safe, String fqName) {
        this.fqName = fqName;
        this.safe = safe;
    }

    public ClassName(String fqName, ClassName parent, Name shortName) {
        this.fqName = fqName;
        this.parent = parent;
        this.shortName = shortName;
    }

    public ClassName(String fqName) {
        this.fqName = fqName;
    }

    public static void throwNullValue(int code) {
        throw new IllegalStateException("@NotNull method kotlin/reflect/jvm/internal/impl/name/FqNameUnsafe must not return null (" + code + ")");
    }

    /** Splits off the last segment: the short name, and the rest as the parent. */
    public void compute() {
        int lastDot = fqName.lastIndexOf('.');
        if (lastDot >= 0) {
            shortName = Name.parse(fqName.substring(lastDot + 1));
            parent = new ClassName(fqName.substring(0, lastDot));
        } else {
            shortName = Name.parse(fqName);
            parent = new ClassName(FqName.ROOT, "");
        }
    }

    public boolean isRoot() {
        return fqName.isEmpty();
    }

    public ClassName child(Name name) {
        String child = isRoot() ? name.asString() : fqName + "." + name.asString();
        return new ClassName(child, this, name);
    }

    public Name shortNameOrRoot() {
        if (isRoot()) {
            return ROOT;
        }
        if (shortName == null) {
            compute();
        }
        return shortName;
    }

    /** The names from the outermost segment to this one; none for the root. */
    public List<Name> pathSegments() {
        ArrayList<Name> segments = new ArrayList<>();
        if (!isRoot()) {
            for (String part : fqName.split("\\.")) {
                segments.add(Name.parse(part));
            }
        }
        return segments;
    }

    @Override
    public boolean equals(Object other) {
        return this == other || (other instanceof ClassName && fqName.equals(((ClassName) other).fqName));
    }

    @Override
    public int hashCode() {
        return fqName.hashCode();
    }

    @Override
    public String toString() {
        return isRoot() ? ROOT.asString() : fqName;
    }
}
