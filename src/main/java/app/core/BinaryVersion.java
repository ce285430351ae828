/*
 * Holds a version as an int array, taking the first three entries as major, minor and patch and
 * keeping entries from the fourth onward as a list. A component becomes -1 when
 * ArrayCopy.getOrNull returns null for its index. isAtLeast compares only major, minor and patch,
 * while equals and hashCode also use the extra list. toString prints the raw array. Concrete
 * subclasses supply the type, and equals never matches two different subclasses.
 */
package app.core;

import java.util.ArrayList;
import java.util.List;

public abstract class BinaryVersion {
    public final int major;
    public final int minor;
    public final int patch;
    public final int[] numbers;
    public final List extraNumbers;
    
    /**
     * The array is stored as given and later read back by toString. The three headline fields are
     * filled from indexes 0, 1 and 2, and only longer arrays build the extra list.
     */
    public BinaryVersion(int... version) {
        Preconditions2.checkParameter(version, "numbers");
        this.numbers = version;
        
        Integer majorSafe = ArrayCopy.getOrNull(version, 0);
        this.major = (majorSafe != null) ? majorSafe : -1;
        
        Integer minorSafe = ArrayCopy.getOrNull(version, 1);
        this.minor = (minorSafe != null) ? minorSafe : -1;
        
        Integer patchSafe = ArrayCopy.getOrNull(version, 2);
        this.patch = (patchSafe != null) ? patchSafe : -1;
        
        List listMeta;
        // Arrays of three or fewer entries share Annotations2.EMPTY. Longer arrays copy indexes 3
        // through length-1 into a list, so {1,2,3,4,5} gives extraNumbers [4,5]. Lengths above
        // 1024 throw IllegalArgumentException.
        if (version.length > 3) {
            if (version.length > 1024) {
                String msg = "BinaryVersion with length more than 1024 are not supported. Provided length "
                        + version.length + '.';
                throw new IllegalArgumentException(msg);
            }
            IntListView ranges = new IntListView(version);
            listMeta = CollectionJoiner.toList(ranges.subList(3, version.length));
        } else {
            listMeta = Annotations2.EMPTY;
        }
        this.extraNumbers = listMeta;
    }
    
    /**
     * Compares major first, then minor, then patch. 1.4.0 against (1,3,9) returns true at the
     * minor step, and 1.3.9 against (1,3,9) reaches the patch test 9 >= 9.
     */
    public final boolean isAtLeast(int major, int minor, int patch) {
        if (this.major > major) {
            return true;
        } else if (this.major < major) {
            return false;
        }
        
        if (this.minor > minor) {
            return true;
        } else if (this.minor < minor) {
            return false;
        }
        
        return this.patch >= patch;
    }
    
    @Override
    public final boolean equals(Object other) {
        if (other == null || !getClass().equals(other.getClass())) {
            return false;
        }
        
        BinaryVersion otherVersion = (BinaryVersion) other;
        
        if (this.major != otherVersion.major ||
                this.minor != otherVersion.minor ||
                this.patch != otherVersion.patch ||
                !Preconditions2.areEqual(extraNumbers, otherVersion.extraNumbers)) {
            return false;
        }
        
        return true;
    }
    
    @Override
    public final int hashCode() {
        int result = major;
        // Each step computes 32*result plus the next component. Major 1 and minor 2 give 31+2+1 =
        // 34.
        result = 31 * result + minor + result;
        result = 31 * result + patch + result;
        result = 31 * result + extraNumbers.hashCode() + result;
        return result;
    }
    
    @Override
    public final String toString() {
        List parts = new ArrayList();
        
        // Stops at the first -1, so {1,-1,3} prints "1". An empty array, or one starting with -1,
        // prints "unknown".
        for (int num : this.numbers) {
            if (num == -1) {
                break;
            }
            parts.add(Integer.valueOf(num));
        }
        
        if (parts.isEmpty()) {
            return "unknown";
        }
        
        String versionString = CollectionJoiner.join(parts, ".", null, null, null, 62);
        return versionString;
    }
}
