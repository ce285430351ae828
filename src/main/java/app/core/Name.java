/*
 * Immutable name value made of a string and a flag marking special names, which start with "<".
 * parse picks special or identifier by the first character. Equality and hashing use both fields,
 * while ordering uses only the string. Null arguments go to reportNull, which always throws, and
 * its code chooses the message.
 */
package app.core;

public final class Name implements Comparable {
    public final String name;

    /**
     * Only special() checks for the "<" prefix, and the constructor checks nothing, so
     * identifier("<x>") yields a non-special name whose string starts with "<".
     */
    public final boolean isSpecial;

    public Name(String string, boolean z) {
        if (string == null) {
            Name.reportNull(0);
            // This line is never reached because reportNull always throws; it only ends the
            // branch.
            throw null;
        }
        this.name = string;
        this.isSpecial = z;
    }
    public static void reportNull(int n) {
        String string = n != 1 && n != 2 && n != 3 && n != 4
                ? "Argument for @NotNull parameter '%s' of %s.%s must not be null"
                : "@NotNull method %s.%s must not return null";
        Object[] arrobject = new Object[n != 1 && n != 2 && n != 3 && n != 4 ? 3 : 2];
        switch (n) {
            default: {
                arrobject[0] = "name";
                break;
            }
            case 1:
            case 2:
            case 3:
            case 4: {
                arrobject[0] = "kotlin/reflect/jvm/internal/impl/name/Name";
            }
        }
        switch (n) {
            default: {
                arrobject[1] = "kotlin/reflect/jvm/internal/impl/name/Name";
                break;
            }
            case 1: {
                arrobject[1] = "asString";
                break;
            }
            case 2: {
                arrobject[1] = "getIdentifier";
                break;
            }
            case 3:
            case 4: {
                arrobject[1] = "asStringStripSpecialMarkers";
            }
        }
        // Codes 1 to 4 have only two slots, so this switch leaves them untouched. Code 0 and
        // unknown codes get "<init>".
        switch (n) {
            case 1:
            case 2:
            case 3:
            case 4: {
                break;
            }
            default: {
                arrobject[2] = "<init>";
                break;
            }
            case 5: {
                arrobject[2] = "identifier";
                break;
            }
            case 6: {
                arrobject[2] = "isValidIdentifier";
                break;
            }
            case 7: {
                arrobject[2] = "identifierIfValid";
                break;
            }
            case 8: {
                arrobject[2] = "special";
                break;
            }
            case 9: {
                arrobject[2] = "guessByFirstCharacter";
            }
        }
        String string2 = String.format(string, arrobject);
        if (n != 1 && n != 2 && n != 3 && n != 4) {
            throw new IllegalArgumentException(string2);
        }
        throw new IllegalStateException(string2);
    }

    public static Name parse(String string) {
        if (string == null) {
            Name.reportNull(9);
            throw null;
        }
        // For example, "<init>" becomes a special name and "foo" an identifier. "" also becomes an
        // identifier, because identifier does not validate.
        if (string.startsWith("<")) {
            return Name.special(string);
        }
        return Name.identifier(string);
    }

    public static boolean isValidIdentifier(String string) {
        if (string == null) {
            Name.reportNull(6);
            throw null;
        }
        // Empty strings and strings starting with "<" are rejected first. Then any '.', '/' or
        // '\\' rejects the string, so "a.b" gives false and "ab" gives true.
        if (string.isEmpty() || string.startsWith("<")) {
            return false;
        }
        for (int i = 0; i < string.length(); ++i) {
            char c = string.charAt(i);
            if (c != '.' && c != '/' && c != '\\') continue;
            return false;
        }
        return true;
    }

    public static Name identifier(String string) {
        if (string == null) {
            Name.reportNull(5);
            throw null;
        }
        return new Name(string, false);
    }

    public static Name special(String string) {
        if (string == null) {
            Name.reportNull(8);
            throw null;
        }
        // For example, special("foo") throws IllegalArgumentException.
        if (!string.startsWith("<")) {
            throw new IllegalArgumentException("special name must start with '<': " + string);
        }
        return new Name(string, true);
    }

    public final String asString() {
        String string = this.name;
        // The constructor never stores null, so this branch does not fire.
        if (string == null) {
            Name.reportNull(1);
            throw null;
        }
        return string;
    }

    public final String getIdentifier() {
        // Special names throw here, and the message shows the raw string through toString.
        if (this.isSpecial) {
            throw new IllegalStateException("not identifier: " + this);
        }
        String string = this.asString();
        if (string == null) {
            Name.reportNull(2);
            throw null;
        }
        return string;
    }

    @Override
    public final int compareTo(Object object) {
        Name that = (Name)object;
        // isSpecial is ignored, so identifier("<a>") and special("<a>") compare as 0 even though
        // equals returns false for them.
        return this.name.compareTo(that.name);
    }

    @Override
    public final boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (!(object instanceof Name)) {
            return false;
        }
        Name that = (Name) object;
        return this.isSpecial == that.isSpecial && this.name.equals(that.name);
    }

    @Override
    public final int hashCode() {
        // The flag adds 1 to the hash, so names that differ only by the flag get hashes one apart.
        return this.name.hashCode() * 31 + (this.isSpecial ? 1 : 0);
    }

    @Override
    public final String toString() {
        return this.name;
    }
}
